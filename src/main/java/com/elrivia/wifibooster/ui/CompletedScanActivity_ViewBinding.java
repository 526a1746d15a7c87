/*
 * Binds only the click of view a6 on a CompletedScanActivity to onTriggerAdClicked through a
 * debouncing listener, and fills no fields. unbind clears the target and detaches the listener,
 * and it fails if called twice.
 */
package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CompletedScanActivity_ViewBinding implements Unbinder {
  private CompletedScanActivity target;

  private View adButton;

  @UiThread
  public CompletedScanActivity_ViewBinding(final CompletedScanActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.a6, "method 'onTriggerAdClicked'");
    adButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTriggerAdClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    adButton.setOnClickListener(null);
    adButton = null;
  }
}
