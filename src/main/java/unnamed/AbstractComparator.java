/*
 * Base type with no members for comparators; subclasses supply compare themselves.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator<T> implements Comparator<T> {
}
