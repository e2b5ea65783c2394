// Stand-in for AdMob's interstitial (an ad service, not rebuilt): a request loads at once and a
// shown ad closes at once. Both are posted to the main looper, as the real ads arrive later, so a
// listener set right after loadAd or show still gets the callback.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdCallback listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // Only the real service tells ad units apart.
    }

    public void setAdListener(AdCallback listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = false;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
