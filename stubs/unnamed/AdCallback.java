// Stand-in for AdMob's ad listener (an ad service, not rebuilt): empty callbacks to override.
package unnamed;

public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
