/*
 * Wires DevicesActivity's views from an inflated layout and clears them again. The constructor
 * looks up each required view by id and casts it to its field type. For the back icon, back label
 * and animation view, it also installs debouncing click listeners that call the activity's
 * handlers. unbind nulls every field and detaches those listeners. It works only once: a second
 * call throws IllegalStateException.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevicesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private DevicesActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View viewImgBack;

  private View viewTxtBack;

  private View viewAnimation;

  @UiThread
  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.c5, "field 'imgBack' and method 'onViewClickedBack'");
    target.imgBack = Utils.castView(view, R.id.c5, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ie, "field 'txtBack' and method 'onViewClickedBack'");
    target.txtBack = Utils.castView(view, R.id.ie, "field 'txtBack'", TextView.class);
    viewTxtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.a6, "field 'animationView' and method 'onTriggerAdClicked'");
    target.animationView = Utils.castView(view, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    viewAnimation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTriggerAdClicked();
      }
    });
    // These views have no click handlers, so lookup and cast happen in one call and nothing extra
    // is kept.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.f4, "field 'rlBack'", RelativeLayout.class);
    target.txtWifiName = Utils.findRequiredViewAsType(source, R.id.jg, "field 'txtWifiName'", TextView.class);
    target.txtNumberDevices = Utils.findRequiredViewAsType(source, R.id.j9, "field 'txtNumberDevices'", TextView.class);
    target.rcDevices = Utils.findRequiredViewAsType(source, R.id.eq, "field 'rcDevices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtBack = null;
    target.animationView = null;
    target.rlBack = null;
    target.txtWifiName = null;
    target.txtNumberDevices = null;
    target.rcDevices = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtBack.setOnClickListener(null);
    viewTxtBack = null;
    viewAnimation.setOnClickListener(null);
    viewAnimation = null;
  }
}
