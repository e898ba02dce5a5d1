package k3;

/** Stand-in for one concrete shaded ExoPlayer extractor of the mobile-ads SDK. */
public class yf implements ve {
}
