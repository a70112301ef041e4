package unnamed;

import java.lang.reflect.Field;

public class ObjectMerger {

    public static <T> T mergeObjects(T obj1, T obj2) throws IllegalAccessException, InstantiationException {
        Class clazz = obj2.getClass();
        Field[] fields = clazz.getDeclaredFields();
        Object returnObject = clazz.newInstance();
        for (Field field : fields) {
            field.setAccessible(true);
            Object object1Value = field.get(obj1);
            Object object2Value = field.get(obj2);
            Object value = (object1Value == null) ? object2Value : object1Value;
            field.set(returnObject, value);
        }
        return (T) returnObject;
    }
}
