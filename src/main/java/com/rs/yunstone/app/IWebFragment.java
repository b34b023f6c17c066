/*
 * Joins the uploader, area-choice, location and progress contracts into one web-fragment
 * interface. It adds calls to receive upload results, run JavaScript, report consumed events, load
 * a new URL, remove or resume itself, and get or set its window id.
 */
package com.rs.yunstone.app;

import com.rs.yunstone.webkit.IAreaChooseCallback;
import com.rs.yunstone.webkit.ILocationListener;
import com.rs.yunstone.webkit.ImageUploader;
import com.rs.yunstone.webkit.VideoUploader;

public interface IWebFragment extends ImageUploader, VideoUploader, IAreaChooseCallback, ILocationListener, IProgressView {
    void onImageUploadResponseGet(String buttonTag, String jsonArrayList);
    void performJsMethod(String func);
    void onEventConsumed(String eventKey, boolean success);
    void markEventSource();
    void removeSelf();
    void resumeSelf();
    boolean isShowing();
    void loadNewUrl(String url);
    int getWindowId();
    void setWindowId(int id);
}
