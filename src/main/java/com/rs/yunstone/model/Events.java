/*
 * Defines the app's event types as nested static classes inside a holder that cannot itself be
 * created. Most of them carry no fields, so only their type distinguishes them. The others carry a
 * payload such as a user, link data, log text, an unread count, login state, share info, a
 * location, a case change, a tab index, a phone number or a source string. Each payload is set
 * through a constructor or a public field.
 */
package com.rs.yunstone.model;

import com.rs.yunstone.wxapi.AuthUserInfo;

/**
 * 事件
 *
 */

public class Events {

    /**
     * Private, so the holder is never instantiated; only its nested classes are.
     */
    private Events() {
    }//禁止实例化


    /**
     * Has no constructor, so wxUser stays null until the caller assigns it.
     */
    public static class WeChatEvent {
        public AuthUserInfo wxUser;
    }

    public static class WeChatRetrunEvent {
    }

    public static class RegisterEvent {

    }

    public static class UserEvent {

    }

    //支付打开订单页面
    public static class RefundEvent {
    }

    public static class ExitEvent {
    }

    /**
     * 更新通知数量
     */
    public static class CallUserEvent {

    }

    //更新通知数量
    public static class CallUserUpdateEvent {

    }

    //分享
    public static class CollectionsEvent {
        public LinkData linkData;

        public CollectionsEvent(LinkData linkData) {
            this.linkData = linkData;
        }
    }

    public static class LoggerEvent {
        public String content;

        public LoggerEvent(String content) {
            this.content = content;
        }
    }

    /**
     * Has no constructor, so unReadCount stays 0 until it is assigned.
     */
    public static class MessageEvent {
        /**
         * Unread chat messages, when the event comes from the conversation count.
         */
        public int unReadCount;
    }

    public static class LoginEvent {
        public boolean isLogin;

        public LoginEvent(boolean isLogin) {
            this.isLogin = isLogin;
        }
    }

    public static class ImageSizeGetEvent {

    }

    /**
     * Keeps its ShareInfo package-private and exposes it only through getInfo, unlike the public
     * fields in the other events.
     */
    public static class SharePhotoInfoEvent {
        ShareInfo info;

        public ShareInfo getInfo() {
            return info;
        }

        public SharePhotoInfoEvent(ShareInfo info) {
            this.info = info;
        }
    }

    public static class AdFinishEvent {
    }

    public static class AddressChangeEvent {

    }

    public static class LocationChangeEvent {
        public MethodArgsModel.LocationArgs location;

        public LocationChangeEvent(MethodArgsModel.LocationArgs location) {
            this.location = location;
        }
    }

    /**
     * Carries both a case ID and the case data. The constructor does not check them, so either may
     * be null.
     */
    public static class StarChangeEvent {
        public String caseId;
        public CaseDataInfo caseDataInfo;

        public StarChangeEvent(String caseId, CaseDataInfo caseDataInfo) {
            this.caseId = caseId;
            this.caseDataInfo = caseDataInfo;
        }
    }

    //刷新
    public static class RefreshEvent {

    }
    //修改用户级别

    public static class LevelChangeEvent {

    }

    public static class CardUpdateEvent {
    }

    public static class RefreshPersonalPageEvent {
    }

    public static class SingleTabEvent {
    }

    public static class RefreshHomeEvent {
    }

    public static class RefreshHomePagerListEvent {
    }
    /**
     * The index is stored exactly as given, without any range check.
     */
    public static class Jump2DiscoveryPageEvent {
        public int index;

        public Jump2DiscoveryPageEvent(int index) {
            this.index = index;
        }
    }

    public static class BindPhoneSuccessEvent {
        public String phone;

        public BindPhoneSuccessEvent(String phone) {
            this.phone = phone;
        }
    }

    public static class CropSuccessEvent {
    }

    public static class ShoppingCartEvent {
        public String from;

        public ShoppingCartEvent(String from) {
            this.from = from;
        }
    }
}
