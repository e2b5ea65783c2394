package unnamed;

/**
 * The ads switch and the StartApp app id, read by every screen that loads ads.
 */
public final class AdConfig {
    public static boolean adsEnabled = true;
    public static final String startAppId = "000000000";
}
