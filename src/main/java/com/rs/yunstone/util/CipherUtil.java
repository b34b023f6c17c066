package com.rs.yunstone.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key, used to sign requests (VerifyUtil).
 */
public final class CipherUtil {
    /**
     * Base64 of the X.509 (SubjectPublicKeyInfo) encoded RSA public key. The server holds the
     * matching private key.
     */
    public static String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuxVc9crudMSRptyjNIl4bTykf28jPgnduJoQIKps26p50lnQqeeKttGIldyGxlcEzP2rTgvTPKQPiWRuwZhEPv1gkSp5TpLQqATHIioJN94i3R+0+VA0Bxr5hu9bFAhcEXeuCuV1a/Eky3pCNLpaByuQXNT4judAXRVmZXiwnJfKzfTVfvGFEeh8AbSAibyvUdyURIn0pt3q5MBoJwQBXTnq0d0BPIPziYPdgsH8vpgE3/g1H3/n9VJZj1onEIW84mwSyLO4Lp1KMwMOxJFZHvuKg+9gUDnhsgR1kZQkvmLCpWmJzRwRsMgBNd4mAPrrsy/dtcge+znn4WYw4ielNQIDAQAB";

    private CipherUtil() {
    }

    public static RSAPublicKey getPublicKey() {
        try {
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * RSA/ECB/PKCS1Padding of the UTF-8 bytes, as Base64 (with line breaks every 76 characters).
     */
    public static String encryptByPublicKey(String data, RSAPublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
