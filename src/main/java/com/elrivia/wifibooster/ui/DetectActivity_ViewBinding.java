/*
 * Fills the five @BindView fields of a DetectActivity from an inflated layout and nulls them again
 * on unbind. No listeners are installed, so unbind only clears fields; calling it a second time
 * throws.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import butterknife.internal.Utils;

public class DetectActivity_ViewBinding implements Unbinder {
  private DetectActivity target;

  @UiThread
  public DetectActivity_ViewBinding(DetectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or holds a view of another type, naming
    // the field in the message.
    target.imgSpinAround = Utils.findRequiredViewAsType(source, R.id.cl, "field 'imgSpinAround'", ImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    target.rlSpinAround = Utils.findRequiredViewAsType(source, R.id.fo, "field 'rlSpinAround'", RelativeLayout.class);
    target.rcDetectWifi = Utils.findRequiredViewAsType(source, R.id.ep, "field 'rcDetectWifi'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.gg, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    DetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.imgSpinAround = null;
    target.animationView = null;
    target.rlSpinAround = null;
    target.rcDetectWifi = null;
    target.scrollView = null;
  }
}
