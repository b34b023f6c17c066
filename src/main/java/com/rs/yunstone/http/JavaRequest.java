/*
 * Builds a JSON request body that nests the collected key-value pairs under one form key,
 * CommonParams unless another is given. Pairs are gathered in a Gson JsonObject, through the
 * constructors or chained addPair calls. The result is sent either as a JSON body or as one
 * multipart form field.
 */
package com.rs.yunstone.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JavaRequest {
    JsonObject element;
    String formKey = "CommonParams";
    public JavaRequest(){}

    /**
     * Leaves the object unset, so pairs must be added with addPair.
     */
    public JavaRequest(String formKey){
        this.formKey = formKey;
    }
    public JavaRequest(String key, Boolean value){
        element = new JsonObject();
        element.addProperty(key,value);
    }
    public JavaRequest(String key, Character value){
        element = new JsonObject();
        element.addProperty(key,value);
    }
    public JavaRequest(String key, Number value){
        element = new JsonObject();
        element.addProperty(key,value);
    }
    public JavaRequest(String key, String value){
        element = new JsonObject();
        element.addProperty(key,value);
    }


    public JavaRequest addPair(String key, String value){
        if(element == null) element = new JsonObject();
        // A repeated key replaces the earlier value.
        element.addProperty(key,value);
        return this;
    }
    public JavaRequest addPair(String key, Boolean value){
        if(element == null) element = new JsonObject();
        element.addProperty(key,value);
        return this;
    }
    public JavaRequest addPair(String key, Number value){
        if(element == null) element = new JsonObject();
        element.addProperty(key,value);
        return this;
    }
    public JavaRequest addPair(String  key,Character value){
        if(element == null) element = new JsonObject();
        element.addProperty(key,value);
        return this;
    }
    public RequestBody build(){
        // new JavaRequest("id", 5).build() sends {'CommonParams':{"id":5}}; with no pairs, the
        // inner value is null.
        return RequestBody.create(
                MediaType.parse("application/json"),
                "{'" + formKey + "':" + new Gson().toJson(element) + "}"
        );
    }
    public MultipartBody.Part buildPart(){
        // Unlike build, an empty request sends {} here.
        if(element == null) element = new JsonObject();
        return MultipartBody.Part.createFormData(formKey, new Gson().toJson(element));
    }
}
