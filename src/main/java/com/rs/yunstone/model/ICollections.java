/*
 * Contract for items shown in collections: display texts, an image path, window parameters, link
 * data and a share title.
 */
package com.rs.yunstone.model;

public interface ICollections {

    String getTitle();

    String getSubTitle();

    String getImagePath();

    WindowParams getWindowParams();

    LinkData getLinkData();

    String getShareTitle();

}
