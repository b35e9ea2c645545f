/*
 * Lays every item out in one column shifted up by scroll. fill rebuilds the whole layout on each
 * call, measures every item and keeps their summed height in contentHeight. onLayoutChildren and
 * scrollVerticallyBy keep scroll between zero and contentHeight minus the visible height. An item
 * partly above the top is pinned at the top padding, shrunk and faded by how far it has gone.
 */
package id.co.alrevia.sipoint.customeview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list layout in the stacked-card ("vega") style: the card that scrolls off the top stays
 * pinned there, shrinking and fading, while the next card slides over it.
 */
public class CustomVegaLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled from the first item's top.
     */
    private int scroll = 0;
    /**
     * Written only by fill; until the first fill it is 0, so no scroll is allowed.
     */
    private int contentHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is recycled and scrolling starts again from the top.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scroll = 0;
            return;
        }
        fill(recycler);
        // After a data or size change the old scroll may pass the new maximum; it is clamped and
        // the layout filled again, because the first pass used the old value.
        int max = Math.max(0, contentHeight - space());
        if (scroll > max) {
            scroll = max;
            fill(recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - space());
        // Example: contentHeight 2000 and space 800 give a maximum of 1200; scroll 1150 with dy
        // 100 targets 1200 and reports 50 consumed.
        int target = Math.max(0, Math.min(max, scroll + dy));
        int consumed = target - scroll;
        // At either end nothing moves, so no relayout is done.
        if (consumed == 0)
            return 0;
        scroll = target;
        fill(recycler);
        // Copied first because recycleView removes each holder from the scrap list while it is
        // being walked.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap)
            recycler.recycleView(holder.itemView);
        return consumed;
    }

    private int space() {
        // Zero or negative before the view has been measured.
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every view is detached and re-added in position order, so later items draw over earlier
        // ones and the next card covers the pinned one.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top0 = getPaddingTop();
        int limit = space();
        int y = -scroll;
        contentHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // Each item is fetched and measured even when it will not be shown, since its height
            // feeds contentHeight.
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view);
            int width = getDecoratedMeasuredWidth(view);
            int top = y;
            y += height;
            contentHeight += height;
            // Cards wholly above the top or below the bottom are not shown.
            if (y <= 0 || (limit > 0 && top >= limit)) {
                recycler.recycleView(view);
                continue;
            }
            addView(view);
            if (top < 0) {
                // Example: height 200 and top -50 give f 0.25, scale 0.975 and alpha 0.875.
                // Because items with y at or below zero were skipped, f stays below 1, so scale
                // stays above 0.9 and alpha above 0.5.
                float f = -top / (float) height;
                // The pinned card is placed at the top padding at full height, not at its scrolled
                // position.
                layoutDecoratedWithMargins(view, left, top0, left + width, top0 + height);
                view.setScaleX(1f - 0.1f * f);
                view.setScaleY(1f - 0.1f * f);
                view.setAlpha(1f - 0.5f * f);
            } else {
                layoutDecoratedWithMargins(view, left, top0 + top, left + width, top0 + top + height);
                // Reset because a reused view may still carry the scale and alpha it had while
                // pinned.
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        }
    }
}
