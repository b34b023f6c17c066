// Stand-in for the app's own backend (test only): checks the request signature that
// http/BusinessInterceptor and http/VerifyUtil put on every request.
package stubserver;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * VerifyCode = RSA_public(MD5(upper(TimeStamp + RequestKey + VerifyKey + Data)).toUpperCase()),
 * Base64 with newlines removed. The server holds the private half: it decrypts VerifyCode and
 * compares it with the digest it computes from the same headers and body.
 */
final class Signer {
    private static volatile RSAPrivateKey key;

    private Signer() {}

    static void setKey(RSAPrivateKey k) {
        key = k;
    }

    static boolean hasKey() {
        return key != null;
    }

    /**
     * Loads the first private key found in dir (PEM "PRIVATE KEY" / "RSA PRIVATE KEY", bare
     * Base64 or DER PKCS#8). Returns false when there is none.
     */
    static boolean loadFrom(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return false;
        java.util.Arrays.sort(list);
        for (File f : list) {
            String n = f.getName().toLowerCase();
            if (!n.contains("private") && !n.endsWith(".key")) continue;
            try {
                setKey(parse(Files.readAllBytes(f.toPath())));
                return true;
            } catch (Exception ignored) {
                // not a key we can read; try the next file
            }
        }
        return false;
    }

    static RSAPrivateKey parse(byte[] raw) throws Exception {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        byte[] der;
        boolean pkcs1 = text.contains("BEGIN RSA PRIVATE KEY");
        if (text.contains("-----BEGIN") || text.trim().matches("[A-Za-z0-9+/=\\s]+")) {
            der = Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""));
        } else {
            der = raw;
        }
        if (pkcs1) der = wrapPkcs1(der);
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** PKCS#1 RSAPrivateKey inside a PKCS#8 PrivateKeyInfo with the rsaEncryption algorithm. */
    private static byte[] wrapPkcs1(byte[] pkcs1) {
        byte[] algo = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00};
        byte[] version = {0x02, 0x01, 0x00};
        byte[] octet = der(0x04, pkcs1);
        byte[] inner = new byte[version.length + algo.length + octet.length];
        System.arraycopy(version, 0, inner, 0, version.length);
        System.arraycopy(algo, 0, inner, version.length, algo.length);
        System.arraycopy(octet, 0, inner, version.length + algo.length, octet.length);
        return der(0x30, inner);
    }

    private static byte[] der(int tag, byte[] content) {
        int len = content.length;
        byte[] lenBytes;
        if (len < 128) {
            lenBytes = new byte[]{(byte) len};
        } else {
            byte[] l = BigInteger.valueOf(len).toByteArray();
            int off = l[0] == 0 ? 1 : 0;
            lenBytes = new byte[l.length - off + 1];
            lenBytes[0] = (byte) (0x80 | (l.length - off));
            System.arraycopy(l, off, lenBytes, 1, l.length - off);
        }
        byte[] out = new byte[1 + lenBytes.length + len];
        out[0] = (byte) tag;
        System.arraycopy(lenBytes, 0, out, 1, lenBytes.length);
        System.arraycopy(content, 0, out, 1 + lenBytes.length, len);
        return out;
    }

    /**
     * The Data value exactly as BusinessInterceptor cuts it from the body text: what follows the
     * first "Data=", up to the next "\r\n--"; for multipart, the outer {...} of the part named
     * Data.
     */
    static String dataOf(byte[] body, String contentType) {
        if (body == null || body.length == 0) return "";
        String s = new String(body, StandardCharsets.UTF_8);
        String data = "";
        int index = s.indexOf("Data=");
        if (index != -1) data = s.substring(index + 5);
        index = data.indexOf("\r\n--");
        if (index != -1) data = data.substring(0, index);
        String boundary = contentType != null && contentType.toLowerCase().startsWith("multipart/")
                ? Json.boundary(contentType) : null;
        if (boundary != null) {
            for (String split : s.split(boundary)) {
                index = split.indexOf("name=\"Data\"");
                if (index != -1) {
                    index = split.indexOf("{");
                    int endIndex = split.lastIndexOf("}");
                    if (index != -1 && endIndex + 1 > index) data = split.substring(index, endIndex + 1);
                    break;
                }
            }
        }
        return data;
    }

    static String md5Upper(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app signs, before encryption. */
    static String expected(String timeStamp, String requestKey, String verifyKey, String data) {
        String original = (nz(timeStamp) + nz(requestKey) + nz(verifyKey) + nz(data)).toUpperCase();
        return md5Upper(original);
    }

    /**
     * True when verifyCode decrypts to the digest of the headers and body. Accepts PKCS#1 v1.5
     * padding and the bare block that a "RSA" cipher without padding gives on Android.
     */
    static boolean check(String timeStamp, String requestKey, String verifyKey, String verifyCode,
                         byte[] body, String contentType) {
        RSAPrivateKey k = key;
        if (k == null || verifyCode == null) return false;
        String want = expected(timeStamp, requestKey, verifyKey, dataOf(body, contentType));
        try {
            byte[] cipherText = Base64.getMimeDecoder().decode(verifyCode.replaceAll("\\s", "").replace(' ', '+'));
            BigInteger m = new BigInteger(1, cipherText).modPow(k.getPrivateExponent(), k.getModulus());
            byte[] block = m.toByteArray();
            String plain = new String(unpad(block), StandardCharsets.UTF_8).trim();
            return want.equalsIgnoreCase(plain);
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] unpad(byte[] block) {
        int i = 0;
        while (i < block.length && block[i] == 0) i++;
        if (i < block.length && block[i] == 2) {
            int sep = i + 1;
            while (sep < block.length && block[sep] != 0) sep++;
            if (sep < block.length) return java.util.Arrays.copyOfRange(block, sep + 1, block.length);
        }
        return java.util.Arrays.copyOfRange(block, i, block.length);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
