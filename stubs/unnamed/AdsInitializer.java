// Stand-in for the StartApp SDK's start call (an ad service, not rebuilt): it only logs the app id.
package unnamed;

import android.content.Context;
import android.util.Log;

public class AdsInitializer {
    public static void initialize(Context context, String appId) {
        Log.i("AdsInitializer", "StartApp stand-in started for app id " + appId);
    }
}
