/*
 * Suggests tags and friends for text input, showing only the entries that match what was typed.
 * replaceTags sets the shown list and adds the entries to the base adapter's full list. The filter
 * scans that full list on each pass and replaces filteredTags with the matches, which getCount,
 * getItem and getView read. Friend entries match only input containing "@", and tag entries only
 * input containing "#".
 */
package org.evriro.android.features.tagging;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.evriro.android.R;

import unnamed.Logger;
import unnamed.BaseListAdapter;
import unnamed.TagItem;
import unnamed.Friend;

public class TaggingListAdapter extends BaseListAdapter implements Filterable {

  /**
   * Entries currently shown; replaced by replaceTags and by each published filter pass.
   */
  private List<TagItem> filteredTags = new ArrayList<>();

  // Filter
  Filter filter = new Filter() {
    // Filled on the filter's worker thread and handed to publishResults through FilterResults.
    private List<TagItem> matches = new ArrayList<>();

    // Text put into the input when a suggestion is picked: the username for friend entries, else
    // the tag name; a failure reading the friend is logged and falls back to the tag name.
    @Override public CharSequence convertResultToString(Object resultSet) {
      TagItem item = (TagItem) resultSet;
      try {
        if (item.getFriend() != null) {
          return item.getFriend().getUsername();
        }
      } catch (Exception e) {
        Log.e("convertResultToString", "-> " + e.getMessage());
      }
      return item.getTagName();
    }

    @Override protected FilterResults performFiltering(CharSequence constraint) {
      Logger.log(Log.DEBUG, "perform filtering ... |" + constraint);
      // Replaced per pass because hasDuplicate checks against what this pass has added so far.
      matches = new ArrayList<>();

      // A null constraint yields an empty result, which clears the shown list.
      if (constraint != null) {
        for (TagItem item : (List<TagItem>) getItems()) {
          if (matchesInput(item, constraint.toString()) && !hasDuplicate(item)) {
            matches.add(item);
          }
        }
      }
      // This pass's list is published through the results
      FilterResults results = new FilterResults();
      results.values = matches;
      results.count = matches.size();
      return results;
    }

    // Only friend entries are deduplicated, by username ignoring case against the matches already
    // kept, so of "@abc" and "@ABC" the first one scanned wins; tag entries never count as
    // duplicates.
    private boolean hasDuplicate(TagItem item) {
      if (item.getFriend() != null) {
        for (TagItem match : matches) {
          Friend friend = match.getFriend();
          if (friend != null) {
            if (friend.getUsername().equalsIgnoreCase(item.getFriend().getUsername())) {
              return true;
            }
          }
        }
        return false;
      }
      return false;
    }

    private boolean matchesInput(TagItem item, String constraint) {
      boolean isMatched = false;
      if (item.getFriend() != null) {
        final String username = item.getFriend().getUsername();
        // Every "@" is stripped before a case-insensitive substring test, so "@jo" matches any
        // username containing "jo"; without an "@" friend entries never match.
        if (constraint.contains("@")) {
          constraint = constraint.replace("@", "");
          if (username.toLowerCase(Locale.getDefault()).startsWith(constraint.toLowerCase(Locale.getDefault()))
              || username.toLowerCase(Locale.getDefault()).contains(constraint.toLowerCase(Locale.getDefault())))
            isMatched = true;
        }
      } else {
        // The "#" stays in the constraint, so "#fo" matches a tag name starting with "#fo" in any
        // case, but not one starting with "fo".
        if (constraint.contains("#") && item.getTagName().toLowerCase(Locale.getDefault())
            .startsWith(constraint.toLowerCase(Locale.getDefault())))
          isMatched = true;
      }
      return isMatched;
    }

    @Override protected void publishResults(CharSequence constraint, FilterResults results) {
      // A pass that threw comes back with no values; the shown list is kept.
      if (results == null || results.values == null) return;
      filteredTags.clear();
      filteredTags.addAll((List<TagItem>) results.values);
      notifyDataSetChanged();
    }
  };

  @Override public Object getItem(int position) {
    return getTag(position);
  }

  public TaggingListAdapter(Context context) {
    super(context);
  }

  @Override public int getCount() {
    return filteredTags.size();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = convertView;
    TagViewHolder holder;

    if (convertView == null) {
      itemView = inflater.inflate(R.layout.list_item_tag_friend, parent, false);
      holder = new TagViewHolder(itemView);
    } else {
      holder = (TagViewHolder) itemView.getTag();
    }
    TagItem item = filteredTags.get(position);
    // Both kinds hide the content line; friend titles drop the username's first character, so the
    // username must not be empty.
    if (item.getFriend() != null) {
      holder.mTxtContent.setVisibility(View.GONE);
      holder.mTxtTitle.setText(item.getFriend().getUsername().substring(1));
    } else {
      holder.mTxtContent.setVisibility(View.GONE);
      holder.mTxtTitle.setText(item.getTagName());
    }
    return itemView;
  }

  /**
   * Adds the entries to the base list returned by getItems, which the filter scans, while the
   * shown list is replaced outright.
   */
  public void replaceTags(List<TagItem> items, int searchKind) {

    filteredTags.clear();
    filteredTags.addAll(items);
    getItems().addAll(items);
  }

  public TagItem getTag(int i) {
    return filteredTags.get(i);
  }

  @Override public Filter getFilter() {
    return filter;
  }

  static class TagViewHolder {
    @Bind(R.id.txtTitle) TextView mTxtTitle;
    @Bind(R.id.txtContent) TextView mTxtContent;

    TagViewHolder(View view) {
      ButterKnife.bind(this, view);
      view.setTag(this);
    }
  }
}
