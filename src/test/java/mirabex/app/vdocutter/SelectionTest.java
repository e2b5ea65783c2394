/*
 * Tests the video-choice screen with Robolectric. Without storage permission, the gallery button
 * only asks for it. Once the permission is granted, gallery and camera each start their picker. A
 * picked file is handed to the trimmer, and results that carry no video open nothing. The last
 * test pins down checkPermissions: it needs every listed permission, and it treats a null context
 * or a null list as granted.
 */
package mirabex.app.vdocutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import st.app.vdocutter.R;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void galleryAsksForThePermissionThenPicksAVideoForTheTrimmer() {
        Desvt_selection selection = Robolectric.buildActivity(Desvt_selection.class).setup().get();
        selection.findViewById(R.id.Gallery).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(selection).getLastRequestedPermission().requestedPermissions);
        // The request is all that starts: no chooser yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(selection).getNextStartedActivityForResult().intent.getAction());

        // Camera is granted as well, so the camera button below starts its capture intent at once
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        selection.findViewById(R.id.Gallery).performClick();
        Intent chooser = shadowOf(selection).getNextStartedActivityForResult().intent;
        // The gallery goes through a chooser. The video type sits on the wrapped EXTRA_INTENT, not
        // on the chooser itself.
        assertEquals("video/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        selection.findViewById(R.id.camera).performClick();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(selection).getNextStartedActivityForResult().intent.getAction());

        // A file Uri resolves straight to its path, and that path reaches the trimmer under
        // EXTRA_VIDEO_PATH.
        selection.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/clip.mp4")));
        Intent trimmer = shadowOf(app).getNextStartedActivity();
        assertEquals(Desvt_videos.class.getName(), trimmer.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/clip.mp4", trimmer.getStringExtra("EXTRA_VIDEO_PATH"));
    }

    @Test
    public void resultsWithoutAVideoOpenNothingAndBackCloses() {
        Desvt_selection selection = Robolectric.buildActivity(Desvt_selection.class).setup().get();
        // A cancelled result is dropped silently, with no toast.
        selection.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        // An OK result without data shows the videos_selected message and starts no screen.
        selection.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.videos_selected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowLooper.idleMainLooper();
        selection.onBackPressed();
        assertTrue(selection.isFinishing());
    }

    @Test
    public void checkPermissionsGrantsOnlyWhatWasGranted() {
        // The result is true only when every listed permission is granted. A null context or a
        // null permission list counts as granted, as the last two asserts show.
        assertFalse(st.app.vdocutter.Desvt_selection.checkPermissions(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(st.app.vdocutter.Desvt_selection.checkPermissions(app, Manifest.permission.CAMERA));
        assertFalse(st.app.vdocutter.Desvt_selection.checkPermissions(app, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertTrue(st.app.vdocutter.Desvt_selection.checkPermissions(null, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertTrue(st.app.vdocutter.Desvt_selection.checkPermissions(app, (String[]) null));
    }
}
