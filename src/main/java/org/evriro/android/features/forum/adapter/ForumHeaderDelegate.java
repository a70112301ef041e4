/*
 * Renders section headers in a thread list. It recognises header entries, inflates
 * list_header_forum_item for them and shows each entry's subtitle as the header text.
 */
package org.evriro.android.features.forum.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import org.evriro.android.R;

import unnamed.BaseDelegate;
import unnamed.BaseViewHolder;
import unnamed.ForumThread;
import unnamed.Nullable;
import unnamed.StringUtils;

public class ForumHeaderDelegate extends BaseDelegate<Nullable<ForumThread>> {

    public ForumHeaderDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    /**
     * Returns false for every position, so no header row from this delegate is reported as sticky.
     */
    @Override
    public boolean isSticky(int position) {
        return false;
    }

    /**
     * The Nullable must hold a value, and both the id and the user id must be null or empty. For
     * example, id "" with a null user id is a header, while any non-empty id makes the entry a
     * normal thread.
     */
    @Override
    public boolean isHeaderItem(Nullable<ForumThread> item, int position) {
        ForumThread forum = item.get();
        // Entries without an id and a user id are section headers
        return !item.isEmpty() && StringUtils.isNullOrEmpty(forum.getId()) && StringUtils.isNullOrEmpty(forum.getUserId());
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View view, ViewGroup parent) {
        return new ForumViewHeaderHolder(inflate(R.layout.list_header_forum_item, parent));
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, Nullable<ForumThread> item, int position) {
        ForumViewHeaderHolder holder = (ForumViewHeaderHolder) viewHolder;

        final ForumThread forum = item.get();

        holder.mTxtHeader.setText(forum.getSubtitle());
    }


    static class ForumViewHeaderHolder extends BaseViewHolder {
        @Bind(R.id.txtHeaderList)
        TextView mTxtHeader;

        public ForumViewHeaderHolder(View view) {
            super(view);
        }
    }
}
