/*
 * Collects the non-static fields, private ones included, declared along a class's superclass
 * chain.
 */
package app.task.launch.core.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The instance fields of a class and of its superclasses.
 */
public class FieldUtils {

    public static Field[] getFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Stops at null as well as at Object, so Object's own fields never appear; subclass fields
        // come before inherited ones.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields.toArray(new Field[0]);
    }
}
