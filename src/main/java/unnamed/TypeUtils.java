/*
 * Reflection helpers over java.lang.reflect types. One finds a collection's element type, one
 * compares types by structure across class, parameterized, array, wildcard and type-variable
 * forms, one reduces any type to its raw class, and one builds a parameterized type. typesEqual
 * and getRawType call themselves on component and bound types, so a nested form such as
 * List<String>[] is handled one level at a time.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class TypeUtils {
    public static Type getCollectionElementType(Type type) {
        if (Collection.class.isAssignableFrom(Collection.class)) {
            // Resolves Collection's supertype as seen from the given type and takes its first type
            // argument. For example, ArrayList<String> resolves to Collection<String> and yields
            // String.
            Type resolved = TypeSupport.resolve(type, Collection.class,
                    TypeSupport.getGenericSupertype(type, Collection.class, Collection.class), new LinkedHashSet<>());
            // A wildcard is replaced by its first upper bound before its arguments are read.
            if (resolved instanceof WildcardType) {
                resolved = ((WildcardType) resolved).getUpperBounds()[0];
            }
            if (resolved instanceof ParameterizedType) {
                return ((ParameterizedType) resolved).getActualTypeArguments()[0];
            }
            // A raw collection with no type arguments yields Object.
            return Object.class;
        }
        Failures.fail();
        return null;
    }

    public static boolean typesEqual(Type type, Type type2) {
        if (type == type2) {
            return true;
        }
        if (type instanceof Class) {
            // A Class matches a generic array type when their component types match. Comparing
            // String[].class with a generic array of String therefore gives true.
            return type2 instanceof GenericArrayType ? typesEqual(((Class) type).getComponentType(), ((GenericArrayType) type2).getGenericComponentType()) : type.equals(type2);
        } else if (type instanceof ParameterizedType) {
            if (!(type2 instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType parameterizedType2 = (ParameterizedType) type;
            ParameterizedType parameterizedType3 = (ParameterizedType) type2;
            Type[] typeArr;
            // ParameterizedTypeImpl's own argument array is read directly. Other implementations
            // go through getActualTypeArguments.
            if (parameterizedType2 instanceof TypeSupport.ParameterizedTypeImpl) {
                typeArr = ((TypeSupport.ParameterizedTypeImpl) parameterizedType2).typeArguments;
            } else {
                typeArr = parameterizedType2.getActualTypeArguments();
            }
            Type[] typeArr2;
            if (parameterizedType3 instanceof TypeSupport.ParameterizedTypeImpl) {
                typeArr2 = ((TypeSupport.ParameterizedTypeImpl) parameterizedType3).typeArguments;
            } else {
                typeArr2 = parameterizedType3.getActualTypeArguments();
            }
            // Owner types are compared by recursion, and two null owners pass the identity check
            // at the top. The type arguments are compared with each Type's equals through
            // Arrays.equals, not with typesEqual.
            return typesEqual(parameterizedType2.getOwnerType(), parameterizedType3.getOwnerType()) && parameterizedType2.getRawType().equals(parameterizedType3.getRawType())
                    && Arrays.equals(typeArr, typeArr2);
        } else if (type instanceof GenericArrayType) {
            // Mirror of the Class case with the two sides swapped.
            if (type2 instanceof Class) {
                return typesEqual(((Class) type2).getComponentType(), ((GenericArrayType) type).getGenericComponentType());
            }
            if (!(type2 instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType genericArrayType = (GenericArrayType) type;
            GenericArrayType genericArrayType2 = (GenericArrayType) type2;
            return typesEqual(genericArrayType.getGenericComponentType(), genericArrayType2.getGenericComponentType());
        } else if (type instanceof WildcardType) {
            if (!(type2 instanceof WildcardType)) {
                return false;
            }
            WildcardType wildcardType = (WildcardType) type;
            WildcardType wildcardType2 = (WildcardType) type2;
            return Arrays.equals(wildcardType.getUpperBounds(), wildcardType2.getUpperBounds()) && Arrays.equals(wildcardType.getLowerBounds(), wildcardType2.getLowerBounds());
        } else if (!(type instanceof TypeVariable) || !(type2 instanceof TypeVariable)) {
            return false;
        } else {
            TypeVariable typeVariable = (TypeVariable) type;
            TypeVariable typeVariable2 = (TypeVariable) type2;
            // Two type variables match only when one generic declaration, compared by identity,
            // declares both and their names are equal.
            if (typeVariable.getGenericDeclaration() == typeVariable2.getGenericDeclaration() && typeVariable.getName().equals(typeVariable2.getName())) {
                return true;
            }
            return false;
        }
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            // A generic array maps to the array class of its component's raw type, obtained by
            // creating a zero-length array. T[] becomes Object[] because T maps to Object.
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else {
            // A type variable maps to Object whatever its declared bounds.
            if (type instanceof TypeVariable) {
                return Object.class;
            }
            if (type instanceof WildcardType) {
                // A wildcard uses its first upper bound, so ? super Foo gives Object.
                return getRawType(((WildcardType) type).getUpperBounds()[0]);
            }
            // Any other type, including null, is reported through MessageFailures.fail with the
            // type's class name.
            String name = type == null ? "null" : type.getClass().getName();
            MessageFailures.fail("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ", name);
            return null;
        }
    }

    public static TypeSupport.ParameterizedTypeImpl newParameterizedType(Class cls, Type... typeArr) {
        // The created type has no owner. An empty argument list goes to ClassFailures.fail
        // instead.
        if (typeArr.length != 0) {
            return new TypeSupport.ParameterizedTypeImpl(null, cls, typeArr);
        }
        ClassFailures.fail(cls, "Missing type arguments for ");
        return null;
    }
}
