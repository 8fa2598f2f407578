/*
 * Base for one-argument property references. invoke(obj) calls get(obj), while getDelegate and
 * getGetter are forwarded to the KProperty1 from getReflected, and computeReflected returns this
 * object. The constructors pass the receiver, and optionally the owner, name, signature and flags,
 * on to PropertyReferenceBase.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class ReflectiveProperty extends PropertyReferenceBase implements KProperty1 {
    public ReflectiveProperty() {
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((KProperty1) getReflected()).getDelegate(obj);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }

    public ReflectiveProperty(Object obj) {
        super(obj);
    }

    public ReflectiveProperty(Object obj, Class owner, String name, String signature, int flags) {
        super(obj, owner, name, signature, flags);
    }
}
