/*
 * Shows the result screen after a scan. onCreate reads the percent and closed-app count from the
 * launching intent, fills the labels, loads the completion image, shows a native ad in container
 * f2 and then routes the back and boost controls. The ad container is a static field shared with
 * requestNativeAd, so an ad that finishes loading before or after this screen opens still reaches
 * the latest screen. Calls in onCreate are ordered: initViews must run first because every later
 * step reads the views or the container it sets.
 */
package com.elrivia.wifibooster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.wifibooster.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdLoadListener;
import unnamed.AdManager;
import com.squareup.picasso.Picasso;

public class CompletedScanActivity extends AppCompatActivity implements View.OnClickListener{
    ImageView imgBack;
    ImageView imgCompleted;
    TextView btnBoost;
    TextView txtBack;
    TextView txtPercent;
    TextView txtNumberApp;
    TextView txtUnit;
    TextView txtAppsLabel;

    float percent;
    int amountClosed;

    /**
     * Static so that requestNativeAd's load callback, which has no activity instance, can still
     * reach a container. It holds whichever instance ran initViews last, until that instance is
     * destroyed.
     */
    static RelativeLayout rlResultContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        // Only the click on a6 is bound here; every other view is found by hand in initViews.
        ButterKnife.bind(this);

        initViews();
        loadImage();
        // Tries the ad now that the container is set; if the load finishes later,
        // requestNativeAd's callback tries again.
        showNativeAd(this);
        updateViews();
        setClickListeners();

    }

    private void initViews() {
        rlResultContainer = findViewById(R.id.f2);

        Intent intent = getIntent();
        // Missing extras default to 0, which updateViews treats as the nothing-closed case.
        percent = intent.getFloatExtra("percent_of_an_app", 0);
        Log.d("totalPercent", percent + "  ");
        amountClosed = intent.getIntExtra("amount_of_app_has_closed", 0);

        imgCompleted = findViewById(R.id.cb);
        btnBoost = findViewById(R.id.ad);
        imgBack = findViewById(R.id.c5);
        txtBack = findViewById(R.id.ie);
        txtPercent = findViewById(R.id.iv);
        txtNumberApp = findViewById(R.id.in);
        txtUnit = findViewById(R.id.it);
        txtAppsLabel = findViewById(R.id.is);
    }

    public void updateViews() {
        // A percent of exactly 0 hides the count and its labels and shows the ds text instead; for
        // example, percent 12.345 with amountClosed 4 shows "12.3" followed by the e9 text, and
        // "4".
        if (percent != 0) {
            // String.format uses the default locale, so the decimal separator can be a comma.
            txtPercent.setText(String.format("%.1f", percent) + getString(R.string.e9));
            txtNumberApp.setText("" + amountClosed);
            txtUnit.setVisibility(View.VISIBLE);
            txtAppsLabel.setVisibility(View.VISIBLE);
        } else {
            txtUnit.setVisibility(View.GONE);
            txtAppsLabel.setVisibility(View.GONE);
            txtPercent.setText(getString(R.string.ds));
            txtNumberApp.setVisibility(View.GONE);
        }
    }

    @OnClick
    void onTriggerAdClicked() {
        Intent intent = new Intent(this, AdsActivity.class);
        startActivity(intent);
    }

    private static void showNativeAd(Context context) {
        // Returns quietly when no screen has set a container, so an ad-load callback that arrives
        // early does nothing.
        if (rlResultContainer == null) {
            return;
        }

        AdManager.showNativeAd(context, "n_result_checking", rlResultContainer, R.layout.b7);
    }

    // Loads the ad ahead of time; once loaded it is shown in the current result container, if any.
    public static void requestNativeAd(final Context context){
        AdManager.loadNativeAd(context, "n_result_checking", new AdLoadListener() {
            @Override public void onLoaded() {
                showNativeAd(context);
            }
        });
    }

    public void loadImage() {
        Picasso.with(this)
            .load(R.drawable.gj)
            .into(imgCompleted);
    }

    public void setClickListeners(){
        imgBack.setOnClickListener(this);
        txtBack.setOnClickListener(this);
        btnBoost.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The boost button replaces this screen with the speed check, and finishing keeps this
            // screen off the back stack. Ids not listed here are ignored.
            case R.id.ad:
                Intent intent = new Intent(this, CheckingWifiSpeed.class);
                startActivity(intent);
                finish();
                break;
            case R.id.c5:
            case R.id.ie:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Drops this screen's container, unless a newer screen has set its own.
        if (rlResultContainer == findViewById(R.id.f2)) {
            rlResultContainer = null;
        }
        super.onDestroy();
    }

    /**
     * Wraps the base context with Calligraphy so that text views inflated here get its font
     * handling.
     */
    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
