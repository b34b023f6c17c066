/*
 * Mini-program launch target: user name, path and integer type, read from capitalized JSON keys.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class MiniProgram {
    @SerializedName("UserName")
    public String userName;
    @SerializedName("Path")
    public String path;
    @SerializedName("MiniProgramType")
    public int type;
}
