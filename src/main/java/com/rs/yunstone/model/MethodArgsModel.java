/*
 * Groups argument holders for login state and location. The private constructor stops instances of
 * the outer class from being created.
 */
package com.rs.yunstone.model;

public class MethodArgsModel {

    private MethodArgsModel(){}

    public static class LoginArgs{
        public int isLogin;
    }

    public static class LocationArgs{
        public String longitude;
        public String latitude;
        public String address;
        public String province;
        public String city;
    }
}
