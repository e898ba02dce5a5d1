package adsdk;

/** Stand-in for the mobile-ads SDK's shaded ExoPlayer ExtractorsFactory. */
public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
