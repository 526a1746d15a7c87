/*
 * Connects a CompletedCheckingWifi instance to the views of an inflated layout, in the ButterKnife
 * manner. The constructor looks up each required view in source, stores it in the target's fields
 * and wires view a6 to onTriggerAdClicked; unbind reverses all of it. The binder keeps both the
 * target and the clicked view so that unbind can clear them, and unbind may run only once.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CompletedCheckingWifi_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CompletedCheckingWifi target;

  /**
   * Kept only so that unbind can detach the listener installed here.
   */
  private View adButton;

  @UiThread
  public CompletedCheckingWifi_ViewBinding(final CompletedCheckingWifi target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted description names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.c5, "field 'imgBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.ie, "field 'txtBack'", TextView.class);
    // One lookup serves both the field and the click binding, so a6 is cast separately below
    // rather than found twice.
    View view = Utils.findRequiredView(source, R.id.a6, "field 'animationView' and method 'onTriggerAdClicked'");
    target.animationView = Utils.castView(view, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    adButton = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so rapid taps open one ad screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTriggerAdClicked();
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.f4, "field 'rlBack'", RelativeLayout.class);
    target.imgSpeedTest = Utils.findRequiredViewAsType(source, R.id.ck, "field 'imgSpeedTest'", ImageView.class);
    target.txtTextSpeedTest = Utils.findRequiredViewAsType(source, R.id.jc, "field 'txtTextSpeedTest'", TextView.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.ii, "field 'txtData'", TextView.class);
    target.txtKBS = Utils.findRequiredViewAsType(source, R.id.ik, "field 'txtKBS'", TextView.class);
    target.rlSpeedTest = Utils.findRequiredViewAsType(source, R.id.fn, "field 'rlSpeedTest'", RelativeLayout.class);
    target.btnBoost = Utils.findRequiredViewAsType(source, R.id.ad, "field 'btnBoost'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.f1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompletedCheckingWifi target = this.target;
    // A second call finds target null and fails here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtBack = null;
    target.animationView = null;
    target.rlBack = null;
    target.imgSpeedTest = null;
    target.txtTextSpeedTest = null;
    target.txtData = null;
    target.txtKBS = null;
    target.rlSpeedTest = null;
    target.btnBoost = null;
    target.rl1 = null;

    // Removing the listener drops the view's reference to the anonymous class, which captured the
    // target.
    adButton.setOnClickListener(null);
    adButton = null;
  }
}
