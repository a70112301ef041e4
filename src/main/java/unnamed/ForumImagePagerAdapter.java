/*
 * Keeps a list of image URLs and builds one ImageView page per URL. Each page is a square of the
 * size given at construction and is filled by Glide. The view is removed again when the pager
 * destroys that page.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.evriro.android.ui.activities.ImageDetailAct;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a forum thread's photos, each a square of the given size; tapping one opens it full
 * screen.
 */
public class ForumImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final int size;
    private List<String> files = new ArrayList<>();

    public ForumImagePagerAdapter(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    /**
     * A null list becomes an empty one, so getCount and instantiateItem never have to deal with
     * null. Notifying the change makes the pager rebuild its pages.
     */
    public void setFiles(List<String> files) {
        this.files = files != null ? files : new ArrayList<String>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged.
     * Without it, a new file list could leave old images showing at positions that were reused.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = files.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each page captures its own url, so a tap opens that page's image even if the list is
        // replaced later.
        image.setOnClickListener(v -> ImageDetailAct.start(context, url));
        container.addView(image, new ViewGroup.LayoutParams(size, size));
        Glide.with(context).load(url).into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, which isViewFromObject
        // matches by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
