// Stands in for the skin library's reflection helpers.
package com.nd.android.skin.util;

import java.lang.reflect.Field;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * @return the field of the object's class or of a super class, or null
     */
    public static Field getDeclaredField(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        return null;
    }

    public static void setFieldValue(Object object, String name, Object value) throws IllegalAccessException {
        Field field = getDeclaredField(object, name);
        if (field == null) {
            throw new IllegalArgumentException("no field " + name);
        }
        field.setAccessible(true);
        field.set(object, value);
    }
}
