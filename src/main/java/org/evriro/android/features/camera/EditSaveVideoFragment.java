/*
 * Plays the recorded video in a loop and, on save, scans the file into the media store and hands
 * its Uri to the hosting ReportAct. Playback and saving both take their file from
 * FileUtils.getVideoFile, so they use the same file.
 */
package org.evriro.android.features.camera;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import org.evriro.android.R;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.FileUtils;
import unnamed.MediaStoreQuery;

/**
 * Displays recorded video preview and hands it over to {@link ReportAct} on save
 */
public class EditSaveVideoFragment extends BaseSupportFragment {
    @Bind(R.id.imgContent) VideoView mVideoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_save_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view height comes from the video_height argument. Playback starts at once and
        // restarts from 0 on each completion, so the video loops without end.
        int videoHeight = getArguments().getInt("video_height");
        mVideoView.getLayoutParams().height = videoHeight;
        mVideoView.setVideoPath(FileUtils.getVideoFile(context).getPath());
        mVideoView.start();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.seekTo(0);
                mVideoView.start();
            }
        });
    }

    /**
     * This also runs after onViewCreated, so the first showing starts over from 0, and after a
     * pause playback begins again from the start rather than where it stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @OnClick(R.id.btnCancel) public void onCancelClick() {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.save_photo) public void onSaveVideoClick() {
        // The file is scanned before its Uri is passed on with code 2, where the photo fragment
        // passes 1; the host activity must be a ReportAct.
        File file = FileUtils.getVideoFile(context);
        MediaStoreQuery.scanFile(context, file);
        ((ReportAct)getActivity()).setPhoto(Uri.fromFile(file), 2);
    }
}
