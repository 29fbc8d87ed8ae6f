// Stand-in for afkT DevUtils ClassUtils, not served: reads a type argument of the class's generic superclass.
package dev.utils.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ClassUtils {

    private ClassUtils() {
    }

    /**
     * Walks up from clazz to the first parameterized superclass and returns its type argument at
     * pos as a Class, or null when there is none.
     */
    public static Class<?> getGenericSuperclass(Class<?> clazz, int pos) {
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (pos >= 0 && pos < args.length) {
                    Type arg = args[pos];
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    if (arg instanceof Class) return (Class<?>) arg;
                }
                return null;
            }
            current = current.getSuperclass();
        }
        return null;
    }
}
