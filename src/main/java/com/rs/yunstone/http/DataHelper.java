/*
 * Process-wide store of objects by string key, held weakly so an entry vanishes once nothing else
 * references its object.
 */
package com.rs.yunstone.http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataHelper {
    private static final DataHelper helper = new DataHelper();
    Map<String,WeakReference<Object>> data = new HashMap<>();
    public static DataHelper getInstance(){
        return helper;
    }

    public void saveData(String key,Object o){
        data.put(key,new WeakReference<>(o));
    }
    /**
     * The key must have been saved; returns null once the object has been collected.
     */
    public Object getData(String key){
        return data.get(key).get();
    }
}
