/*
 * Binds the eight annotated view fields of PermissionBootsDialog to views found by id in a source
 * view, and releases them on unbind. Every lookup runs in the constructor, so a bad layout fails
 * at binding rather than when a field is first used. unbind works only once: it reads and clears
 * the target link, then sets each field to null through the saved local copy.
 */
package com.elrivia.wifibooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;

import me.itangqi.waveloadingview.WaveLoadingView;

import butterknife.internal.Utils;

public class PermissionBootsDialog_ViewBinding implements Unbinder {
  private PermissionBootsDialog target;

  @UiThread
  public PermissionBootsDialog_ViewBinding(PermissionBootsDialog target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.cv, "field 'imgClose'", ImageView.class);
    // The wave view is checked against its own library class, so a plain View under this id fails
    // the lookup.
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.jr, "field 'waveLoadingView'", WaveLoadingView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.hs, "field 'texTitle'", TextView.class);
    target.texContent = Utils.findRequiredViewAsType(source, R.id.hr, "field 'texContent'", TextView.class);
    target.rlContentDialog = Utils.findRequiredViewAsType(source, R.id.g1, "field 'rlContentDialog'", RelativeLayout.class);
    target.rlDialogBottom = Utils.findRequiredViewAsType(source, R.id.g3, "field 'rlDialogBottom'", RelativeLayout.class);
    target.imgPermission = Utils.findRequiredViewAsType(source, R.id.d1, "field 'imgPermission'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.ag, "field 'btnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionBootsDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy because this.target is already null at this point.
    target.imgClose = null;
    target.waveLoadingView = null;
    target.texTitle = null;
    target.texContent = null;
    target.rlContentDialog = null;
    target.rlDialogBottom = null;
    target.imgPermission = null;
    target.btnOk = null;
  }
}
