/*
 * Shows a captured photo or loops a recorded video in the report flow, chosen by mediaType: 1
 * loads the image file into imgReport, 2 plays a video file in vidReport. newInstance writes the
 * Uri, type and height straight into fields, onCreateView binds the views, and onViewCreated then
 * uses both, so the fields must be set before the view is created. For video, onResume rewinds and
 * plays, onPause pauses, and onVideoCompletion forwards to restartVideo, which rewinds and plays
 * again.
 */
package org.evriro.android.features.report;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CompletionListeners;
import unnamed.FileUtils;
import com.bumptech.glide.Glide;

public class PhotoPreviewFragment extends BaseSupportFragment
{

    @Bind(R.id.img_report)
    ImageView imgReport;
    @Bind(R.id.vid_report)
    VideoView vidReport;
    Uri imageUri;
    /**
     * mediaType 1 means image and 2 video; any other value leaves both views visible and loads
     * nothing.
     */
    int mediaType, videoHeight;

    public static PhotoPreviewFragment newInstance( Uri filePath, int type, int height )
    {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        fragment.imageUri = filePath;
        fragment.mediaType = type;
        fragment.videoHeight = height;
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View v = inflater.inflate( R.layout.fragment_report_photo, container, false );
        ButterKnife.bind( this, v );
        return v;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        switch ( mediaType )
        {
            case 1:
                vidReport.setVisibility( View.INVISIBLE );
                // Both Glide caches are bypassed, so the file is decoded fresh from disk each
                // time, even when a new capture reuses the same path.
                Glide.with( this )
                        .load( new File( imageUri.getPath() ) )
                        .diskCacheStrategy( DiskCacheStrategy.NONE )
                        .skipMemoryCache( true )
                        .into( imgReport );
                break;
            case 2:
                imgReport.setVisibility( View.INVISIBLE );
                // The height from newInstance is written into the existing layout params before
                // playback starts.
                vidReport.getLayoutParams().height = videoHeight;
                // The video path comes from FileUtils.getVideoFile, not from imageUri.
                vidReport.setVideoPath( FileUtils.getVideoFile( context )
                        .getPath() );
                vidReport.start();
                vidReport.setOnCompletionListener( CompletionListeners.create( this ) );
                break;
        }
    }

    // Loops the video once playback completes
    private void restartVideo( MediaPlayer mp )
    {
        // The MediaPlayer argument is ignored; the VideoView itself is rewound to 0 and started
        // again.
        vidReport.seekTo( 0 );
        vidReport.start();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if ( mediaType == 2 )
        {
            // Rewinds so the video plays from its start on return rather than from where onPause
            // stopped it.
            vidReport.seekTo( 0 );
            vidReport.start();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if ( mediaType == 2 )
            vidReport.pause();
    }

    /**
     * Static bridge that forwards to the private restartVideo of the given fragment.
     */
    public static void onVideoCompletion( PhotoPreviewFragment fragment, MediaPlayer player )
    {
        fragment.restartVideo( player );
    }

}
