// Part of the stand-in for the K4LVideoTrimmer library (not served): what the trimmer reports.
package unnamed;

import android.net.Uri;

public interface TrimVideoListener {
    void onTrimStarted();

    void onTrimFinished(Uri uri);

    void onTrimCancelled();

    void onTrimError(String message);
}
