/*
 * Walks the app's screens as a user would, from splash to start, launcher and video selection,
 * using Robolectric. Each test drives a screen by clicks, back presses and looper runs, then reads
 * which activity was started next. The splash tests repeat their steps for the splash class of
 * each package, since both must behave alike.
 */
package mirabex.app.vdocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import st.app.vdocutter.R;

/** The screens from the splash to the video choice, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    /**
     * Takes the next intent off the application's queue of started activities. Each call consumes
     * one intent, and null means nothing new has started since the last call.
     */
    static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsTheLoadedInterstitialThenOpensStart() {
        for (Class<? extends Activity> splash : Arrays.asList(st.app.vdocutter.SplashActivity.class, SplashActivity.class)) {
            Activity activity = Robolectric.buildActivity(splash).setup().get();
            // The ad loads, then the splash's 6 s run out: the ad shows and the splash closes.
            ShadowLooper.idleMainLooper();
            // Only one task runs, so the splash is already finishing while nothing has been
            // started. The start screen opens only on the following idle, after the interstitial.
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(activity.isFinishing());
            assertNull(nextScreen());
            ShadowLooper.idleMainLooper();
            assertEquals(Start_Activity.class.getName(), nextScreen());
        }
    }

    @Test
    public void splashLeftWithBackOpensNothingLater() {
        for (Class<? extends Activity> splash : Arrays.asList(st.app.vdocutter.SplashActivity.class, SplashActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(splash).setup();
            controller.get().onBackPressed();
            // The splash is destroyed before its 6 s timer fires. Moving the clock past that point
            // must then start no screen.
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            assertNull(nextScreen());
        }
    }

    @Test
    public void startOpensTheLauncherBackTheExitAndCloseFinishes() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.start).performClick();
        assertEquals(Desvt_Lancher_activity.class.getName(), nextScreen());
        start.onBackPressed();
        assertEquals(AdViewExit.class.getName(), nextScreen());
        // The broadcast is sent from the start screen's own context, which a not-exported receiver
        // accepts. It is delivered only when the looper runs.
        start.sendBroadcast(new Intent("ACTION_CLOSE"));
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
    }

    @Test
    public void launcherOpensSelectionOnceTheInterstitialCloses() {
        Desvt_Lancher_activity launcher = Robolectric.buildActivity(Desvt_Lancher_activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        launcher.findViewById(R.id.start).performClick();
        // The tap shows the interstitial first, and the selection screen opens only once that ad
        // closes on the next idle.
        assertNull(nextScreen());
        ShadowLooper.idleMainLooper();
        assertEquals(Desvt_selection.class.getName(), nextScreen());
        launcher.onBackPressed();
        assertEquals(Start_Activity.class.getName(), nextScreen());
        // The ad that back showed closes without opening the selection again.
        ShadowLooper.idleMainLooper();
        assertNull(nextScreen());
    }

    @Test
    public void nativeAdShowsAndATapOpensItsLink() {
        Desvt_Lancher_activity launcher = Robolectric.buildActivity(Desvt_Lancher_activity.class).setup().get();
        TextView title = launcher.findViewById(R.id.txtFreeApp);
        // The native ad is loaded through the looper, so the title is enabled and filled only
        // after idling.
        ShadowLooper.idleMainLooper();
        assertTrue(title.isEnabled());
        assertEquals("Test ad 1", title.getText().toString());
        launcher.findViewById(R.id.imgFreeApp).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=test.ad1", link.getDataString());
    }
}
