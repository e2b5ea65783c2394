// Stand-in for one StartApp native ad (an ad service, not rebuilt): a test title, a plain bitmap
// and a link that a click opens.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

public class NativeAdDetails {
    private final String title;
    private final Bitmap imageBitmap;
    private final String link;

    NativeAdDetails(String title, Bitmap imageBitmap, String link) {
        this.title = title;
        this.imageBitmap = imageBitmap;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void sendImpression(Context context) {
        Log.i("NativeAdDetails", "impression: " + title);
    }

    public void sendClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
