/*
 * Result model holding registration and binding states as strings.
 */
package com.rs.yunstone.model;

public class CheckRegisterResult {

    public String isRegister;
    public String isBind;

}
