package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import unnamed.ViewBindingUtils;
import unnamed.ViewClickListener;

/**
 * Binds CompletedCheckingWifi's views and its ad click handler, all looked up in the given source
 * view.
 */
public class CompletedCheckingWifi_ViewBinding implements Unbinder {
  private CompletedCheckingWifi target;

  private View adButton;

  @UiThread
  public CompletedCheckingWifi_ViewBinding(final CompletedCheckingWifi target, View source) {
    this.target = target;

    target.imgBack = ViewBindingUtils.requireViewAsType(source, R.id.c5, "field 'imgBack'", ImageView.class);
    target.txtBack = ViewBindingUtils.requireViewAsType(source, R.id.ie, "field 'txtBack'", TextView.class);
    // R.id.a6 is looked up once and serves both as the animationView field and as the ad click
    // target, so both depend on that one view.
    View view = ViewBindingUtils.requireView(source, R.id.a6, "field 'animationView' and method 'onTriggerAdClicked'");
    target.animationView = ViewBindingUtils.castViewAs(view, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    // Keeps the clicked view so the binding holds its own reference to it.
    adButton = view;
    // Every click on the animation view opens the ad screen through the target.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClicked(View clickedView) {
        target.onTriggerAdClicked();
      }
    });
    target.rlBack = ViewBindingUtils.requireViewAsType(source, R.id.f4, "field 'rlBack'", RelativeLayout.class);
    target.imgSpeedTest = ViewBindingUtils.requireViewAsType(source, R.id.ck, "field 'imgSpeedTest'", ImageView.class);
    target.txtTextSpeedTest = ViewBindingUtils.requireViewAsType(source, R.id.jc, "field 'txtTextSpeedTest'", TextView.class);
    target.txtData = ViewBindingUtils.requireViewAsType(source, R.id.ii, "field 'txtData'", TextView.class);
    target.txtKBS = ViewBindingUtils.requireViewAsType(source, R.id.ik, "field 'txtKBS'", TextView.class);
    target.rlSpeedTest = ViewBindingUtils.requireViewAsType(source, R.id.fn, "field 'rlSpeedTest'", RelativeLayout.class);
    target.btnBoost = ViewBindingUtils.requireViewAsType(source, R.id.ad, "field 'btnBoost'", TextView.class);
    target.rl1 = ViewBindingUtils.requireViewAsType(source, R.id.f1, "field 'rl1'", RelativeLayout.class);
  }

}
