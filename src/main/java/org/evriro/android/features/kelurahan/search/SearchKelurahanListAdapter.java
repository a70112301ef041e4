/*
 * Lists Community entries sorted by name and grouped under single-letter header rows. setItems
 * sorts the incoming list in place, inserts a header at the start of each first-letter run, and
 * passes the result with its params to replaceItems. getView draws each row, using text color to
 * reflect isChecked and the image to reflect isSelected.
 */
package org.evriro.android.features.kelurahan.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.Logger;

public class SearchKelurahanListAdapter extends BaseListAdapter<Community> {
    public SearchKelurahanListAdapter(Context context) {
        super(context);
    }

    /**
     * The caller's list is modified in place by both the sort and the header inserts. A null list
     * is logged and leaves the current items untouched.
     */
    public void setItems(List<Community> items, Bundle params) {
        if (items == null) {
            Logger.log(Log.WARN, "Data null pushed");
        } else {

            // Names are compared ignoring case. Every name must be non-null, and the header step
            // below also needs at least one character.
            Collections.sort(items, new Comparator(
            ) {
                @Override
                public int compare(
                    Object left,
                    Object right
                ) {
                    return compareByName((Community)left, (Community)right);
                }

                public int compareByName(
                    Community  lhs,
                    Community  rhs
                ) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });

            // For example, [Baru, Cempaka, Bakti] sorts to [Bakti, Baru, Cempaka] and becomes [B,
            // Bakti, Baru, C, Cempaka]. The first-letter check is case-insensitive.
            if (!items.isEmpty()) {
                // Insert a header item before each run of names sharing a first letter
                char lastLetter = items.get(0).getName().charAt(0);
                // The header keeps the first entry's letter in its original case.
                items.add(0, new Community(lastLetter + "", true));

                // items.size() is read on every pass because each insert lengthens the list. After
                // an insert at i, position i holds the new header, whose letter matches
                // lastLetter, so the loop moves straight on to the entry it displaced.
                for (int i = 1; i < items.size(); i++) {
                    if (Character.toLowerCase(lastLetter)
                            != Character.toLowerCase(items.get(i).getName().charAt(0))) {
                        lastLetter = items.get(i).getName().charAt(0);
                        items.add(i, new Community(lastLetter + "", true));
                    }
                }
            }

            replaceItems(items, params);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KelurahanViewHolder holder;
        // New rows create a holder, which stores itself as the view's tag. Recycled rows read the
        // holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_search_kelurahan, parent, false);
            holder = new KelurahanViewHolder(convertView);
        } else {
            holder = (KelurahanViewHolder) convertView.getTag();
        }

        Community item = items.get(position);
        holder.txtTitle.setText(item.getName());

        // Checked entries use black text; all others use grey.
        if (item.isChecked()) {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        } else {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_aaa));
        }

        if (item.isSelected()) {
            holder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelected.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Binding happens once per inflated row. The tag then carries the holder for reuse.
     */
    static class KelurahanViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.imgContent)
        ImageView imgSelected;

        KelurahanViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
