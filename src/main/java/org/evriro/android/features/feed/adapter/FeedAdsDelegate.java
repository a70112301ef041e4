/*
 * Renders feed items whose post type is "ads" as a tappable card and turns a tap into navigation.
 * isForViewType selects the items, createViewHolder inflates the ad row, and bindViewHolder fills
 * it from the item's FeedAdItem. bindViewHolder also installs a click listener that
 * FeedAdClickListener builds from this delegate and the data. onAdClick is the static entry for
 * running an ad's action, and openAdTarget maps the action type to a screen, an event or a
 * message.
 */
package org.evriro.android.features.feed.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import org.evriro.android.R;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.forum.ForumListAct;
import org.evriro.android.features.forum.newpost.ForumPostActivity;
import org.evriro.android.features.invite.NewInviteActivity;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.features.shop.ShopAct;
import org.evriro.android.widgets.FontTextView;

import unnamed.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeedAdClickListener;
import unnamed.FeedAdItem;
import unnamed.ToastHelper;
import unnamed.ImageLoader;
import unnamed.ItemHolder;
import unnamed.FeedItem;
import unnamed.RefreshEvent;
import unnamed.Session;
import unnamed.SharedState;

public class FeedAdsDelegate extends AdapterDelegate<FeedItem> {

    public FeedAdsDelegate(Context context, int type) {
        super(context, type);
    }

    @Override
    public boolean isForViewType(FeedItem items, int position) {

        // A null item or post type throws and is caught, giving false. The match is
        // case-sensitive, so "ADS" is not an ad.
        boolean isAds = false;
        try {
            isAds = items.getPostType().equals("ads");
        } catch (Exception e) {
        }
        return isAds;
    }

    @Override
    public ItemHolder createViewHolder(int type, View child, ViewGroup parent) {


        // type and child are ignored; every holder inflates the same ad layout against parent.
        return new FeedAdsViewHolder(inflate(R.layout.list_item_ads_qlue, parent));
    }

    @Override
    public void bindViewHolder(ItemHolder holder, final FeedItem model, int pos) {

        FeedAdsViewHolder viewHolder = (FeedAdsViewHolder) holder;
        final FeedAdItem data = model.toShareData();
        // Runs for every row: text size 20 and a hidden image. The thumbnail is still loaded below
        // into that hidden view.
        setupAdViews(model, viewHolder);

        viewHolder.mTxtContent.setText(data.getContent());
        viewHolder.mTxtTitle.setText(data.getTitle());

        viewHolder.mLyContent.setOnClickListener(FeedAdClickListener.create(this, data));
        ImageLoader.loadThumbnail(context, data.getImageUrl(), viewHolder.mImgContent);

        // Action type 9 hides the title and anything else shows it. Both branches are set because
        // a holder may have been bound to another ad before.
        if (data.getActionType() == 9) {
            viewHolder.mTxtTitle.setVisibility(View.GONE);
        } else {
            viewHolder.mTxtTitle.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Only the action type and target are passed on.
     */
    private void runAdAction(final FeedAdItem item, View view) {
        openAdTarget(item.getActionType(), item.getActionTarget());

    }

    private void setupAdViews(FeedItem model, FeedAdsViewHolder holder) {
        holder.mTxtContent.setTextSize(20);
        holder.mImgContent.setVisibility(View.GONE);
    }

    /**
     * Types 1 to 5 and 7 ignore target, while 6 and 8 open a detail screen for it. Type 7 needs a
     * signed-in profile and a context that is an AppCompatActivity. Any other number, including 9,
     * shows the unavailable message.
     */
    private void openAdTarget(int type, final String target) {
        switch (type) {
            case 1:
                NewInviteActivity.start(context);
                break;
            case 2:
                ForumListAct.start(context);
                break;
            case 3:
                SharedState.value = "ql_general";
                ForumPostActivity.launch(context);
                break;
            case 4:
                ShopAct.start(context);
                break;
            case 5:
                EventBus.getDefault().post(new RefreshEvent());
                break;
            case 6:
                ForumDetailAct.start(context, target);
                break;
            case 7:
                SharedState.value = "ic_laporan_permasalahan";
                if (!Session.getProfile().isReportLimited()) {
                    ReportAct.start((AppCompatActivity) context);
                } else if (Session.getProfile().isReportLimited()) {
                    ToastHelper.showMessage(R.string.report_limited);
                }
                break;
            case 8:
                ForumKelurahanDetailAct.startById(context, target);
                break;
            default:
                ToastHelper.showMessage(context, "Detail unavailable");
                break;
        }
    }

    /**
     * delegate must be non-null, since the call goes straight to its runAdAction.
     */
    public static void onAdClick(FeedAdsDelegate delegate, FeedAdItem adItem, View view) {
        delegate.runAdAction(adItem, view);
    }

    static class FeedAdsViewHolder extends ItemHolder {

        @Bind(R.id.lyContent)
        LinearLayout mLyContent;
        @Bind(R.id.imgContent)
        ImageView mImgContent;
        @Bind(R.id.txtContent)
        FontTextView mTxtContent;
        @Bind(R.id.txtTitle)
        FontTextView mTxtTitle;


        public FeedAdsViewHolder(View itemView) {
            super(itemView);
            // Reads a bound field, so ItemHolder's constructor must already have bound the views.
            mImgContent.setFocusable(false);
        }
    }

}
