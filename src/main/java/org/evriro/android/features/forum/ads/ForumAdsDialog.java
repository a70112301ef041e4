/*
 * Shows one native ad in a full-screen dialog with no title bar. newInstance puts the ad, if one
 * is given, into the arguments and shows the fragment. onCreateDialog inflates the layout and
 * binds the views. onActivityCreated then subscribes to either that ad or one loaded through the
 * app's ad manager, on the main thread; any error dismisses the dialog. Tapping the main image
 * reports a click to the ad SDK, and tapping the content area forwards to that image click.
 * onDestroyView cancels the subscription.
 */
package org.evriro.android.features.forum.ads;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.R;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;

import unnamed.AppContext;
import unnamed.AdDetailsAction;
import unnamed.AdDetailsClickListener;
import unnamed.AdDialogClickListener;
import unnamed.BundleUtil;
import unnamed.ImageLoader;
import rx.Observable;
import rx.Subscription;
import unnamed.MainScheduler;

public class ForumAdsDialog extends BaseSupportDialogFragment {
  @Bind(R.id.imgContent) ImageView imgContent;
  @Bind(R.id.imgAvatar) ImageView imgAvatar;
  @Bind(R.id.lyContent) View mContentView;
  @Bind(R.id.txtTitle)TextView txtTitle;
  @Bind(R.id.txtContent) TextView txtContent;


  /**
   * Optional callback, called after the fragment's own onDismiss handling has run.
   */
  private DialogInterface.OnDismissListener dismissListener;
  /**
   * Kept so onDestroyView can stop an ad from arriving after the views are gone.
   */
  private Subscription adSubscription;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    // The transparent background and MATCH_PARENT size let the inflated layout fill and draw the
    // whole window.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
    dialog.setContentView(createContentView());
    dialog.setCanceledOnTouchOutside(true);

    return dialog;
  }

  @SuppressLint("InflateParams") private View createContentView() {
    // Inflated with a null parent, which the annotation allows; ButterKnife.bind then fills the
    // view fields before onActivityCreated uses them.
    View v = inflater.inflate(R.layout.dialog_forum_ads, null);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // This runs after onCreateDialog has bound the views, so bindAd can use them.
    // With no ad to show, the dialog closes.
    adSubscription = getAdSource().observeOn(MainScheduler.mainThread()).subscribe(AdDetailsAction.create(this), error -> dismissAllowingStateLoss());
  }

  @Override public void onDestroyView() {
    // Unsubscribes before super.onDestroyView, so a late emission cannot reach the views; nulling
    // the field keeps a second call from unsubscribing again.
    if (adSubscription != null) {
      adSubscription.unsubscribe();
      adSubscription = null;
    }
    super.onDestroyView();
  }

  private void bindAd(final NativeAdDetails ad) {
    // The impression is reported before any views are filled.
    ad.sendImpression(context);

    ImageLoader.loadImage(AppContext.getAppContext(), ad.getImageUrl(), imgContent);
    ImageLoader.loadImage(AppContext.getAppContext(), ad.getSecondaryImageUrl(), imgAvatar);
    txtTitle.setText(ad.getTitle());
    txtContent.setText(ad.getDescription());


    // Both click paths end up in handleAdClick: a tap on the content area calls
    // imgContent.performClick, which runs this listener.
    imgContent.setOnClickListener(AdDetailsClickListener.create(this, ad));
    mContentView.setOnClickListener(AdDialogClickListener.create(this));
  }

  private void handleAdClick(NativeAdDetails ad, View view) {
    // The view argument is not used; only the ad and the context are passed to the SDK.
    ad.sendClick(context);
  }

  private void triggerContentClick(View view) {
    imgContent.performClick();
  }

  // Uses the ad passed in the arguments, otherwise loads one from the app.
  private Observable<NativeAdDetails> getAdSource() {
    // Arguments are null when newInstance received a null ad, so that case falls through to
    // loading an ad.
    final NativeAdDetails ad = getArguments() == null ? null : BundleUtil.getParcelable(getArguments(), NativeAdDetails.class);
    // Observable.just emits the given ad once and completes, so no network load happens in that
    // case.
    return ad != null ? Observable.just(ad) : QlueApp.getInstance().getAdManager().loadAds();
  }


  public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissListener != null) {
      // Passes getDialog() to the listener rather than the dialog parameter it was given.
      dismissListener.onDismiss(getDialog());
    }
  }

  public static ForumAdsDialog newInstance(NativeAdDetails ad, FragmentManager fragmentManager) {
    final ForumAdsDialog dialog = new ForumAdsDialog();
    // For example, newInstance(null, fm) leaves the arguments null, and getAdSource then calls
    // loadAds.
    dialog.setArguments(ad != null ? BundleUtil.toBundle(ad) : null);
    // The dialog is shown before it is returned, so any dismiss listener is set on a dialog that
    // is already showing.
    dialog.showFragment(fragmentManager);
    return dialog;
  }

  // Entry points for the generated listener and action classes.
  public static void forwardContentClick(ForumAdsDialog target, View v) {
    target.triggerContentClick(v);
  }

  public static void forwardBindAd(ForumAdsDialog target, NativeAdDetails ad) {
    target.bindAd(ad);
  }

  public static void forwardAdClick(ForumAdsDialog target, NativeAdDetails ad, View view) {
    target.handleAdClick(ad, view);
  }
}
