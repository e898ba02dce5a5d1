package k3;

/** Stand-in for the mobile-ads SDK's shaded ExoPlayer ExtractorsFactory: zza() is createExtractors(). */
public interface we {
    ve[] zza();
}
