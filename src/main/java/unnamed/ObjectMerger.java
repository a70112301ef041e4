package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectMerger {

    public static <T> T mergeObjects(T obj1, T obj2) throws IllegalAccessException, InstantiationException {
        Class clazz = obj2.getClass();
        Object returnObject = clazz.newInstance();
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object object1Value = field.get(obj1);
                Object object2Value = field.get(obj2);
                Object value = (object1Value == null) ? object2Value : object1Value;
                field.set(returnObject, value);
            }
        }
        return (T) returnObject;
    }
}
