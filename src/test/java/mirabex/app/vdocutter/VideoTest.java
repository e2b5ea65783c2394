/*
 * Tests cutting with each package's trimmer, and playing and sharing with each package's player.
 * The save test copies a known clip, moves the two seek bars, presses save, then waits off the
 * main thread for the player to start. It opens the written file to count the video frames that
 * were kept. Other tests cover a file that is not an MP4 and the player's share chooser.
 */
package mirabex.app.vdocutter;

import static mirabex.app.vdocutter.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TrackBox;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import st.app.vdocutter.R;

/** Cutting (Desvt_videos) and playing and sharing (MainActivity), in both packages. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Index i of TRIMMERS pairs with index i of PLAYERS, so each trimmer is checked to open the
     * player of its own package.
     */
    private static final List<Class<? extends Activity>> TRIMMERS = Arrays.asList(Desvt_videos.class, st.app.vdocutter.Desvt_videos.class);
    private static final List<Class<? extends Activity>> PLAYERS = Arrays.asList(MainActivity.class, st.app.vdocutter.MainActivity.class);

    /** The 4 s test clip (made with ffmpeg: 5 frames a second, a key frame every 0.6 s, with an audio track). */
    private File clip() throws Exception {
        // The clip is copied from the test resources into the app's cache on every call, replacing
        // any earlier copy, so each trimmer starts from an untouched file.
        File clip = new File(app.getCacheDir(), "clip.mp4");
        try (InputStream in = getClass().getResourceAsStream("/clip.mp4")) {
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return clip;
    }

    private Activity openTrimmer(Class<? extends Activity> screen, String path) {
        // The trimmer reads the video path from EXTRA_VIDEO_PATH on its starting intent.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("EXTRA_VIDEO_PATH", path)).setup().get();
    }

    @Test
    public void saveCutsTheChosenPartAndOpensThePlayer() throws Exception {
        for (int i = 0; i < TRIMMERS.size(); i++) {
            Activity screen = openTrimmer(TRIMMERS.get(i), clip().getPath());
            ShadowLooper.idleMainLooper();
            assertEquals("Video is Ready", ShadowToast.getTextOfLatestToast());
            ViewGroup trimmer = screen.findViewById(R.id.cutter_rla);
            ((SeekBar) trimmer.getChildAt(1)).setProgress(600);
            ((SeekBar) trimmer.getChildAt(2)).setProgress(2000);
            ((ViewGroup) trimmer.getChildAt(4)).getChildAt(1).performClick();

            // The save finishes on another thread. Peeking leaves the started intent in the queue
            // for the next line to take.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(PLAYERS.get(i).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // savedVideoUri is a public static field, read by reflection from whichever trimmer
            // class just ran.
            Uri saved = (Uri) TRIMMERS.get(i).getField("savedVideoUri").get(null);
            assertEquals(app.getString(R.string.save_video, saved.getPath()), ShadowToast.getTextOfLatestToast());
            try (IsoFile cut = new IsoFile(saved.getPath())) {
                // The frames of 0.2 s from the key frame at 0.6 s up to 2.0 s, both exactly on a
                // frame boundary: the first is kept and the one at 2.0 s is not.
                TrackBox video = cut.getMovieBox().getBoxes(TrackBox.class).get(0);
                assertEquals(7, video.getSampleTableBox().getSampleSizeBox().getSampleCount());
            }
        }
    }

    @Test
    public void aFileThatIsNoMp4EndsInTheErrorToastAndCancelCloses() throws Exception {
        File text = new File(app.getCacheDir(), "notes.mp4");
        // This is plain text under an .mp4 name, so the trimmer has to fail on the contents, not
        // on the extension.
        Files.write(text.toPath(), "not a video".getBytes());
        Activity screen = openTrimmer(Desvt_videos.class, text.getPath());
        ShadowLooper.idleMainLooper();
        // Only the start of the message is fixed. Whatever follows the path is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot read the video " + text.getPath()));

        ViewGroup trimmer = screen.findViewById(R.id.cutter_rla);
        ((ViewGroup) trimmer.getChildAt(4)).getChildAt(0).performClick();
        // Child 0 of the button row is cancel, and it finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playerPlaysAndSharesTheSavedVideo() {
        Uri video = Uri.fromFile(new File("/sdcard/Movies/cut.mp4"));
        // Each package's trimmer has its own static savedVideoUri. Both are set, so either player
        // finds the video.
        Desvt_videos.savedVideoUri = video;
        st.app.vdocutter.Desvt_videos.savedVideoUri = video;
        for (Class<? extends Activity> player : PLAYERS) {
            Activity screen = Robolectric.buildActivity(player).setup().get();
            assertEquals(video.toString(), shadowOf((VideoView) screen.findViewById(R.id.videoview)).getVideoURIString());
            screen.findViewById(R.id.btn_share).performClick();
            // Share goes through a chooser, and the ACTION_SEND intent travels as its
            // EXTRA_INTENT.
            Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("video/*", share.getType());
            assertEquals(video, share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
