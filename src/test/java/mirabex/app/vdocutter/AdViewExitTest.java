/*
 * Robolectric tests for the exit screen. One test runs it against a local AdService and checks the
 * grid's tiles and columns, the store link a tap opens, the download the service records for that
 * tap, and the close broadcast. The other runs with no service and checks that the grid stays
 * empty and that "no" goes back to the start screen.
 */
package mirabex.app.vdocutter;

import static mirabex.app.vdocutter.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adservice.AdService;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import st.app.vdocutter.R;

@RunWith(RobolectricTestRunner.class)
public class AdViewExitTest {

    @Before
    public void noCachedAds() {
        // The cached list is static and would carry over between tests. Emptying it keeps apps
        // from an earlier run out of the grid.
        Start_Activity.AdItem.setAdList(new ArrayList<Start_Activity.AdItem>());
    }

    @Test
    public void showsTheServiceAppsAndReportsATap() throws Exception {
        AdService service = AdService.start(80);
        try {
            AdViewExit activity = Robolectric.buildActivity(AdViewExit.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.ad_exit_recycle_view);
            // The list arrives from another thread, so the test polls the main looper rather than
            // asserting at once.
            waitFor(() -> grid.getChildCount() == 4);
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals("Puzzle Blocks", ((TextView) grid.getChildAt(0).findViewById(R.id.ad_title)).getText().toString());
            waitFor(() -> ((ImageView) grid.getChildAt(3).findViewById(R.id.ad_icon)).getDrawable() != null);

            // Child 1 is the second tile. The store intent and the service's count for that
            // package must both follow from this one tap.
            grid.getChildAt(1).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=example.promo.skyweather", store.getDataString());
            waitFor(() -> service.downloads("example.promo.skyweather") == 1);

            activity.findViewById(R.id.btnyes).performClick();
            // "Yes" sends the close as an app broadcast, which Start_Activity listens for, and it
            // finishes the exit screen itself.
            assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
            assertTrue(activity.isFinishing());
        } finally {
            service.stop();
        }
    }

    @Test
    public void staysEmptyWithTheServerDown() throws Exception {
        AdViewExit activity = Robolectric.buildActivity(AdViewExit.class).setup().get();
        // Real time passes so the failing fetch can finish before its result is run on the main
        // looper.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.ad_exit_recycle_view)).getChildCount());
        activity.findViewById(R.id.btnno).performClick();
        // "No" reopens the start screen rather than only closing this one.
        assertEquals(Start_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
