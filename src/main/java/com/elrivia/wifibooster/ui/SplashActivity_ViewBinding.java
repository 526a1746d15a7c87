/*
 * Binds SplashActivity's two Lottie views, its wave view, its start button and its policy text
 * from a layout, and releases them in unbind. The button and the text each get a debounced
 * listener that calls onStartClicked or onPolicyClicked. Their views are kept here so that unbind
 * can detach those listeners. unbind works once and throws on any later call.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import me.itangqi.waveloadingview.WaveLoadingView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewStart;

  private View viewPolicy;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Plain views are looked up and cast in one step. A missing id or a wrong type makes Utils
    // throw with the quoted field name.
    target.animationWave = Utils.findRequiredViewAsType(source, R.id.a7, "field 'animationWave'", LottieAnimationView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.a6, "field 'animationView'", LottieAnimationView.class);
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.jr, "field 'waveLoadingView'", WaveLoadingView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ai, "field 'btnStart' and method 'onStartClicked'");
    target.btnStart = Utils.castView(view, R.id.ai, "field 'btnStart'", Button.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ip, "field 'txtPolicy' and method 'onPolicyClicked'");
    target.txtPolicy = Utils.castView(view, R.id.ip, "field 'txtPolicy'", TextView.class);
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target first makes a repeated unbind fail at once instead of
    // nulling the fields again.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationWave = null;
    target.animationView = null;
    target.waveLoadingView = null;
    target.btnStart = null;
    target.txtPolicy = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
  }
}
