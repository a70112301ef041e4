/*
 * Turns AbsListView scroll events into up and down calls. Each event is compared with the first
 * visible item and that item's top offset from the previous event. onScrollStart fires on every
 * onScroll, before any direction call. While the first item stays the same, a direction is
 * reported only when the top moves by more than threshold pixels. When the first item changes, the
 * direction follows its index.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class ScrollDirectionListener implements AbsListView.OnScrollListener{

        /**
         * At 0, any pixel change within the same first item counts as a scroll.
         */
        private int threshold = 0;
        private int lastFirstVisible;
        private int lastTop;
        private AbsListView listView;

        protected abstract void onScrollDown();
        protected abstract void onScrollUp();
        protected abstract void onScrollStart();

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            // We don't need to care about the scroll state
        }

        @Override
        public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            this.listView = listView;
            this.onScrollStart();
            if (isSameFirstItem(firstVisibleItem)) {
                int newTop = getFirstChildTop();
                if (Math.abs(lastTop - newTop) > threshold) {
                    // Content moving up lowers the child's top, for example from 40 to 10, and
                    // that is reported as scrolling down.
                    if (lastTop > newTop) {
                        this.onScrollDown();
                    } else {
                        this.onScrollUp();
                    }
                }
                lastTop = newTop;
            } else {
                if (firstVisibleItem > lastFirstVisible) {
                    this.onScrollDown();
                } else {
                    this.onScrollUp();
                }
                lastTop = getFirstChildTop();
                lastFirstVisible = firstVisibleItem;
            }
        }

        private boolean isSameFirstItem(int firstVisibleItem) {
            return firstVisibleItem == lastFirstVisible;
        }

        private int getFirstChildTop() {
            // Gives 0 when there is no list yet or no child is visible.
            return listView != null && listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
        }

}
