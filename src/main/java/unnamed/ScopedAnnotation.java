/*
 * Marker annotation with no members, allowed on parameters, methods and fields. With the default
 * retention it is kept in class files but cannot be read through reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ScopedAnnotation {
}
