/*
 * Shows the intro screen: it binds views with ButterKnife, pauses one Lottie animation halfway and
 * starts loading the "n_start" native ad. After seven seconds it reveals the start button and
 * policy link if Hawk's "check_start" flag is unset, or goes straight on to MainActivity once the
 * flag is set. Tapping start sets that flag. goToMain opens MainActivity, then
 * NativeAdSplashActivity on top of it if the ad is ready, and then closes this screen.
 */
package com.elrivia.wifibooster.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;
import com.orhanobut.hawk.Hawk;

import me.itangqi.waveloadingview.WaveLoadingView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdLoadListener;
import unnamed.AdManager;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.a7)
    LottieAnimationView animationWave;
    @BindView(R.id.a6)
    LottieAnimationView animationView;
    /** Posts the delayed start, which is dropped when the screen is destroyed. */
    private final Handler handler = new Handler();
    @BindView(R.id.ip)
    TextView txtPolicy;
    @BindView(R.id.ai)
    Button btnStart;
    @BindView(R.id.jr)
    WaveLoadingView waveLoadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // initAnimation uses animationView, so it comes after this call.
        ButterKnife.bind(this);
        initAnimation();
        // onDestroy removes this pending start, so leaving early neither reveals views on a dead
        // screen nor launches MainActivity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hawk returns the default false when the key was never stored, which is the case
                // on a first run.
                if (!Hawk.get("check_start", false))
                {
                    btnStart.setVisibility(View.VISIBLE);
                    txtPolicy.setVisibility(View.VISIBLE);
                }
                else
                    goToMain();
            }
        }, 7000);

        // Load ad
        AdManager.loadNativeAd(this, "n_start", new AdLoadListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.ai)
    public void onStartClicked() {
        // Stored before navigating, so later launches skip the button and move on after the delay.
        Hawk.put("check_start", true);
        goToMain();
    }

    @OnClick(R.id.ip)
    public void onPolicyClicked() {
        openPolicyUrl(getString(R.string.bi));
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (AdManager.isAdReady(SplashActivity.this, "n_start")) {
            // Started after MainActivity, so the ad screen sits on top of it in the back stack.
            startActivity(new Intent(this, NativeAdSplashActivity.class));
        }
        finish();
    }


    private void openPolicyUrl(String url) {
        Uri uriUrl = Uri.parse(url);
        Intent policyIntent = new Intent(Intent.ACTION_VIEW, uriUrl);

        // Skips the launch when no app can open the URL; startActivity would otherwise throw
        // ActivityNotFoundException.
        if (policyIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(policyIntent);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void initAnimation() {
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Checked on every frame update: once progress reaches 0.5 while the animation
                // runs, it is paused and holds its midpoint frame. The isAnimating check stops
                // further pause calls after that.
                if (animationView.getProgress() >= 0.5 && animationView.isAnimating()) {
                    animationView.pauseAnimation();
                }
            }
        });
    }
}
