// Stand-in for the SpaceNavigationView library (com.luseen.spacenavigation), which the registry
// does not serve: a bottom bar with a centre button between its items. It reports the tapped item
// to its SpaceOnClickListener, marks the selected one and shows count badges on items.
package com.luseen.spacenavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SpaceNavigationView library, which takes its colours and sizes from XML attributes,
 * this stub passes the attribute set only to FrameLayout. Any such attributes therefore have no
 * effect here. Item colours are fixed constants, and the bar starts white unless
 * setSpaceBackgroundColor changes it.
 */
public class SpaceNavigationView extends FrameLayout {
    private static final String CURRENT_ITEM = "currentItem";
    private static final int ACTIVE_COLOR = Color.parseColor("#1565C0");
    private static final int INACTIVE_COLOR = Color.parseColor("#757575");

    private final LinearLayout bar;
    private final List<SpaceItem> items = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private final List<ImageView> itemIcons = new ArrayList<>();
    private final List<TextView> itemTexts = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private final FrameLayout centreButton;
    private final ImageView centreIcon;
    private SpaceOnClickListener listener;
    private Typeface font;
    private int textSize = -1;
    private int rippleColor = Color.LTGRAY;
    private boolean centreButtonSelectable = false;
    private boolean fullBadgeText = false;
    // -1 = the centre button is selected
    private int currentIndex = -1;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centreButton = new FrameLayout(context);
        centreIcon = new ImageView(context);
        int size = dp(44);
        centreButton.addView(centreIcon, new LayoutParams(size, size, Gravity.CENTER));
        centreButton.setClickable(true);
        centreButton.setOnClickListener(v -> {
            if (centreButtonSelectable)
                select(-1);
            if (listener != null)
                listener.onCentreButtonClick();
        });
        centreButton.setBackground(ripple());
    }

    /** Restores the item that was selected before the activity was recreated. */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            currentIndex = savedInstanceState.getInt(CURRENT_ITEM, currentIndex);
    }

    public void setFont(Typeface font) {
        this.font = font;
        for (TextView text : itemTexts)
            text.setTypeface(font);
    }

    public void setSpaceItemTextSize(int textSize) {
        this.textSize = textSize;
        for (TextView text : itemTexts)
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setCentreButtonIcon(int icon) {
        centreIcon.setImageResource(icon);
    }

    public void setCentreButtonRippleColor(int color) {
        rippleColor = color;
        centreButton.setBackground(ripple());
    }

    public void setSpaceBackgroundColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    public void setCentreButtonSelectable(boolean selectable) {
        centreButtonSelectable = selectable;
    }

    /** Selects the centre button without reporting a click. */
    public void setCentreButtonSelected() {
        if (!centreButtonSelectable)
            throw new IllegalStateException("Centre button is not selectable");
        select(-1);
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        final int index = items.size() - 1;
        Context context = getContext();

        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        itemView.setClickable(true);
        itemView.setOnClickListener(v -> {
            if (listener == null) {
                select(index);
            } else if (currentIndex == index) {
                listener.onItemReselected(index, items.get(index).getItemName());
            } else {
                select(index);
                listener.onItemClick(index, items.get(index).getItemName());
            }
        });

        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(item.getItemIcon());
        iconFrame.addView(icon, new LayoutParams(dp(24), dp(24), Gravity.CENTER));
        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setVisibility(View.GONE);
        iconFrame.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        itemView.addView(iconFrame, new LinearLayout.LayoutParams(dp(40), dp(28)));

        TextView text = new TextView(context);
        text.setText(item.getItemName());
        text.setGravity(Gravity.CENTER);
        if (font != null)
            text.setTypeface(font);
        if (textSize > 0)
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemView.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        itemViews.add(itemView);
        itemIcons.add(icon);
        itemTexts.add(text);
        badges.add(badge);
        rebuildBar();
        updateColors();
    }

    public void changeItemIconAtPosition(int index, int icon) {
        itemIcons.get(index).setImageResource(icon);
    }

    public void shouldShowFullBadgeText(boolean showFull) {
        fullBadgeText = showFull;
    }

    public void showBadgeAtIndex(int index, int count, int color) {
        TextView badge = badges.get(index);
        badge.setText(!fullBadgeText && count > 9 ? "9+" : String.valueOf(count));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(8));
        shape.setColor(color);
        badge.setBackground(shape);
        badge.setVisibility(View.VISIBLE);
    }

    public void hideBadgeAtIndex(int index) {
        badges.get(index).setVisibility(View.GONE);
    }

    // Items are split evenly on both sides of the centre button.
    private void rebuildBar() {
        bar.removeAllViews();
        int half = (items.size() + 1) / 2;
        for (int i = 0; i < itemViews.size(); i++) {
            if (i == half)
                bar.addView(centreButton, weighted());
            bar.addView(itemViews.get(i), weighted());
        }
        if (itemViews.size() <= half)
            bar.addView(centreButton, weighted());
    }

    private void select(int index) {
        currentIndex = index;
        updateColors();
    }

    private void updateColors() {
        for (int i = 0; i < itemTexts.size(); i++) {
            boolean selected = i == currentIndex;
            itemTexts.get(i).setTextColor(selected ? ACTIVE_COLOR : INACTIVE_COLOR);
            itemViews.get(i).setSelected(selected);
        }
        centreButton.setSelected(currentIndex == -1);
    }

    private LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    }

    private RippleDrawable ripple() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.TRANSPARENT);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), circle, null);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
