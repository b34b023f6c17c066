/*
 * Holds a URL, a callback name and an image data string.
 */
package com.rs.yunstone.model;

public class DownloadImageParams {
    public String url;	//：	"00bf2f5dcc25214fc54a62e219b4b2d5.jpg",
    public String callBack;		//：	"algorandjxmiw",
    public String image;	//"图片base64数据"
}
