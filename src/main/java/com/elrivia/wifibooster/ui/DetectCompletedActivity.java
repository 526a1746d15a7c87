/*
 * Shows the screen after detection: it binds its views, loads the completion image, routes
 * speed-test and back taps, and shows the native ad for key n_result_detect in container f2.
 * DetectActivity calls requestNativeAd while detection runs. When loading finishes, the callback
 * tries showNativeAd, and this screen's onCreate tries it again once the container is set, so the
 * ad is attempted whether it loads before or after the screen opens.
 */
package com.elrivia.wifibooster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdLoadListener;
import unnamed.AdManager;
import com.squareup.picasso.Picasso;

public class DetectCompletedActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so the load callback in requestNativeAd can find a container without an instance. It
     * holds the layout of the instance that ran initViews last, until that instance is destroyed.
     */
    private static RelativeLayout rlResultContainer;

    @BindView(R.id.ah)
    TextView btnSpeedTest;

    @BindView(R.id.cb)
    ImageView imgCompleted;

    @BindView(R.id.c5)
    ImageView imgBack;

    @BindView(R.id.g9)
    RelativeLayout rootView;

    @BindView(R.id.a6)
    LottieAnimationView animationView;

    @BindView(R.id.is)
    TextView txtTextBoosted;

    @BindView(R.id.in)
    TextView txtNumberApp;

    @BindView(R.id.ie)
    TextView txtBack;

    @BindView(R.id.fp)
    RelativeLayout rlText;

    @BindView(R.id.f4)
    RelativeLayout rlBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        // Must come before setClickListeners, which uses the bound fields.
        ButterKnife.bind(this);

        initViews();

        setClickListeners();

        showNativeAd(this);
    }

    private void initViews() {
        // Published for the static ad code before onCreate calls showNativeAd.
        rlResultContainer = findViewById(R.id.f2);

        Picasso.with(this).load(R.drawable.df).into(imgCompleted);
    }

    public void setClickListeners(){
      btnSpeedTest.setOnClickListener(this);
      imgBack.setOnClickListener(this);
      txtBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Opens the speed test and finishes, so going back from there skips this screen.
            case R.id.ah:
                Intent speedIntent = new Intent(this, CheckingWifiSpeed.class);
                startActivity(speedIntent);
                finish();
                break;

            // Both back controls just close the screen; other ids are ignored.
            case R.id.c5:
            case R.id.ie:
              finish();
              break;
        }
    }


    @OnClick
    void onTriggerAdClicked() {
        Intent intent = new Intent(this, AdsActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Drops this screen's container, unless a newer screen has set its own.
        if (rlResultContainer == findViewById(R.id.f2)) {
            rlResultContainer = null;
        }
        super.onDestroy();
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private static void showNativeAd(Context context) {
        // There is nothing to show into until an instance has run initViews.
        if (rlResultContainer == null) {
            return;
        }

        AdManager.showNativeAd(context, "n_result_detect", rlResultContainer, R.layout.b7);
    }

    // Loads the ad ahead of time; once loaded it is shown in the current result container, if any.
    public static void requestNativeAd(final Context context){
        AdManager.loadNativeAd(context, "n_result_detect", new AdLoadListener() {
            @Override public void onLoaded() {
                showNativeAd(context);
            }
        });
    }
}
