/*
 * Previews a report before it is sent and submits it when the send button is pressed. newInstance
 * stores the report's text, tags, labels, location, media type and display data directly on the
 * fragment. onSaveInstanceState writes these values to the Bundle and onCreate reads them back, so
 * a recreated fragment keeps them. onViewCreated fills the label text and icon, shows either the
 * photo (mediaType 1) or the video (mediaType 2), and schedules a scroll after 300 ms. post hands
 * the collected fields to PostFactory, starts PostService and offers the rating dialog.
 */
package org.evriro.android.features.report.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.services.PostService;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.dialog.rate.RateDialog;
import org.evriro.android.ui.fragments.post.BasePostFragment;

import unnamed.AppPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.support.v4.content.ContextCompat;
import unnamed.FileUtils;
import com.bumptech.glide.Glide;
import unnamed.PostFactory;
import unnamed.ReportPreviewRefresher;
import unnamed.VideoCompletionFactory;
import unnamed.ToastHelper;
import unnamed.Callback;

// fragment for preview report
public class ReportPreviewFragment extends BasePostFragment {

    /************************************************
     * Widgets
     ************************************************/

    @Bind(R.id.tv_report_description)
    TextView tvReportDesc;
    @Bind(R.id.tv_report_label)
    TextView tvReportLabel;
    @Bind(R.id.iv_report_photo)
    ImageView ivReportPhoto;
    @Bind(R.id.iv_report_label)
    ImageView ivReportLabel;
    @Bind(R.id.vid_report)
    VideoView mVideoView;
    @Bind(R.id.scroll_report)
    ScrollView scrollView;

    /**
     * Applied to the video view's layout height in onViewCreated, and used only for mediaType 2.
     */
    private int videoHeight;

    private String title;
    private String description;
    private List<String> tags;
    private List<String> labels;
    /**
     * 1 shows a photo and 2 a video; any other value loads no media and hides neither view.
     */
    private int mediaType;
    /**
     * Resolved in onViewCreated and never saved to state; post reads it, so post depends on
     * onViewCreated having run.
     */
    private File mediaFile;
    private Location location;
    /**
     * Set by newInstance or, after recreation, taken from getActivity in onCreate.
     */
    private Context context;
    private String labelName;
    private String labelIconUrl;
    private RateDialog rateDialog;

    //////////////////////////////// Bundle Keys ////////////////////////////////////
    private final String filePathKey = "QPostDialogFragment.File.Path";

