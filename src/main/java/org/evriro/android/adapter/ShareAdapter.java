/*
 * Lists share targets as icon rows and shares either a forum thread or a post to the target the
 * user picks. The constructor reads the icon ids from the share resource array. Each row index
 * selects the same target in colorFor and shareByIndex, so the array order must match those
 * switches. A row click reaches handleClick through dispatchClick and calls shareByIndex, which
 * checks that the target app is installed before calling share; share then picks the thread or
 * post path from whichever constructor was used.
 */
package org.evriro.android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.FileNotFoundException;

import org.evriro.android.R;

import unnamed.ToastHelper;
import unnamed.Logger;
import android.support.v4.content.ContextCompat;
import unnamed.ClickListeners;
import unnamed.BaseListAdapter;
import unnamed.ShareApi;
import unnamed.Post2;
import unnamed.ForumThread;
import unnamed.ToastHelper2;
import unnamed.AppLauncher;
import unnamed.TextFormatter;

public class ShareAdapter extends BaseListAdapter<Integer> {

    /**
     * Instance initializers run after super(context) returns, so context here is already set by
     * the base class; the array is read and recycled in the constructor.
     */
    TypedArray shareIcons = context.getResources().obtainTypedArray(R.array.share);
    Post2 shareItem;
    ForumThread shareContent;
    FragmentManager fragmentManager;
    ImageView primaryImage;
    ImageView secondaryImage;

    public ShareAdapter(Context context,
                        Post2 shareItem,
                        FragmentManager fm,
                        ImageView imgPrimaryImage,
                        ImageView imgSecondaryImage) {
        super(context);

        // Adds one drawable id per array entry, in array order; an entry that is not a resource
        // gives -1.
        for (int i = 0; i < shareIcons.length(); i++) items.add(shareIcons.getResourceId(i, -1));
        // Recycled once read, so the array must not be touched after this line.
        shareIcons.recycle();
        this.shareItem = shareItem;
        this.fragmentManager = fm;
        this.primaryImage = imgPrimaryImage;
        this.secondaryImage = imgSecondaryImage;
    }

    public ShareAdapter(Context context,
                        ForumThread shareItem,
                        FragmentManager fm,
                        ImageView imgPrimaryImage,
                        ImageView imgSecondaryImage) {

        super(context);

        for (int i = 0; i < shareIcons.length(); i++) items.add(shareIcons.getResourceId(i, -1));
        shareIcons.recycle();
        // Only shareContent is set here, so share takes the thread path; the Post2 constructor
        // sets only shareItem.
        this.shareContent = shareItem;
        this.fragmentManager = fm;
        this.primaryImage = imgPrimaryImage;
        this.secondaryImage = imgSecondaryImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) row = this.inflater.inflate(R.layout.list_item_share, parent, false);
        // Reuses the holder stored in a recycled row's tag, so ButterKnife binding runs only when
        // a row is first inflated.
        ShareViewHolder holder = ShareViewHolder.from(row);

        holder.imgShare.setImageResource(items.get(position));
        holder.lyShare.setBackgroundColor(colorFor(position));

