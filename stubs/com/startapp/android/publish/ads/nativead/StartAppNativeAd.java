// Stand-in for the StartApp SDK's native ad loader (an ad service, not rebuilt): loadAd posts to
// the main looper as many test ads as the preferences ask for.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Unlike the StartApp SDK, which fetches ads over the network, this stub builds its test ads
     * locally and never calls onFailedToReceiveAd.
     */
    public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                nativeAds.clear();
                int side = 64 * (preferences.primaryImageSize + 1);
                for (int i = 1; i <= preferences.adsNumber; i++) {
                    Bitmap image = null;
                    if (preferences.autoBitmapDownload) {
                        image = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                        image.eraseColor(Color.rgb(255, 160, 0));
                    }
                    nativeAds.add(new NativeAdDetails("Test ad " + i, image, "market://details?id=test.ad" + i));
                }
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
