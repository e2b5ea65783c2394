/*
 * Shows a splash layout for a fixed delay while an interstitial loads, then either shows that ad
 * or opens Start_Activity, and finishes itself. When the ad is shown, the next screen opens from
 * SplashAdListener.onAdClosed instead, so both paths lead to Start_Activity. onDestroy clears the
 * handler so the delayed step cannot run after the activity is gone.
 */
package mirabex.app.vdocutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import st.app.vdocutter.R;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds before the decision; 6000 waits six seconds even if the ad loads
     * sooner.
     */
    private static int splashDelayMillis = 6000;
    private InterstitialAd interstitialAd;
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitialAd = new InterstitialAd(this);
        if(AdConfig.adsEnabled){
            // Setup errors are swallowed, so the splash still reaches the delayed step and falls
            // through to Start_Activity.
            try {
                interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                interstitialAd.setAdListener(new SplashAdListener());
                loadInterstitial();
            }
            catch (Exception e){

            }
        }

        splashHandler.postDelayed(new Runnable(){
            @Override
            public void run() {
                // The ad is only shown here, at the deadline.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else{
                    Intent i = new Intent(SplashActivity.this, Start_Activity.class);
                    startActivity(i);
                }
                // Runs on both branches, so Back does not return to the splash.
                finish();
            }
        }, splashDelayMillis);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the delay ends opens nothing later.
        splashHandler.removeCallbacksAndMessages(null);
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    class SplashAdListener extends AdCallback{
        @Override
        public void onAdClosed() {
            Intent intent = new Intent(SplashActivity.this, Start_Activity.class);
            startActivity(intent);
            // Starts another load after the ad closes.
            loadInterstitial();
        }
    }
}
