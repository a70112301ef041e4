/*
 * Click listener fixed at creation to one ad delegate and one native ad. Each click passes both,
 * with the clicked view, to ForumAdsDelegate.onAdClick.
 */
package unnamed;

import android.view.View;

import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.features.forum.adapter.ForumAdsDelegate;

public final class ForumAdsClickListener
  implements View.OnClickListener
{
  private final ForumAdsDelegate delegate;
  private final NativeAdDetails details;
  
  private ForumAdsClickListener(ForumAdsDelegate delegate, NativeAdDetails details)
  {
    this.delegate = delegate;
    this.details = details;
  }
  
  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static View.OnClickListener create(ForumAdsDelegate delegate, NativeAdDetails details)
  {
    return new ForumAdsClickListener(delegate, details);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumAdsDelegate.onAdClick(delegate, details, view);
  }
}
