/*
 * Binds ScanningActivity's view fields from a source view and clears them again. The constructor
 * looks up each id under source, checks its type and stores it on the target. unbind nulls the
 * same fields and its own target reference, so a second unbind throws. No listeners are attached
 * here; the boost button's click is wired by the activity itself in setupListeners.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import butterknife.internal.Utils;

public class ScanningActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on that to detect a repeated call.
   */
  private ScanningActivity target;

  @UiThread
  public ScanningActivity_ViewBinding(ScanningActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so only its presence is checked, not its type.
    target.viewCenter = Utils.findRequiredView(source, R.id.jn, "field 'viewCenter'");
    target.txtTotalAppConnect = Utils.findRequiredViewAsType(source, R.id.iu, "field 'txtTotalAppConnect'", TextView.class);
    target.rlAppConnected = Utils.findRequiredViewAsType(source, R.id.f3, "field 'rlAppConnected'", RelativeLayout.class);
    target.btnBoost = Utils.findRequiredViewAsType(source, R.id.ad, "field 'btnBoost'", Button.class);
    // Must be bound before LoadAppsTask's onPostExecute configures it; ButterKnife.bind in
    // onCreate runs before the task is started.
    target.rcItemApp = Utils.findRequiredViewAsType(source, R.id.er, "field 'rcItemApp'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.f7, "field 'rlBottom'", RelativeLayout.class);
    target.imgBoosting = Utils.findRequiredViewAsType(source, R.id.c8, "field 'imgBoosting'", ImageView.class);
    target.imgLineBoosting = Utils.findRequiredViewAsType(source, R.id.ch, "field 'imgLineBoosting'", ImageView.class);
    target.imgScanBoosting = Utils.findRequiredViewAsType(source, R.id.ci, "field 'imgScanBoosting'", ImageView.class);
    target.imgCompleted = Utils.findRequiredViewAsType(source, R.id.cb, "field 'imgCompleted'", ImageView.class);
    target.rlCompleted = Utils.findRequiredViewAsType(source, R.id.f_, "field 'rlCompleted'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.f0, "field 'rl'", RelativeLayout.class);
    target.txtScanning = Utils.findRequiredViewAsType(source, R.id.iq, "field 'txtScanning'", TextView.class);
    target.rlScanning = Utils.findRequiredViewAsType(source, R.id.fl, "field 'rlScanning'", RelativeLayout.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.ct, "field 'imgChecked'", ImageView.class);
    target.ltWaveBackground = Utils.findRequiredViewAsType(source, R.id.dw, "field 'ltWaveBackground'", LottieAnimationView.class);
    target.imgWifiMain = Utils.findRequiredViewAsType(source, R.id.d7, "field 'imgWifiMain'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanningActivity target = this.target;
    // A second unbind fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call hits the check above.
    this.target = null;

    target.viewCenter = null;
    target.txtTotalAppConnect = null;
    target.rlAppConnected = null;
    target.btnBoost = null;
    target.rcItemApp = null;
    target.rlBottom = null;
    target.imgBoosting = null;
    target.imgLineBoosting = null;
    target.imgScanBoosting = null;
    target.imgCompleted = null;
    target.rlCompleted = null;
    target.rl = null;
    target.txtScanning = null;
    target.rlScanning = null;
    target.imgChecked = null;
    target.ltWaveBackground = null;
    target.imgWifiMain = null;
  }
}
