/*
 * Passes function-reference details (arity, receiver, owner class, name, signature and flags) to
 * FunctionReferenceBase. The first two constructors use CallableRef.NO_RECEIVER for an unbound
 * reference.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceAdapter extends FunctionReferenceBase {

   /**
    * The owner must also be a JavaClassContainer, because its Java class is taken by cast.
    */
   public FunctionReferenceAdapter(int arity, KDeclarationContainer owner, String name, String signature) {
      // flags are 1 when the owner is not a class (e.g. a package)
      super(arity, CallableRef.NO_RECEIVER, ((JavaClassContainer)owner).getJavaClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
   }

   public FunctionReferenceAdapter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, CallableRef.NO_RECEIVER, owner, name, signature, flags);
   }

   public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
