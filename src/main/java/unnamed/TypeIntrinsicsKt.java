/*
 * Cast and arity checks for Kotlin's type intrinsics. castToMap refuses Kotlin read-only maps
 * before casting. Function checks accept null, and otherwise resolve an arity from marker
 * interfaces. Every failure goes through throwCastError, which builds a Kotlin-style message and
 * trims this class's frames from the stack trace.
 */
package unnamed;

import java.util.Map;

public final class TypeIntrinsicsKt {
   public static Map castToMap(Object value) {
      // A Kotlin map with the read-only marker but no mutable marker can't be treated as
      // MutableMap, so the cast is refused.
      if (value instanceof KMappedMarker && !(value instanceof MutableMapMarker)) {
         throwCastError(value, "kotlin.collections.MutableMap");
         // Not reached, since throwCastError always throws; the throw only tells the compiler this
         // path ends.
         throw null;
      }

      try {
         return (Map)value;
      } catch (ClassCastException e) {
         // Removes this helper's frames before rethrowing, so the trace points at the caller.
         Intrinsics.sanitizeStackTrace(e, TypeIntrinsicsKt.class.getName());
         throw e;
      }
   }

   public static void checkFunctionArity(int arity, Object value) {
      // Null passes the check, because a null reference is a valid value of any nullable function
      // type.
      if (value != null && !isFunctionOfArity(arity, value)) {
         throwCastError(value, "kotlin.jvm.functions.Function" + arity);
         throw null;
      }
   }

   public static boolean isFunctionOfArity(int arity, Object value) {
      // Needs the function marker first. An ArityFunction reports its own arity; otherwise the
      // first matching interface from 0 to 22 decides, and -1 means no match. For example, a
      // Mapper checked against arity 1 passes, and against arity 2 fails.
      return value instanceof FunctionMarker && (value instanceof ArityFunction ? ((ArityFunction)value).getArity()
              : value instanceof NoArgFunction ? 0
              : value instanceof Mapper ? 1
              : value instanceof SuspendFunction2 ? 2
              : value instanceof FunctionInvoker3 ? 3
              : value instanceof FourArgFunction ? 4
              : value instanceof FiveArgFunction ? 5
              : value instanceof SixArgFunction ? 6
              : value instanceof SevenArgFunction ? 7
              : value instanceof EightArgFunction ? 8
              : value instanceof NineArgFunction ? 9
              : value instanceof Function10 ? 10
              : value instanceof Function11 ? 11
              : value instanceof TwelveArgFunction ? 12
              : value instanceof ThirteenArgFunction ? 13
              : value instanceof FourteenArgFunction ? 14
              : value instanceof FifteenArgFunction ? 15
              : value instanceof SixteenArgFunction ? 16
              : value instanceof SeventeenArgFunction ? 17
              : value instanceof EighteenArgFunction ? 18
              : value instanceof NineteenArgFunction ? 19
              : value instanceof TwentyArgFunction ? 20
              : value instanceof TwentyOneArgFunction ? 21
              : value instanceof TwentyTwoArgFunction ? 22 : -1)
              == arity;
   }

   public static void throwCastError(Object value, String targetType) {
      // For example, a String value aimed at MutableMap gives "java.lang.String cannot be cast to
      // kotlin.collections.MutableMap".
      String message = StringConcat.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
      ClassCastException exception = new ClassCastException(message);
      Intrinsics.sanitizeStackTrace(exception, TypeIntrinsicsKt.class.getName());
      throw exception;
   }
}
