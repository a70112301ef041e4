/*
 * Feeds a horizontally paging header: the first page is a fixed neighborhood summary view, and
 * each later page is a banner image described by a JSON list. The constructor inflates and binds
 * the summary view and seeds the page list with a placeholder for it. loadPages then rebuilds that
 * list. bindKelurahan and loadGif fill the summary with data, and the click handlers open screens
 * for the item that the CollectItemPresenter currently holds. A banner whose image fails to load
 * removes itself from the list, and the pager and dot indicator are refreshed to match.
 */
package org.evriro.android.adapter.home_header;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.kelurahan.KelurahanFeedGroupAct;
import org.evriro.android.features.kelurahan.KelurahanMemberAct;
import org.evriro.android.features.kelurahan.TrophyAct;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.ui.activities.UserProfileAct;
import org.evriro.android.widgets.FontTextView;
import org.evriro.android.widgets.ModifiedInkPageIndicator;

import unnamed.Address;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.CollectItemPresenter;
import unnamed.Community;
import unnamed.FontProvider;
import unnamed.LeaveClickListenerFactory;
import unnamed.ShowListenerFactory;
import unnamed.TypefaceSpan;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class HomeHeaderPagerAdapter extends PagerAdapter {
    Activity activity;
    View headerView;
    ParallaxViewPager viewPager;
    ModifiedInkPageIndicator pageIndicator;

    /**
     * Index 0 is only a slot for the header view and its values are never read. Every later entry
     * holds a page_url and an image_url string.
     */
    ArrayList<HashMap<String, String>> pages = new ArrayList<>();

    @Bind(R.id.txtReportCount) FontTextView mPostCount;
    @Bind(R.id.txtForumCount) FontTextView mAwardCount;
    @Bind(R.id.txtTrophyCount) FontTextView mStatsCount;
    @Bind(R.id.txtMemberCount) FontTextView mCitizenCount;
    @Bind(R.id.txtKelurahanName) FontTextView mKelurahanName;
    @Bind(R.id.ratingBarIndicator) RatingBar mRatingBar;
    @Bind(R.id.imgNotif) ImageView mNotifDiskusi;
    @Bind(R.id.btnLeave) ImageView mBtnLeave;
    @Bind(R.id.imgGif) ImageView mImageGif;

    /**
     * Supplies the current item for every click handler and performs the leave action. Handlers
     * check that its item is non-null before using it.
     */
    private CollectItemPresenter dataProvider;

    public HomeHeaderPagerAdapter(Activity act, ModifiedInkPageIndicator pageIndicator, ParallaxViewPager parallaxViewPager, CollectItemPresenter dp) {
        activity = act;
        this.pageIndicator = pageIndicator;
        viewPager = parallaxViewPager;
        dataProvider = dp;

        // init runs before the pager can ask for pages, so getCount starts at 1 and headerView is
        // ready for position 0.
        init();
    }

    /**
     * Replaces the whole list, keeping the header placeholder at index 0 ahead of the parsed
     * entries.
     */
    public void loadPages(String result) {
        // If result is not a JSON array, the exception is thrown before pages is replaced, so the
        // old list stays. If a later entry lacks a key, the new list keeps the entries parsed so
        // far. Nothing here notifies the pager, so a caller must call notifyDataSetChanged to show
        // the change.
        try {
            JSONArray slider = new JSONArray(result);
            pages = new ArrayList<>();
            pages.add(new HashMap<String, String>());

            for (int i = 0; i < slider.length(); i++) {
                JSONObject sliderObj = slider.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();

                map.put("page_url", sliderObj.getString("page_url"));
                map.put("image_url", sliderObj.getString("image_url"));

                pages.add(map);
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills 90% of the pager's width, so a strip of the next page stays visible.
        return 0.9f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning POSITION_NONE also makes the pager drop pages that onException has removed, and
     * shift the pages after them.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemBanner;
        // Page 0 is the neighborhood header, the rest are banners
        if (position == 0) {
            // The same headerView object is added each time position 0 is created. This works
            // because destroyItem removes it from the container first.
            itemBanner = headerView;
            container.addView(itemBanner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            itemBanner = View.inflate(container.getContext(), R.layout.header_banner, null);

            final ImageView imageBanner = (ImageView) itemBanner.findViewById(R.id.itemImg);
            final TextView textTitle = (TextView) itemBanner.findViewById(R.id.textTitle);
            // The listeners below keep this map instead of the position, because positions shift
            // when failed banners are removed.
            final HashMap<String, String> page = pages.get(position);

            Glide.with(activity).load(page.get("image_url")).asBitmap().listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    e.printStackTrace();
                    // indexOf compares maps by content, so it finds the first equal entry. A
                    // result of -1 (already removed) or 0 (the header slot) is skipped.
                    // Re-attaching the indicator after notifyDataSetChanged makes its dot count
                    // match the shorter list.
                    int index = pages.indexOf(page);

                    if (pages.size() > index && index > 0) {
                        pages.remove(index);
                        notifyDataSetChanged();
                        pageIndicator.setViewPager(viewPager);
                    }
                    // Returning false lets Glide go on with its own failure handling on the image
                    // view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(imageBanner);
            // The title view shows the page_url string, not a separate title field.
            textTitle.setText(page.get("page_url"));
            container.addView(itemBanner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            imageBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String category = "";
                    String url = page.get("image_url");

                    // The category depends only on substrings of image_url, tested in order. For
                    // example, an image_url containing "jalan" but not the first two words opens
                    // ReportAct with R.string.road. No match leaves category empty, and page_url
                    // is opened instead.
                    if (url != null) {
                        if (url.contains("banjir")) {
                            category = activity.getString(R.string.flood);
                        } else if (url.contains("narkoba")) {
                            category = activity.getString(R.string.drugs);
                        } else if (url.contains("jalan")) {
                            category = activity.getString(R.string.road);
                        }
                    }

                    if (category.equals("")) {
                        openUrl(page.get("page_url"));
                    } else {
                        ReportAct.start(activity, category);
                    }
                }
            });
        }

        return itemBanner;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    private void init() {
        HashMap<String, String> map = new HashMap<>();

        map.put("page_url", "");
        map.put("image_url", "");
        pages.add(map);

        headerView = View.inflate(activity, R.layout.header_neighborhood_banner, null);
        ButterKnife.bind(this, headerView);
    }

    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Without this check, a URI no installed app can handle would make startActivity throw. In
        // that case the tap does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public void loadGif(Address add) {
        // The placeholder is shown until the GIF arrives. DiskCacheStrategy.SOURCE caches the
        // downloaded source data, so later loads of the same URL can skip the network.
        Glide.with(activity).load(add.getUrl()).asGif().placeholder(R.drawable.default_morning_clear).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImageGif);
    }

    public void bindKelurahan(Community kelurahan) {
        if (kelurahan != null) {
            // The notification icon is only made visible here, never hidden. It appears when the
            // item's last discussion time is later than the one stored in AppPrefs.
            if (AppPrefs.getLastDiscussionTime() < kelurahan.getLastDiscussion())
                mNotifDiskusi.setVisibility(View.VISIBLE);

            String scode = kelurahan.getCode();
            String sname = TextUtils.isEmpty(kelurahan.getFullName()) ? "" : kelurahan.getFullName();
            // The 3 in the offsets is the length of " - ". With code "AB" and name "Foo", the text
            // is "AB - Foo". The typeface span covers 2..7 (" - Foo"), while the size and
            // underline spans cover 5..7 ("Foo"). An empty name collapses those spans to zero
            // length.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(scode + " - " + sname);
            stringBuilder.setSpan(new TypefaceSpan(FontProvider.getTypeface(activity)), scode.length(), scode.length() + sname.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new RelativeSizeSpan(0.6f), scode.length() + 3, scode.length() + sname.length() + 3, 0);
            stringBuilder.setSpan(new UnderlineSpan(), scode.length() + 3, scode.length() + sname.length() + 3, 0);
            mKelurahanName.setText(stringBuilder);
            mPostCount.setText(String.valueOf(kelurahan.getReportDiscussCount()));
            try {
                // If reading the trophy count throws, the field shows 0 instead of failing the
                // whole bind.
                mAwardCount.setText(String.valueOf(kelurahan.getCountTrophy()));
            } catch (Exception e) {
                mAwardCount.setText(String.valueOf("0"));
            }
            mStatsCount.setText(String.valueOf(kelurahan.getCountStats()));
            mCitizenCount.setText(String.valueOf(kelurahan.getMemberCount()));
            mRatingBar.setRating(Float.valueOf(kelurahan.getRating()));
            // INVISIBLE keeps the button's space in the layout, so the header does not reflow when
            // leaving is not allowed.
            if (!kelurahan.isAllowLeave())
                mBtnLeave.setVisibility(View.INVISIBLE);
            else
                mBtnLeave.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.lyReport)
    public void onLaporanClick() {
        // The handlers below all use the same null guard, so a tap before an item is loaded does
        // nothing.
        if (dataProvider.getCollectItem() != null)
            KelurahanFeedGroupAct.start(activity, dataProvider.getCollectItem());
    }

    @OnClick(R.id.lyForum)
    public void onDiskusiClick() {
        if (dataProvider.getCollectItem() != null)
            TrophyAct.start(activity, dataProvider.getCollectItem());
    }

    @OnClick(R.id.lyMember)
    void onMemberClick() {
        if (dataProvider.getCollectItem() != null)
            KelurahanMemberAct.start(activity, dataProvider.getCollectItem());
    }

    @OnClick(R.id.lyTrophy)
    void onRankingClick() {
    }

    @OnClick(R.id.txtKelurahanName)
    public void onKelurahanNameClick(){
        if (dataProvider.getCollectItem() != null)
            UserProfileAct.start(activity, dataProvider.getCollectItem().getLurahId(), dataProvider.getCollectItem().getFullName());
    }

    @OnClick(R.id.imgGif)
    public void onHeaderClick() {
        if (dataProvider.getCollectItem() != null) {
            ((BaseActivity2) activity).trackEvent("Detail Neighborhood");
            KelurahanAct.start((Context) activity, dataProvider.getCollectItem());
        }
    }

    @OnClick(R.id.btnLeave)
    public void onClickLeaveKelurahan() {
        // The positive button's listener comes from LeaveClickListenerFactory, built from this
        // adapter. Cancel just dismisses the dialog, and tapping outside it also cancels.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.leaving_neighborhood)
                    .setMessage(R.string.leave_neighborhood_confirm)
                    .setPositiveButton(R.string.leave_neighborhood, LeaveClickListenerFactory.create(this))
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(true)
                    .create();

        // The show listener must be set before show(), because the positive button only exists
        // once the dialog is shown. Tinting it earlier would find no button.
        dialog.setOnShowListener(ShowListenerFactory.create(this, dialog));
        dialog.show();
    }

    private void leaveKelurahan(DialogInterface dialog, int which) {
        dataProvider.leaveCollectItem();
    }

    private void tintPositiveButton(AlertDialog dialog, DialogInterface dialog1) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.indicator_red_shadow));
    }

    /**
     * These static methods let code outside the class reach the private tinting and leave methods
     * through a given adapter instance.
     */
    public static void onShowDialog(HomeHeaderPagerAdapter adapter, AlertDialog dialog, DialogInterface dialog1) {
        adapter.tintPositiveButton(dialog, dialog1);
    }

    public static void onLeaveConfirm(HomeHeaderPagerAdapter adapter, DialogInterface dialog, int which) {
        adapter.leaveKelurahan(dialog, which);
    }
}
