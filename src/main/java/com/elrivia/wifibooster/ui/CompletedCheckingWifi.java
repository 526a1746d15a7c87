/*
 * Shows the measured speed and a native ad, and leads on to scanning or back. The speed-test
 * screen calls requestNativeAd early; when the "n_result_speed" ad loads, showNativeAd fills the
 * static rlResultContainer if a result screen has set it, and onCreate calls showNativeAd again
 * for an ad that loaded first. The boost button opens ScanningActivity once PermissionUtils
 * reports the permission granted, otherwise shows PermissionBootsDialog to request it and checks
 * again in onActivityResult.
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
import com.elrivia.wifibooster.dialog.PermissionBootsDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdManager;
import unnamed.AdLoadListener;
import com.squareup.picasso.Picasso;
import unnamed.PermissionGuide;
import unnamed.PermissionUtils;

public class CompletedCheckingWifi extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.fn)
    RelativeLayout rlSpeedTest;
    @BindView(R.id.f4)
    RelativeLayout rlBack;
    @BindView(R.id.f1)
    RelativeLayout rl1;
    @BindView(R.id.jc)
    TextView txtTextSpeedTest;
    @BindView(R.id.ie)
    TextView txtBack;
    @BindView(R.id.a6)
    LottieAnimationView animationView;
    @BindView(R.id.ii)
    TextView txtData;
    @BindView(R.id.ck)
    ImageView imgSpeedTest;
    String speedOfWifi;
    @BindView(R.id.ad)
    TextView btnBoost;
    @BindView(R.id.c5)
    ImageView imgBack;
    @BindView(R.id.ik)
    TextView txtKBS;
    /**
     * Static so the ad callback registered by the speed-test screen can reach this layout. It is
     * null until initResultViews runs, and again once that screen is destroyed.
     */
    private static RelativeLayout rlResultContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
        ButterKnife.bind(this);
        // Must run before showNativeAd, which does nothing while rlResultContainer is null. This
        // covers an ad that loaded before this screen opened.
        initResultViews();
        showNativeAd(CompletedCheckingWifi.this);
        // Requires the "speed_of_wifi" extra as float text; CheckingWifiSpeed sends e.g.
        // "3.1415927", shown as "3.14 ".
        speedOfWifi = getIntent().getStringExtra("speed_of_wifi");
        String data = String.format("%.2f", Float.valueOf(speedOfWifi));
        String text = data + " ";
        txtData.setText(text);
        bindClickListeners();
    }


    private void initResultViews() {
        rlResultContainer = findViewById(R.id.f2);
        // Loads the speed-test icon through Picasso, off the main thread.
        Picasso.with(this)
                .load(R.drawable.gu)
                .into(imgSpeedTest);
    }

    public void bindClickListeners() {
        btnBoost.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        txtBack.setOnClickListener(this);
    }

    public static void showNativeAd(final Context context) {
        if (rlResultContainer == null) {
            return;
        }

        // Uses the given context, which for a preload is the speed-test activity that called
        // requestNativeAd.
        AdManager.showNativeAd(context, "n_result_speed", rlResultContainer, R.layout.b7);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad:
                // Without the permission, the dialog's confirm requests it, dismisses itself and
                // shows PermissionGuide; scanning then opens only through onActivityResult.
                if (!PermissionUtils.isGranted(view.getContext())) {
                    final PermissionBootsDialog dialog = new PermissionBootsDialog(CompletedCheckingWifi.this);
                    // A failure to show the dialog is printed; the listener is still set.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.setListener(new PermissionBootsDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            PermissionUtils.request(CompletedCheckingWifi.this);
                            dialog.dismiss();
                            PermissionGuide.show(getApplicationContext());
                        }
                    });
                } else {
                    CompletedCheckingWifi.this.openScanning();
                }


                break;
            case R.id.c5:
            case R.id.ie:
                finish();
                break;
        }
    }

    /**
     * Static so CheckingWifiSpeed can start the load before this screen exists; the callback then
     * shows the ad in whichever container is set at that time, or drops it if none is.
     */
    public static void requestNativeAd(final Context context) {
        AdManager.loadNativeAd(context, "n_result_speed", new AdLoadListener() {


            @Override
            public void onLoaded() {
                showNativeAd(context);
            }


        });
    }

    @OnClick(R.id.a6)
    void onTriggerAdClicked() {
        // Tapping the animation view opens AdsActivity on top without finishing this screen.
        startActivity(new Intent(CompletedCheckingWifi.this, AdsActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Drops this screen's container, unless a newer screen has set its own.
        if (rlResultContainer == findViewById(R.id.f2)) {
            rlResultContainer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends here, even for request code 1000, so scanning is not opened in
        // that case.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1000:
                // Re-checks the grant instead of trusting resultCode; a permission still missing
                // leaves this screen open.
                if (PermissionUtils.isGranted(CompletedCheckingWifi.this)) {
                    CompletedCheckingWifi.this.openScanning();
                }
                break;
            default:
                break;
        }
    }

    private void openScanning() {
        // Finishes so back from scanning does not return here.
        CompletedCheckingWifi.this.startActivity(new Intent(CompletedCheckingWifi.this, ScanningActivity.class));
        finish();
    }
}
