/*
 * Carries a single string, fixed at construction and read through getResultEvent.
 */
package com.rs.yunstone.helper;

public class NetChangeEvent {

    private String resultEvent;
    public NetChangeEvent(String event){
        resultEvent = event;
    }
    public String getResultEvent(){
        return resultEvent;
    }
}
