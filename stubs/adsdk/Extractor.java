package adsdk;

/** Stand-in for the mobile-ads SDK's shaded ExoPlayer Extractor type. */
public interface Extractor {
}
