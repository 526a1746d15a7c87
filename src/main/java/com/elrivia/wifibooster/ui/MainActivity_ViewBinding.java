/*
 * Connects a MainActivity instance to the views of its inflated layout and later releases them.
 * The constructor looks up each required view by resource id under the given source view, checks
 * it against the declared field type and stores it on the target. It also routes clicks on the
 * animation view to onTriggerAdClicked. unbind reverses this: it nulls every field the constructor
 * set, detaches the click listener and drops its own target reference, so a second call throws.
 * The constructor must run on the UI thread before the activity reads these fields.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import me.itangqi.waveloadingview.WaveLoadingView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it for null to detect a repeated call.
   */
  private MainActivity target;

  /**
   * Kept apart from target.animationView so unbind can still detach the listener after it has
   * nulled the activity's field.
   */
  private View animationClickView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method because this one view serves both;
    // it is the text reported when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.a6, "field 'animationView' and method 'onTriggerAdClicked'");
    // castView reuses the view already found and only checks that it is a LottieAnimationView, so
    // the lookup is not repeated.
    target.animationView = Utils.castView(view, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    animationClickView = view;
    // Clicks reach onTriggerAdClicked through DebouncingOnClickListener's doClick, not through
    // onClick directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTriggerAdClicked();
      }
    });
    // The remaining fields have no listeners, so each is found and type-checked in a single call.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.dg, "field 'layoutToolbar'", RelativeLayout.class);
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.jr, "field 'waveLoadingView'", WaveLoadingView.class);
    target.imgSpeedTest = Utils.findRequiredViewAsType(source, R.id.ck, "field 'imgSpeedTest'", ImageView.class);
    target.imgDetectWifi = Utils.findRequiredViewAsType(source, R.id.ce, "field 'imgDetectWifi'", ImageView.class);
    target.lnSpeedDetect = Utils.findRequiredViewAsType(source, R.id.g0, "field 'lnSpeedDetect'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.f7, "field 'rlBottom'", RelativeLayout.class);
    target.ltWaveBackground = Utils.findRequiredViewAsType(source, R.id.dw, "field 'ltWaveBackground'", LottieAnimationView.class);
    target.imgWifiOff = Utils.findRequiredViewAsType(source, R.id.co, "field 'imgWifiOff'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.f0, "field 'rl'", RelativeLayout.class);
    target.txtNameWifi = Utils.findRequiredViewAsType(source, R.id.im, "field 'txtNameWifi'", TextView.class);
    target.txtNumberDevices = Utils.findRequiredViewAsType(source, R.id.io, "field 'txtNumberDevices'", TextView.class);
    target.imgViewDevice = Utils.findRequiredViewAsType(source, R.id.cn, "field 'imgViewDevice'", ImageView.class);
    target.rlDevices = Utils.findRequiredViewAsType(source, R.id.fc, "field 'rlDevices'", RelativeLayout.class);
    target.rlInfoDevice = Utils.findRequiredViewAsType(source, R.id.fg, "field 'rlInfoDevice'", RelativeLayout.class);
    target.rlMid = Utils.findRequiredViewAsType(source, R.id.fh, "field 'rlMid'", RelativeLayout.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.fd, "field 'rlIcon'", RelativeLayout.class);
    target.txtWifiTurnOff = Utils.findRequiredViewAsType(source, R.id.iw, "field 'txtWifiTurnOff'", TextView.class);
    target.btnTurnOnWifi = Utils.findRequiredViewAsType(source, R.id.ae, "field 'btnTurnOnWifi'", Button.class);
    target.rlOnOffWifi = Utils.findRequiredViewAsType(source, R.id.fj, "field 'rlOnOffWifi'", RelativeLayout.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.d3, "field 'imgSetting'", ImageView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.cz, "field 'imgLine'", ImageView.class);
    target.rlContainIconWifiOn = Utils.findRequiredViewAsType(source, R.id.fy, "field 'rlContainIconWifiOn'", RelativeLayout.class);
    target.imgWifiOn = Utils.findRequiredViewAsType(source, R.id.d8, "field 'imgWifiOn'", ImageView.class);
    target.imgWifiMain = Utils.findRequiredViewAsType(source, R.id.d7, "field 'imgWifiMain'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Refuses a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.layoutToolbar = null;
    target.waveLoadingView = null;
    target.imgSpeedTest = null;
    target.imgDetectWifi = null;
    target.lnSpeedDetect = null;
    target.rlBottom = null;
    target.ltWaveBackground = null;
    target.imgWifiOff = null;
    target.rl = null;
    target.txtNameWifi = null;
    target.txtNumberDevices = null;
    target.imgViewDevice = null;
    target.rlDevices = null;
    target.rlInfoDevice = null;
    target.rlMid = null;
    target.rlIcon = null;
    target.txtWifiTurnOff = null;
    target.btnTurnOnWifi = null;
    target.rlOnOffWifi = null;
    target.imgSetting = null;
    target.imgLine = null;
    target.rlContainIconWifiOn = null;
    target.imgWifiOn = null;
    target.imgWifiMain = null;

    // The anonymous debouncing listener captures the activity, so removing it stops the view from
    // keeping the activity reachable.
    animationClickView.setOnClickListener(null);
    animationClickView = null;
  }
}
