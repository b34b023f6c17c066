/*
 * Unchecked exception whose message is the error text it is given.
 */
package com.rs.yunstone.http;

public class ApiException extends RuntimeException {
    public ApiException(String resultCode){
        super(resultCode);
    }
}
