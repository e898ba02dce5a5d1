/*
 * Holds the cipher key as the UTF-8 bytes of a fixed string, built once when the class loads.
 */
package app.pixelart.crypto;

import java.nio.charset.StandardCharsets;

/** The AES key of the art detail files (util.CryptoUtil). */
public final class CipherConfig {
    public static final byte[] aesKey = "VelrezaPixelArt1".getBytes(StandardCharsets.UTF_8);

    private CipherConfig() {
    }
}
