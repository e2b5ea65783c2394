/*
 * onCreate sets everything up. It starts an interstitial request only when AdConfig.adsEnabled is
 * set, asks for a single native ad, points the VideoView at the shared Desvt_videos.savedVideoUri
 * and attaches the share button. The ad and video callbacks arrive later as inner listener classes
 * and act on fields that onCreate has already assigned. The interstitial is shown from its load
 * callback as soon as it arrives rather than at a chosen moment. NativeAdListener fills the
 * free-app views that freeAppClick forwards clicks from.
 */
package mirabex.app.vdocutter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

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

/**
 * Plays the URI held in Desvt_videos.savedVideoUri, shares that same URI, and hosts an
 * interstitial, a banner and one StartApp native ad.
 */
public class MainActivity extends AppCompatActivity {
    Button shareButton;
    VideoView videoView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Position in milliseconds passed to seekTo once the video is prepared; 0 means play from the
     * start, and any other value leaves playback paused there.
     */
    private int seekPosition = 0;
    private ImageView freeAppImage = null;
    /**
     * Set by NativeAdListener from the first received ad and null until then, so clicks and
     * impressions are skipped before a load succeeds.
     */
    private NativeAdDetails nativeAdDetails = null;
    private TextView freeAppTitle = null;

    private AdEventListener nativeAdListener = new NativeAdListener();
    /**
     * Built during field initialization with this activity as context, before onCreate runs; the
     * listener reads its results through getNativeAds.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    /**
     * Click handler for the free-app views; a click before any ad is received does nothing.
     */
    public void freeAppClick(View v) {
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }
    /**
     * Requires interstitialAd to exist already; the load result reaches whatever listener was
     * attached in onCreate.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad unit is set even when ads are disabled, but in that case no listener is attached
        // and no load starts.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        if(AdConfig.adsEnabled){
            interstitialAd.setAdListener(new InterstitialListener());
            loadInterstitial();
        }

        freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        freeAppTitle = (TextView) findViewById(R.id.txtFreeApp);
        // Asks for one ad with bitmaps fetched automatically, so onReceiveAd can put the image
        // straight into the view.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)                // Load one ad
                .setAutoBitmapDownload(true)    // Retrieve ad bitmaps automatically
                .setPrimaryImageSize(2),nativeAdListener);    // Sets the primary image size

        getIntent().getExtras();
        MediaController mediaController = new MediaController(this);
        videoView=(VideoView)findViewById(R.id.videoview);
        shareButton= (Button) findViewById(R.id.btn_share);

        // The share button sends this same shared URI, so playing and sharing always act on one
        // video.
        videoView.setVideoURI(Desvt_videos.savedVideoUri);
        // Playback starts before the prepared listener is set; once prepared, the listener starts
        // it again or pauses it according to seekPosition.
        videoView.start();

        videoView.setMediaController(mediaController);
        videoView.requestFocus();

        videoView.setOnPreparedListener(new VideoPreparedListener());

        shareButton.setOnClickListener(new View.OnClickListener(){

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                Intent videoshareIntent =new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI without holding its own permission.
                videoshareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                videoshareIntent.setType("video/*");
                videoshareIntent.putExtra(Intent.EXTRA_STREAM,Desvt_videos.savedVideoUri);
                startActivity(Intent.createChooser(videoshareIntent,"Share Gif"));

            }
        });

        // The banner loads only when ads are enabled, like the interstitial.
        if(AdConfig.adsEnabled){
            adView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        }
    }

    class NativeAdListener implements AdEventListener {
        @Override
        public void onReceiveAd(Ad ad) {
            // Only index 0 is used because one ad was requested; an empty list leaves any earlier
            // nativeAdDetails in place.
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds(); // get the native ads
            if (nativeAds.size() > 0){
                nativeAdDetails = nativeAds.get(0); // get the first ad from the array
            }
            if (nativeAdDetails != null) {
                nativeAdDetails.sendImpression(MainActivity.this);
                // The views are filled only when both were found in onCreate.
                if (freeAppImage != null && freeAppTitle != null) {
                    freeAppImage.setEnabled(true);
                    freeAppTitle.setEnabled(true);
                    freeAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                    freeAppTitle.setText(nativeAdDetails.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (freeAppTitle != null) {
                // Only the title reports the failure; the image keeps whatever it showed before.
                freeAppTitle.setText("Error while loading Native Ad");
            }
        }
    }

    class InterstitialListener extends AdCallback{
        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLoaded() {
            // The ad is shown immediately on load, over the video screen.
            interstitialAd.show();
        }
    }
    class VideoPreparedListener implements MediaPlayer.OnPreparedListener {


        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Seeks before choosing play or pause. With 0 the video plays from the beginning; with
            // 5000 it moves to five seconds and stays paused.
            videoView.seekTo(seekPosition);
            System.out.println("vidio is ready for playing");
            if (seekPosition == 0) {
                videoView.start();
            } else {
                videoView.pause();
            }

        }
    }

}
