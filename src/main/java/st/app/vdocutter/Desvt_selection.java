/*
 * Lets the user pick a video from storage or record one with the camera, then hands the chosen
 * video's file path to the trimming screen. Each button first checks its runtime permission, then
 * either launches the matching intent or asks for the permission. Both intents use request code 1,
 * so onActivityResult handles both results in one branch and forwards any returned Uri to
 * openVideoTrimmer. Around this, the screen loads a banner and a native ad shown in an image and
 * title view. It also loads an interstitial that is shown on back press and reloaded after each
 * close.
 */
package st.app.vdocutter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import unnamed.FilePathResolver;
import unnamed.InterstitialAd;

public class Desvt_selection extends Activity implements View.OnClickListener {
    /**
     * Request code for both permission dialogs. It equals the code 1 used for the video intents,
     * but permission answers and activity results arrive through different callbacks.
     */
    int permissionRequestCode = 1;
    ImageView cameraButton, galleryButton;
    /*** for Ads ***/
    private AdView adView;
    /**
     * Created and first loaded in onCreate, and read by onBackPressed, so it exists before the
     * first back press.
     */
    InterstitialAd interstitialAd;

    /*** for Ads ***/

    /*** Object of Ad Images ***/
    private ImageView freeAppImage = null;
    /**
     * First native ad received. It stays null until onReceiveAd gets a non-empty list, so
     * freeAppClick does nothing until then.
     */
    private NativeAdDetails freeAppAd = null;
    private TextView freeAppTitle = null;
    private AdEventListener adListener = new NativeAdListener();
    /**
     * Built in the field initialiser with this activity as context, so it exists before onCreate
     * asks it to load.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);



   //** Image Click *//
    public void freeAppClick(View view) {
        if (freeAppAd != null) freeAppAd.sendClick(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_selections);

        /********* Init Ad Images here ******************/
        freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        // The views are looked up before the native ad load below, so onReceiveAd finds them set.
        // Its null checks cover a layout that lacks them.
        freeAppTitle = (TextView) findViewById(R.id.txtFreeApp);

        /**** Initialize Start App native ad *****/
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true)
                .setPrimaryImageSize(2), adListener);

        // ******* Load Banner Ad
        loadBannerAd();

        // loadBannerAd above has already sent a request for the same adView. This block repeats it
        // only when AdConfig.adsEnabled is true.
        if (AdConfig.adsEnabled) {
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // The listener is attached after the first loadAd and handles every later close by loading
        // again.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new InterstitialAdListener());


        galleryButton = (ImageView) findViewById(R.id.Gallery);
        cameraButton = (ImageView) findViewById(R.id.camera);
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Gallery:
                // Gallery reads need READ_EXTERNAL_STORAGE. If it is held, the picker opens at
                // once; otherwise the system dialog is shown and no picker starts on this tap.
                String[] GalleryPermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
                if (checkPermissions(this, GalleryPermissions)) {
                    pickVideoFromGallery();
                } else {
                    ActivityCompat.requestPermissions(this, GalleryPermissions, permissionRequestCode);
                }
                break;
            case R.id.camera:
                // The camera path works the same way, with the CAMERA permission guarding
                // recordVideo.
                String[] cameraPermissions = {android.Manifest.permission.CAMERA};
                if (checkPermissions(this, cameraPermissions)) {
                    recordVideo();
                } else {
                    ActivityCompat.requestPermissions(this, cameraPermissions, permissionRequestCode);
                }
                break;

        }
    }

    /**
     * Returns false at the first permission not granted. Below API 23 (M), or with a null context
     * or array, it returns true without checking, and an empty array also gives true. Example: on
     * API 28 with CAMERA denied, passing {CAMERA} returns false.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    class InterstitialAdListener extends AdCallback {
        @Override
        public void onAdClosed() {
            // Loads a new ad after each close, so isLoaded can be true again at the next back
            // press.
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadBannerAd() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void recordVideo() {
        // The result comes back with request code 1, the same code as the gallery picker.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
          startActivityForResult(intent, 1);

    }


    @SuppressLint("NewApi")
    private void pickVideoFromGallery() {
        Intent intent = new Intent();
        // setTypeAndNormalize lower-cases the MIME type and needs API 16, which the NewApi
        // suppression covers.
        intent.setTypeAndNormalize("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select)), 1);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 covers both the camera and gallery intents, and cancelled results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri selectedVideoUri = data.getData();
            if (selectedVideoUri != null) {
                openVideoTrimmer(selectedVideoUri);
            } else {
                // A result with no Uri only shows a toast and stays on this screen.
                Toast.makeText(this, R.string.videos_selected, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openVideoTrimmer(@NonNull final Uri selectedVideoUri) {
        Intent intent = new Intent(this, Desvt_videos.class);
        // Desvt_videos reads this key and parses the string back with Uri.parse, so the extra
        // carries the path FilePathResolver gives for the content Uri.
        intent.putExtra("EXTRA_VIDEO_PATH", FilePathResolver.getPath(this, selectedVideoUri));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // The interstitial opens on top, and super.onBackPressed still runs, so this screen closes
        // whether or not an ad was shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    class NativeAdListener implements AdEventListener {

        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();

            // Only the first ad is used, and an empty list leaves freeAppAd unchanged.
            if (ads.size() > 0) freeAppAd = ads.get(0);

            if (freeAppAd != null) {

                // Report impression (optional)
                freeAppAd.sendImpression(Desvt_selection.this);

                if (freeAppImage != null && freeAppTitle != null) {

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
            // On failure only the title shows an error text. freeAppAd stays as it was, so with no
            // earlier ad, clicks do nothing.
            if (freeAppTitle != null)
                freeAppTitle.setText("Error while loading Native Ad");
        }
    }


}
