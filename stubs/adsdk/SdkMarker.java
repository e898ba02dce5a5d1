package adsdk;

/** Stand-in for a mobile-ads SDK interface that the merged helper class ParcelUtils declares; none of its methods is left. */
public interface SdkMarker {
}
