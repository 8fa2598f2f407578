/*
 * A tree node that owns a mutable list of child nodes and iterates over that list directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableNode extends TreeNode implements Iterable<TreeNode> {
    public final ArrayList<TreeNode> elements = new ArrayList<>();

    @Override
    public Iterator<TreeNode> iterator() {
        return elements.iterator();
    }
}
