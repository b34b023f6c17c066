/*
 * Collects url-encoded form fields through OkHttp's FormBody.Builder, from a constructor pair or
 * chained addPair calls, and build produces the body. A null value is skipped, so its key is left
 * out of the form.
 */
package com.rs.yunstone.http;

import okhttp3.FormBody;

public class SimpleRequest {
    private FormBody.Builder element;
    public SimpleRequest(){
        element = new FormBody.Builder();
    }
    public SimpleRequest(String key,Boolean value){
        element = new FormBody.Builder();
        // Returning early still leaves an empty builder, so build works.
        if (value == null) {
            return ;
        }
        element.add(key, value.toString());

    }
    public SimpleRequest(String key, Character value){
        element = new FormBody.Builder();
        if (value == null) return ;
        element.add(key,value.toString());
    }
    public SimpleRequest(String key, Number value){
        element = new FormBody.Builder();
        if (value == null) return ;
        element.add(key,value.toString());
    }
    public SimpleRequest(String key, String value){
        element = new FormBody.Builder();
        if (value == null) return ;
        element.add(key,value);
    }


    public SimpleRequest addPair(String key, String value){
        if (value == null) return this;
        // FormBody.Builder appends, so adding a key twice sends both values.
        element.add(key,value);
        return this;
    }
    public SimpleRequest addPair(String key, Boolean value){
        if (value == null) return this;
        // Values are sent as their toString text, for example true or 12.5.
        element.add(key,value.toString());
        return this;
    }
    public SimpleRequest addPair(String key, Number value){
        if (value == null) return this;
        element.add(key,value.toString());
        return this;
    }
    public SimpleRequest addPair(String  key,Character value){
        if (value == null) return this;
        element.add(key,value.toString());
        return this;
    }
    public FormBody build(){
        return element.build();
    }
}
