/*
 * Dependency node that maps one scheme value to another.
 */
package unnamed;

public interface SchemeTransform extends DependencyNode {
    SchemeValue transform(SchemeValue value);
}
