/*
 * Stand-in for org.firefox.utils.GetViewUtils (not served by any registry): makes a view holder
 * and fills each of its fields with the window's view whose id, in the given R.id class, has the
 * field's name.
 */
package org.firefox.utils;

import android.view.Window;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class GetViewUtils {
    public static Object CreateViewByHolder(Window window, Class<?> holderClass, Class<?> idClass) {
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            // an inner class takes its enclosing instance, the window's activity, first
            Object holder = constructor.getParameterTypes().length == 0
                    ? constructor.newInstance() : constructor.newInstance(window.getContext());
            for (Field field : holderClass.getDeclaredFields()) {
                if (field.isSynthetic()) {
                    continue;
                }
                int id = idClass.getField(field.getName()).getInt(null);
                field.setAccessible(true);
                field.set(holder, window.findViewById(id));
            }
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot fill " + holderClass.getName(), e);
        }
    }
}
