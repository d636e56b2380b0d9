/*
 * Describes one bean property found by reflection: its name, owning class, raw and generic type,
 * and the method or field used to read and write it. The main constructor takes the declared type
 * from the method signature or the field, then narrows it with resolveTypeVariable (superclass
 * chain) or resolveType (the user type's generic arguments). getValue and setValue choose between
 * field and method access from flags fixed at construction, and compareTo orders properties by
 * sortOrder, then by name.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class PropertyInfo implements Comparable<PropertyInfo> {

    public final String name;
    public final Class<?> ownerClass;
    public final Class<?> rawType;
    public final Type genericType;

    /**
     * The constructor reads the property type from this method's single parameter when it has
     * exactly one, otherwise from its return type; getValue calls it with no arguments and
     * setValue with one.
     */
    public final Method getter;
    public final Field field;
    public final boolean enumType;

    private final Format serializeAnnotation;
    private final Format deserializeAnnotation;

    /**
     * True when getValue may read the field directly instead of invoking the method.
     */
    public final boolean accessible;
    public final boolean transientFlag;
    /**
     * True when the method has other than one parameter, so the type comes from its return type;
     * for a field-only property, true when the field is final.
     */
    public final boolean getterStyle;
    /**
     * Both constructors compute this with the same loop, so equal names give equal hashes
     * whichever constructor built the object.
     */
    public final long nameHash;
    /**
     * Format pattern from the preferred annotation, or null when there is no annotation or its
     * format is blank.
     */
    public final String formatText;

    /**
     * Primary key in compareTo; ties fall back to the name.
     */
    private int sortOrder = 0;

    public PropertyInfo(String name, Method getter, Field field,
            Class<?> userType, Type userGenericType, int sortOrder, int features,
            Format deserializeAnnotation, Format serializeAnnotation,
            boolean genericAware) {
        this.name = name;
        this.getter = getter;
        this.field = field;
        this.sortOrder = sortOrder;

        this.deserializeAnnotation = deserializeAnnotation;
        this.serializeAnnotation = serializeAnnotation;
        // The serialize annotation wins over the deserialize one; a format made only of whitespace
        // leaves formatText null, while a pattern such as "yyyy-MM-dd" is kept as written.
        Format ann = getFormatAnnotation();
        String formatText = null;
        if (ann != null) {
            String format = ann.format();
            if (format.trim().length() != 0) {
                formatText = format;
            }
        }
        this.formatText = formatText;

        if (field != null) {
            int modifiers = field.getModifiers();

            // Direct field reads are allowed when there is no method at all, or when the field is
            // public and the method returns exactly the field's type; a private field with a
            // getter therefore stays on the method path.
            this.accessible = (getter == null || ((modifiers & Modifier.PUBLIC) != 0 && getter.getReturnType() == field.getType()));

            // 128 is the Modifier.TRANSIENT bit.
            this.transientFlag = (modifiers & 128) != 0;
        } else {
            this.accessible = false;
            this.transientFlag = false;
        }

        // FNV-1a style hash of the name
        long hash = -2128831035L;
        // Each char is XORed in, then multiplied by 16777619 in 64-bit arithmetic, so the value
        // wraps only on long overflow; for the name "a" the result is -35716716574267092.
        for (int i = 0; i < name.length(); ++i) {
            char ch = name.charAt(i);
            hash ^= ch;
            hash *= 16777619L;
        }
        this.nameHash = hash;


        Class<?> clazz;
        Type type;
        if (getter != null) {
            Class<?>[] paramTypes = getter.getParameterTypes();
            // One parameter marks a setter, whose parameter type is the property type; Class,
            // String, primitives, or genericAware false keep the erased class, so
            // setItems(List<T>) keeps List<T> only when genericAware is true.
            if (paramTypes.length == 1) {
                clazz = paramTypes[0];
                if (clazz == Class.class || clazz == String.class || clazz.isPrimitive() || !genericAware) {
                    type = clazz;
                } else {
                    type = getter.getGenericParameterTypes()[0];
                }
                this.getterStyle = false;
            } else {
                // Any other parameter count reads the return type; only Class stays erased while
                // genericAware is true.
                clazz = getter.getReturnType();
                if (clazz == Class.class || !genericAware) {
                    type = clazz;
                } else {
                    type = getter.getGenericReturnType();
                }
                this.getterStyle = true;
            }

            this.ownerClass = getter.getDeclaringClass();
        } else {
            clazz = field.getType();
            // Primitive, String and enum fields, or any field when genericAware is false, skip
            // generic lookup.
            if (clazz.isPrimitive() || clazz == String.class || clazz.isEnum() || !genericAware) {
                type = clazz;
            } else {
                type = field.getGenericType();
            }
            this.ownerClass = field.getDeclaringClass();
            this.getterStyle = Modifier.isFinal(field.getModifiers());
        }

        // A property declared as a bare type variable (erased to Object) is looked up in
        // userType's superclass chain. On a hit, that type is used and the method returns early;
        // enumType is then taken from the resolved raw type.
        if (userType != null && clazz == Object.class && type instanceof TypeVariable) {
            TypeVariable<?> tv = (TypeVariable<?>) type;
            Type userType2 = resolveTypeVariable(userType, tv);
            if (userType2 != null) {
                this.rawType = TypeUtils.toRawClass(userType2);
                this.genericType = userType2;
                this.enumType = this.rawType.isEnum();
                return;
            }
        }

        // A plain Class needs no resolution; anything generic is resolved against userGenericType,
        // or against userType when that is null.
        if (type instanceof Class) {
            this.rawType = clazz;
            this.genericType = type;
        } else {
            Type resolvedType = resolveType(userType, userGenericType == null ? userType : userGenericType, type);
            // When resolution changes the type to a parameterized type or a Class, the raw class
            // follows it; any other result, such as an unresolved TypeVariable, keeps the declared
            // raw class.
            if (resolvedType != type) {
                if (resolvedType instanceof ParameterizedType) {
                    clazz = TypeUtils.toRawClass(resolvedType);
                } else if (resolvedType instanceof Class) {
                    clazz = TypeUtils.toRawClass(resolvedType);
                }
            }

            this.genericType = resolvedType;
            this.rawType = clazz;
        }

        // Arrays are excluded explicitly, and the enum test uses the raw class after any
        // resolution.
        this.enumType = !clazz.isArray() && clazz.isEnum();
    }

    /**
     * Builds a property from an already resolved raw and generic type, with no method and no
     * annotations: a non-null field is always accessible, getterStyle is false and formatText is
     * null.
     */
    public PropertyInfo(String name, Class<?> ownerClass,
                         Class<?> rawType,
                         Type genericType,
                         Field field, int sortOrder, int features) {
        this.name = name;
        this.ownerClass = ownerClass;
        this.rawType = rawType;
        this.genericType = genericType;

        this.getter = null;
        this.field = field;
        this.sortOrder = sortOrder;

        // Taken straight from the supplied rawType, with no array check.
        enumType = rawType.isEnum();

        serializeAnnotation = null;
        deserializeAnnotation = null;

        if (field != null) {
            int modifiers = field.getModifiers();

            this.accessible = true;

            this.transientFlag = (modifiers & 128) != 0;
        } else {
            this.accessible = false;
            this.transientFlag = false;
        }

        this.getterStyle = false;

        // FNV-1a style hash of the name
        long hash = -2128831035L;
        for (int i = 0; i < name.length(); ++i) {
            char ch = name.charAt(i);
            hash ^= ch;
            hash *= 16777619L;
        }
        this.nameHash = hash;
        formatText = null;
    }

    /**
     * Substitutes type variables in fieldGenericType with the type arguments of userGenericType,
     * and returns the input unchanged when there is nothing to substitute (null user type, no type
     * arguments, or no name match).
     */
    public static Type resolveType(Class<?> userType, Type userGenericType, Type fieldGenericType) {
        if (userType == null) {
            return fieldGenericType;
        }

        if (userGenericType == null) {
            return fieldGenericType;
        }
        // Generic arrays resolve their component type recursively; if it changed, the result is a
        // plain array Class of the component's raw class, so a T[] field seen through Box<String>
        // loses its GenericArrayType form.
        if (fieldGenericType instanceof GenericArrayType) {
            GenericArrayType fieldGenericArrayType = (GenericArrayType) fieldGenericType;
            Type fieldArrayGenericType = fieldGenericArrayType.getGenericComponentType();
            Type userType2 = resolveType(userType, userGenericType, fieldArrayGenericType);
            if (fieldArrayGenericType != userType2) {
                Type rawType = TypeUtils.toRawClass(userType2);
                fieldGenericType = Array.newInstance((Class<?>) rawType, 0).getClass();
            }
            return fieldGenericType;
        }

        if (!TypeUtils.isParameterized(userGenericType)) {
            return fieldGenericType;
        }

        // A bare variable is matched by name to the raw class's type parameters and replaced by
        // the argument at the same index; for Pair<K,V> seen as Pair<String,Integer>, a field of
        // type V resolves to Integer. With no match it falls through and is returned unchanged.
        if (fieldGenericType instanceof TypeVariable) {
            ParameterizedType paramType = (ParameterizedType) TypeUtils.asParameterized(userGenericType);

            Class<?> gsubClass = TypeUtils.toRawClass(paramType);

            TypeVariable<?> typeVar = (TypeVariable<?>) fieldGenericType;

            for (int i = 0; i < gsubClass.getTypeParameters().length; ++i) {
                if (gsubClass.getTypeParameters()[i].getName().equals(typeVar.getName())) {
                    return paramType.getActualTypeArguments()[i];
                }
            }
        }

        // Only top-level arguments that are type variables are replaced, so List<T> resolves but
        // List<List<T>> keeps its inner T.
        if (fieldGenericType instanceof ParameterizedType) {
            ParameterizedType parameterizedFieldType = (ParameterizedType) fieldGenericType;

            Type[] fieldArgumentTypes = parameterizedFieldType.getActualTypeArguments();
            TypeVariable<?>[] gsubTypeVariables = null;

            ParameterizedType userClassType = null;
            // Arguments come from userGenericType when it is parameterized, otherwise from
            // userType's generic superclass, matched against the superclass's own type parameters.
            if (userGenericType instanceof ParameterizedType) {
                userClassType = (ParameterizedType) userGenericType;
                gsubTypeVariables = userType.getTypeParameters();
            } else if (userType.getGenericSuperclass() instanceof ParameterizedType) {
                userClassType = (ParameterizedType) userType.getGenericSuperclass();
                gsubTypeVariables = userType.getSuperclass().getTypeParameters();
            }

            boolean changed = false;
            // When neither source is parameterized, userClassType is null and the loop does
            // nothing.
            for (int i = 0; i < fieldArgumentTypes.length && userClassType != null; ++i) {
                Type argType = fieldArgumentTypes[i];

                if (argType instanceof TypeVariable) {
                    TypeVariable<?> var = (TypeVariable<?>) argType;

                    for (int ii = 0; ii < gsubTypeVariables.length; ++ii) {
                        if (gsubTypeVariables[ii].getName().equals(var.getName())) {
                            Type[] userClassTypeArgs = null;
                            if (userClassType != null) {
                                userClassTypeArgs = userClassType.getActualTypeArguments();
                            }
                            fieldArgumentTypes[i] = userClassTypeArgs[ii];
                            changed = true;
                        }
                    }
                }
            }

            // A new ParameterizedTypeImpl with the same owner and raw type is built only when
            // something changed; List<T> in Holder<T> seen as Holder<Long> becomes List<Long>.
            if (changed) {
                return new ParameterizedTypeImpl(fieldArgumentTypes, parameterizedFieldType.getOwnerType(),
                        parameterizedFieldType.getRawType());
            }
        }

        return fieldGenericType;
    }

    /**
     * Walks up clazz's superclasses to the first parameterized one whose raw class is the
     * variable's declaring class or a subclass of it, and returns the argument given there; for
     * Impl extends Base<String>, Base's T resolves to String. The result can itself be a type
     * variable when a subclass passes its own parameter through.
     */
    public static Type resolveTypeVariable(Class<?> clazz, TypeVariable<?> typeVariable) {
        GenericDeclaration gd = typeVariable.getGenericDeclaration();
        for (; ; ) {
            Type superType = clazz.getGenericSuperclass();
            // getGenericSuperclass returns null once the walk passes Object, which ends the search
            // with null.
            if (superType == null) {
                return null;
            }

            if (superType instanceof ParameterizedType) {
                ParameterizedType pType = (ParameterizedType) superType;
                Type actualType = pType.getRawType();

                boolean match = false;
                if (gd.equals(actualType)) {
                    match = true;
                } else {
                    if (gd instanceof Class<?>) {
                        if (actualType instanceof Class<?>) {
                            if (((Class<?>) gd).isAssignableFrom((Class<?>) actualType)) {
                                match = true;
                            }
                        }
                    }
                }

                if (match) {
                    TypeVariable<?>[] vars = gd.getTypeParameters();
                    Type[] types = pType.getActualTypeArguments();
                    for (int i = 0; i < vars.length; ++i) {
                        // Compared by reference, not with equals.
                        if (vars[i] == typeVariable) {
                            return types[i];
                        }
                    }
                    return null;
                }
            }

            // Superclasses that are not parameterized or do not match continue the walk from their
            // raw class.
            clazz = TypeUtils.toRawClass(superType);
            if (superType == null) {
                return null;
            }
        }
    }

    @Override
    public int compareTo(PropertyInfo o) {
        if (sortOrder < o.sortOrder) {
            return -1;
        }

        if (sortOrder > o.sortOrder) {
            return 1;
        }

        return name.compareTo(o.name);
    }

    /**
     * True for the same object, or when sortOrder and name both match; types and accessors are not
     * compared.
     */
    public boolean isSameAs(PropertyInfo o) {
        if (o == this) {
            return true;
        }

        if (compareTo(o) != 0) {
            return false;
        }

        return true;
    }

    /**
     * Reads the field when accessible, otherwise calls the method with no arguments; reflection
     * exceptions propagate to the caller.
     */
    public Object getValue(Object entity) throws IllegalAccessException, InvocationTargetException {
        if (this.accessible) {
            return this.field.get(entity);
        }

        return this.getter.invoke(entity);
    }

    /**
     * Serialize annotation first, deserialize annotation as fallback, null when neither was given.
     */
    public Format getFormatAnnotation() {
        if (this.serializeAnnotation != null) {
            return this.serializeAnnotation;
        }
        return this.deserializeAnnotation;
    }

    /**
     * A stored method is invoked with the value as its single argument; the field is written only
     * when there is no method.
     */
    public void setValue(Object object, Object value) throws IllegalAccessException, InvocationTargetException {
        if (this.getter != null) {
            this.getter.invoke(object, value);
        } else {
            this.field.set(object, value);
        }
    }

    @Override
    public String toString() {
        return this.name;
    }
}
