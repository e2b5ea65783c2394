/*
 * Shows a trimming view for the video path passed in EXTRA_VIDEO_PATH and reacts to the trimmer's
 * callbacks. A progress dialog appears when trimming starts and is closed on finish, cancel or
 * error. On finish, the output goes into the static savedVideoUri, which MainActivity reads for
 * playback and sharing, and then MainActivity is started.
 */
package st.app.vdocutter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import java.io.File;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import unnamed.TrimVideoListener;
import unnamed.VideoEventListener;

public class Desvt_videos extends Activity implements TrimVideoListener, VideoEventListener {

    K4LVideoTrimmer videoTrimmer;
    ProgressDialog progressDialog;
    /**
     * Shared across activities. It is set in onTrimFinished before MainActivity starts, because
     * MainActivity reads it in onCreate.
     */
    public static Uri savedVideoUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_cuter);
        // Stays empty when the activity has no intent.
        String path="";
        // Create video Uri
        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            path = extraIntent.getStringExtra("EXTRA_VIDEO_PATH");
        }
         /*         Start Dilog process bar          */
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while trimming runs; only the trim
        // callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.progress_bar_la));

        videoTrimmer = ((K4LVideoTrimmer) findViewById(R.id.cutter_rla));

        // If the layout lacks the trimmer, the screen still opens, but no listeners or video are
        // set.
        if (videoTrimmer != null) {
            videoTrimmer.setMaxDuration(3600);
            videoTrimmer.setOnTrimVideoListener(this);
            videoTrimmer.setOnK4LVideoListener(this);
            videoTrimmer.setVideoURI(Uri.parse(path));
            videoTrimmer.setVideoInformationVisibility(true);
        }
    }

    @Override
    public void onTrimStarted() {
        progressDialog.show();
    }

    @Override
    public void onTrimFinished(final Uri myuri) {
        progressDialog.cancel();
        // The Uri, toast and navigation are posted to the UI thread, since toasts and
        // startActivity belong there.
        runOnUiThread(new Runnable() {
            @Override
            @SuppressLint("StringFormatInvalid")
            public void run() {
                savedVideoUri = Uri.fromFile(new File(String.valueOf(myuri)));
                Toast.makeText(Desvt_videos.this, getString(R.string.save_video, myuri.getPath()), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Desvt_videos.this, MainActivity.class);
                startActivity(intent);
            }

        });

    }

    @Override
    public void onTrimCancelled() {
        progressDialog.cancel();
        // Cancelling releases the trimmer and closes this screen, returning to the previous one.
        videoTrimmer.destroy();
        finish();
    }

    @Override
    public void onTrimError(final String reason) {
        progressDialog.cancel();
        // An error only shows the reason, and the screen stays open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Desvt_videos.this, reason, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onVideoPrepared() {
        runOnUiThread(new ShowReadyToastTask());

    }

    class ShowReadyToastTask implements Runnable {
        @Override
        public void run() {
            Toast.makeText(Desvt_videos.this, "Video is Ready", Toast.LENGTH_SHORT).show();
        }
    }


}
