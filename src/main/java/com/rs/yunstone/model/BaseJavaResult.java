/*
 * Generic response envelope with a result code, a message and a typed detail payload.
 */
package com.rs.yunstone.model;

public class BaseJavaResult<T> {
    public String rescode;
    public T detail;
    public String resmsg;

}
