package com.elrivia.wifibooster.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;

import unnamed.ViewBindingUtils;
import unnamed.ViewClickListener;

/**
 * Wires only the ad click on R.id.a6. CompletedScanActivity finds its fields with findViewById.
 */
public class CompletedScanActivity_ViewBinding implements Unbinder {
  private CompletedScanActivity target;

  private View adButton;

  @UiThread
  public CompletedScanActivity_ViewBinding(final CompletedScanActivity target, View source) {
    this.target = target;

    View view = ViewBindingUtils.requireView(source, R.id.a6, "method 'onTriggerAdClicked'");
    adButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClicked(View clickedView) {
        target.onTriggerAdClicked();
      }
    });
  }

}
