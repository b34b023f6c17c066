package com.rs.yunstone.http;

import android.content.Context;

import com.rs.yunstone.app.App;
import com.rs.yunstone.model.WebResInfo;
import com.rs.yunstone.util.CipherUtil;
import com.rs.yunstone.util.Md5Enctypt;
import com.rs.yunstone.util.SPUtils;

import java.io.File;
import java.security.interfaces.RSAPublicKey;

/**
 * 验证 VerifyCode 和 VerifyKey 的工具类
 */
public class VerifyUtil {

	/**
	 * 获取当前验证码，下次获取时需要重新计算
	 *
	 * @return
	 */
	public final static String getVerifyCode() {
		long last = (long) SPUtils.get(App.instance, "VerifyCode", 0L);
		String string = String.valueOf(last + System.currentTimeMillis());
		StringBuffer stringBuffer = new StringBuffer(string);
		// Dropping the last 4 digits keeps the code the same within a 10,000 ms window, e.g.
		// "123456789012" becomes "12345678".
		string = new StringBuffer(stringBuffer.substring(0, stringBuffer.length() - 4)).toString();
		string = Md5Enctypt.Md5(string).toUpperCase();
		string = getEncodeString(string, 2, 6);
		return string;
	}

	/**
	 * Swaps the two-character pairs at index1 and index2; "ABCDEFGH" with 2 and 6 becomes
	 * "ABGHEFCD". The pairs must not overlap and must lie inside origin.
	 */
	private static String getEncodeString(String origin, int index1, int index2){
		StringBuffer stringBuffer = new StringBuffer(origin);
		String c1 = origin.substring(index1, index1 + 2);
		String c2 = origin.substring(index2, index2 + 2);
		stringBuffer.replace(index1, index1+2, c2);
		stringBuffer.replace(index2, index2+2, c1);
		return stringBuffer.toString();
	}

	/**
	 * 获取当前验证签名，下次获取时需要重新计算
	 *
	 * @param userName
	 * @param deviceId
	 * @param verifyCode
	 * @param dataJson
	 * @return
	 */
	public static String getVerifyCode(String userName, String deviceId, String verifyCode, String dataJson) {
		RSAPublicKey publicKey = CipherUtil.getPublicKey();
		String original = (userName + deviceId + verifyCode + dataJson).toUpperCase();
		String md5Value = Md5Enctypt.Md5(original).toUpperCase();
		String publicEncrypt = CipherUtil.encryptByPublicKey(md5Value, publicKey);
		// Newlines are stripped from the encrypted string.
		publicEncrypt = publicEncrypt.replace("\n", "");
		return publicEncrypt;
	}

	/**
	 * 获取当前验证 Key
	 * @return
	 */
	public static String getVerifyKey(Context context) {
		// Returns "" when no key is stored.
		return (String) SPUtils.get(context, "VerifyKey", "");
	}

	/**
	 * A saved resource is valid while its file exists and was saved no earlier than the server's
	 * last change; a stale file is kept.
	 */
	public static boolean isValidWithoutDelete(WebResInfo resInfo) {
		return resInfo.localPath != null && new File(resInfo.localPath).exists()
				&& resInfo.localUpdateTime >= resInfo.updateTime;
	}
}
