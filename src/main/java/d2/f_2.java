package d2;

import util.CryptoUtil;

/** The id hash and the detail-file cipher under the names the compiled code calls; both are util.CryptoUtil's. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String text) {
        return CryptoUtil.hash(text);
    }

    public static byte[] b(byte[] data, byte[] key, boolean isEncrypt) {
        return CryptoUtil.decryptAES(data, key, isEncrypt);
    }
}
