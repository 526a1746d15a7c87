/*
 * Shows a full-screen native ad with a countdown before the close button is offered. onCreate
 * inflates the layout. It then has initViews find the views, start the ripple and make the close
 * image finish the activity. startCountdown ticks once per second on the main thread, and showAd
 * places the native ad into the root layout. When the count reaches zero, the counter is hidden
 * and the close image is made visible.
 */
package com.elrivia.wifibooster.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrivia.wifibooster.R;
import com.skyfishjy.library.RippleBackground;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdManager;
import com.squareup.picasso.Picasso;

public class NativeAdSplashActivity extends AppCompatActivity {

    RelativeLayout layoutRoot;
    TextView txtCountdown;
    /**
     * Seconds left, shown and then decremented each tick: 5 shows 5, 4, 3, 2, 1, and the sixth
     * run, about five seconds after start, reveals the close image.
     */
    int countdown = 5;
    ImageView imgClose;
    RippleBackground rippleBackground;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);

        initViews();
        startCountdown();
        showAd();
    }

    private void initViews() {
        layoutRoot = findViewById(R.id.ft);
        txtCountdown = findViewById(R.id.iz);
        rippleBackground = findViewById(R.id.ez);
        rippleBackground.startRippleAnimation();
        imgClose = findViewById(R.id.cv);
        Picasso.with(this)
                .load(R.drawable.gi)
                .into(imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void startCountdown() {
        // Created on the main thread in onCreate, so it posts to the main looper. The first tick
        // is posted rather than run inline.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // When the countdown ends, show the close button and stop ticking
                if (countdown == 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    txtCountdown.setVisibility(View.INVISIBLE);
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                txtCountdown.setText("" + countdown);
                countdown--;
                handler.postDelayed(this, 1000);
            }
        });
    }

    private void showAd() {
        AdManager.showNativeAd(this, "n_start", layoutRoot, R.layout.b3);
        try {
            // The wifi image is looked up inside layoutRoot after the ad has been placed into it.
            // A missing view or a failed load is swallowed, leaving the screen without that image.
            ImageView imgWifi = layoutRoot.findViewById(R.id.d4);
            Picasso.with(NativeAdSplashActivity.this)
                    .load(R.drawable.h6)
                    .into(imgWifi);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
