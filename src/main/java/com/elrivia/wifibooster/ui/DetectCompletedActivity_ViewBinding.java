/*
 * Binds a DetectCompletedActivity to an inflated layout. The constructor fills its ten view fields
 * from source and connects a click on view a6 to onTriggerAdClicked; unbind nulls those fields and
 * removes the listener. Both the target and the clicked view are kept for unbind, which works
 * once.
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

public class DetectCompletedActivity_ViewBinding implements Unbinder {
  private DetectCompletedActivity target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View adButton;

  @UiThread
  public DetectCompletedActivity_ViewBinding(final DetectCompletedActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.c5, "field 'imgBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.ie, "field 'txtBack'", TextView.class);
    // Found once and used for both the animationView field and the click binding.
    View view = Utils.findRequiredView(source, R.id.a6, "field 'animationView' and method 'onTriggerAdClicked'");
    target.animationView = Utils.castView(view, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    adButton = view;
    // Debounced so that quick repeated taps do not start several ad screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTriggerAdClicked();
      }
    });
    // As with the lookups above, a missing id or a wrong view type throws with the quoted field
    // name.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.f4, "field 'rlBack'", RelativeLayout.class);
    target.txtTextBoosted = Utils.findRequiredViewAsType(source, R.id.is, "field 'txtTextBoosted'", TextView.class);
    target.txtNumberApp = Utils.findRequiredViewAsType(source, R.id.in, "field 'txtNumberApp'", TextView.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.fp, "field 'rlText'", RelativeLayout.class);
    target.btnSpeedTest = Utils.findRequiredViewAsType(source, R.id.ah, "field 'btnSpeedTest'", TextView.class);
    target.imgCompleted = Utils.findRequiredViewAsType(source, R.id.cb, "field 'imgCompleted'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.g9, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetectCompletedActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtBack = null;
    target.animationView = null;
    target.rlBack = null;
    target.txtTextBoosted = null;
    target.txtNumberApp = null;
    target.rlText = null;
    target.btnSpeedTest = null;
    target.imgCompleted = null;
    target.rootView = null;

    // Detaching drops the view's hold on the target captured by the anonymous listener.
    adButton.setOnClickListener(null);
    adButton = null;
  }
}
