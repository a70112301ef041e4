/*
 * Lists forum categories, one row each, showing title, content, the view count as a caption, and
 * an image loaded from the category's URL. getView inflates a row only when none is passed in for
 * reuse. It then gets a holder through ForumTopicViewHolder.getOrCreate and fills it from the item
 * at position.
 */
package org.evriro.android.features.forum.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.ForumCategory;
import unnamed.BaseListAdapter;
import unnamed.FontProvider;
import unnamed.ImageLoader;

public class ForumTopicAdapter extends BaseListAdapter<ForumCategory> {

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_forum_topic, parent, false);
        }

        ForumCategory item = items.get(position);

        ForumTopicViewHolder holder = ForumTopicViewHolder.getOrCreate(view);
        holder.txtTitle.setText(item.getTitle());
        holder.txtContent.setText(item.getContent());
        // The view count is shown as plain decimal text; for example, 1500 becomes "1500".
        holder.txtCaption.setText(String.valueOf(item.getViewCount()));
        ImageLoader.loadImage(context, item.getImageUrl(), holder.imgContent);

        return view;
    }

    protected ForumTopicAdapter() {
        super(null);
    }

    static class ForumTopicViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.txtContent)
        TextView txtContent;
        @Bind(R.id.txtCaption)
        TextView txtCaption;
        @Bind(R.id.imgContent)
        ImageView imgContent;

        public ForumTopicViewHolder(View view) {
            ButterKnife.bind(this, view);
            txtTitle.setTypeface(FontProvider.getFont(view.getContext()));
        }

        /**
         * A view that already carries a tag is taken to hold a ForumTopicViewHolder and is cast
         * without a check. A view without a tag is bound afresh.
         */
        public static ForumTopicViewHolder getOrCreate(View view) {
            return view.getTag() != null ? (ForumTopicViewHolder) view.getTag()
                    : new ForumTopicViewHolder(view);
        }
    }
}
