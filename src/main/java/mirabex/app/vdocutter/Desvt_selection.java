/*
 * Lets the user pick a video through a content chooser or record one with the camera, then passes
 * its file path to Desvt_videos for trimming. Each button first checks its runtime permission; if
 * the permission is missing, it requests it and stops there, otherwise it launches the picker or
 * the camera with request code 1. onActivityResult turns the returned Uri into a path through
 * FilePathResolver. Around this, onCreate loads a native ad, a banner and an interstitial; the
 * interstitial is reloaded after each close and shown on back.
 */
package mirabex.app.vdocutter;

import android.Manifest;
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

import st.app.vdocutter.R;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.FilePathResolver;
import unnamed.InterstitialAd;

public class Desvt_selection extends Activity implements View.OnClickListener{
    ImageView galleryButton;
    ImageView cameraButton;
   private AdView bannerAdView;
    InterstitialAd interstitialAd;
    /**
     * Both permission requests use this code. No action follows the dialog, so after granting, the
     * user must tap the button again.
     */
    int permissionRequestCode=1;

    private ImageView nativeAdImage = null;
    private NativeAdDetails nativeAdDetails = null;
    private TextView nativeAdTitle = null;

    private AdEventListener nativeAdListener = new SelectionNativeAdListener();
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    /**
     * Takes a View so it can serve as a click handler; it does nothing until
     * SelectionNativeAdListener has stored an ad.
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
        setContentView(R.layout.video_selections);

        nativeAdImage = (ImageView) findViewById(R.id.imgFreeApp);
        nativeAdTitle = (TextView) findViewById(R.id.txtFreeApp);
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), nativeAdListener);

        loadBanner();
        if (AdConfig.adsEnabled) {
            bannerAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        }

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        loadInterstitial();
        // SelectionInterstitialCallback reloads after every close, so a fresh ad is ready for the
        // next back press.
        interstitialAd.setAdListener(new SelectionInterstitialCallback());

        galleryButton=(ImageView)findViewById(R.id.Gallery);
        cameraButton=(ImageView)findViewById(R.id.camera);
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.Gallery:
                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
                if(!hasPermissions(this, PERMISSIONS)){
                    ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode );
                } else {
                    openGallery();
                }
                break;
            case R.id.camera:
                String[] CAMERAPERMISSION = {Manifest.permission.CAMERA};
                if(!hasPermissions(this, CAMERAPERMISSION)){
                    ActivityCompat.requestPermissions(this, CAMERAPERMISSION, permissionRequestCode );
                } else {
                    openCamera();
                }
                break;
        }
    }
    /**
     * Returns true without checking on devices below API 23, where permissions are granted at
     * install, and also when context or permissions is null. On API 23 and up it returns false at
     * the first permission not granted; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadBanner() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Uses the same request code 1 as the gallery, so onActivityResult handles a recorded video
     * and a picked video the same way.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, 1);
    }

    /**
     * setTypeAndNormalize needs API 16, hence the NewApi suppression; CATEGORY_OPENABLE limits the
     * choices to content that can be opened as a stream.
     */
    @SuppressLint("NewApi")
    private void openGallery() {
        Intent intent = new Intent();
        intent.setTypeAndNormalize("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent,getString(R.string.label_select)), 1);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or failed results are ignored; a successful result with no data Uri only shows
        // a toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    openVideoTrimmer(selectedUri);
                } else {
                    Toast.makeText(Desvt_selection.this, R.string.videos_selected, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void openVideoTrimmer(@NonNull final Uri uri) {
        Intent intent=new Intent(Desvt_selection.this,Desvt_videos.class);
        // Desvt_videos reads this value back from the same EXTRA_VIDEO_PATH key.
        intent.putExtra("EXTRA_VIDEO_PATH", FilePathResolver.getPath(this, uri));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity straight after show(), without waiting for the
        // ad to close.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    class SelectionInterstitialCallback extends AdCallback {
        @Override
        public void onAdClosed() {
            loadInterstitial();
        }
    }

    class SelectionNativeAdListener implements AdEventListener {

        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {

                nativeAdDetails.sendImpression(Desvt_selection.this);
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
