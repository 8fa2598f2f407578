/*
 * Holds a reflected method and its arguments. toString prints the declaring class, the method name
 * and the argument list; for example, String.trim with no arguments gives "java.lang.String.trim()
 * []".
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final List<?> args;
    public final Method method;

    public MethodInvocation(Method method, ArrayList args) {
        this.method = method;
        // The list is a read-only view, so later changes to the passed ArrayList still show
        // through it.
        this.args = Collections.unmodifiableList(args);
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("%s.%s() %s", this.method.getDeclaringClass().getName(), this.method.getName(), this.args);
    }
}
