/*
 * Gson model of the signed-in account with upper-case JSON keys, plus static helpers that read
 * login state from UserHelper and refresh the user from the server. getRoleName and the has*
 * checks derive their answers from accountType, and hasStockMgr also requires shopVerify to equal
 * "Verify". updateCurrentUser sends the cached user's loginKey through UserService.GetUserInfo on
 * an IO thread and delivers the resulting User to the caller's subscriber on the Android main
 * thread.
 */
package com.rs.yunstone.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rs.yunstone.R;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.TransformerOther;
import com.rs.yunstone.http.services.UserService;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class User {


    /**
     * Delegates to the UserHelper singleton, so it reflects the app's session state, not any
     * particular User instance.
     */
    public static boolean isLogin() {
        return UserHelper.get().isLogin();
    }

    /**
     * Values of shopVerify tested by isVerify, isUnVerify and isNormal; any other value, including
     * null, makes all three return false.
     */
    private static final String VERIFY_OK = "Verify";
    private static final String VERIFY_NOT_OK = "UnVerify";
    private static final String VERIFY_NORMAL = "Normal";

    /**
     * Maps accountType to a localized role label by case-sensitive equals. Null or empty, "Normal"
     * and any unknown value all fall back to R.string.tourists; for example "Service" yields
     * R.string.distributors, while "service" yields tourists.
     */
    public String getRoleName(Context context) {
        if (TextUtils.isEmpty(accountType)) {
            return context.getString(R.string.tourists);
        }
        if (accountType.equals("Wholesale")) {
            return context.getString(R.string.wholesalers);
        }
        if (accountType.equals("Service")) {
            return context.getString(R.string.distributors);
        }
        if (accountType.equals("Sellers")) {
            return context.getString(R.string.seller);
        }
        if (accountType.equals("Purchase")) {
            return context.getString(R.string.purchaser);
        }
        if (accountType.equals("Normal")) {
            return context.getString(R.string.tourists);
        }
        return context.getString(R.string.tourists);
    }


    /**
     * With no cached user an empty loginKey is sent instead of skipping the request. The response
     * goes through flatMap with TransformerOther<User> to produce the User the subscriber
     * receives; network work runs on Schedulers.io and the subscriber's callbacks run on the main
     * thread, so it may update views directly.
     */
    public static void updateCurrentUser(Subscriber<? super User> subscriber) {
        User user = UserHelper.get().getUser();
        HttpUtil.getUtil().getService(UserService.class)
                .GetUserInfo(new SimpleRequest("loginKey", user != null ? user.loginKey : "").build())
                .flatMap(new TransformerOther<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @SerializedName("ID")
    public int id;
    @SerializedName("REC")
    public int rec;
    @SerializedName("CREATE_TIME")
    public String createTime;
    @SerializedName("CREATE_USER")
    public String createUser;
    @SerializedName("UPDATE_TIME")
    public String updateTime;
    @SerializedName("UPDATE_USER")
    public String updateUser;
    @SerializedName("OFFICE_CODE")
    public String officeCode;
    @SerializedName("USER_CODE")
    public String userCode;
    @SerializedName("USER_NAME")
    public String userName;
    @SerializedName("USER_PASSWORD")
    public String userPsswod;
    @SerializedName("ACCOUNT_TYPE")
    public String accountType;
    @SerializedName("PHONE")
    public String phone;
    @SerializedName("EMAIL")
    public String email;
    @SerializedName("SEX")
    public String sex;
    @SerializedName("USER_STATUS")
    public String userStatus;
    @SerializedName("USER_TYPE")
    public String userType;
    @SerializedName("REMARK")
    public String remark;
    @SerializedName("LOGIN_KEY")
    public String loginKey;
    @SerializedName("SOCKET_KEY")
    public String socketKey;
    @SerializedName("IDENTITY_ID")
    public String identityId;
    @SerializedName("OFFICE_NAME")
    public String officeName;
    @SerializedName("USER_PHOTO")
    public String userPhoto;
    @SerializedName("SHOP_NAME")
    public String shopName;
    @SerializedName("SHOP_LEVEL")
    public int shopLevel;
    @SerializedName("SHOP_VERIFY")
    public String shopVerify;
    @SerializedName("OFFICE_SHORT_NUM")
    public String  officeShortNum;
    @SerializedName("RoleNames")
    public String roleNames;
    @SerializedName("RoleIds")
    public String roleIds;
    /**
     * Read from the WxBind key; hasBindWeChat returns it, and it is false when the key is absent.
     */
    @SerializedName("WxBind")
    public boolean wechat;
    @SerializedName("Weixin")
    public String weixin;
    @SerializedName("LOGIN_TIME")
    public String loginTime;
    @SerializedName("SOCKET_TIME")
    public String socketTime;
    @SerializedName("RECENT_L_PLATFORM")
    public String recent;

    @SerializedName("PURCHASE_OFFICE_CODE")
    public String purchaseOfficeCode;

    @SerializedName("Type")
    public String type;


    public boolean isVerify() {
        return VERIFY_OK.equals(shopVerify);
    }

    public boolean isUnVerify() {
        return VERIFY_NOT_OK.equals(shopVerify);
    }
    public boolean isNormal() {
        return VERIFY_NORMAL.equals(shopVerify);
    }

    /**
     * True only for a verified shop whose accountType is Wholesale, Service or Sellers; Purchase,
     * Normal and null accounts never qualify, whatever shopVerify says.
     */
    public boolean hasStockMgr() {
        return accountType != null && isVerify() && (accountType.equals("Wholesale") || accountType.equals("Service") || accountType.equals("Sellers"));
    }

    /**
     * Wholesale and Service only, so a verified Sellers account passes hasStockMgr but not this
     * check.
     */
    public boolean hasSellOrder() {
        return accountType != null && (accountType.equals("Wholesale") || accountType.equals("Service"));
    }

    public boolean hasOrg() {
        return accountType != null && accountType.equals("Wholesale");
    }

    public boolean hasBindWeChat() {
        return wechat;
    }

    /**
     * Any non-empty accountType other than "Normal" passes, including unknown values, unlike the
     * other checks which accept only listed types.
     */
    public boolean hasBuyOrder() {
        return !TextUtils.isEmpty(accountType) && !accountType.equals("Normal");
    }
}
