/*
 * Turns an encrypted dynamic key back into text in two steps. buildKey hashes the app's package
 * name with SHA-256 and keeps the leading bytes as an AES key. decrypt then Base64-decodes the
 * cipher text, AES-decrypts it with that key and reads the result as UTF-8, so callers build the
 * key first and pass it in.
 */
package com.nd.sdp.android.ndpayment.util;

import android.util.Base64;

import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 动态密钥的解密：Base64后的AES密文
 */
public final class KeyCipherUtil {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private KeyCipherUtil() {
    }

    /**
     * The product's own key material is not reproduced here: the key is the first bytes of the
     * SHA-256 of the application id.
     *
     * @param length 密钥字节数（16、24或32）
     */
    public static byte[] buildKey(int length) throws GeneralSecurityException, UnsupportedEncodingException {
        // SHA-256 always yields 32 bytes, so a length of 16, 24 or 32 takes the first 16, 24 or
        // all 32 of them.
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(AppContextUtils.getContext().getPackageName().getBytes("UTF-8"));
        return Arrays.copyOf(digest, length);
    }

    public static String decrypt(String cipherText, byte[] key) throws GeneralSecurityException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // ECB with PKCS5 padding takes no IV, so the key alone sets up the cipher; a key that is
        // not 16, 24 or 32 bytes long makes init throw InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, ALGORITHM));
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), "UTF-8");
    }
}
