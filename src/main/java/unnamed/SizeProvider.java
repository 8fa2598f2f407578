/*
 * Declares one accessor, getSize, which returns an int.
 */
package unnamed;

public interface SizeProvider {
   int getSize();
}
