/*
 * Checks that the signature the app builds can be opened with the server's RSA private key: an
 * uppercased MD5 of a fixed string is encrypted through CipherUtil, then decrypted locally and
 * compared.
 */
package com.rs.yunstone.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The signature the app sends must open with the server's private key.
 */
@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {
    @Test
    public void serverPrivateKeyDecryptsWhatThePublicKeyEncrypted() throws Exception {
        String md5 = Md5Enctypt.Md5("TIMESTAMPKEYVERIFYDATA").toUpperCase();
        // Line breaks are removed because the encrypted Base64 may be wrapped, and the strict
        // decoder below would reject them.
        String sent = CipherUtil.encryptByPublicKey(md5, CipherUtil.getPublicKey()).replace("\n", "");

        String pem = new String(Files.readAllBytes(Paths.get("stubs/server-keys/rsa-private.pem")), StandardCharsets.US_ASCII);
        // The PEM header and footer lines are stripped; the MIME decoder tolerates the line breaks
        // that remain inside the key body.
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        // The padding here must match the padding the app encrypts with, or doFinal fails or
        // returns garbage.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);

        assertEquals(md5, new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8));
    }
}
