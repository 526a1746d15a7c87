/*
 * Fills the five annotated view fields of AboutDialog from a source view, and later clears them.
 * The constructor does every lookup at once, so a missing id or a wrong view type fails at bind
 * time. unbind clears the target link first and then sets each field to null.
 */
package com.elrivia.wifibooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;

import butterknife.internal.Utils;

public class AboutDialog_ViewBinding implements Unbinder {
  private AboutDialog target;

  @UiThread
  public AboutDialog_ViewBinding(AboutDialog target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a view of another class, and names the quoted field in
    // the message.
    target.imgAbout = Utils.findRequiredViewAsType(source, R.id.cp, "field 'imgAbout'", ImageView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.ix, "field 'txtAppName'", TextView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.jf, "field 'txtVersion'", TextView.class);
    target.allRight = Utils.findRequiredViewAsType(source, R.id.a4, "field 'allRight'", TextView.class);
    target.txtCheckUpdate = Utils.findRequiredViewAsType(source, R.id.iy, "field 'txtCheckUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAbout = null;
    target.txtAppName = null;
    target.txtVersion = null;
    target.allRight = null;
    target.txtCheckUpdate = null;
  }
}
