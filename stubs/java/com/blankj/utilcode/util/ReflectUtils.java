// Stand-in for Blankj utilcode (not served for android.support): ReflectUtils; fields are looked up through the superclasses.
package com.blankj.utilcode.util;

import java.lang.reflect.Field;

public class ReflectUtils {
    private final Object object;

    protected ReflectUtils(Object object) { this.object = object; }

    public static ReflectUtils reflect(Object object) { return new ReflectUtils(object); }

    public ReflectUtils field(String name, Object value) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(object, value);
                return this;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // A field not found on any class up the chain throws a plain RuntimeException here,
        // whereas the library throws its own ReflectException.
        throw new RuntimeException(new NoSuchFieldException(name));
    }

    public <T> T get() {
        @SuppressWarnings("unchecked") T t = (T) object;
        return t;
    }
}
