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
 * Binds DetectCompletedActivity's fields and ties clicks on R.id.a6 to its ad handler.
 */
public class DetectCompletedActivity_ViewBinding implements Unbinder {
  private DetectCompletedActivity target;

  private View adButton;

  @UiThread
  public DetectCompletedActivity_ViewBinding(final DetectCompletedActivity target, View source) {
    this.target = target;

    target.imgBack = ViewBindingUtils.requireViewAsType(source, R.id.c5, "field 'imgBack'", ImageView.class);
    target.txtBack = ViewBindingUtils.requireViewAsType(source, R.id.ie, "field 'txtBack'", TextView.class);
    // A single lookup of R.id.a6 is used for both the animationView field and the click target.
    View view = ViewBindingUtils.requireView(source, R.id.a6, "field 'animationView' and method 'onTriggerAdClicked'");
    target.animationView = ViewBindingUtils.castViewAs(view, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    // Keeps the clicked view so the binding holds its own reference to it.
    adButton = view;
    // Each click on the animation view calls onTriggerAdClicked, which opens AdsActivity.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClicked(View clickedView) {
        target.onTriggerAdClicked();
      }
    });
    target.rlBack = ViewBindingUtils.requireViewAsType(source, R.id.f4, "field 'rlBack'", RelativeLayout.class);
    target.txtTextBoosted = ViewBindingUtils.requireViewAsType(source, R.id.is, "field 'txtTextBoosted'", TextView.class);
    target.txtNumberApp = ViewBindingUtils.requireViewAsType(source, R.id.in, "field 'txtNumberApp'", TextView.class);
    target.rlText = ViewBindingUtils.requireViewAsType(source, R.id.fp, "field 'rlText'", RelativeLayout.class);
    target.btnSpeedTest = ViewBindingUtils.requireViewAsType(source, R.id.ah, "field 'btnSpeedTest'", TextView.class);
    target.imgCompleted = ViewBindingUtils.requireViewAsType(source, R.id.cb, "field 'imgCompleted'", ImageView.class);
    target.rootView = ViewBindingUtils.requireViewAsType(source, R.id.g9, "field 'rootView'", RelativeLayout.class);
  }

}
