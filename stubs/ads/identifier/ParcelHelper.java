package ads.identifier;

/** Stands in for Play services' parcel codec helper of the advertising-ID client (its class-init marker). */
public final class ParcelHelper {
    public static final int INIT_MARKER = AdvertisingIdStub.INIT_MARKER;
}
