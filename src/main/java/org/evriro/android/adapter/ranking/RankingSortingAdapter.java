/*
 * Shows a fixed list of ranking sort option labels, one TextView per row. The labels come from a
 * string array resource loaded in the constructor, and each row's holder lives in its view tag for
 * reuse when the list recycles rows.
 */
package org.evriro.android.adapter.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;

import org.evriro.android.R;

import unnamed.BaseListAdapter;

public class RankingSortingAdapter extends BaseListAdapter<String> {

    public RankingSortingAdapter(Context context) {
        super(context);
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing items
        // later throws UnsupportedOperationException.
        items = Arrays.asList(context.getResources().getStringArray(R.array.ranking_sorting_list_new));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        SortingViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.list_item_sorting_collect, parent, false);
            holder = new SortingViewHolder(view);
        } else {
            holder = (SortingViewHolder) view.getTag();
        }

        String text = items.get(position);
        holder.txtTitle.setText(text);

        return view;
    }


    /**
     * Binds the title and registers itself as the row's tag so getView can reuse it.
     */
    static class SortingViewHolder {
        @Bind(R.id.txtTitle) TextView txtTitle;

        SortingViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }
}
