/*
 * Shows a photo passed in as bytes and at once hands a saved copy to the hosting ReportAct.
 * onViewCreated decodes and rotates the bytes into imgPhoto and then calls onSavePhotoClick
 * itself, which reads the bitmap back from that view, so the save must follow the rotation step.
 */
package org.evriro.android.features.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.ImageUtils;

/**
 * Displays the captured photo and hands it over to {@link ReportAct}
 */
public class EditSavePhotoFragment extends BaseSupportFragment {
    public final static String TAG = EditSavePhotoFragment.class.getSimpleName();
    @Bind(R.id.imgContent) ImageView imgPhoto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_save_photo, container, false);
        ButterKnife.bind(this, view);
        // The cover view and both buttons are hidden, so the user cannot reach either click
        // handler and saving happens only from onViewCreated.
        View coverView = view.findViewById(R.id.cover_bottom_view);
        coverView.setVisibility(View.GONE);
        View saveButton = view.findViewById(R.id.save_photo);
        saveButton.setVisibility(View.GONE);
        View btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the rotation in degrees, the view height in pixels and the encoded image bytes
        // from the arguments; a missing int reads as 0, which skips the rotation.
        int orientation = getArguments().getInt("rotation");
        int screenHeight = getArguments().getInt("image_height");
        byte[] bytes = getArguments().getByteArray("bitmap_byte_array");

        imgPhoto.getLayoutParams().height = screenHeight;
        applyRotation(orientation, bytes, imgPhoto);

        onSavePhotoClick();
    }

    @OnClick(R.id.btnCancel) public void onCancelClick() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.save_photo) public void onSavePhotoClick() {
        // The cast holds because applyRotation set a bitmap on this view. The host activity must
        // be a ReportAct, and the photo is reported with code 1 where the video fragment passes 2.
        Bitmap bitmap = ((BitmapDrawable)imgPhoto.getDrawable()).getBitmap();
        Uri createdFile = ImageUtils.saveCroppedSquare(getActivity(), bitmap);
        ((ReportAct)getActivity()).setPhoto(createdFile, 1);
    }

    private void applyRotation(int rotationDegree, byte[] bytes, ImageView imageView) {
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(getActivity(), bytes);
        // For example, a 640x480 decode with rotation 90 becomes a 480x640 copy, and the decoded
        // source is recycled so only the rotated bitmap stays.
        if (rotationDegree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegree);
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            bitmap.recycle();
            bitmap = temp;
        }
        imageView.setImageBitmap(bitmap);
    }
}
