/*
 * Draws a line graph from a GraphModel on a SurfaceView, using a RenderThread that is started when
 * the surface is created and only if a model is set. The thread takes the view size once when it
 * is built, decodes the series marker bitmaps and the background, and then runs a loop. Each pass
 * locks the canvas, updates the animation progress and draws the background, grid, axes, ticks,
 * labels, fill, lines and legend, then posts the frame. Drawing pauses itself once an animation
 * ends, or after the first frame if there is no animation. Touch events resume it, and
 * surfaceDestroyed clears the running flag so the loop ends.
 */
package org.evriro.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.WeakHashMap;

import unnamed.DataSeries;
import unnamed.GraphCanvas;
import unnamed.GraphModel;
import unnamed.GraphPath;
import unnamed.LegendStyle;

/**
 * Renders a line graph on a SurfaceView from a background thread started when the surface is
 * created. The thread's field initialisers read the model, so a view without one (as inflated
 * from XML) starts no thread and draws nothing.
 */
public class LineGraphView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Only the two-argument constructor sets this. surfaceCreated checks it before it builds a
	 * RenderThread, because the thread's field initialisers read the model.
	 */
	private GraphModel model = null;
	/**
	 * Created in surfaceCreated and set back to null in surfaceDestroyed. While it is null,
	 * onTouchEvent returns false.
	 */
	private RenderThread renderThread;
	private SurfaceHolder holder;

	/**
	 * Static, so every LineGraphView shares this one monitor. Frames of all instances and the
	 * touch-driven writes to rendering take turns on it.
	 */
	private static final Object drawLock = new Object();

	/**
	 * Registers no surface callback, so surfaceCreated is never called for a view built this way.
	 */
	public LineGraphView(Context context) {
		super(context);
	}

	/**
	 * Sets the model before registering the callback, so it is already in place when
	 * surfaceCreated fires.
	 */
	public LineGraphView(Context context, GraphModel model) {
		super(context);
		this.model = model;
		initHolder(context, model);
	}

	/**
	 * Registers the callback, but the model stays null, so surfaceCreated starts no thread.
	 */
	public LineGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHolder(context, attrs, 0);
	}

	public LineGraphView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHolder(context, attrs, defStyle);
	}

	/**
	 * Stores the holder and registers this view to get surfaceCreated, surfaceChanged and
	 * surfaceDestroyed.
	 */
	private void initHolder(Context context, GraphModel model) {
		holder = getHolder();
		holder.addCallback(this);
	}

	private void initHolder(Context context, AttributeSet attrs, int defStyle) {
		holder = getHolder();
		holder.addCallback(this);
	}

	/**
	 * Field initialisers run in order when the thread is built on the UI thread. This is why width
	 * and height are set before the chart sizes that use them.
	 */
	class RenderThread extends Thread {
		SurfaceHolder surfaceHolder;
		/**
		 * Both flags are written by the UI thread (surfaceDestroyed, onTouchEvent) and read by the
		 * render loop, hence volatile.
		 */
		volatile boolean running = true;
		/**
		 * When false, the loop draws nothing and polls every 100 ms. updateAnimation clears it;
		 * touch events set it again.
		 */
		volatile boolean rendering = true;
		Matrix matrix = new Matrix();

		/**
		 * Read once here. surfaceChanged is empty, so after a resize the thread keeps drawing with
		 * these sizes.
		 */
		int height = getHeight();
		int width = getWidth();

		/**
		 * The x and y span of the data points. For example, width 1000 with paddings 50 left, 20
		 * right and 30 chart right gives 900. The axis and grid span axisWidth, which is 930 here,
		 * so the last point falls short of the axis end.
		 */
		int chartWidth = width - (model.getPaddingLeft() + model.getPaddingRight() + model.getChartPaddingRight());
		int chartHeight = height - (model.getPaddingBottom() + model.getPaddingTop() + model.getChartPaddingTop());

		int axisWidth = width - (model.getPaddingLeft() + model.getPaddingRight());
		int axisHeight = height - (model.getPaddingBottom() + model.getPaddingTop());

		Paint linePaint = new Paint();
		Paint pointPaint = new Paint();
		Paint fillPaint = new Paint();

		Paint axisPaint = new Paint();
		Paint gridPaint = new Paint();
		Paint labelPaint = new Paint();

		Context context;
		// Number of data points revealed so far, including the fractional part of the next one
		float progress = 0;
		/**
		 * Set in run from whether the model has an animation. It chooses between the animated and
		 * static drawing paths.
		 */
		boolean animated = false;
		boolean filled = false;
		/**
		 * Stays -1 until run starts, so animation time counts from the first frame, not from
		 * construction.
		 */
		long startTime = -1;

		// Cache
		WeakHashMap<Integer, Bitmap> bitmapCache = new WeakHashMap<Integer, Bitmap>();
		/**
		 * Holds the background already scaled to the view size. It is drawn at 0,0 in view pixels,
		 * not in chart coordinates.
		 */
		Bitmap background = null;

		/**
		 * Runs on the UI thread inside surfaceCreated, so all bitmap decoding happens there before
		 * the thread starts.
		 */
		public RenderThread(SurfaceHolder surfaceHolder, Context context) {
			this.surfaceHolder = surfaceHolder;
			this.context = context;

			for (int i = 0; i < model.getSeries().size(); i++) {
				int resId = model.getSeries().get(i).getMarkerResource();

				// A resource id of -1 means the series has no marker. Its points are then drawn as
				// circles, because the drawing methods find no bitmap for that index.
				if (resId != -1) {
					bitmapCache.put(i, BitmapFactory.decodeResource(getResources(), resId));
				} else {
					if (bitmapCache.get(i) != null) {
						bitmapCache.remove(i);
					}
				}
			}

			// preparing background
			int bgResId = model.getBackgroundResource();
			// A resource id of -1 means no background. The white clear is then all that sits
			// behind the grid.
			if (bgResId != -1) {
				Bitmap source = BitmapFactory.decodeResource(getResources(), bgResId);
				// Only the copy scaled to the view size is kept, so the decoded source is recycled
				// at once unless it is that copy. Android's createScaledBitmap throws if width or height is 0.
				background = Bitmap.createScaledBitmap(source, width, height, true);
				if (background != source) {
					source.recycle();
				}
			}

		}

		/**
		 * Only clears the flag. The loop ends after its current pass or after its current 100 ms
		 * sleep.
		 */
		public void setRunning(boolean running) {
			this.running = running;
		}

		@Override
		public void run() {
			Canvas canvas;
			Log.e("LineGraphView", "height = " + height);
			Log.e("LineGraphView", "width = " + width);

			// Paints and flags are set up on the render thread before the loop. startTime is taken
			// last, so setup time does not count toward the animation.
			initPaints();
			updateAnimatedFlag();
			updateFilledFlag();
			startTime = System.currentTimeMillis();

			while (running) {
				// While paused, an interrupt is printed and ignored. Only running going false ends
				// the loop.
				if (!rendering) {
					try {
						Thread.sleep(100);
						continue;
					} catch (InterruptedException e1) {
						e1.printStackTrace();
						continue;
					}

				}
				// Each pass locks the surface's canvas. GraphCanvas wraps it with the view size
				// and the left and bottom padding, and all chart drawing below goes through that
				// wrapper.
				canvas = surfaceHolder.lockCanvas();
				GraphCanvas gCanvas = new GraphCanvas(canvas, width, height, model.getPaddingLeft(), model.getPaddingBottom());
				try {
					Thread.sleep(0);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// Runs before drawing, so this frame uses the new progress. If it clears
				// rendering, this frame is the last one until a touch.
				updateAnimation();

				// The loop takes the surfaceHolder monitor, then drawLock. onTouchEvent takes only
				// drawLock.
				synchronized (surfaceHolder) {
					synchronized (drawLock) {
						try {
							canvas.drawColor(Color.WHITE);

							// Background
							if (background != null) {
								canvas.drawBitmap(background, 0, 0, null);
							}

							// The order sets the layering. The grid lies under the axes, the fill
							// lies under the lines so the lines stay visible, and the legend is
							// drawn last on the raw canvas in view pixels.
							drawGrid(gCanvas);

							gCanvas.drawLine(0, 0, 0, axisHeight, axisPaint);
							gCanvas.drawLine(0, 0, axisWidth, 0, axisPaint);

							drawXTicks(gCanvas);
							drawYTicks(gCanvas);

							drawXLabels(gCanvas);
							drawYLabels(gCanvas);

							drawArea(gCanvas);
							drawLines(gCanvas);
							drawLegend(canvas);
						} catch (Exception e) {
							// A failing draw step is printed and the frame is still posted by the
							// finally block, so the loop carries on.
							e.printStackTrace();
						} finally {
							// Posts the same canvas that lockCanvas returned, because gCanvas was
							// built around it.
							if (gCanvas.getCanvas() != null) {
								surfaceHolder.unlockCanvasAndPost(gCanvas.getCanvas());
							}
						}
					}
				}
			}
		}

		/**
		 * progress scales the first series' length by elapsed time. With 5 values, a duration of
		 * 2000 ms and 500 ms elapsed, it is 5 * 500 / 2000 = 1.25. Time is clamped to the
		 * duration, so the last value is 5 and rendering is cleared. The first series' length sets
		 * the pace for every series.
		 */
		private void updateAnimation() {
			if (animated) {
				long time = System.currentTimeMillis() - startTime;
				long totalAnimation = model.getAnimation().getDuration();
				if (time >= totalAnimation) {
					rendering = false;
					time = totalAnimation;
				}

				progress = (float) model.getSeries().get(0).getValues().length * time / totalAnimation;
			} else {
				rendering = false;
			}

		}

		/**
		 * Lays out a boxed legend at the top right in view pixels. The right margin comes from
		 * getMarginRight, stored as boxHeight. The width is the widest title plus spacing plus
		 * padding: a 120 px title with spacing 10 and padding 30 gives 160.
		 */
		private void drawLegend(Canvas canvas) {
			LegendStyle legendStyle = model.getLegendStyle();

			// A model with no legend style draws no legend at all.
			if (legendStyle == null)
				return;

			final int padding = legendStyle.getPadding();
			int itemHeight = legendStyle.getItemHeight();
			final int textSize = legendStyle.getTextSize();
			final int offset = legendStyle.getMarginTop();
			final int boxHeight = legendStyle.getMarginRight();
			final int internalPadding = legendStyle.getInnerPadding();
			final int verticalSpacing = legendStyle.getSpacing();
			final int horizontalSpacing = legendStyle.getSpacing();

			Paint paint = new Paint();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setColor(Color.BLUE);
			paint.setStrokeWidth(3);
			paint.setStyle(Style.STROKE);

			Paint paintSpot = new Paint();
			paintSpot.setFlags(Paint.ANTI_ALIAS_FLAG);
			paintSpot.setAntiAlias(true);
			paintSpot.setFilterBitmap(true);
			paintSpot.setColor(Color.BLUE);
			paintSpot.setStrokeWidth(3);
			paintSpot.setStyle(Style.FILL_AND_STROKE);

			Paint paintTxt = new Paint();
			paintTxt.setFlags(Paint.ANTI_ALIAS_FLAG);
			paintTxt.setAntiAlias(true);
			paintTxt.setTextSize(textSize);
			paintTxt.setColor(Color.BLACK);

			int entriesText = model.getSeries().size();

			int longestTextWidth = 0;
			int textHeight = 0;

			// textHeight comes from the widest title, not the tallest one. It replaces itemHeight
			// when itemHeight is not larger.
			for (int i = 0; i < entriesText; i++) {
				String title = model.getSeries().get(i).getTitle();
				Rect bounds = new Rect();
				paintTxt.getTextBounds(title, 0, title.length(), bounds);
				if (bounds.width() > longestTextWidth) {
					longestTextWidth = bounds.width();
					textHeight = bounds.height();
				}

				model.getSeries().get(i).getTitle();
			}

			model.getSeries().get(0).getTitle();

			int legendWidth = longestTextWidth * 1 + horizontalSpacing + padding;

			if (itemHeight <= textHeight) {
				itemHeight = textHeight;
			}

			// n rows plus n - 1 gaps. With 3 entries, item height 20 and spacing 10, this gives 3
			// * 20 + 2 * 10 = 80.
			int legendHeight = entriesText * itemHeight + (entriesText - 1) * verticalSpacing;

			// Frame drawn around the legend where the different entries are laid out
			canvas.drawRect(width - (boxHeight + legendWidth) - internalPadding * 2, offset, width - boxHeight, legendHeight + offset + internalPadding * 2, paint);
			
			// Each row has a colour swatch that runs from the legend's left edge to the text
			// column minus the spacing. The title's baseline is the row middle plus half the text
			// height, which centres the text in the row.
			for (int i = 0; i < entriesText; i++) {

				paintSpot.setColor(model.getSeries().get(i).getColor());
				canvas.drawRect(width - (boxHeight + legendWidth) - internalPadding, itemHeight * i + offset + internalPadding + verticalSpacing * i, width - (boxHeight + longestTextWidth) - internalPadding - horizontalSpacing, (i + 1) * itemHeight + offset
						+ internalPadding + verticalSpacing * i, paintSpot);
				canvas.drawText(model.getSeries().get(i).getTitle(), width - (boxHeight + longestTextWidth) - internalPadding, textHeight / 2 + offset + itemHeight * i + itemHeight / 2 + internalPadding + verticalSpacing * i, paintTxt);
			}
		}

		private void updateAnimatedFlag() {
			animated = model.getAnimation() != null;
		}

		private void updateFilledFlag() {
			filled = model.isFilled();

		}

		/**
		 * Draws lines at each multiple of the grid step from 1 up to the maximum, inclusive. With
		 * max 100 and step 25, lines fall at 25%, 50%, 75% and 100% of chartHeight and span
		 * axisWidth.
		 */
		private void drawGrid(GraphCanvas canvas) {
			for (int i = 1; model.getGridStep() * i <= model.getMaxValue(); i++) {

				float y = (chartHeight * model.getGridStep() * i) / model.getMaxValue();

				canvas.drawLine(0, y, axisWidth, y, gridPaint);
			}
		}

		/**
		 * Builds new Paint objects on the render thread, replacing those from the field
		 * initialisers before the first frame.
		 */
		private void initPaints() {
			// Lines
			linePaint = new Paint();
			linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			linePaint.setAntiAlias(true);
			linePaint.setFilterBitmap(true);
			linePaint.setColor(Color.BLUE);
			linePaint.setStrokeWidth(3);
			linePaint.setStyle(Style.STROKE);

			pointPaint = new Paint();
			pointPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			pointPaint.setAntiAlias(true);
			pointPaint.setFilterBitmap(true);
			pointPaint.setColor(Color.BLUE);
			pointPaint.setStrokeWidth(3);
			pointPaint.setStyle(Style.FILL_AND_STROKE);

			// Fill
			fillPaint = new Paint();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			fillPaint.setAntiAlias(true);
			fillPaint.setFilterBitmap(true);

			Shader shader = new LinearGradient(0, 300, 0, 0, Color.BLACK, Color.WHITE, Shader.TileMode.MIRROR);
			fillPaint.setShader(shader);

			// Axis
			axisPaint = new Paint();
			axisPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			axisPaint.setAntiAlias(true);
			axisPaint.setFilterBitmap(true);
			axisPaint.setColor(Color.GRAY);
			axisPaint.setStrokeWidth(3);

			// Grid
			gridPaint = new Paint();
			gridPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			gridPaint.setAntiAlias(true);
			gridPaint.setFilterBitmap(true);
			gridPaint.setColor(Color.LTGRAY);
			gridPaint.setStrokeWidth(3);
			gridPaint.setStyle(Style.STROKE);
			// Gives the grid lines dashes 10 on and 5 off.
			gridPaint.setPathEffect(new DashPathEffect(new float[] { 10, 5 }, 0));

			// Label
			labelPaint = new Paint();
			labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			labelPaint.setAntiAlias(true);
			labelPaint.setColor(Color.BLACK);
		}

		/**
		 * Draws nothing unless the model is filled. The fill goes down before the lines.
		 */
		private void drawArea(GraphCanvas gCanvas) {

			if (!filled) {
				return;
			}

			if (animated) {
				drawAnimatedFill(gCanvas);
			} else {
				drawStaticFill(gCanvas);
			}
		}

		private void drawLines(GraphCanvas gCanvas) {
			if (animated) {
				drawAnimatedLine(gCanvas);
			} else {
				drawStaticLine(gCanvas);
			}
		}

		/**
		 * Builds one closed shape per series and fills it in the series colour, so later series
		 * cover earlier ones. The shape starts on the baseline at the first x, rises to the first
		 * value, passes through each point, drops to the baseline at the last x and returns to 0.
		 * For values 0, 50, 100 with max 100, chartWidth 400 and chartHeight 200, the points are
		 * (0,0), (200,100) and (400,200).
		 */
		private void drawStaticFill(GraphCanvas gCanvas) {
			boolean filledGraph = model.isFilled();
			// For each series in dataset
			for (int series = 0; series < model.getSeries().size(); series++) {
				GraphPath path = new GraphPath(width, height, model.getPaddingLeft(), model.getPaddingBottom());

				linePaint.setColor(model.getSeries().get(series).getColor());
				pointPaint.setColor(model.getSeries().get(series).getColor());

				// chartWidth is cast first, so the step keeps its fractional part. A one-value
				// series divides by zero and gives no usable step.
				float step = (float) chartWidth / (model.getSeries().get(series).getValues().length - 1);

				float x = 0;
				float y = 0;

				boolean first = true;

				for (int i = 0; i < model.getSeries().get(series).getValues().length; i++) {

					if (i < model.getSeries().get(series).getValues().length) {

						if (first) {
							x = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							path.moveTo(x, 0);
							path.lineTo(x, y);

							first = false;

						} else {

							x = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							path.lineTo(x, y);

						}

					}

				}

				if (filledGraph) {

					path.lineTo(x, 0);
					path.lineTo(0, 0);

					Paint paint = new Paint();
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					paint.setStyle(Style.FILL);
					paint.setColor(model.getSeries().get(series).getColor());
					gCanvas.getCanvas().drawPath(path, paint);

				}

			}
		}

		/**
		 * Points up to floor(progress) are drawn in full. Point floor(progress) + 1 is reached
		 * only by the fractional part. With progress 1.25, points 0 and 1 are full, and the edge
		 * moves a quarter of the way toward point 2, in both x and y.
		 */
		private void drawAnimatedFill(GraphCanvas gCanvas) {
			boolean filledGraph = model.isFilled();
			float x = 0;
			float lastY = 0;
			float increment = 0;

			// For each series in dataset
			for (int series = 0; series < model.getSeries().size(); series++) {
				GraphPath path = new GraphPath(width, height, model.getPaddingLeft(), model.getPaddingBottom());

				linePaint.setColor(model.getSeries().get(series).getColor());
				pointPaint.setColor(model.getSeries().get(series).getColor());

				float step = (float) chartWidth / (model.getSeries().get(series).getValues().length - 1);

				boolean first = true;
				float partial = progress / 1.0f;
				float intPart = (float) ((int) partial);
				int counter = (int) intPart;
				float fraction = progress % 1;
				for (int i = 0; i <= counter + 1; i++) {
					float y;

					if (i < model.getSeries().get(series).getValues().length) {

						if (first) {
							x = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							path.moveTo(x, 0);
							path.lineTo(x, y);

							first = false;

						} else {

							float nextX = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							if (i > counter) {
								// Only part of the way to the next point is revealed
								increment = nextX - x;
								path.lineTo(x + increment * fraction, lastY + (y - lastY) * fraction);
								x += increment * fraction;
							} else {

								path.lineTo(nextX, y);
								x = nextX;
							}

						}

					} else {
						// Indices past the series end keep the last y, so progress near the full
						// length adds no segment.
						y = lastY;
					}

					lastY = y;

				}

				if (filledGraph) {
					// Clamped so the shape's closing edge never passes the right end of the data
					// area.
					float xFinal = x;

					if (xFinal >= chartWidth) {
						xFinal = chartWidth;
					}

					path.lineTo(xFinal, 0);
					path.lineTo(0, 0);

					Paint paint = new Paint();
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					paint.setStyle(Style.FILL);
					paint.setColor(model.getSeries().get(series).getColor());
					gCanvas.getCanvas().drawPath(path, paint);
				}
			}
		}

		/**
		 * Strokes a path through every point of each series. It marks each point with the series
		 * marker bitmap if one was decoded, or else with a circle of radius 4 in the series
		 * colour.
		 */
		private void drawStaticLine(GraphCanvas gCanvas) {
			// For each series in dataset
			for (int series = 0; series < model.getSeries().size(); series++) {
				GraphPath path = new GraphPath(width, height, model.getPaddingLeft(), model.getPaddingBottom());
				new GraphPath(width, height, model.getPaddingLeft(), model.getPaddingBottom());

				linePaint.setColor(model.getSeries().get(series).getColor());
				pointPaint.setColor(model.getSeries().get(series).getColor());

				float step = (float) chartWidth / (model.getSeries().get(series).getValues().length - 1);

				Bitmap marker = bitmapCache.get(series);

				boolean first = true;

				for (int i = 0; i < model.getSeries().get(series).getValues().length; i++) {
					if (i < model.getSeries().get(series).getValues().length) {
						float x = 0;
						float y = 0;

						if (first) {
							x = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							path.moveTo(x, y);

							first = false;

						} else {

							x = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							path.lineTo(x, y);
						}

						if (marker == null) {
							gCanvas.drawCircle(x, y, 4, pointPaint);
						} else {
							gCanvas.drawBitmap(marker, x, y, null);
						}

					}
				}
				gCanvas.getCanvas().drawPath(path, linePaint);
			}
		}

		/**
		 * Reveals points as progress grows. The loop runs i < 1 + progress, so progress 1.25
		 * visits i = 0, 1, 2, and i = 2 is drawn only 25% of the way from point 1. The marker
		 * follows lastX and lastY, so the moving tip carries a marker. When fraction is 0, the
		 * last visited point is drawn in full.
		 */
		private void drawAnimatedLine(GraphCanvas gCanvas) {
			float x = 0;
			float y = 0;

			float lastX = x;
			float lastY = y;

			// For each series in dataset
			for (int series = 0; series < model.getSeries().size(); series++) {
				GraphPath path = new GraphPath(width, height, model.getPaddingLeft(), model.getPaddingBottom());
				new GraphPath(width, height, model.getPaddingLeft(), model.getPaddingBottom());

				linePaint.setColor(model.getSeries().get(series).getColor());
				pointPaint.setColor(model.getSeries().get(series).getColor());

				float step = (float) chartWidth / (model.getSeries().get(series).getValues().length - 1);

				boolean first = true;
				Bitmap marker = bitmapCache.get(series);

				float partial = progress / 1.0f;
				float fraction = progress % 1;
				for (int i = 0; i < 1 + partial; i++) {

					if (i < model.getSeries().get(series).getValues().length) {

						if (first) {
							x = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							path.moveTo(x, y);

							lastX = x;
							lastY = y;

							first = false;

						} else {

							x = i * step;
							y = ((float) chartHeight * model.getSeries().get(series).getValues()[i]) / model.getMaxValue();

							// Fully revealed points, and every point when progress is a whole
							// number, join the path at their true position.
							if ((i <= partial) || fraction == 0) {
								path.lineTo(x, y);
								lastX = x;
								lastY = y;
							} else {

								lastX = lastX + fraction * (x - lastX);
								lastY = lastY + fraction * (y - lastY);

								path.lineTo(lastX, lastY);
							}

						}

						if (marker == null) {
							gCanvas.drawCircle(lastX, lastY, 4, pointPaint);
						} else {

							gCanvas.drawBitmap(marker, (lastX), (lastY), null);
						}

					}

				}

				gCanvas.getCanvas().drawPath(path, linePaint);
			}
		}

		/**
		 * Puts one tick under the x axis for each value of the first series, at the same spacing
		 * as its points.
		 */
		private void drawXTicks(GraphCanvas gCanvas) {
			float step = (float) chartWidth / (model.getSeries().get(0).getValues().length - 1);

			// For the first series
			for (int i = 0; i < model.getSeries().get(0).getValues().length; i++) {
				float x = 0;
				float y = 0;

				x = i * step;
				y = ((float) chartHeight * model.getSeries().get(0).getValues()[i]) / model.getMaxValue();

				gCanvas.drawLine(x, 0, x, -10, axisPaint);

			}
		}

		/**
		 * Starts at i = 0, unlike drawGrid, so there is also a tick at the origin. It runs up to
		 * the maximum, inclusive.
		 */
		private void drawYTicks(GraphCanvas gCanvas) {
			for (int i = 0; model.getGridStep() * i <= model.getMaxValue(); i++) {

				float x = -10;
				float y = (chartHeight * model.getGridStep() * i) / model.getMaxValue();

				gCanvas.drawLine(0, y, x, y, axisPaint);

			}
		}

		/**
		 * Places each x label at the first series' point spacing and centres it by subtracting
		 * half its measured width. Labels past the last point go beyond the data area. The text
		 * size is set before the bounds are measured.
		 */
		private void drawXLabels(GraphCanvas gCanvas) {
			String[] labels = model.getXLabels();

			float step = (float) chartWidth / (model.getSeries().get(0).getValues().length - 1);

			int labelSize = 20;

			for (int i = 0; i < labels.length; i++) {
				String label = labels[i];

				labelPaint.measureText(label);
				labelPaint.setTextSize(labelSize);
				Rect bounds = new Rect();
				labelPaint.getTextBounds(label, 0, label.length(), bounds);

				float x = i * step;
				float y = 20;

				gCanvas.drawText(label, x * 1 - bounds.width() / 2, -(y + bounds.height()), labelPaint);

			}

		}

		/**
		 * Places the label values 0, step, 2*step and so on, up to the maximum, at the same
		 * heights as the y ticks. Float.toString formats them, so 25 shows as "25.0". Each label
		 * is right-aligned 20 units left of the axis and shifted by half its height.
		 */
		private void drawYLabels(GraphCanvas gCanvas) {
			for (int i = 0; model.getMaxValue() - model.getGridStep() * i >= 0; i++) {

				String label = Float.toString(model.getGridStep() * i);

				float x = 0;
				float y = (chartHeight * model.getGridStep() * i) / model.getMaxValue();

				labelPaint.measureText(label);
				labelPaint.setTextSize(20);
				Rect bounds = new Rect();
				labelPaint.getTextBounds(label, 0, label.length(), bounds);

				gCanvas.drawText(label, -(x + 20 + bounds.width()), y - bounds.height() / 2, labelPaint);

			}

		}
	}

	/**
	 * Empty, so size changes after creation do not reach a running thread.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * Starts at most one thread at a time, and none without a model.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (renderThread == null && model != null) {
			renderThread = new RenderThread(this.holder, getContext());
			renderThread.start();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (renderThread != null) {
			renderThread.setRunning(false);
			renderThread = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();

		if (renderThread == null)
			return false;

		if (action == MotionEvent.ACTION_DOWN) {

			// Written while holding drawLock, the monitor the loop holds for a whole frame, so the
			// write waits for any frame in progress to finish.
			synchronized (drawLock) {
				renderThread.rendering = true;
			}

		} else if (action == MotionEvent.ACTION_MOVE) {
			synchronized (drawLock) {
				renderThread.rendering = true;
			}
		} else if (action == MotionEvent.ACTION_UP) {
			synchronized (drawLock) {
				renderThread.rendering = true;
			}
		} else {
			return super.onTouchEvent(event);
		}

		return true;
	}

}
