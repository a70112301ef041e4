package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a feed row's media: one image per item (label = file URL, description = thumbnail,
 * count = media type, 2 for a video, which shows its thumbnail). Touches on a page go to the
 * row's gesture detector (tap opens, double tap likes).
 */
public class MediaPagerAdapter extends PagerAdapter {
    private final Context context;
    private final GestureDetectorCompat gestureDetector;
    private final List<LabeledOption> items = new ArrayList<>();
    private ImageView current;

    public MediaPagerAdapter(Context context, GestureDetectorCompat gestureDetector) {
        this.context = context;
        this.gestureDetector = gestureDetector;
    }

    public List<LabeledOption> getItems() {
        return items;
    }

    public void addItem(LabeledOption item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /** The picture of the page shown now, or null before it has loaded. */
    public Drawable getCurrentDrawable() {
        return current != null ? current.getDrawable() : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LabeledOption item = items.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(context, item.getCount() == 2 ? item.getDescription() : item.getLabel(), image);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        current = (ImageView) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
