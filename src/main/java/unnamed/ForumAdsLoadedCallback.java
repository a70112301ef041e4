package unnamed;

import rx.functions.Action1;
import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.features.forum.adapter.ForumAdsDelegate;

/**
 * Receives the loaded ad as an Object and casts it to NativeAdDetails, so any other type throws
 * ClassCastException. The ad and the holder go to onBindAd.
 */
public final class ForumAdsLoadedCallback
  implements Action1
{
  private final ForumAdsDelegate delegate;
  private final ForumAdsDelegate.AdsViewHolder holder;
  
  private ForumAdsLoadedCallback(ForumAdsDelegate delegate, ForumAdsDelegate.AdsViewHolder holder)
  {
    this.delegate = delegate;
    this.holder = holder;
  }
  
  public static Action1 create(ForumAdsDelegate delegate, ForumAdsDelegate.AdsViewHolder holder)
  {
    return new ForumAdsLoadedCallback(delegate, holder);
  }
  
  @Override
  public void call(Object ad)
  {
    ForumAdsDelegate.onBindAd(delegate, holder, (NativeAdDetails)ad);
  }
}
