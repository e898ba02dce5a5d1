package k3;

/** Stand-in for the mobile-ads SDK's no-argument (failure) callback; its zza() is named zza_4() here. */
public interface z70 {
    void zza_4();
}
