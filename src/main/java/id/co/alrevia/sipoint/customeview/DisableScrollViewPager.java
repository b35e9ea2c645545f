/*
 * Both touch hooks return false while swiping is off. The pager then neither steals touches from
 * its pages nor consumes drags itself, so those touches pass on to the views around it.
 */
package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be switched off; pages then change only through
 * setCurrentItem.
 */
public class DisableScrollViewPager extends ViewPager {
    /**
     * True by default, so the pager behaves normally until setSwipeEnabled(false) is called.
     */
    private boolean swipeEnabled = true;

    public DisableScrollViewPager(Context context) {
        super(context);
    }

    public DisableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled the superclass never sees the event and builds
        // no drag state from it.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
