package adsdk;

/** Stand-in for one concrete shaded ExoPlayer extractor of the mobile-ads SDK. */
public class FormatExtractor implements Extractor {
}
