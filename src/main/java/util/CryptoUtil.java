/*
 * Wraps an MD5 hex id and a single AES routine that encrypts or decrypts depending on its flag.
 */
package util;

import com.blankj.utilcode.util.EncryptUtils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Ids and the cipher of the art detail files. */
public final class CryptoUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CryptoUtil() {
    }

    /** A file-name-safe id: the MD5 of the text as 32 hex digits. */
    public static String hash(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }

    /**
     * AES over the whole array with the given 16-byte key: decrypts, or encrypts when isEncrypt is
     * true, so the detail writer and reader share one cipher. Null when the data or key is not
     * valid for it (a wrong key or a damaged file).
     */
    public static byte[] decryptAES(byte[] data, byte[] key, boolean isEncrypt) {
        try {
            // A new Cipher on every call keeps calls independent, since a Cipher holds state
            // between init and doFinal.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            // PKCS5 padding makes encrypted output a multiple of 16 bytes (10 bytes give 16, and
            // 16 give 32); decryption strips the padding again.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