    /**
     * Fields are assigned directly rather than through setArguments, so they survive recreation
     * only by way of onSaveInstanceState.
     */
    public static ReportPreviewFragment newInstance(
            Context context,
            String title,
            String description,
            List<String> tags,
            List<String> labels,
            Location location,
            int mediaType,
            String labelName,
            String labelIconUrl,
            int videoHeight) {
        ReportPreviewFragment fragment = new ReportPreviewFragment();
        fragment.context = context;
        fragment.title = title;
        fragment.description = description;
        fragment.tags = tags;
        fragment.labels = labels;
        fragment.mediaType = mediaType;
        fragment.location = location;
        fragment.labelName = labelName;
        fragment.labelIconUrl = labelIconUrl;
        fragment.videoHeight = videoHeight;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system is built with the no-argument constructor, so context
        // is null and falls back to the hosting activity.
        if (context == null) {
            context = getActivity();
        }
        // Non-null only on recreation, and restores each value saved in onSaveInstanceState under
        // the same key.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("state.title");
            description = savedInstanceState.getString("state.description");
            tags = savedInstanceState.getStringArrayList("state.tags");
            labels = savedInstanceState.getStringArrayList("state.labels");
            mediaType = savedInstanceState.getInt("state.mediaType");
            location = savedInstanceState.getParcelable("state.location");
            labelName = savedInstanceState.getString("state.labelName");
            labelIconUrl = savedInstanceState.getString("state.labelIconUrl");
            videoHeight = savedInstanceState.getInt("state.videoHeight");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state.title", title);
        outState.putString("state.description", description);
        // Bundle stores string lists only as ArrayList, so any other List is copied into one; a
        // null list stays null.
        outState.putStringArrayList("state.tags", tags == null ? null : new ArrayList<>(tags));
        outState.putStringArrayList("state.labels", labels == null ? null : new ArrayList<>(labels));
        outState.putInt("state.mediaType", mediaType);
        outState.putParcelable("state.location", location);
        outState.putString("state.labelName", labelName);
        outState.putString("state.labelIconUrl", labelIconUrl);
        outState.putInt("state.videoHeight", videoHeight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_preview, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String report = getString(R.string.report);
        String phrase;
        if (getString(R.string.country_code).equals("en")) {
            phrase = String.format("%s %s", labelName, report);
        } else {
            phrase = String.format("%s %s", report, labelName);
        }
        tvReportLabel.setText(phrase);
        tvReportDesc.setText(description);
        // Tints the label icon with the primary colour before Glide loads it.
        ivReportLabel.setColorFilter(ContextCompat.getColor(context, R.color.primary));

        // load label icon
        Glide.with(this)
                .load(labelIconUrl)
                .skipMemoryCache(true)
                .into(ivReportLabel);

        // A file path in the arguments takes priority. Otherwise mediaType 1 uses the default
        // photo file and any other value uses the default video file.
        Bundle args = getArguments();
        mediaFile = (args != null && args.containsKey(filePathKey))
                ? new File(args.getString(filePathKey))
                : (mediaType == 1) ? FileUtils.getPhotoFile(context) : FileUtils.getVideoFile(context);

        // display attachment
        switch (mediaType) {
            case 1:
                // Both views share the layout, so the unused one is made invisible; INVISIBLE
                // still keeps its space.
                mVideoView.setVisibility(View.INVISIBLE);
                // Memory and disk caches are skipped so that a file rewritten at the same path
                // shows its current contents rather than an earlier decode.
                Glide.with(this)
                        .load(mediaFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivReportPhoto);
                break;

            case 2:
                ivReportPhoto.setVisibility(View.INVISIBLE);
                // Changing the height through the existing LayoutParams takes effect on the next
                // layout pass.
                mVideoView.getLayoutParams().height = videoHeight;
                mVideoView.setVideoPath(FileUtils.getVideoFile(context).getPath());

                mVideoView.start();
                mVideoView.setOnCompletionListener(VideoCompletionFactory.createListener(this));
                break;
        }

        // scroll back to the top after 300ms
        new Handler().postDelayed(ReportPreviewRefresher.create(this), 300);
    }

    /**
     * The MediaPlayer argument is not used; playback restarts from 0 ms on the VideoView.
     */
    private void restartVideo(MediaPlayer mediaPlayer) {
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    /**
     * FOCUS_UP makes fullScroll move to the top of the ScrollView.
     */
    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts a video from the beginning, and onPause halts it.
        if (mediaType == 2) {
            mVideoView.seekTo(0);
            mVideoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaType == 2) {
            mVideoView.pause();
        }
    }

    // post from onClick listener
    @OnClick(R.id.btn_send)
    void post() {
        // Debug logs of each value passed to PostFactory below.
        Log.d("_TZ_", "title: " + title);
        Log.d("_TZ_", "description: " + description);
        Log.d("_TZ_", "tags: " + (new Gson()).toJson(tags));
        Log.d("_TZ_", "labels: " + (new Gson()).toJson(labels));
        Log.d("_TZ_", "mFile: " + mediaFile.getAbsolutePath());
        Log.d("_TZ_", "mMediaType: " + mediaType);
        // Uses the fields held on this fragment, which after recreation are the values restored in
        // onCreate.
        PostFactory.createPost(context, title, description, location, tags, labels, mediaFile, mediaType);
        PostService.start(context);
        AppPrefs.setFromReport(true);
        ToastHelper.show(R.string.posting_submitted);

        rateDialog = new RateDialog();
        // The callback receives whether the user rated, and only true starts MainActivity.
        rateDialog.showIfNeeded(getFragmentManager(), new Callback<Boolean>() {
            @Override
            public void onEvent(Boolean isRated) {
                super.onEvent(isRated);
                if (isRated) {
                    Intent mainIntent = new Intent(context, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainIntent);
                }
            }
        });
    }

    /**
     * These public static bridges let code outside this class reach the private restartVideo and
     * scrollToBottom.
     */
    public static void restartVideoOf(ReportPreviewFragment fragment, MediaPlayer mediaPlayer) {
        fragment.restartVideo(mediaPlayer);
    }

    public static void scrollToBottomOf(ReportPreviewFragment fragment) {
        fragment.scrollToBottom();
    }
}
