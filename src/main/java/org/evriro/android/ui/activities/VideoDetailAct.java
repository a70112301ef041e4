/*
 * Plays one video full screen under an untitled toolbar showing a back arrow. start packs the URL
 * and optional metadata into the intent. onCreate unpacks them and gives them to the video view.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.video.view.QlueVideoView;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.VideoMetadata;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class VideoDetailAct extends BaseActivity2 {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.imgContent) QlueVideoView mVideoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);

        ActionBarHelper.setTitle(this, "");
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        Bundle extras = getIntent().getExtras();
        // The URL extra is read unconditionally, while metadata is read only when its key exists
        // and otherwise stays null.
        String  url   = extras.getString("VideoDetailAct.VideoURL");
        VideoMetadata videoMetadata = null;
        if(extras.containsKey(VideoMetadata.class.getSimpleName())) videoMetadata = extras.getParcelable(VideoMetadata.class.getSimpleName());

        // The view gets full-screen mode and the metadata, possibly null, before loadVideo is
        // called with the URL.
        mVideoView.setFullScreen(true);
        mVideoView.setVideoMetaData(videoMetadata);
        mVideoView.loadVideo(url);
    }

    /**
     * The size extra is keyed by VideoMetadata's simple class name and added only when non-null. This
     * matches the containsKey check in onCreate.
     */
    public static void start(Context context, String url, VideoMetadata size) {
        Intent intent = new Intent(context, VideoDetailAct.class);
        intent.putExtra("VideoDetailAct.VideoURL", url);
        if(size != null) intent.putExtra(VideoMetadata.class.getSimpleName(), (android.os.Parcelable) size);
        context.startActivity(intent);
    }

}
