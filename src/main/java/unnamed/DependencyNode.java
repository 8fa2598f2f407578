/*
 * Node that can be linked to two lists of other nodes and reports a name.
 */
package unnamed;

import java.util.List;

public interface DependencyNode {
   void linkDependencies(List<DependencyNode> first, List<DependencyNode> second);

   String getName();
}
