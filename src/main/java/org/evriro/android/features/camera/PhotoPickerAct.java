package org.evriro.android.features.camera;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;

import unnamed.PhotoPickerAdapter;
import unnamed.PhotoSource;
import unnamed.ToastHelper;

/**
 * Gallery photo picker started by PhotoPicker: a grid of the device's photos, newest first, from
 * which up to MAX_COUNT (default 9) are picked. "Done" returns their paths as the
 * SELECTED_PHOTOS string list. SHOW_CAMERA adds a tile that opens the camera; the new photo shows
 * when the grid reloads on return.
 */
public class PhotoPickerAct extends AppCompatActivity {
    private PhotoPickerAdapter adapter;
    private final List<PhotoSource> sources = new ArrayList<>();
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        final int maxCount = getIntent().getIntExtra("MAX_COUNT", 9);

        adapter = new PhotoPickerAdapter(this, Glide.with(this), sources, null, 3);
        adapter.setShowCamera(getIntent().getBooleanExtra("SHOW_CAMERA", false));
        adapter.setPreviewEnabled(getIntent().getBooleanExtra("PREVIEW_ENABLED", false));
        adapter.setCameraClickListener(v -> {
            // The camera saves the photo into a new media store entry, which the grid lists on return.
            captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri), 1);
        });
        adapter.setSelectionValidator((position, photo, isSelected, selectedCount) -> {
            if (!isSelected && selectedCount >= maxCount) {
                ToastHelper.showToast(getString(R.string.photo_picker_max, maxCount));
                return false;
            }
            return true;
        });

        RecyclerView grid = (RecyclerView) findViewById(R.id.rv_photos);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter);

        ((Button) findViewById(R.id.btn_done)).setOnClickListener(this::onDone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves its entry empty, so it is removed again.
        if (resultCode != RESULT_OK && captureUri != null) getContentResolver().delete(captureUri, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPhotos();
    }

    /** Reads every image of the media store into one folder per bucket, newest first. */
    private void loadPhotos() {
        sources.clear();
        PhotoSource all = new PhotoSource(getString(R.string.photo_picker_all));
        sources.add(all);
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String path = cursor.getString(1);
                all.addPhoto(id, path);
                bucket(cursor.getString(2)).addPhoto(id, path);
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private PhotoSource bucket(String name) {
        for (PhotoSource source : sources.subList(1, sources.size())) {
            if (TextUtils.equals(source.getName(), name)) return source;
        }
        PhotoSource source = new PhotoSource(name);
        sources.add(source);
        return source;
    }

    private void onDone(View v) {
        Intent data = new Intent();
        data.putStringArrayListExtra("SELECTED_PHOTOS", adapter.getSelectedPhotos());
        setResult(RESULT_OK, data);
        finish();
    }
}
