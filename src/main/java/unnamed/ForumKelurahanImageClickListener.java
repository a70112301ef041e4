/*
 * Click listener holding an ImageView and a URL string fixed at creation; a click passes both,
 * with the clicked view, to the static ForumKelurahanDetailAct.onImageClicked, with no activity
 * instance involved.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import org.evriro.android.features.forum.ForumKelurahanDetailAct;

public final class ForumKelurahanImageClickListener
  implements View.OnClickListener
{
  private final ImageView imageView;
  private final String url;
  
  private ForumKelurahanImageClickListener(ImageView imageView, String url)
  {
    this.imageView = imageView;
    this.url = url;
  }
  
  public static View.OnClickListener create(ImageView imageView, String url)
  {
    return new ForumKelurahanImageClickListener(imageView, url);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumKelurahanDetailAct.onImageClicked(imageView, url, view);
  }
}
