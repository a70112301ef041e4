/*
 * Stores strings in the cache_helper preference file wrapped as CachedValue: putValue converts the
 * string with CachedValue.fromString and stores its serialize() output, and getEntry and getValue
 * reverse this through CachedValue.parse. Tags are the preference keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper to put String values into the cache preference file.
 */
public class CacheHelper {

    private SharedPreferences prefs;

    public static CacheHelper create(){
        return new CacheHelper(AppContext.getAppContext());
    }

    public CacheHelper(Context context){
        prefs = context.getSharedPreferences("cache_helper", Context.MODE_PRIVATE);
    }

    public void putValue(String tag, String value){
        CachedValue model = CachedValue.fromString(value);
        // A null CachedValue stores null, which SharedPreferences treats as removing the tag.
        prefs.edit().putString(tag, model == null ? null : model.serialize()).apply();
    }

    public CachedValue getEntry(String tag){
        String entry = prefs.getString(tag, null);
        return CachedValue.parse(entry);
        
    }

    public String getValue(String tag){
        CachedValue entry = getEntry(tag);
        return entry == null ? null :
                entry.getValue();

    }

    public void removeValue(String tag){
        prefs.edit().remove(tag).apply();
    }

    public void clearAll(){
        prefs.edit().clear().apply();
        
    }



}