        // A fresh listener is set on every getView call, so a recycled row always reports its
        // current position.
        row.setOnClickListener(ClickListeners.create(this, position));
        return row;
    }

    private void handleClick(int position, View row) {
        shareByIndex(position);
    }

    private void shareByIndex(int index) {
        // Indexes 0 to 3 share only when the matching app is installed and otherwise do nothing,
        // with no message. Index 4 calls share with the email package without checking. Any other
        // index is ignored.
        switch (index) {

            case 0:

                try {

                    if (isInstalled("com.whatsapp")) {

                        share("com.whatsapp");
                    }

                } catch (FileNotFoundException exception) {

                    // A FileNotFoundException from share becomes a cant_share toast plus a log
                    // entry; every case handles it the same way.
                    ToastHelper.show(R.string.cant_share);

                    Logger.logThrowable(exception);
                }

                break;
            case 1:

                try {

                    if (isInstalled("jp.naver.line.android")) {

                        share("jp.naver.line.android");
                    }

                } catch (FileNotFoundException exception) {

                    ToastHelper.show(R.string.cant_share);

                    Logger.logThrowable(exception);
                }
                break;
            case 2:

                try {

                    if (isInstalled("com.facebook.katana")) {

                        share("com.facebook.katana");
                    }

                } catch (FileNotFoundException exception) {

                    ToastHelper.show(R.string.cant_share);

                    Logger.logThrowable(exception);
                }
                break;
            case 3:

                try {

                    if (isInstalled("com.twitter.android")) {

                        share("com.twitter.android");
                    }

                } catch (FileNotFoundException exception) {

                    ToastHelper.show(R.string.cant_share);

                    Logger.logThrowable(exception);
                }

                break;
            case 4:

                try {

                    share("com.android.email");


                } catch (FileNotFoundException exception) {

                    ToastHelper.show(R.string.cant_share);

                    Logger.logThrowable(exception);
                }
                break;
        }
    }

    /**
     * Positions past 4 fall back to white.
     */
    private int colorFor(int pos) {
        switch (pos) {
            case 0:
                return ContextCompat.getColor(context, R.color.whatsapp_color);
            case 1:
                return ContextCompat.getColor(context, R.color.line_color);
            case 2:
                return ContextCompat.getColor(context, R.color.facebook_color);
            case 3:
                return ContextCompat.getColor(context, R.color.twitter_color);
            case 4:
                return ContextCompat.getColor(context, R.color.blue500);
            default:
                return ContextCompat.getColor(context, R.color.white);
        }
    }

    public void share(String platform) throws FileNotFoundException {


        // A thread takes precedence over a post; the share is recorded through ShareApi before the
        // formatted share is sent.
        if (shareContent != null) {

            ShareApi.newInstance(context).sharePost(shareContent.getId());

            // Without a primary image view, null is passed as the first drawable; secondaryImage
            // must be non-null in both branches.
            if (primaryImage != null) {
                TextFormatter.shareThread(context, fragmentManager, primaryImage.getDrawable(), secondaryImage.getDrawable(), shareContent, platform);
            } else {
                TextFormatter.shareThread(context, fragmentManager, null, secondaryImage.getDrawable(), shareContent, platform);
            }

        } else if (shareItem != null) {

            // Media type 2 goes through shareMediaPost, which needs neither image view and makes
            // no ShareApi call.
            if (shareItem.getMediaType() == 2) {

                TextFormatter.shareMediaPost(context, shareItem, fragmentManager, platform);

            } else if (primaryImage.getDrawable() != null && shareItem != null && shareItem.getImages() != null) {

                ShareApi.newInstance(context).sharePostById(shareItem.getId());
                TextFormatter.shareImagePost(context, fragmentManager, primaryImage.getDrawable(), secondaryImage.getDrawable(), shareItem, platform);
            } else {
                ToastHelper2.show(context, R.string.cant_share);
            }

        } else {
            // Reached when neither constructor value is set.
            ToastHelper2.show(context, R.string.cant_share);
        }

    }


    public boolean isInstalled(String packageName) {

        return AppLauncher.isPackageInstalled(packageName, context.getPackageManager());
    }

    static class ShareViewHolder {
        @Bind(R.id.imgShare)
        ImageView imgShare;

        @Bind(R.id.lyShare)
        LinearLayout lyShare;

        ShareViewHolder(View item) {
            ButterKnife.bind(this, item);
            // Storing the holder as the tag lets from() return it on later calls for the same
            // view.
            item.setTag(this);
        }

        public static ShareViewHolder from(View item) {
            return (item.getTag() != null) ? (ShareViewHolder) item.getTag() : new ShareViewHolder(item);
        }
    }

    // Called by the row click listener created in getView
    public static void dispatchClick(ShareAdapter adapter, int position, View v) {
        adapter.handleClick(position, v);
    }
}
