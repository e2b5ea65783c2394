/*
 * Shows the start screen and keeps itself open until another screen asks it to close. onCreate
 * registers CloseReceiver for the ACTION_CLOSE action and onDestroy unregisters it, so the
 * receiver lives exactly as long as the activity. AdItem is nested here as a plain holder, and its
 * static list is shared by every screen of the process.
 */
package mirabex.app.vdocutter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import st.app.vdocutter.R;

/**
 * The start screen: its start button opens Desvt_Lancher_activity and back opens the exit screen,
 * whose "yes" sends the ACTION_CLOSE broadcast that finishes this one.
 */
public class Start_Activity extends Activity implements View.OnClickListener {
    /**
     * The same instance must be registered in onCreate and unregistered in onDestroy, because
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private BroadcastReceiver closeReceiver = new CloseReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, since the platform refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start).setOnClickListener(this);

        IntentFilter filter = new IntentFilter("ACTION_CLOSE");
        // From Android 13 a receiver registered at run time must say whether other apps can reach
        // it. With not exported, broadcasts from other apps are not delivered, and older versions
        // take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(Start_Activity.this, Desvt_Lancher_activity.class));
    }

    @Override
    public void onBackPressed() {
        // The super call is skipped, so back does not finish this screen. It stays under the exit
        // screen until ACTION_CLOSE arrives.
        startActivity(new Intent(Start_Activity.this, AdViewExit.class));
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate. Without it the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * One cross-promoted app of the exit screen. The list fetched from the ad service is kept here
     * for the life of the process.
     */
    public static class AdItem {
        /**
         * The list is static, so it outlives every activity. getAdList hands out the live list,
         * and setAdList swaps the reference without copying, so anyone holding the old list keeps
         * seeing its contents.
         */
        private static ArrayList<AdItem> adList = new ArrayList<>();
        private String name;
        private String packageName;
        private String iconUrl;

        public static ArrayList<AdItem> getAdList() {
            return adList;
        }

        public static void setAdList(ArrayList<AdItem> list) {
            adList = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
