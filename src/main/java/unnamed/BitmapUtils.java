/*
 * Loads, scales, rotates and encodes bitmaps. Each loader first decodes only the image bounds,
 * turns them into an inSampleSize, and then decodes again at that size. The oriented loaders then
 * apply a matrix built from the image's rank or from its EXIF orientation tag. Failures in the
 * stream and EXIF helpers are logged and give a null result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.evriro.android.R;

public class BitmapUtils {
	/**
	 * The bitmap is re-encoded into bytes at quality 100 because BitmapFactory can only subsample
	 * encoded data, and the first decode reads the bounds only.
	 */
	public static Bitmap downsampleBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(format, 100, stream);
		byte[] byteArray = stream.toByteArray();
		BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

		int width = options.outWidth;
		int height = options.outHeight;
		options.inSampleSize = 1;
		if (width > maxSize || height > maxSize) {
			int widthRatio = Math.round((float) width  / maxSize);
			int heightRatio = Math.round((float) height / maxSize);
			// For 3000x2000 with maxSize 1000 the ratios are 3 and 2, and the smaller wins, so
			// inSampleSize 2 gives about 1500x1000 and the shorter side stays near maxSize.
			options.inSampleSize = Math.min(widthRatio, heightRatio);
		}

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
	}

	/**
	 * Returns null when the stream cannot be opened or decoding throws; a size of 0 or less skips
	 * the bounds pass and decodes at full size.
	 */
	public static Bitmap loadScaledBitmapFromUri(Uri uri, int size) {
		InputStream input = null;
		BufferedInputStream bufferedInput = null;
		Bitmap result = null;
		try {
			input = AppContext.getAppContext().getContentResolver().openInputStream(uri);
			assert input != null;
			bufferedInput = new BufferedInputStream(input);
			BitmapFactory.Options options = new BitmapFactory.Options();

			if (size > 0) {
				BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
				sizeOptions.inJustDecodeBounds = true;

				// The bounds decode consumes the stream, so the mark lets it be rewound for the
				// real decode; reset throws if the header read ran past the 8 KB limit.
				bufferedInput.mark(8 * 1024);
				BitmapFactory.decodeStream(bufferedInput, null, sizeOptions);
				try {
					bufferedInput.reset();
				} catch (IOException e) {
					sizeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
					sizeOptions.inSampleSize = 8;
					// Reset failed, so close and reopen the stream
					StreamUtils.closeQuietly(bufferedInput);
					input = AppContext.getAppContext().getContentResolver().openInputStream(uri);
					assert input != null;
					bufferedInput = new BufferedInputStream(input);
				}

				int width = sizeOptions.outWidth;
				int height = sizeOptions.outHeight;
				int widthRatio = width / size;
				int heightRatio = height / size;
				// Integer division is clamped here: 4000x3000 with size 1000 gives 4 and 3, so
				// inSampleSize is 3, while an image smaller than size gives 0, which is raised to
				// 1.
				options.inSampleSize = Math.max(1, Math.min(widthRatio, heightRatio));
			}

			result = BitmapFactory.decodeStream(bufferedInput, null, options);
		} catch (final Exception e) {
			Logger.logThrowable(e);
		} finally {
			// Both streams are closed, because after a reopen input refers to the new stream;
			// closeQuietly ignores nulls and close errors.
			StreamUtils.closeQuietly(bufferedInput);
			StreamUtils.closeQuietly(input);
		}
		return result;
	}

	/**
	 * Uses the same bounds-then-decode scheme as downsampleBitmap, but reads straight from the
	 * path; decodeFile returns null if the file cannot be decoded.
	 */
	public static Bitmap loadScaledBitmapFromFile(String path, int size) {
		BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
		sizeOptions.inJustDecodeBounds = true;

		// Just get the width and height of the bitmap.
		BitmapFactory.decodeFile(path, sizeOptions);

		// Calculate the Sample Size
		int width = sizeOptions.outWidth;
		int height = sizeOptions.outHeight;
		sizeOptions.inSampleSize = 1;
		if (width > size || height > size) {
			int widthRatio = Math.round((float) width / size);
			int heightRatio = Math.round((float) height / size);
			sizeOptions.inSampleSize = Math.min(widthRatio, heightRatio);
		}
		// Actually load the bitmap.
		sizeOptions.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, sizeOptions);
	}

	/**
	 * A nonzero rank is used as the rotation in degrees, and EXIF is read from the display address
	 * only when the rank is 0; for example, rank 90 turns by 90 whatever the file's tag says.
	 */
	public static Bitmap loadOrientedBitmap(LocationInfo image, int size) {
		// Use this matrix if the image has its own rotation
		Matrix emptyMatrix = new Matrix();
		emptyMatrix.postRotate(image.getRank());

		// Without its own rotation, take the rotation from the EXIF info
		Matrix exifMatrix = (image.getRank() == 0) ? getExifRotationMatrix(image.getDisplayAddress()) : emptyMatrix;

		Bitmap srcBitmap = BitmapUtils.loadScaledBitmapFromFile(image.getDisplayAddress(), size);
		if (srcBitmap == null) {
			return null;
		}
		// createBitmap draws the scaled pixels through the matrix, so a 90 or 270 degree turn
		// swaps the result's width and height.
		return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), exifMatrix, false);
	}

	/**
	 * Loads the specified bitmap from the path provided, resized to the size specified
	 * and rotated by its EXIF info.
	 */
	public static Bitmap loadRotatedBitmapFile(String path, int size) {
		Bitmap srcBitmap = BitmapUtils.loadScaledBitmapFromFile(path, size);
		if (srcBitmap == null) {
			return null;
		}
		return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), BitmapUtils.getExifRotationMatrix(path), false);
	}

	/**
	 * Maps the EXIF orientation tag to an optional mirror followed by a rotation; returns null if
	 * the file or its EXIF data cannot be read, and an identity matrix when the tag is missing or
	 * undefined.
	 */
	public static Matrix getExifRotationMatrix(String filePath) {
		Matrix result;
		int degree = 0;
		try {
			File file = new File(filePath);
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			Matrix matrix = new Matrix();
			switch (orientation) {
				case ExifInterface.ORIENTATION_NORMAL:
					degree = 0;
					break;

				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;

				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;

				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;

				case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
					matrix.setScale(-1, 1);
					break;

				case ExifInterface.ORIENTATION_FLIP_VERTICAL:
					// Mirroring across the vertical axis and then turning 180 degrees together
					// flip the image top to bottom.
					matrix.postScale(-1, 1);
					degree = 180;
					break;

				case ExifInterface.ORIENTATION_TRANSPOSE:
					// The mirror comes first, so -90 (the same turn as 270) swaps x and y.
					matrix.postScale(-1, 1);
					degree = -90;
					break;

				case ExifInterface.ORIENTATION_TRANSVERSE:
					// Setting degree before postScale is harmless, since the rotation is only
					// added after the switch.
					degree = 90;
					matrix.postScale(-1, 1);
					break;

				case ExifInterface.ORIENTATION_UNDEFINED:
				default:
					break;
			}

			Logger.log(Log.DEBUG, "Exif rotation :" + degree);
			// The rotation is applied once here, after any mirror from the switch, and 0 leaves
			// the matrix unchanged.
			matrix.postRotate(degree);
			result = matrix;
		} catch (Exception e) {
			Logger.logThrowable(e);
			result = null;
		}
		return result;
	}

	public static Bitmap decodeBase64Bitmap(String imageString) {
		// Returns null if the decoded bytes are not an image BitmapFactory can read.
		byte[] decodedString = Base64.decode(imageString, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	}

	public static String encodeBase64Jpeg(Bitmap bitmap, int compressionQuality) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality runs from 0 to 100, and Base64.DEFAULT output contains line breaks.
		bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, baos);
		byte[] byteArray = baos.toByteArray();

		return Base64.encodeToString(byteArray, Base64.DEFAULT);
	}

	/**
	 * Draws a 32dp square badge: a primary-coloured circle, the ic_timeline bitmap inset by 4dp,
	 * and a red dot with the text over it. At density 2, w is 64 and the padding is 8, so the icon
	 * is 56x56 at (4,4) and the dot has centre (16,16) and radius 16.
	 */
	public static Drawable createAvatarDrawable(Context context, String text) {
		int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
		int iconPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());

		Bitmap bmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Draw the background
		paint.setColor(context.getResources().getColor(R.color.primary));
		canvas.drawCircle(w / 2, w / 2, w / 2, paint);

		// Draw the timeline icon
		paint.setColorFilter(new LightingColorFilter(context.getResources().getColor(R.color.white), 0));
		Drawable logo = context.getResources().getDrawable(R.drawable.ic_timeline);
		assert logo != null;
		// The drawable must be a BitmapDrawable for this cast, and its bitmap is rescaled to fill
		// the padded area.
		canvas.drawBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) logo).getBitmap(), w - iconPadding, w - iconPadding, true), iconPadding / 2, iconPadding / 2, paint);

		// Draw the red indicator dot
		paint.setColor(context.getResources().getColor(R.color.indicator_red));
		// The filter is cleared so that the dot keeps the indicator colour.
		paint.setColorFilter(null);
		canvas.drawCircle(w / 4, w / 4, w / 4, paint);

		// Draw the text on the red dot
		int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(FontProvider.getTypeface(context));
		textPaint.setSubpixelText(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// The text is centred on the dot's x, with its baseline one text size from the top, which
		// is 24px for 12sp at density 2.
		canvas.drawText(text, w / 4f, textSize, textPaint);

		return new BitmapDrawable(context.getResources(), bmp);
	}
}
