// Stand-in for the ExpandableLayout library (iammert.com.expandablelib): a vertical list of sections;
// each parent row is inflated from app:parentLayout, its children from app:childLayout, and a tap on
// a parent row shows or hides its children.
package iammert.com.expandablelib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ExpandableLayout extends LinearLayout {

    public interface Renderer<P, C> {
        void renderParent(View view, P model, boolean isExpanded, int parentPosition);

        void renderChild(View view, C model, int parentPosition, int childPosition);
    }

    private int parentLayout;
    private int childLayout;
    private Renderer renderer;
    private ExpandCollapseListener.ExpandListener expandListener;
    private ExpandCollapseListener.CollapseListener collapseListener;
    private final List<Section> sections = new ArrayList<>();
    private final List<View> parentViews = new ArrayList<>();
    private final List<List<View>> childViews = new ArrayList<>();

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("parentLayout".equals(attrs.getAttributeName(i))) {
                parentLayout = attrs.getAttributeResourceValue(i, 0);
            } else if ("childLayout".equals(attrs.getAttributeName(i))) {
                childLayout = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    public <P, C> void setRenderer(Renderer<P, C> renderer) {
        this.renderer = renderer;
    }

    public <P> void setExpandListener(ExpandCollapseListener.ExpandListener<P> expandListener) {
        this.expandListener = expandListener;
    }

    public <P> void setCollapseListener(ExpandCollapseListener.CollapseListener<P> collapseListener) {
        this.collapseListener = collapseListener;
    }

    public <P, C> void addSection(Section<P, C> section) {
        final int index = sections.size();
        sections.add(section);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View parentView = inflater.inflate(parentLayout, this, false);
        parentViews.add(parentView);
        addView(parentView);
        if (renderer != null) renderer.renderParent(parentView, section.parent, section.expanded, index);
        List<View> children = new ArrayList<>();
        for (int c = 0; c < section.children.size(); c++) {
            View childView = inflater.inflate(childLayout, this, false);
            if (renderer != null) renderer.renderChild(childView, section.children.get(c), index, c);
            childView.setVisibility(section.expanded ? VISIBLE : GONE);
            children.add(childView);
            addView(childView);
        }
        childViews.add(children);
        parentView.setOnClickListener(v -> toggle(index));
    }

    private void toggle(int index) {
        Section section = sections.get(index);
        View parentView = parentViews.get(index);
        section.expanded = !section.expanded;
        for (View child : childViews.get(index)) {
            child.setVisibility(section.expanded ? VISIBLE : GONE);
        }
        if (section.expanded && expandListener != null) {
            expandListener.onExpanded(index, section.parent, parentView);
        } else if (!section.expanded && collapseListener != null) {
            collapseListener.onCollapsed(index, section.parent, parentView);
        }
    }
}
