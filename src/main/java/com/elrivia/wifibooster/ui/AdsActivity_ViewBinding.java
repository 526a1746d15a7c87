/*
 * Connects AdsActivity to its layout: the constructor looks up the four @BindView views by id,
 * stores them in the activity's fields, then routes clicks on the reload and close views to
 * onClicked. unbind reverses this and may run only once.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  private View closeView;

  private View reloadView;

  @UiThread
  public AdsActivity_ViewBinding(final AdsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.df, "field 'layoutContainer'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.a0, "field 'adContainer'", RelativeLayout.class);
    target.lightBoxAnimation = Utils.findRequiredViewAsType(source, R.id.di, "field 'lightBoxAnimation'", LottieAnimationView.class);
    target.giftAnimationView = Utils.findRequiredViewAsType(source, R.id.bu, "field 'giftAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.db, "method 'onClicked'");
    reloadView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.af, "method 'onClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners lets the activity and its views be collected even if this
    // object is still held.
    target.layoutContainer = null;
    target.adContainer = null;
    target.lightBoxAnimation = null;
    target.giftAnimationView = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
