/*
 * Runs a one-shot cleanup screen, first asking StartCheck whether it may run; if not, it shows a
 * message and closes. Otherwise it binds views, kills the background processes of the apps that
 * RunningAppsHelper lists, and shows a figure built from that count. It then starts loading the
 * "n_shortcut" native ad, and after five seconds it swaps the loading layer for the result
 * content, showing the ad if it is ready. Back and skip taps close the screen, and a start tap
 * opens SplashActivity first and then closes it. initViews must run before killBackgroundApps,
 * which reads processes, activityManager and txtPercent.
 */
package com.elrivia.wifibooster.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdLoadListener;
import unnamed.AdManager;
import com.squareup.picasso.Picasso;
import unnamed.AppInfo;
import unnamed.RunningAppsHelper;
import unnamed.StartCheck;

public class ShortcutActivity extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {

    RelativeLayout rlContent;
    TextView txtPercent;
    TextView txtSkip;
    /**
     * Figure shown to the user. It grows by 2 plus a random fraction in [0, 1) for each app
     * killed, so it stays 0 only when the list is empty.
     */
    float totalPercent;
    ImageView imgBack;
    RelativeLayout rlRotatingLayer;
    ImageView imgLogo;
    ActivityManager activityManager;
    Animation rotateAnimation;
    Animation fadeAnimation;
    RelativeLayout rlAd;
    /**
     * initViews replaces this with the helper's list; the empty starting list only matters if
     * killBackgroundApps runs first.
     */
    List<AppInfo> processes = new ArrayList<>();
    RelativeLayout rlLoadingLayer;
    RelativeLayout rlStart;
    private ImageView imgIcon;
    LottieAnimationView animationView;
    /** Posts the delayed reveal, which is dropped when the screen is destroyed. */
    private final Handler handler = new Handler();

    /**
     * Order matters: initViews sets the views and processes before killBackgroundApps and
     * setClickListeners use them. The ad load also starts before the five-second timer, so the ad
     * has that time to load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StartCheck.isAllowed(this)) {
            setContentView(R.layout.ac);
            initViews();
            killBackgroundApps();
            setClickListeners();
            loadAd(this);
            scheduleHide();
        } else {
            Toast.makeText(this, getString(R.string.hw), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Looks up the views and fetches the running-app list and the ActivityManager. It also starts
     * the logo rotation and the layer fade, which keep running until the delayed reveal clears
     * them.
     */
    public void initViews() {
        txtPercent = findViewById(R.id.ja);
        rlContent = findViewById(R.id.fa);
        processes = RunningAppsHelper.getRunningApps(ShortcutActivity.this);
        txtSkip = findViewById(R.id.ih);
        rlStart = findViewById(R.id.f6);
        rlAd = findViewById(R.id.f2);
        imgBack = findViewById(R.id.ca);
        rlLoadingLayer = findViewById(R.id.fq);
        imgIcon = findViewById(R.id.c6);
        Picasso.with(this).load(R.drawable.gs).into(imgIcon);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        animationView = findViewById(R.id.a7);
        imgLogo = findViewById(R.id.cc);
        Picasso.with(this).load(R.drawable.gg).into(imgLogo);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.u);
        rlRotatingLayer = findViewById(R.id.fm);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.z);
        imgLogo.startAnimation(rotateAnimation);
        rlRotatingLayer.startAnimation(fadeAnimation);
    }

    public void scheduleHide() {
        // Runs on the main thread after 5000 ms. onDestroy removes it, so it never touches the
        // views of a destroyed screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlLoadingLayer.setVisibility(View.GONE);
                animationView.pauseAnimation();
                imgLogo.clearAnimation();
                rlRotatingLayer.clearAnimation();
                rlContent.setVisibility(View.VISIBLE);
                // The ad is shown only if it finished loading within the delay; otherwise rlAd
                // keeps the visibility its layout gave it.
                if (AdManager.isAdReady(ShortcutActivity.this, "n_shortcut")) {
                    AdManager.showNativeAd(ShortcutActivity.this, "n_shortcut", rlAd, R.layout.ax);
                    rlAd.setVisibility(View.VISIBLE);
                }
                Log.d("LOADING", "ANImation");
            }
        }, 5000);
    }


    private void loadAd(Context context) {
        AdManager.loadNativeAd(context, "n_shortcut", new AdLoadListener());
    }


    /**
     * With three apps listed, totalPercent ends between 6 and 9. A sum of 7.4 shows as the dt
     * string, a space, "7.4", then the e9 string, while an empty list shows the ds string instead.
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    public void killBackgroundApps() {
        for (int i = 0; i < processes.size(); i++) {
            Random random = new Random();
            totalPercent += 2 + random.nextFloat();
            activityManager.killBackgroundProcesses(processes.get(i).getPackageName());
        }
        // Comparing exactly to 0 works because the sum stays 0 only when no iteration ran.
        if (totalPercent != 0) {
            txtPercent.setText(getString(R.string.dt) + " " + String.format("%.1f", totalPercent) + getString(R.string.e9));
        } else
            txtPercent.setText(getString(R.string.ds));
        Log.d("TOTALPERCENT", totalPercent + "--");
    }


    /**
     * Sends taps on imgBack, txtSkip and rlStart to onClick, and sends fadeAnimation's callbacks
     * to the AnimationListener methods below.
     */
    public void setClickListeners() {
        fadeAnimation.setAnimationListener(this);
        imgBack.setOnClickListener(this);
        txtSkip.setOnClickListener(this);
        rlStart.setOnClickListener(this);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed reveal.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every close, from the buttons or from the StartCheck refusal, fades this screen out and
        // gives the next one no enter animation.
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back and skip only close the screen. Start opens SplashActivity and then closes, so this
        // screen is not left behind it.
        if (id == R.id.ca || id == R.id.ih) {
            finish();
        } else if (id == R.id.f6) {
            startActivity(new Intent(ShortcutActivity.this, SplashActivity.class));
            finish();
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
