/*
 * Fills list positions whose item is absent with native ads. loadAds sizes a request from the
 * adapter's row count, and onAdsLoaded replaces the cached ad list. bindViewHolder shows a cached
 * ad picked by adPosition, or requests ads for that one holder while the cache is still empty.
 * Showing an ad sends an impression and sets a click listener that reports clicks. The static
 * methods forward to private members so that separate helper classes can reach them.
 */
package org.evriro.android.features.forum.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.startapp.android.publish.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.ValueUtils;
import unnamed.BaseViewHolder;
import unnamed.ListAdapterDelegate;
import unnamed.GenderAgeMapper;
import unnamed.Nullable;
import unnamed.NativeAdRepository;
import unnamed.ForumAdsClickListener;
import unnamed.ForumAdsLoadAction;
import unnamed.ForumAdsLoadedCallback;
import unnamed.ForumErrorLogger;
import unnamed.ErrorReportAction;
import unnamed.FanoutAdsMapper;
import unnamed.ForumThread;
import unnamed.ImageLoader;

public class ForumAdsDelegate extends ListAdapterDelegate<Nullable<ForumThread>> {

    private NativeAdRepository adsLoader = QlueApp.getDataManager().getRepository();
    /**
     * This list is cleared and refilled in place by replaceAds, so it always refers to the same
     * list object.
     */
    private List<NativeAdDetails> ads = new ArrayList<>();

    public ForumAdsDelegate(Context context, int viewId) {
        super(context, viewId);
    }

    @Override public boolean isForViewType(Nullable<ForumThread> items, int position) {
        // A position belongs to this delegate when its item holder is empty, meaning there is no
        // forum thread at that position.
        return items.isEmpty();
    }

    @Override public BaseViewHolder createViewHolder(int viewType, View convertView, ViewGroup parent) {
        return new AdsViewHolder(inflate(R.layout.list_item_ads, parent));
    }

    @Override public void bindViewHolder(BaseViewHolder vH, Nullable<ForumThread> items, int position) {
        AdsViewHolder holder = (AdsViewHolder) vH;
        // With no cached ads, this holder is handed to a load callback so it can be filled when
        // ads arrive; otherwise an ad from the cache is bound right away.
        if(ValueUtils.isEmpty(ads)) {
            adsLoader.loadAds().subscribe(ForumAdsLoadedCallback.create(this, holder), ErrorReportAction.getInstance());
        } else {
            bindAd(holder, ads.get(adPosition(position)));
        }
    }

    private void showAd(AdsViewHolder holder, NativeAdDetails ad) {
        bindAd(holder, ad);
    }

    private void bindAd(AdsViewHolder holder, NativeAdDetails ad) {
        holder.txtTitle.setText(ad.getTitle());
        holder.txtContent.setText(ad.getDescription());
        ImageLoader.loadThumbnail(context, ad.getImageUrl(), holder.imgContent);
        ImageLoader.loadThumbnail(context, ad.getSecondaryImageUrl(), holder.imgAvatar);

        // An impression is sent on each bind, so a row that is rebound reports again.
        ad.sendImpression(context);
        holder.itemView.setOnClickListener(ForumAdsClickListener.create(this, ad));
    }

    private void trackClick(NativeAdDetails ad, View view) {
        ad.sendClick(context);
    }

    // clamps the mapped slot to a valid index into the loaded ads
    private int adPosition(int position) {
        // The index is clamped to the range 0 to size minus 1. For example, with 3 ads, a mapped
        // value of 5 gives min(2, 4) = 2, and a mapped value of 0 gives max(0, -1) = 0.
        return Math.max(0, Math.min(ads.size() - 1, GenderAgeMapper.map(position) - 1));
    }

    //---------------------------------------------------------- Enable / Disable
    @Override public boolean isEnabled(int position) {
        // Ad rows are never enabled as list items, so taps reach only the click listener set on
        // the row view.
        return false;
    }

    //---------------------------------------------------------- Load Ads
    @Override public void loadAds() {
        loadAds(this.getAdapter().getCount());
    }

    private void loadAds(int itemCount) {
        adsLoader
                .loadAds(false, Math.max(3, GenderAgeMapper.map(itemCount)))
                .toList()
                .filter(FanoutAdsMapper.getInstance())
                .subscribe(ForumAdsLoadAction.create(this), ForumErrorLogger.getInstance());
    }

    /**
     * The old ads are dropped before the new ones are added, so the cache holds only the latest
     * batch.
     */
    private void replaceAds(List<NativeAdDetails> newAds) {
        ads.clear();
        ads.addAll(newAds);
    }

    public static class AdsViewHolder extends BaseViewHolder {
        @Bind(R.id.txtTitle) TextView txtTitle;
        @Bind(R.id.txtContent) TextView txtContent;
        @Bind(R.id.imgAvatar) ImageView imgAvatar;
        @Bind(R.id.imgContent) ImageView imgContent;

        public AdsViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static Boolean hasItems(List<NativeAdDetails> items) {
        return items.size() > 0;
    }

    public static Boolean hasAds(List<NativeAdDetails> arr) {
        return hasItems(arr);
    }

    @SuppressWarnings("UnusedParameters")
    public static void onAdClick(ForumAdsDelegate i, NativeAdDetails ad, View view) {
        i.trackClick(ad, view);
    }

    public static void onAdsLoaded(ForumAdsDelegate i, List<NativeAdDetails> ads) {
        i.replaceAds(ads);
    }

    public static void onBindAd(ForumAdsDelegate i, AdsViewHolder holder, NativeAdDetails ad) {
        i.showAd(holder, ad);
    }
}
