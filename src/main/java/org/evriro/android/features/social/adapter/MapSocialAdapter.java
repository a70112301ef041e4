/*
 * Shows a filterable list of places, each row an address with a category icon, and offers the
 * typed text as a new place when a search finds nothing. setItems stores the full list in the base
 * adapter and a displayed copy in items. The filter reads the full list, writes its result into
 * the displayed copy and posts an ItemListHolder on the EventBus after each pass. The last
 * constraint is kept in filterText and prefixes row titles in getView.
 */
package org.evriro.android.features.social.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.evriro.android.R;

import unnamed.Logger;
import unnamed.BaseListAdapter;
import unnamed.EventBus;
import unnamed.ItemListHolder;
import unnamed.FeedDetail;
import unnamed.FontProvider;
import unnamed.IconResolver;

public class MapSocialAdapter extends BaseListAdapter implements Filterable {

  private List<FeedDetail> items = new ArrayList<>();
  private Filter filter;
  private String filterText;
  /**
   * True when rows may only select an existing place, which stops the filter from adding a
   * new-place entry.
   */
  private boolean noNewPlace;

  public MapSocialAdapter(Context context, boolean onlySelectPlace) {
    super(context);
    noNewPlace = onlySelectPlace;
    filterText = "";
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = convertView;
    MapSocialViewHolder holder;
    if (itemView == null) {
      itemView = inflater.inflate(R.layout.list_item_map_social, parent, false);
      holder = new MapSocialViewHolder(itemView);
    } else {
      holder = (MapSocialViewHolder) itemView.getTag();
    }
    FeedDetail feedDetail = items.get(position);

    // With a constraint, a title reads as the constraint followed by the quoted address, e.g.
    // filter "pa" and address "Park Road" give: pa "Park Road".
    if (TextUtils.isEmpty(filterText))
      holder.txtTitle.setText(feedDetail.getAddress());
    else
      holder.txtTitle.setText(filterText + " \"" + feedDetail.getAddress() + "\"");

    // Entries without a user id, such as those built by createNewPlace, get the bare address as
    // title, dropping any filter prefix, and show their username on the second line.
    if (feedDetail.getUserId() == null) {
      holder.txtTitle.setText(feedDetail.getAddress());
      holder.txtAddNewPlace.setText(feedDetail.getUsername());
      holder.txtAddNewPlace.setVisibility(View.VISIBLE);
    } else {
      holder.txtAddNewPlace.setVisibility(View.GONE);
    }

    holder.txtTitle.setTypeface(FontProvider.getTypeface(context));
    holder.imgContent.setImageResource(IconResolver.getCategoryIconId(context, feedDetail.getAvatar()));

    return itemView;
  }

  @Override public int getCount() {
    return items.size();
  }

  /**
   * The base list keeps the full set that the filter scans, while items receives its own copy of
   * the same entries for display.
   */
  @Override public void setItems(List items) {
    super.setItems(items);
    this.items.clear();
    this.items.addAll(items);
  }

  public FeedDetail getEntry(int i) {
    return items.get(i);
  }

  @Override public Object getItem(int position) {
    return getEntry(position);
  }

  @Override public Filter getFilter() {
    if (filter == null) {
      filter = new Filter() {
        @SuppressWarnings("unchecked")
        @Override protected FilterResults performFiltering(CharSequence constraint) {

          filterText = constraint != null ? constraint.toString() : "";
          Logger.log(Log.DEBUG,"Performing filterinng .. |" + constraint);
          FilterResults results = new Filter.FilterResults();
          // Constraints of zero or one character show the full list; from two characters on
          // entries are filtered, so "p" shows everything while "pa" keeps only addresses
          // containing "pa".
          if (constraint != null && constraint.length() > 1) {
            ArrayList<FeedDetail> filteredItems = new ArrayList<>();
            for (FeedDetail item : (List<FeedDetail>) getItems()) {
              if (matchesQuery(item,constraint.toString()))
                filteredItems.add(item);
            }
            // Offer to add the typed text as a new place when nothing matches
            if(filteredItems.size() == 0 && !noNewPlace) {
              filteredItems.add(createNewPlace(constraint.toString()));
            }
            results.values = filteredItems;
            results.count = filteredItems.size();
          } else {
            results.values = getItems();
            results.count = getItems().size();
          }
          return results;
        }

        @SuppressWarnings("unchecked")
        @Override protected void publishResults(CharSequence constraint, FilterResults results) {
          items.clear();
          items.addAll((ArrayList<FeedDetail>) results.values);
          notifyDataSetChanged();
          // Subscribers receive a holder after every pass; items are set on it only when the first
          // result has a user id, so a lone new-place entry or an empty result posts a holder
          // without items set.
          ItemListHolder holder = new ItemListHolder();
          if(results.count >0) {
            ArrayList<FeedDetail> arrayListItems = (ArrayList<FeedDetail>) results.values;
            boolean groupplaces = arrayListItems.get(0).getUserId() != null;
            if(groupplaces) {
              holder.setItems(arrayListItems);
            }
          }
          EventBus.post(holder);
        }
      };
    }
    return filter;
  }

  /**
   * Matches when the address, lower-cased in the default locale, starts with or contains the
   * lower-cased query, e.g. "Main" matches "12 main st".
   */
  private boolean matchesQuery(FeedDetail item, String query) {

    return item.getAddress().toLowerCase(Locale.getDefault())
            .startsWith(query.toLowerCase(Locale.getDefault()))
            || item.getAddress().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
  }

  /**
   * Builds an entry that sets only address and username, the latter from the
   * add_new_place_placeholder string formatted with the typed address; getView shows that username
   * on the second line.
   */
  private FeedDetail createNewPlace(String address) {
    FeedDetail feedDetail = new FeedDetail();
    feedDetail.setAddress(address);
    feedDetail.setUsername(context.getResources().getString(R.string.add_new_place_placeholder, address));
    return feedDetail;
  }

  static class MapSocialViewHolder {
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.txtAddNewPlace) TextView txtAddNewPlace;
    @Bind(R.id.imgContent) ImageView imgContent;

    MapSocialViewHolder(View view) {
      ButterKnife.bind(this, view);
      view.setTag(this);
    }
  }
}
