package org.evriro.android.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header and footer rows that span all columns. Each header or footer takes one
 * whole row of getNumColumns() positions (its view sits in the row's first cell), so item
 * positions from the grid are offset by getHeaderViewCount() * getNumColumns().
 */
public class HeaderGridView extends GridView {

    /** A header or footer: its full-width holder, the item data and whether it can be clicked. */
    private static class FixedView {
        ViewGroup holder;
        Object data;
        boolean selectable;
    }

    private final List<FixedView> headers = new ArrayList<>();
    private final List<FixedView> footers = new ArrayList<>();
    private RowAdapter rowAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        addHeaderView(v, null, true);
    }

    public void addHeaderView(View v, Object data, boolean isSelectable) {
        headers.add(fixed(v, data, isSelectable));
        changed();
    }

    public void addFooterView(View v, Object data, boolean isSelectable) {
        footers.add(fixed(v, data, isSelectable));
        changed();
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    private FixedView fixed(View v, Object data, boolean selectable) {
        FixedView fixed = new FixedView();
        fixed.holder = new FullWidthLayout(getContext());
        fixed.holder.addView(v);
        fixed.data = data;
        fixed.selectable = selectable;
        return fixed;
    }

    private void changed() {
        if (rowAdapter != null) {
            rowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        rowAdapter = adapter == null ? null : new RowAdapter(adapter);
        super.setAdapter(rowAdapter);
    }

    /** Measures its header or footer as wide as the grid's content, not as one column. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                    heightMeasureSpec);
        }
    }

    /** Lays the wrapped items out between the header rows and the footer rows. */
    private class RowAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int columns() {
            return Math.max(1, getNumColumns());
        }

        /** The item rows' positions: the items padded with empty cells to whole rows. */
        private int bodyCount() {
            return (adapter.getCount() + columns() - 1) / columns() * columns();
        }

        private FixedView fixedAt(int position) {
            int headerCells = headers.size() * columns();
            if (position < headerCells) {
                return headers.get(position / columns());
            }
            int footerPosition = position - headerCells - bodyCount();
            return footerPosition >= 0 ? footers.get(footerPosition / columns()) : null;
        }

        private int itemIndex(int position) {
            return position - headers.size() * columns();
        }

        @Override public int getCount() {
            return (headers.size() + footers.size()) * columns() + bodyCount();
        }

        @Override public Object getItem(int position) {
            FixedView fixed = fixedAt(position);
            if (fixed != null) {
                return position % columns() == 0 ? fixed.data : null;
            }
            int index = itemIndex(position);
            return index < adapter.getCount() ? adapter.getItem(index) : null;
        }

        @Override public long getItemId(int position) {
            int index = itemIndex(position);
            return fixedAt(position) == null && index < adapter.getCount() ? adapter.getItemId(index) : -1;
        }

        @Override public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override public boolean areAllItemsEnabled() {
            return false;
        }

        @Override public boolean isEnabled(int position) {
            FixedView fixed = fixedAt(position);
            if (fixed != null) {
                return position % columns() == 0 && fixed.selectable;
            }
            int index = itemIndex(position);
            return index < adapter.getCount() && adapter.isEnabled(index);
        }

        @Override public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override public int getItemViewType(int position) {
            int index = itemIndex(position);
            if (fixedAt(position) != null) {
                return ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return index < adapter.getCount() ? adapter.getItemViewType(index) : ITEM_VIEW_TYPE_IGNORE;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            FixedView fixed = fixedAt(position);
            if (fixed != null && position % columns() == 0) {
                return fixed.holder;
            }
            int index = itemIndex(position);
            if (fixed == null && index < adapter.getCount()) {
                return adapter.getView(index, convertView, parent);
            }
            // The rest of a header, footer or last item row stays empty. A header's or footer's
            // rest is as tall as the row's holder (made and measured first, at the row's start):
            // the grid starts its next row under the row's last cell.
            View empty = new View(parent.getContext());
            empty.setVisibility(INVISIBLE);
            if (fixed != null) {
                empty.setMinimumHeight(fixed.holder.getMeasuredHeight());
            }
            return empty;
        }
    }
}
