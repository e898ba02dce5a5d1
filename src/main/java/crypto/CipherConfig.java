package crypto;

/** The detail-file key under the name the reading code uses: the same array as app.pixelart.crypto.CipherConfig.key. */
public final class CipherConfig {
    public static final Companion Companion = new Companion();
    public static final byte[] aesKey = app.pixelart.crypto.CipherConfig.key;

    private CipherConfig() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
