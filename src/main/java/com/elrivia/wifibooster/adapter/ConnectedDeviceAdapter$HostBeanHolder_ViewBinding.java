/*
 * Connects the five view fields of ConnectedDeviceAdapter.HostBeanHolder to views in a row layout,
 * and later releases them. The constructor looks up each view by id in the source view and stores
 * it on the holder. unbind clears the stored target and every field, and it can run only once.
 */
package com.elrivia.wifibooster.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;

import butterknife.internal.Utils;

public class ConnectedDeviceAdapter$HostBeanHolder_ViewBinding implements Unbinder {
  private ConnectedDeviceAdapter.HostBeanHolder target;

  @UiThread
  public ConnectedDeviceAdapter$HostBeanHolder_ViewBinding(ConnectedDeviceAdapter.HostBeanHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there is not of the given
    // class, and the quoted field name goes into that error message.
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.cw, "field 'imgDevice'", ImageView.class);
    target.imgWifi = Utils.findRequiredViewAsType(source, R.id.d6, "field 'imgWifi'", ImageView.class);
    target.txtVendor = Utils.findRequiredViewAsType(source, R.id.je, "field 'txtVendor'", TextView.class);
    target.txtIpAddress = Utils.findRequiredViewAsType(source, R.id.j1, "field 'txtIpAddress'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.fk, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedDeviceAdapter.HostBeanHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDevice = null;
    target.imgWifi = null;
    target.txtVendor = null;
    target.txtIpAddress = null;
    target.rlRootView = null;
  }
}
