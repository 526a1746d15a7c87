/*
 * Wires a SettingActivity's views to its fields and click handlers from an inflated layout, and
 * undoes that wiring in unbind. The constructor looks up each view by id in the source view and
 * casts it to the field's type, failing with the quoted description if the view is absent or of
 * the wrong type. Seven clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners. All of them send taps to the target's single onViewClicked(View),
 * which must tell them apart by id. The constructor must run before unbind, and unbind can succeed
 * only once.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private SettingActivity target;

  /**
   * Each view* field keeps one clickable view so that unbind can clear its listener after the
   * target's fields have been nulled.
   */
  private View viewImgBack;

  private View viewPolicy;

  private View viewShareToFriends;

  private View viewFeedback;

  private View viewRateUs;

  private View viewAbout;

  private View viewToggleNotifi;

  /**
   * Must run on the main thread, after the target's layout exists under source. Any required id
   * that is missing makes Utils throw, and the message names the field.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable view: it is found untyped first, so one
    // reference can be cast into the field and also given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cr, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.cr, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive back to back, so a rapid
    // double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTop, rlAd, txtTextToggle, txtNotifiState and switchButton are only looked up and get no
    // listener, so no view* field keeps them.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.g7, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dr, "field 'lnContainerPolicy' and method 'onViewClicked'");
    target.lnContainerPolicy = Utils.castView(view, R.id.dr, "field 'lnContainerPolicy'", LinearLayout.class);
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt, "field 'lnContainerSharetoFriends' and method 'onViewClicked'");
    target.lnContainerSharetoFriends = Utils.castView(view, R.id.dt, "field 'lnContainerSharetoFriends'", LinearLayout.class);
    viewShareToFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dq, "field 'lnContainerFeedback' and method 'onViewClicked'");
    target.lnContainerFeedback = Utils.castView(view, R.id.dq, "field 'lnContainerFeedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ds, "field 'lnContainerRateUs' and method 'onViewClicked'");
    target.lnContainerRateUs = Utils.castView(view, R.id.ds, "field 'lnContainerRateUs'", LinearLayout.class);
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dp, "field 'lnContainerAbout' and method 'onViewClicked'");
    target.lnContainerAbout = Utils.castView(view, R.id.dp, "field 'lnContainerAbout'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.fs, "field 'rlAd'", RelativeLayout.class);
    target.txtTextToggle = Utils.findRequiredViewAsType(source, R.id.jd, "field 'txtTextToggle'", TextView.class);
    target.txtNotifiState = Utils.findRequiredViewAsType(source, R.id.j8, "field 'txtNotifiState'", TextView.class);
    // The notification toggle row takes the click, not switchButton; switchButton is bound only as
    // a field.
    view = Utils.findRequiredView(source, R.id.du, "field 'lnContainerToggleNotifi' and method 'onViewClicked'");
    target.lnContainerToggleNotifi = Utils.castView(view, R.id.du, "field 'lnContainerToggleNotifi'", LinearLayout.class);
    viewToggleNotifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.hl, "field 'switchButton'", SwitchCompat.class);
  }

  /**
   * Clears the bindings so the activity's views can be released. The first call nulls target, so
   * any later call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, both the clickable and the plain ones.
    target.imgBack = null;
    target.rlTop = null;
    target.lnContainerPolicy = null;
    target.lnContainerSharetoFriends = null;
    target.lnContainerFeedback = null;
    target.lnContainerRateUs = null;
    target.lnContainerAbout = null;
    target.rlAd = null;
    target.txtTextToggle = null;
    target.txtNotifiState = null;
    target.lnContainerToggleNotifi = null;
    target.switchButton = null;

    // Removing the listeners drops the anonymous listeners, which capture the target, from views
    // that may still be referenced elsewhere.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewShareToFriends.setOnClickListener(null);
    viewShareToFriends = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewToggleNotifi.setOnClickListener(null);
    viewToggleNotifi = null;
  }
}
