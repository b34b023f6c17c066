package com.rs.yunstone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.rs.yunstone.R;
import com.rs.yunstone.app.GlideApp;
import com.rs.yunstone.app.IProgressView;
import com.rs.yunstone.model.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat. scene is SendMessageToWX.Req.WXSceneSession (0, friend) or WXSceneTimeline
 * (1, moments). The progress dialog shown while WeChat opens is closed by the host's onResume.
 */
public class ShareUtil {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    private ShareUtil() {
    }

    /**
     * Shares the page as a link card: the external URL when there is one, else contentUrl, with
     * the cover (or the first image) as thumbnail.
     */
    public static void shareToWx(Context context, ShareInfo shareInfo, IProgressView host, int scene) {
        if (shareInfo == null) {
            return;
        }
        final IWXAPI api = getApi(context, host);
        if (api == null) {
            return;
        }
        host.showProgressDialog(context.getString(R.string.wx_starting));
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = TextUtils.isEmpty(shareInfo.externalContentUrl)
                        ? shareInfo.contentUrl : shareInfo.externalContentUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareInfo.title;
                msg.description = shareInfo.summary;
                String thumbUrl = shareInfo.coverUrl;
                if (TextUtils.isEmpty(thumbUrl) && shareInfo.imageUrls != null && shareInfo.imageUrls.size() > 0) {
                    thumbUrl = shareInfo.imageUrls.get(0);
                }
                if (!TextUtils.isEmpty(thumbUrl)) {
                    try {
                        Bitmap thumb = GlideApp.with(appContext).asBitmap().load(thumbUrl)
                                .centerCrop().submit(THUMB_SIZE, THUMB_SIZE).get();
                        msg.setThumbImage(thumb);
                    } catch (Exception e) {
                        // Shared without a thumbnail when the image cannot be loaded.
                        e.printStackTrace();
                    }
                }
                send(api, msg, "webpage", scene, host);
            }
        }).start();
    }

    /**
     * Shares the bitmap as a picture message.
     */
    public static void shareToWx(Context context, Bitmap bitmap, IProgressView host, int scene) {
        if (bitmap == null) {
            return;
        }
        IWXAPI api = getApi(context, host);
        if (api == null) {
            return;
        }
        host.showProgressDialog(context.getString(R.string.wx_starting));
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true);
        msg.setThumbImage(thumb);
        send(api, msg, "img", scene, host);
    }

    /**
     * Null, after a toast, when WeChat is not installed.
     */
    private static IWXAPI getApi(Context context, IProgressView host) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            host.toast(R.string.no_wechat_app_install);
            return null;
        }
        return api;
    }

    private static void send(IWXAPI api, WXMediaMessage msg, String type, int scene, IProgressView host) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // WeChat does not open when the request is refused, so the dialog is closed here.
        if (!api.sendReq(req)) {
            host.dismissProgressDialog();
        }
    }
}
