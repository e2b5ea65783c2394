/*
 * Plays the trimmed video held in Desvt_videos.savedVideoUri with media controls, and lets the
 * user share it through a send chooser. That static field must be set before this screen starts:
 * onCreate reads it for the player, and the share button reads it again on each tap. With ads
 * enabled, an interstitial is requested and shown as soon as it loads, and a banner is loaded. A
 * native ad fills the image and title views in either case.
 */
package st.app.vdocutter;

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

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class MainActivity extends AppCompatActivity {
   VideoView videoView;
   Button shareButton;
   /**
    * Position to seek to when the player is ready; it starts at 0.
    */
   private int savedPosition = 0;
    private AdView adView;
    private InterstitialAd interstitialAd;

   private ImageView freeAppImage = null;
    /**
     * Null until onReceiveAd gets an ad, so freeAppClick does nothing before that.
     */
    private NativeAdDetails freeAppAd = null;
    private  TextView freeAppTitle = null;
    private AdEventListener adListener = new NativeAdListener();
    public void freeAppClick(View view) {
        if(freeAppAd != null) freeAppAd.sendClick(this);
    }
    /**
     * Created with this activity during construction, before onCreate starts the load.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    /**
     * Builds a request with a test-device entry and loads the interstitial with it. The listener
     * then shows the ad from onAdLoaded.
     */
    private void loadTestAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        // The listener and load are set only when AdConfig.adsEnabled is true. Otherwise the
        // interstitial is created but never loaded.
        if (AdConfig.adsEnabled) {
            interstitialAd.setAdListener(new InterstitialAdListener());
            loadTestAdRequest();
        }

        freeAppImage = (ImageView)findViewById(R.id.imgFreeApp);
        freeAppTitle = (TextView)findViewById(R.id.txtFreeApp);

        /**** Initialize Start App native ad  */
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2), adListener);

        Intent intent = getIntent();
        Bundle extra = intent.getExtras();

        MediaController mediaController = new MediaController(this);
        videoView = (VideoView) findViewById(R.id.videoview);
        shareButton = (Button) findViewById(R.id.btn_share);


        videoView.setVideoURI(Desvt_videos.savedVideoUri);
        videoView.start();

        videoView.setMediaController(mediaController);
        videoView.requestFocus();

        // Preparation is asynchronous, so this listener runs once the source is ready, even though
        // it is set after start, and then applies savedPosition.
        videoView.setOnPreparedListener(new VideoPreparedListener());
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                Intent shareintent =new Intent(Intent.ACTION_SEND);
                // Gives the receiving app read access to the shared Uri.
                shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareintent.setType("video/*");
                shareintent.putExtra(Intent.EXTRA_STREAM,Desvt_videos.savedVideoUri);
                // The chooser lets the user pick the target app on each share.
                startActivity(Intent.createChooser(shareintent,"Share Gif"));
            }
        });

        if (AdConfig.adsEnabled){
            adView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        }

    }

    class InterstitialAdListener extends AdCallback {

        @Override
        public void onAdLoaded() {
            // Shows the interstitial the moment it loads, on top of whatever this screen is
            // showing.
            interstitialAd.show();
        }

        /**
         * Nothing reloads here, so at most one interstitial appears per onCreate.
         */
        @Override
        public void onAdClosed() {
        }
    }
    class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            videoView.seekTo(savedPosition);
            System.out.println("vidio is ready for playing");
            // At 0 the video plays from the start; at any other position it stays paused there.
            // Example: a savedPosition of 5000 seeks to 5000 ms and waits.
            if (savedPosition == 0) {
                videoView.start();
            }
            else {
                videoView.pause();
            }
        }
    }

    class NativeAdListener implements AdEventListener {

        public void onReceiveAd(Ad ad) {
            // Get native ads
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();

            // Only the first ad is taken, and an empty list leaves freeAppAd as it was.
            if(ads.size() > 0) freeAppAd = ads.get(0);

            if(freeAppAd != null){

                // Report impression (optional)
                freeAppAd.sendImpression(MainActivity.this);

                if(freeAppImage != null && freeAppTitle != null){

                    // Enable free app
                    freeAppImage.setEnabled(true);
                    freeAppTitle.setEnabled(true);

                    // Set image and text
                    freeAppImage.setImageBitmap(freeAppAd.getImageBitmap());
                    freeAppTitle.setText(freeAppAd.getTitle());
                }
            }
        }

        public void onFailedToReceiveAd(Ad ad) {
            // On failure the title shows an error, and clicks do nothing unless an earlier ad was
            // received.
            if(freeAppTitle != null) freeAppTitle.setText("Error while loading Native Ad");
        }
    }
}
