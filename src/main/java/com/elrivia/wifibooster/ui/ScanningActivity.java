/*
 * Lists the running apps, plays a scanning animation, then lets the user close selected apps and
 * moves on to a results screen. onCreate starts LoadAppsTask to collect running apps off the main
 * thread, starts animateScan, and preloads an interstitial and a native ad. Each scan pass ends in
 * the last line animation's onStop. If the previous boost is more recent than
 * Constants.MIN_BOOST_INTERVAL, the completed screen opens at once; otherwise onScanStopped
 * repeats the pass until the task has set scanFinished, then reveals the results. The boost button
 * animates each selected grid item in turn, then kills those apps' background processes and opens
 * CompletedScanActivity with the count and a percentage.
 */
package com.elrivia.wifibooster.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elrivia.wifibooster.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdLoadListener;
import unnamed.AdManager;
import unnamed.AppAdapter;
import unnamed.AppInfo;
import unnamed.Constants;
import unnamed.RunningAppsHelper;

public class ScanningActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.er)
    RecyclerView rcItemApp;
    /**
     * Created only in onPostExecute. animateSelectedApps and killSelectedApps both read it, so
     * they rely on the task having finished before boost is pressed.
     */
    AppAdapter adapter;
    @BindView(R.id.ad)
    Button btnBoost;


    @BindView(R.id.dw)
    LottieAnimationView ltWaveBackground;
    @BindView(R.id.f7)
    RelativeLayout rlBottom;


    @BindView(R.id.c8)
    ImageView imgBoosting;
    @BindView(R.id.f_)
    RelativeLayout rlCompleted;
    @BindView(R.id.ch)
    ImageView imgLineBoosting;
    @BindView(R.id.ci)
    ImageView imgScanBoosting;
    @BindView(R.id.ct)
    ImageView imgChecked;
    @BindView(R.id.iq)
    TextView txtScanning;

    @BindView(R.id.f3)
    RelativeLayout rlAppConnected;
    @BindView(R.id.iu)
    TextView txtTotalAppConnect;

    @BindView(R.id.fl)
    RelativeLayout rlScanning;
    ActivityManager activityManager;
    /**
     * Time in milliseconds of the last boost, read from Hawk. It is 0 when none is stored, so the
     * elapsed time compared in animateScan is then the whole current epoch time.
     */
    long startTime;
    /**
     * Set by LoadAppsTask.onPostExecute on the main thread; onScanStopped checks it at the end of
     * each scan pass.
     */
    boolean scanFinished;
    @BindView(R.id.jn)
    View viewCenter;

    @BindView(R.id.cb)
    ImageView imgCompleted;
    List<AppInfo> appList = new ArrayList<>();
    @BindView(R.id.f0)
    RelativeLayout rl;
    /**
     * Summed in killSelectedApps, adding between 2 and 3 per closed app; for example, three apps
     * give a value in [6, 9).
     */
    float boostedPercent = 0F;
    int appCount = 0, closedAppCount = 0;
    @BindView(R.id.d7)
    ImageView imgWifiMain;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        ButterKnife.bind(this);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        new LoadAppsTask().execute();
        loadImages();
        animateScan();
        setupListeners();
        // Read once here. onClick rewrites the same key when boost is pressed, so the next scan
        // compares against that press.
        startTime = Hawk.get("time_that_user_use_to_compare", 0L);
        AdManager.loadInterstitial(ScanningActivity.this, "p_scanning", new AdLoadListener());

        loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    private void setupRecycler() {
        // Five columns. The positions animateSelectedApps walks are positions in this adapter,
        // which is built over appList.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL,
                false);
        rcItemApp.setHasFixedSize(true);

        rcItemApp.setLayoutManager(layoutManager);
        adapter = new AppAdapter(this, appList);
        rcItemApp.setAdapter(adapter);
    }


    private void setupListeners() {
        btnBoost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ad) {
            // Stores the boost time that the next scan compares against MIN_BOOST_INTERVAL.
            Hawk.put("time_that_user_use_to_compare", System.currentTimeMillis());
            // Disabled so a second press cannot start a parallel animation chain over the same
            // selection.
            btnBoost.setEnabled(false);
            animateSelectedApps(v.getContext());
        }
    }


    public void loadImages() {
        Glide.with(this).load(R.drawable.b1).into(imgLineBoosting);

        Glide.with(this).load(R.drawable.b2).into(imgBoosting);

        Glide.with(this).load(R.drawable.gf).into(imgScanBoosting);

        Glide.with(this).load(R.drawable.ed).into(imgWifiMain);
    }

    /**
     * Sends the percent and closed-app count gathered by killSelectedApps, so it must run after
     * that method, as animateSelectedApps does.
     */
    public void openCompletedScreen() {
        Intent intent = new Intent(ScanningActivity.this, CompletedScanActivity.class);
        intent.putExtra("percent_of_an_app", boostedPercent);
        Log.d("PERCENT", "" + boostedPercent);
        intent.putExtra("amount_of_app_has_closed", closedAppCount);
        startActivity(intent);

        AdManager.showInterstitial(this, "p_scanning");
        finish();
    }


    class LoadAppsTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params
        ) {

            // Clears and refills the shared list on the background thread. The list is handed to
            // an adapter only in onPostExecute, after this returns.
            appList.clear();
            List<AppInfo> tmpAppList;
            // API 21 and later use getRunningApps; older versions use the legacy variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                tmpAppList = RunningAppsHelper.getRunningApps(ScanningActivity.this);
            else
                tmpAppList = RunningAppsHelper.getRunningAppsLegacy(ScanningActivity.this);

            appList.addAll(tmpAppList);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the list is filled, so the recycler is built once with
            // the full list.
            setupRecycler();
            appCount = appList.size();
            txtTotalAppConnect.setText(appCount + " ");


            scanFinished = true;

        }
    }


    public void killSelectedApps() {

        // Each selected position indexes appList, so each maps to one AppInfo in selection order.
        List<Integer> selectedIds = adapter.getSelectedPositions();


        List<AppInfo> selectedApps = new ArrayList<>();
        for (int i = 0; i < selectedIds.size(); i++) {
            selectedApps.add(appList.get(selectedIds.get(i)));
        }
        closedAppCount = selectedApps.size();
        for (int i = 0; i < selectedApps.size(); i++) {
            // killBackgroundProcesses asks the system to end only the package's background
            // processes.
            boostedPercent += new Random().nextFloat() + 2;
            activityManager.killBackgroundProcesses(selectedApps.get(i).getPackageName());
        }
        Log.d("Percent", "" + boostedPercent);
    }


    /**
     * One pass lasts about 4.4 s. The line fades in over 100 ms, slides from a 500 px offset to 0
     * between 300 and 2300 ms, slides back to 500 by 4300 ms, and fades out by 4400 ms. The scan
     * image fades in and out over 400 to 4400 ms. Only the final fade carries the listener that
     * decides what comes next.
     */
    public void animateScan() {
        ViewAnimator.animate(imgLineBoosting)
                .alpha(0, 1)
                .duration(100)


                .start();

        ViewAnimator.animate(imgLineBoosting)
                .translationY(500, 0)
                .duration(2000)
                .startDelay(300)

                .start();

        ViewAnimator.animate(imgLineBoosting)

                .translationY(0, 500)
                .duration(2000)
                .startDelay(2300)
                .start();

        ViewAnimator.animate(imgLineBoosting)
                .alpha(1, 0)
                .duration(100)
                .startDelay(4300)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Boosted too recently: go straight to the completed screen
                        if (System.currentTimeMillis() - startTime < Constants.MIN_BOOST_INTERVAL) {
                            Intent intent = new Intent(ScanningActivity.this, CompletedScanActivity.class);
                            startActivity(intent);
                            finish();
                        } else {

                            onScanStopped();
                        }
                    }
                })
                .start();


        ViewAnimator.animate(imgScanBoosting)
                .alpha(0, 1)
                .duration(2000)
                .startDelay(400)

                .start();

        ViewAnimator.animate(imgScanBoosting)
                .alpha(1, 0)
                .duration(2000)
                .startDelay(2400)
                .start();

    }

    public void onScanStopped() {

        // Until the task sets scanFinished, every finished pass starts another, so the animation
        // loops while apps are still being listed.
        if (scanFinished) {
            if (rlCompleted != null) {
                rlCompleted.setVisibility(View.VISIBLE);
                imgLineBoosting.setVisibility(View.INVISIBLE);
                imgScanBoosting.setVisibility(View.INVISIBLE);
                txtScanning.setVisibility(View.INVISIBLE);
                animateCompletion();
            }
        } else {

            animateScan();
        }
    }

    private void animateCompletion() {

        // Shrinks the scanning block to 70% and lifts it by 75% of its top offset; for example,
        // top 400 px gives -300 px. The integer division runs before the float cast, so fractions
        // are dropped.
        int top = rlScanning.getTop();
        int scaleYPercent = 75;
        ViewAnimator.animate(rlScanning)
                .scale(1, 0.7f)
                .duration(1500)
                .translationY(0, -(float) ((top * scaleYPercent) / 100))
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The bottom area appears only once the shrink has finished.
                        if (rlBottom != null) {
                            rlBottom.setVisibility(View.VISIBLE);
                        }

                    }
                })
                .start();

        // Shown immediately, at the start of the shrink rather than at its end.
        rlAppConnected.setVisibility(View.VISIBLE);


    }


    /**
     * Animates the selected grid items one at a time. Each run loads a fresh animation and starts
     * it on the next selected item's view, and that animation's end posts the same runnable again.
     * index is a one-element array so the anonymous runnable can advance it. With no selection,
     * the first run kills nothing and opens the completed screen.
     */
    public void animateSelectedApps(final Context context) {
        Log.d("startAnimation", "Intilitial");
        final List<Integer> positions = adapter.getSelectedPositions();

        final Handler handler = new Handler();
        final int[] index = {0};

        handler.post(new Runnable() {
            void repost() {
                handler.post(this);
            }

            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(ScanningActivity.this,
                        R.anim.a_);

                animation.setAnimationListener(new Animation.AnimationListener() {


                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }


                    public void onAnimationEnd(Animation animation) {
                        // Posted instead of run directly, so the next step starts after this
                        // callback returns.
                        repost();
                    }
                });
                if (index[0] == positions.size()) {
                    killSelectedApps();
                    openCompletedScreen();
                    return;
                }
                int position = positions.get(index[0]);
                // The view attached for that adapter position. A position without an attached view
                // returns null and is skipped without animation.
                View view = rcItemApp.getLayoutManager().findViewByPosition(position);
                // Advanced before the null check, so a skipped position still moves the chain on.
                index[0]++;
                if (view == null) {
                    handler.post(this);
                    return;
                } else {
                    view.startAnimation(animation);
                }
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Requests the native ad now so it can be ready when CompletedScanActivity opens; the request
     * goes through that activity's static method.
     */
    public void loadAd() {
        CompletedScanActivity.requestNativeAd(this);
    }
}
