// Stand-in for the maker's reflection helper: reads the generic type arguments of a superclass.
package com.nd.smartcan.commons.util.language;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectHelper {

    /**
     * @return the index-th type argument of the class's generic superclass, or Object when it has none
     */
    @SuppressWarnings("unchecked")
    public static <X> Class<X> getSuperClassGenericType(Class<?> clazz, int index) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index >= 0 && index < args.length && args[index] instanceof Class) {
                return (Class<X>) args[index];
            }
        }
        return (Class<X>) Object.class;
    }
}
