// Stand-in for the ExpandableLayout library (iammert.com.expandablelib): one section = a parent row
// and its child rows.
package iammert.com.expandablelib;

import java.util.ArrayList;
import java.util.List;

public class Section<P, C> {
    public P parent;
    public List<C> children = new ArrayList<>();
    public boolean expanded;
}
