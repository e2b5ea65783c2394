/*
 * Shows an exit confirmation screen that also lists promoted apps and ads. onCreate starts a
 * native ad load, loads an interstitial when AdConfig.adsEnabled is set, then calls setupViews.
 * setupViews shows a three-column grid built from the shared Start_Activity.AdItem list; if that
 * list is empty, FetchAdsTask first fills it from a web service on a background thread and then
 * shows the grid. Tapping a grid cell posts the click through ReportDownloadTask and opens the
 * app's store page. The yes button broadcasts ACTION_CLOSE and finishes the task's activities, and
 * the no button returns to Start_Activity.
 */
package mirabex.app.vdocutter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import st.app.vdocutter.ItemClickSupport;
import st.app.vdocutter.R;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdItemViewHolder;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class AdViewExit extends Activity implements View.OnClickListener {
    Button yesButton,noButton;
    RecyclerView adRecyclerView;
    private Context context;
    private InterstitialAd interstitialAd;

    /**
     * Looked up in onCreate and filled by ExitNativeAdListener once an ad arrives; nativeAdDetails
     * stays null until then.
     */
    private ImageView nativeAdImage = null;
    private NativeAdDetails nativeAdDetails = null;
    private TextView nativeAdTitle = null;
    private AdEventListener nativeAdListener = new ExitNativeAdListener();
    /**
     * Built when the activity object is constructed, before onCreate runs; the listener reads the
     * loaded ads back from this same instance.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    /**
     * Takes a View so it can serve as a click handler; it does nothing until ExitNativeAdListener
     * has stored an ad.
     */
    public void freeAppClick(View view) {
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }

    /**
     * Shared between threads: setupViews and showAdGrid replace it with
     * Start_Activity.AdItem.getAdList(), and fetchAds appends to it on FetchAdsTask's worker
     * thread.
     */
    ArrayList<Start_Activity.AdItem> adItems = new ArrayList<>();
    /**
     * Holds the response's "success" value; only 1 makes fetchAds read the "data" array.
     */
    int successFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adview_layout_exit);
        context = this;

        nativeAdImage = (ImageView) findViewById(R.id.imgFreeApp);
        nativeAdTitle = (TextView) findViewById(R.id.txtFreeApp);
        // Asks for a single ad with its bitmap downloaded automatically, so onReceiveAd can set
        // the image without a separate fetch.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), nativeAdListener);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        // Without ads enabled the interstitial is created but never given a listener or loaded, so
        // it is never shown.
        if (AdConfig.adsEnabled) {
            interstitialAd.setAdListener(new ExitInterstitialCallback());
            loadInterstitial();
        }

        // Must run after setContentView, because setupViews looks up the buttons and the grid by
        // id.
        setupViews();
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    private void setupViews() {
        yesButton = (Button) findViewById(R.id.btnyes);
        noButton = (Button) findViewById(R.id.btnno);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        adItems = Start_Activity.AdItem.getAdList();
        // A non-empty shared list skips the network request entirely. For example, returning to
        // this screen after an earlier fetch shows the grid at once.
        if (adItems.size() > 0) {
            showAdGrid();
        } else {
            new FetchAdsTask().execute();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
   public void onClick(View v) {
        // finishAffinity needs API 16, hence the RequiresApi annotation on this method.
        switch (v.getId()) {
            case R.id.btnyes:
                // Sends the ACTION_CLOSE broadcast first; finishAffinity then finishes this
                // activity and the ones below it in the task that share its affinity.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finishAffinity();
                break;
            case R.id.btnno:
                // With FLAG_ACTIVITY_CLEAR_TOP, if Start_Activity is already in the task, every
                // activity above it, this one included, is finished; otherwise a new
                // Start_Activity is pushed on top.
                Intent intent=new Intent(context,Start_Activity.class);
                // clear the back stack
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * Back is ignored, so the user leaves only through the yes or no buttons, a grid cell or the
     * native ad.
     */
    @Override
    public void onBackPressed() {
    }

    private void showEmptyState() {

    }

    private void showAdGrid() {
        // Re-reads the shared list because fetchAds publishes its results there before
        // FetchAdsTask calls this method.
        adItems = Start_Activity.AdItem.getAdList();
        if (adItems.size() > 0) {
            adRecyclerView = (RecyclerView) findViewById(R.id.ad_exit_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            adRecyclerView.setLayoutFrozen(true);

            // Three columns, laid out vertically; for example, 7 items fill rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            adRecyclerView.setLayoutManager(gridLayoutManager);

            AdItemAdapter adapter = new AdItemAdapter(context, adItems);

            adRecyclerView.setAdapter(adapter);

            // The position indexes adItems, which is the same list the adapter binds, so the
            // tapped cell and the item opened always match.
            ItemClickSupport.from(adRecyclerView)
                    .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView recyclerView, int position, View v) {
                            openApp(adItems.get(position).getName(), adItems.get(position).getPackageName());
                        }
                    });

        } else {
            showEmptyState();
        }
    }

    /**
     * Called only from ReportDownloadTask.doInBackground, because Android forbids network calls on
     * the main thread. It posts this app's package, the clicked package and adtype "2" as form
     * fields. The response is only logged, and network failures end the method without any effect.
     */
    private void reportDownload(String clickedPackage) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/updatedownloadcount.php");

        try {

            List<NameValuePair> pairs = new ArrayList<>(2);
            String p = context.getPackageName();
            pairs.add(new BasicNameValuePair("frompackagename", p));
            pairs.add(new BasicNameValuePair("clickedpackagename", clickedPackage));
            pairs.add(new BasicNameValuePair("adtype", "2"));
            httpPost.setEntity(new UrlEncodedFormEntity(pairs));

            HttpResponse response = httpClient.execute(httpPost);

            HttpEntity entity = response.getEntity();

            // Read the contents of an entity and return it as a String.
            String content = EntityUtils.toString(entity);
            Log.i("Response : ", "" + content);

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

    }

    private void openApp(String appName, String packageName) {
        new ReportDownloadTask().execute(packageName);

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Runs on FetchAdsTask's worker thread. It posts this app's package name and expects a JSON
     * object with an integer "success" and, when that is 1, a "data" array of objects holding
     * app_name, app_desc, package_name and app_icon. A missing key throws JSONException and stops
     * the loop, so items already added stay. For example, if the third of four entries lacks
     * app_icon, two items are kept.
     */
    private void fetchAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost("http://adservice.example/prank_adservice/getalladsnew.php");

        try {

            List<NameValuePair> pairs = new ArrayList<>(3);
            String p = context.getPackageName();
            pairs.add(new BasicNameValuePair("packagename", p));

            httpPost.setEntity(new UrlEncodedFormEntity(pairs));

            HttpResponse response = httpClient.execute(httpPost);

            HttpEntity entity = response.getEntity();

            // Read the contents of an entity and return it as a String.
            String content = EntityUtils.toString(entity);
            Log.i("Response : ", "" + content);

            JSONObject responseObject = new JSONObject(content);
            this.successFlag = responseObject.getInt("success");
            // Any other success value leaves adItems unchanged, so showAdGrid later finds whatever
            // the list held before.
            if (this.successFlag == 1) {
                JSONArray array = responseObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String name = object.getString("app_name");
                    String description = object.getString("app_desc");
                    String packageName = object.getString("package_name");
                    String iconUrl = object.getString("app_icon");

                    Start_Activity.AdItem item = new Start_Activity.AdItem();
                    item.setName(name);
                    item.setPackageName(packageName);
                    item.setIconUrl(iconUrl);
                    adItems.add(item);
                    // Publishing the list as the shared list lets a later setupViews find it and
                    // skip the fetch.
                    Start_Activity.AdItem.setAdList(adItems);
                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }

    }

    /**
     * Binds each AdItem to a cell inflated from adview_listitem_exit. It keeps the list passed in,
     * so getItemCount reflects that list's current size.
     */
    public class AdItemAdapter extends RecyclerView.Adapter<AdItemViewHolder> {

        ArrayList<Start_Activity.AdItem> items = new ArrayList<>();
        Context context;

        public AdItemAdapter(Context context, ArrayList<Start_Activity.AdItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public AdItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview_listitem_exit, parent, false);
            return new AdItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdItemViewHolder holder, int position) {
            Start_Activity.AdItem iAd = items.get(position);
            // Picasso loads the icon URL asynchronously and sets it on the holder's icon when it
            // arrives.
            Picasso.with(context).load(iAd.getIconUrl())
                    .into(holder.icon);
            holder.title.setText(iAd.getName());
            // The single-argument setTextSize uses scaled pixels (sp).
            holder.title.setTextSize(12);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Async class which is used to fetch The latest Ads
     */
    class FetchAdsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread; onPostExecute then runs on the main thread, where views may
            // be touched.
            fetchAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Called even when the fetch failed; in that case the list is still empty and no grid
            // is set up.
            showAdGrid();
        }
    }

    /**
     * Async class to report a clicked ad
     */
    class ReportDownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            // params[0] is the package name that openApp passed to execute.
            reportDownload(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Interstitial Ad Callback class
     */
    class ExitInterstitialCallback extends AdCallback {

        @Override
        public void onAdLoaded() {
            // Shows the interstitial as soon as it loads, with no user action; the empty
            // onAdClosed means it is not reloaded.
            interstitialAd.show();
        }

        @Override
        public void onAdClosed() {
        }
    }

    class ExitNativeAdListener implements AdEventListener {

        @Override
        public void onReceiveAd(Ad ad) {
            // Only the first loaded ad is used. If the list is empty, nativeAdDetails keeps any ad
            // stored earlier.
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {

                nativeAdDetails.sendImpression(AdViewExit.this);
                // The impression is sent first; the views are then filled only if both were found
                // in the layout.
                if (nativeAdImage != null && nativeAdTitle != null) {
                    nativeAdImage.setEnabled(true);
                    nativeAdTitle.setEnabled(true);
                    nativeAdImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                    nativeAdTitle.setText(nativeAdDetails.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (nativeAdTitle != null) {
                nativeAdTitle.setText("Error while loading Native Ad");
            }
        }
    }

}
