/*
 * Runs a full-screen walkthrough of tip images before forum posting, swapping fragments into
 * lyContainer one at a time. The activity loads the tip image ids and shows the Input tip. The
 * Input, Photo and ViewPhoto tips each start a five-second countdown thread in onCreate that shows
 * the next tip, ending at PostNow, whose image opens ForumPostActivity. Their close button calls
 * showConfirm, which clears the static autoAdvance flag and interrupts the latest thread before
 * showing Confirm, where Next opens posting and Cancel restarts from Input. Each fragment reaches
 * the activity through a static field that its newInstance sets.
 */
package org.evriro.android.ui.activities;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.forum.newpost.ForumPostActivity;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.BaseActivity2;
import unnamed.BitmapDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.TipsImages;

public class TipsForumPostkAct extends BaseActivity2 {
    private static final int BACKGROUND_COLOR = Color.parseColor("#f9f9f9");
    /**
     * Holds only the most recently started countdown, because each timed fragment's onCreate
     * overwrites it; showConfirm can therefore interrupt just that one.
     */
    public static Thread autoAdvanceThread;
    /**
     * Tip image resource ids in array order. The fragments read it by imageIndex 0 to 4, so the
     * TipsImages array needs at least five entries, or the later screens fail with an index error.
     */
    private static List<Integer> imageResIds = new ArrayList<>();
    /**
     * Read by every countdown thread after its sleep. showConfirm clears it; Cancel on Confirm and
     * each new start of the screen set it again.
     */
    public static boolean autoAdvance = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the tip images fill the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tips_forum_post);
        ButterKnife.bind(this);
        // A close on an earlier showing cleared it; the first tip counts down again.
        autoAdvance = true;

        // getResourceId yields -1 for an entry that is not a resource reference. recycle comes
        // only after the loop because a recycled typed array can no longer be read.
        TypedArray tr = TipsImages.obtainImageIds(this);
        for (int i = 0; i < tr.length(); i++) {
            imageResIds.add(tr.getResourceId(i, -1));
        }
        tr.recycle();

        // Starts at the first tip, whose onCreate also starts the first countdown.
        showFragment(TipsInputForumPostFragment.newInstance(this));
    }

    /**
     * replace leaves only one tip in lyContainer, and nothing is added to the back stack.
     * commitAllowingStateLoss lets a countdown that fires after the activity's state was saved
     * still commit instead of throwing.
     */
    public void showFragment(BaseSupportFragment fragment) {
        getFragmentManagerCompat().beginTransaction()
                .replace(R.id.lyContainer, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Sends back presses to handleBack instead of letting the default behaviour finish the
        // activity.
        handleBack();
    }

    // back presses are ignored while the tips are shown
    public void handleBack() {
    }

    /**
     * The flag is cleared first, so a countdown that has already woken from its sleep skips its
     * switch. The interrupt ends a countdown that is still sleeping, because sleep throws and the
     * empty catch swallows it. For example, closing two seconds into Photo interrupts Photo's
     * thread, so ViewPhoto never appears.
     */
    public void showConfirm() {
        autoAdvance = false;
        if (autoAdvanceThread != null) {
            autoAdvanceThread.interrupt();
        }
        showFragment(TipsConfirmForumPostFragment.newInstance(this));
    }

    /**
     * First tip, image index 0; its countdown leads to Photo.
     */
    public static class TipsInputForumPostFragment extends BaseSupportFragment {
        /**
         * Shared by every instance and overwritten by each newInstance call; both the countdown
         * and the close handler use it.
         */
        public static TipsForumPostkAct activity;
        @Bind(R.id.imgContent)
        ImageView imgContent;
        @Bind(R.id.imgGif)
        ImageView mImageGif;

        int imageIndex = 0;

        public static TipsInputForumPostFragment newInstance(TipsForumPostkAct activity) {
            Bundle args = new Bundle();
            TipsInputForumPostFragment.activity = activity;
            TipsInputForumPostFragment fragment = new TipsInputForumPostFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The countdown runs on its own thread so the five-second sleep doesn't hold up the
            // UI. It is created in onCreate, so every new Input instance, including the one Cancel
            // creates, starts a fresh countdown.
            autoAdvanceThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // move on to the next tip after five seconds
                        sleep(5000);
                        // Checked after the sleep so that a showConfirm running between the
                        // wake-up and this line still stops the switch.
                        if (autoAdvance) {
                            activity.showFragment(TipsPhotoForumPostFragment.newInstance(activity));
                        }
                    } catch (Exception e) {
                    }
                }
            };
            autoAdvanceThread.start();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = layoutInflater.inflate(R.layout.fragment_tips_input_forum_post, container, false);
            // Binding must follow inflation so that imgContent and mImageGif are set before the
            // next lines use them.
            ButterKnife.bind(this, rootView);
            // Takes this tip's image from imageResIds at imageIndex (0 here) and passes 480 and
            // 960 to BitmapDecoder.decodeSampled. FIT_XY then stretches the image to fill the view
            // without keeping its aspect ratio.
            imgContent.setImageBitmap(BitmapDecoder.decodeSampled(getResources(), imageResIds.get(imageIndex), 480, 960));
            imgContent.setScaleType(ImageView.ScaleType.FIT_XY);
            // Shows the countdown animation next to the tip. skipMemoryCache makes every showing
            // load it again, while SOURCE keeps the undecoded data on disk.
            Glide.with(this).load(R.drawable.countdown).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageGif);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @OnClick(R.id.imgCloseBlue)
        void imgCloseBlue() {
            // Close leads to the confirm screen rather than leaving, and stops this tip's
            // countdown on the way.
            activity.showConfirm();
        }

    }

    /**
     * Second tip, image index 1; its countdown leads to ViewPhoto. It differs from Input only in
     * its layout, its index and the fragment that follows it.
     */
    public static class TipsPhotoForumPostFragment extends BaseSupportFragment {
        public static TipsForumPostkAct activity;
        @Bind(R.id.imgContent)
        ImageView imgContent;
        @Bind(R.id.imgGif)
        ImageView mImageGif;

        int imageIndex = 1;

        public static TipsPhotoForumPostFragment newInstance(TipsForumPostkAct activity) {
            Bundle args = new Bundle();
            TipsPhotoForumPostFragment.activity = activity;
            TipsPhotoForumPostFragment fragment = new TipsPhotoForumPostFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Replaces the Input thread in autoAdvanceThread, so a later close interrupts this
            // countdown instead.
            autoAdvanceThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // move on to the next tip after five seconds
                        sleep(5000);
                        if (autoAdvance) {
                            activity.showFragment(TipsViewPhotoForumPostFragment.newInstance(activity));
                        }
                    } catch (Exception e) {
                    }
                }
            };
            autoAdvanceThread.start();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = layoutInflater.inflate(R.layout.fragment_tips_photo_forum_post, container, false);
            ButterKnife.bind(this, rootView);
            // Index 1 selects the second id read from TipsImages.
            imgContent.setImageBitmap(BitmapDecoder.decodeSampled(getResources(), imageResIds.get(imageIndex), 480, 960));
            imgContent.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(R.drawable.countdown).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageGif);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @OnClick(R.id.imgCloseBlue)
        void imgCloseBlue() {
            // The same path as on the first tip: the flag is cleared and the thread interrupted
            // before Confirm is shown.
            activity.showConfirm();
        }
    }

    /**
     * Third tip, image index 2; its countdown leads to PostNow, the last timed step.
     */
    public static class TipsViewPhotoForumPostFragment extends BaseSupportFragment {
        public static TipsForumPostkAct activity;
        @Bind(R.id.imgContent)
        ImageView imgContent;
        @Bind(R.id.imgGif)
        ImageView mImageGif;

        int imageIndex = 2;

        public static TipsViewPhotoForumPostFragment newInstance(TipsForumPostkAct activity) {
            Bundle args = new Bundle();
            TipsViewPhotoForumPostFragment.activity = activity;
            TipsViewPhotoForumPostFragment fragment = new TipsViewPhotoForumPostFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The last countdown of the walkthrough; after it fires, no thread is running until
            // Cancel restarts from Input.
            autoAdvanceThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // move on to the next tip after five seconds
                        sleep(5000);
                        if (autoAdvance) {
                            // PostNow starts no thread, so the walkthrough waits there for a tap.
                            activity.showFragment(TipsPostNowForumPostFragment.newInstance(activity));
                        }
                    } catch (Exception e) {
                    }
                }
            };
            autoAdvanceThread.start();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = layoutInflater.inflate(R.layout.fragment_tips_view_photo_forum_post, container, false);
            ButterKnife.bind(this, rootView);
            // Index 2 selects the third id read from TipsImages.
            imgContent.setImageBitmap(BitmapDecoder.decodeSampled(getResources(), imageResIds.get(imageIndex), 480, 960));
            imgContent.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(R.drawable.countdown).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageGif);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @OnClick(R.id.imgCloseBlue)
        void imgCloseBlue() {
            // Closing here still goes through showConfirm, so PostNow is never reached.
            activity.showConfirm();
        }
    }

    /**
     * Last tip, image index 3. It has no countdown and no close button, only an image that starts
     * the post when tapped.
     */
    public static class TipsPostNowForumPostFragment extends BaseSupportFragment {
        public static TipsForumPostkAct activity;
        @Bind(R.id.imgContent)
        ImageView imgContent;

        int imageIndex = 3;

        public static TipsPostNowForumPostFragment newInstance(TipsForumPostkAct activity) {
            Bundle args = new Bundle();
            TipsPostNowForumPostFragment.activity = activity;
            TipsPostNowForumPostFragment fragment = new TipsPostNowForumPostFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = layoutInflater.inflate(R.layout.fragment_tips_post_now_forum_post, container, false);
            ButterKnife.bind(this, rootView);
            // Index 3 selects the fourth id read from TipsImages; this layout has no countdown
            // animation.
            imgContent.setImageBitmap(BitmapDecoder.decodeSampled(getResources(), imageResIds.get(imageIndex), 480, 960));
            imgContent.setScaleType(ImageView.ScaleType.FIT_XY);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @OnClick(R.id.imgContent)
        void imgContent() {
            // A tap anywhere on the image opens ForumPostActivity, and finishActivity is then
            // called on this fragment.
            ForumPostActivity.start(activity);
            finishActivity();

        }
    }

    /**
     * Reached only through showConfirm from a timed tip, with image index 4. It starts no
     * countdown, so it waits for Next or Cancel.
     */
    public static class TipsConfirmForumPostFragment extends BaseSupportFragment {
        public static TipsForumPostkAct activity;
        @Bind(R.id.imgContent)
        ImageView imgContent;

        int imageIndex = 4;

        public static TipsConfirmForumPostFragment newInstance(TipsForumPostkAct activity) {
            Bundle args = new Bundle();
            TipsConfirmForumPostFragment.activity = activity;
            TipsConfirmForumPostFragment fragment = new TipsConfirmForumPostFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = layoutInflater.inflate(R.layout.fragment_tips_confirm_forum_post, container, false);
            ButterKnife.bind(this, rootView);
            // Index 4 is the fifth entry, the last one any tip reads.
            imgContent.setImageBitmap(BitmapDecoder.decodeSampled(getResources(), imageResIds.get(imageIndex), 480, 960));
            imgContent.setScaleType(ImageView.ScaleType.FIT_XY);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @OnClick(R.id.relativeNext)
        void relativeNext() {
            // Takes the same exit as PostNow: it opens ForumPostActivity and then calls
            // finishActivity.
            ForumPostActivity.start(activity);
            finishActivity();
        }

        @OnClick(R.id.relativeCancel)
        void relativeCancel() {
            // The flag must be true again before the new Input is created. Otherwise its countdown
            // would wake, find the flag still false from showConfirm, and not advance.
            autoAdvance = true;
            // Restarts from the first tip; Input's onCreate sets up a new five-second countdown.
            activity.showFragment(TipsInputForumPostFragment.newInstance(activity));
        }
    }
}
