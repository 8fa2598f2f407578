/*
 * Empty marker interface; "in R" makes gx0<Any> usable as gx0<String>.
 */
package unnamed

public interface gx0<in R>
