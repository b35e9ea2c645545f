/*
 * A scroll listener for a LinearLayoutManager list that asks the subclass for the next page once
 * the last loaded item comes into view. The subclass reports its own loading and last-page state
 * and performs the load. Without a subclass guard, loadMoreItems is called again on each scroll
 * event while the end stays visible.
 */
package id.co.alrevia.sipoint.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginateScroll extends RecyclerView.OnScrollListener {

    private LinearLayoutManager manager;
    private Integer visibleItemCount, totalItemCount, firstVisibleItemPosition;

    public PaginateScroll(LinearLayoutManager layoutManager) {
        this.manager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = manager.getChildCount();
        totalItemCount = manager.getItemCount();
        firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // For example, with 5 children shown, first visible position 15 and 20 items in total,
            // 5 + 15 >= 20, so a load is asked for. When nothing is laid out, the first position
            // is -1 and no load happens.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMoreItems();

    public abstract int getTotalPageCount();
}
