/*
 * Presents a settings screen with a native ad, a notification-service toggle, and entries for
 * feedback, rating, sharing, about and a policy page. onCreate tints the status bar, binds the
 * views and requests the native ad, showing the ad area only once it loads. It then sets the
 * switch and its label from the Hawk key is_toggle_service. A single click handler routes every
 * entry by view id. The toggle row keeps the switch, its label and the stored flag in step, and
 * starts or stops UpdateNotificationService to match.
 */
package com.elrivia.wifibooster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.wifibooster.R;
import com.elrivia.wifibooster.dialog.AboutDialog;
import com.elrivia.wifibooster.dialog.FeedbackDialog;
import com.elrivia.wifibooster.dialog.RateUsDialog;
import com.elrivia.wifibooster.service.UpdateNotificationService;
import com.orhanobut.hawk.Hawk;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdManager;
import unnamed.LinkOpener;
import unnamed.AdLoadListener;
import unnamed.StatusBarUtils;

public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.dq)
    LinearLayout lnContainerFeedback;
    @BindView(R.id.ds)
    LinearLayout lnContainerRateUs;
    @BindView(R.id.dt)
    LinearLayout lnContainerSharetoFriends;
    @BindView(R.id.du)
    LinearLayout lnContainerToggleNotifi;

    @BindView(R.id.dp)
    LinearLayout lnContainerAbout;
    @BindView(R.id.dr)
    LinearLayout lnContainerPolicy;

    @BindView(R.id.cr)
    ImageView imgBack;

    @BindView(R.id.j8)
    TextView txtNotifiState;
    @BindView(R.id.jd)
    TextView txtTextToggle;

    @BindView(R.id.g7)
    RelativeLayout rlTop;
    @BindView(R.id.fs)
    RelativeLayout rlAd;

    @BindView(R.id.hl)
    SwitchCompat switchButton;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.al), 0);
        setContentView(R.layout.ab);
        ButterKnife.bind(this);
        // On success the callback shows rlAd and fills it with the ad layout; on failure rlAd is
        // set to GONE so it takes no space.
        AdManager.loadNativeAd(this, "n_setting", new AdLoadListener() {

            @Override
            public void onLoaded() {
                super.onLoaded();
                rlAd.setVisibility(View.VISIBLE);
                AdManager.showNativeAd(SettingActivity.this, "n_setting", rlAd,
                        R.layout.b7);
            }

            @Override
            public void onFailed() {
                super.onFailed();
                Log.d("MobileAds", "eror");
                rlAd.setVisibility(View.GONE);
            }
        });
        // The flag defaults to true, so the service counts as on when the key has never been
        // written.
        if (Hawk.get("is_toggle_service", true)) {
            txtNotifiState.setText(getString(R.string.e2));
            switchButton.setChecked(true);
        } else {
            txtNotifiState.setText(getString(R.string.dy));
            switchButton.setChecked(false);
        }
    }

    /**
     * Every listed id goes through one switch on view.getId(); a listed id with no case does
     * nothing.
     */
    @OnClick({R.id.cr, R.id.dq, R.id.ds, R.id.dt, R.id.du, R.id.dp, R.id.dr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dq:
                new FeedbackDialog(this, 0).show();
                break;
            case R.id.ds:
                new RateUsDialog(this).show();
                break;
            case R.id.dt:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);


                sendIntent.setType("text/plain");

                // The shared text is a store address built at runtime from this app's package
                // name, with a referrer parameter added.
                String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=share_best_friends";
                String shareSub = "PRO SlowMotion Video";

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapped in a chooser so the user picks the receiving app each time.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;


            case R.id.dp:
                AboutDialog aboutDialog = new AboutDialog(this);
                // A failure while showing the dialog is printed rather than ending the activity.
                try {
                    aboutDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.dr:
                LinkOpener.open(view.getContext(), "https://app-policy.example/policy");
                break;
            case R.id.cr:
                finish();
                break;


            case R.id.du:
                // Reads the switch, not the stored flag, to decide the new state; the switch,
                // label and flag are then flipped together.
                if (switchButton.isChecked()) {
                    txtNotifiState.setText(getString(R.string.dy));
                    switchButton.setChecked(false);
                    Hawk.put("is_toggle_service", false);
                    // Stops the service to match the stored false value.
                    stopService(new Intent(this, UpdateNotificationService.class));
                } else {
                    txtNotifiState.setText(getString(R.string.e2));
                    switchButton.setChecked(true);
                    Hawk.put("is_toggle_service", true);
                    // ContextCompat starts a foreground service on API 26 and later and falls back
                    // to startService on older versions.
                    ContextCompat.startForegroundService(this, new Intent(this, UpdateNotificationService.class));

                }
                break;

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


}
