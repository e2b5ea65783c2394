/*
 * Hosts the K4LVideoTrimmer view for the path passed in EXTRA_VIDEO_PATH and reacts to its trim
 * callbacks. A non-cancelable progress dialog appears when trimming starts and is dismissed on
 * finish, cancel or error. On finish, the output is stored in the static savedVideoUri, a toast
 * shows its path, and MainActivity is started.
 */
package mirabex.app.vdocutter;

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

import st.app.vdocutter.R;

import unnamed.TrimVideoListener;
import unnamed.VideoEventListener;

public class Desvt_videos extends Activity implements TrimVideoListener,VideoEventListener{
    /**
     * Static so that other code can read the last trim result without a reference to this
     * activity.
     */
    public static Uri savedVideoUri;
    K4LVideoTrimmer videoTrimmer;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_cuter);
        Intent intent = this.getIntent();
        // Keeps the empty default only when no intent exists; otherwise it takes whatever the
        // extra holds.
        String path="";
        if (intent!=null)
        {
            path = intent.getStringExtra("EXTRA_VIDEO_PATH");
        }
        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.progress_bar_la));

        videoTrimmer=(K4LVideoTrimmer)findViewById(R.id.cutter_rla);

        if (videoTrimmer !=null){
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
    public void onTrimFinished(final Uri uri) {
        progressDialog.cancel();
        // runOnUiThread posts the toast and navigation to the main thread, or runs them at once if
        // already on it.
        runOnUiThread(new Runnable() {
            @Override
            @SuppressLint("StringFormatInvalid")
            public void run() {
                // The text of the callback Uri is treated as a file path and rewrapped as a file
                // Uri.
                savedVideoUri = Uri.fromFile(new File(String.valueOf(uri)));
                Toast.makeText(Desvt_videos.this, getString(R.string.save_video, uri.getPath()), Toast.LENGTH_SHORT)
                        .show();
                Intent intent=new Intent(Desvt_videos.this,MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onTrimCancelled() {
        progressDialog.cancel();
        // Releases the trimmer before finishing, which returns the user to the screen that started
        // this one.
        videoTrimmer.destroy();
        finish();
    }

    @Override
    public void onTrimError(final String message) {
        progressDialog.cancel();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Desvt_videos.this, message, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public void onVideoPrepared() {
        runOnUiThread(new VideoReadyToast());
    }

    class VideoReadyToast implements Runnable {

        @Override
        public void run() {
            Toast.makeText(Desvt_videos.this, "Video is Ready", Toast.LENGTH_SHORT).show();
        }
    }
}
