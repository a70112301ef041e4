/*
 * Merges two objects of one class into a new instance, field by field up the class hierarchy. Each
 * non-static field takes primary's value, or fallback's when primary's is null.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectMerger {

    /**
     * Needs a no-argument constructor on fallback's class. Primitive fields are boxed and never
     * null, so primary's value always wins for them.
     */
    public static <T> T mergeObjects(T primary, T fallback) throws IllegalAccessException, InstantiationException {
        Class clazz = fallback.getClass();
        Object returnObject = clazz.newInstance();
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object primaryValue = field.get(primary);
                Object fallbackValue = field.get(fallback);
                Object value = (primaryValue == null) ? fallbackValue : primaryValue;
                field.set(returnObject, value);
            }
        }
        return (T) returnObject;
    }
}
