/*
 * Entry screen whose start button leads to Desvt_selection, with a banner, a native ad and an
 * interstitial around it. onCreate loads the native ad and the banner, then creates and loads the
 * interstitial with a listener that only reloads it after each close. The start button either
 * shows a loaded interstitial or opens Desvt_selection directly, and then switches the listener so
 * that closing the ad opens Desvt_selection. Back shows a loaded interstitial with the reload-only
 * listener and goes to Start_Activity.
 */
package mirabex.app.vdocutter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import st.app.vdocutter.R;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class Desvt_Lancher_activity extends Activity implements View.OnClickListener{
    ImageView startButton;
    private AdView bannerAdView;
    InterstitialAd interstitialAd;

    private ImageView nativeAdImage = null;
    private NativeAdDetails nativeAdDetails = null;
    private TextView nativeAdTitle = null;
    private AdEventListener nativeAdListener = new LauncherNativeAdListener();
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);


    /**
     * Takes a View so it can serve as a click handler; it does nothing until
     * LauncherNativeAdListener has stored an ad.
     */
    public void freeAppClick(View view) {
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lancheractivity);
        nativeAdImage = (ImageView) findViewById(R.id.imgFreeApp);
        nativeAdTitle = (TextView) findViewById(R.id.txtFreeApp);
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), nativeAdListener);

        // The banner loads only when ads are enabled, but the interstitial below is created and
        // loaded regardless of AdConfig.adsEnabled.
        loadBanner();
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        loadInterstitial();
        interstitialAd.setAdListener(new ReloadInterstitialCallback());

        startButton=(ImageView)findViewById(R.id.start);
        startButton.setOnClickListener(this);
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    @SuppressLint("WrongViewCast")
    private void loadBanner(){
        if (AdConfig.adsEnabled) {
            bannerAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        }
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start:
                // If the ad is shown, Desvt_selection opens only when it is closed, through
                // OpenSelectionCallback; if no ad is loaded, it opens at once.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else {

                    startActivity(new Intent(Desvt_Lancher_activity.this, Desvt_selection.class));
                }
                // The listener is replaced in both branches, so after the first tap every close of
                // the interstitial reloads it and opens Desvt_selection, until onBackPressed swaps
                // it back.
                interstitialAd.setAdListener(new OpenSelectionCallback());
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            // Closing this ad only reloads it: back goes to the start screen, not the selection.
            interstitialAd.setAdListener(new ReloadInterstitialCallback());
            interstitialAd.show();
        }
        // Start_Activity is started whether or not an ad was shown, so going back does not wait
        // for the ad to close.
        Intent intent=new Intent(Desvt_Lancher_activity.this,Start_Activity.class);
        // clear the back stack
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Reloads first, so the next interstitial is already being fetched while Desvt_selection
     * opens.
     */
    class OpenSelectionCallback extends AdCallback {
        @Override
        public void onAdClosed() {
            loadInterstitial();
            startActivity(new Intent(Desvt_Lancher_activity.this, Desvt_selection.class));
        }
    }

    class ReloadInterstitialCallback extends AdCallback {
        @Override
        public void onAdClosed() {
            loadInterstitial();
        }
    }

    class LauncherNativeAdListener implements AdEventListener {

        @Override
        public void onReceiveAd(Ad ad) {
            // Only the first loaded ad is used. If the list is empty, nativeAdDetails keeps any ad
            // stored earlier.
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {

                nativeAdDetails.sendImpression(Desvt_Lancher_activity.this);
                if (nativeAdImage != null && nativeAdTitle != null) {
                    nativeAdImage.setEnabled(true);
                    nativeAdTitle.setEnabled(true);
                    nativeAdImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                    nativeAdTitle.setText(nativeAdDetails.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (nativeAdTitle != null) {
                nativeAdTitle.setText("Error while loading Native Ad");
            }
        }
    }
}
