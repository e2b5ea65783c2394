/*
 * Shows a splash layout for six seconds while the ad SDK initialises and, when ads are enabled, an
 * interstitial loads. When the delay ends, a loaded interstitial is shown and its close opens
 * Start_Activity; otherwise Start_Activity opens directly. The splash finishes in both cases.
 */
package st.app.vdocutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import mirabex.app.vdocutter.Start_Activity;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.InterstitialAd;

public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds before the splash moves on: 6000 ms is six seconds.
     */
    private static int splashDelay = 6000;
    private InterstitialAd interstitialAd;
    /**
     * Created on the main thread, so the delayed step runs there and can start activities.
     */
    private final Handler splashHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

         /*** Ads initialization ***/

        AdsInitializer.initialize(this, AdConfig.startAppId);

        // Created after AdsInitializer.initialize above, but only configured and loaded when
        // AdConfig.adsEnabled is true.
        interstitialAd = new InterstitialAd(this);
        if (AdConfig.adsEnabled) {
            // Any exception during setup is swallowed, so the splash still moves on after the
            // delay.
            try {
                interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                interstitialAd.setAdListener(new InterstitialAdListener());
                loadTestAdRequest();
            } catch (Exception e) {

            }
        }

        splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // When an ad is shown, Start_Activity is opened by the listener's onAdClosed
                    // instead of here.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(SplashActivity.this, Start_Activity.class);
                        startActivity(intent);
                    }
                    // Finishing in both branches removes the splash from the back stack.
                    finish();

                }
            }, splashDelay);
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends opens nothing later.
        splashHandler.removeCallbacksAndMessages(null);
    }

        private void loadTestAdRequest() {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            interstitialAd.loadAd(adRequest);
        }

    class InterstitialAdListener extends AdCallback {
        @Override
        public void onAdClosed() {
            Intent intent = new Intent(SplashActivity.this, Start_Activity.class);
            SplashActivity.this.startActivity(intent);
            loadTestAdRequest();
        }
    }
}
