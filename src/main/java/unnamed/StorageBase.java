/*
 * saveObject runs the CacheStore.put on IoScheduler.io() instead of the caller's thread, while
 * loadObject calls CacheStore.get with the default on the calling thread.
 */
package unnamed;

/**
 * Base class to store/retrieve values from cache
 */
public class StorageBase {
    protected static void saveObject(String key, Object object){
        CacheStore
                .put(key, object)
                .runOn(IoScheduler.io())
                .start();
    }
    
    protected static <T> T loadObject(String key, T defVal){
        return CacheStore.get(key, defVal);
        
    }
    
}
