/*
 * Assigns the seven annotated view fields of RateUsDialog from views found by id in a source view,
 * and clears them on unbind. All lookups happen in the constructor, so a missing id or a
 * mismatched view class fails at bind time instead of on later use. unbind keeps the target in a
 * local variable, sets the stored link to null, then sets each field to null.
 */
package com.elrivia.wifibooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;
import com.willy.ratingbar.ScaleRatingBar;

import butterknife.internal.Utils;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  @UiThread
  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.cv, "field 'imgClose'", ImageView.class);
    target.imgRateUs = Utils.findRequiredViewAsType(source, R.id.d2, "field 'imgRateUs'", ImageView.class);
    // The view must be a ScaleRatingBar, because the dialog reads its rating on submit.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.eo, "field 'ratingBar'", ScaleRatingBar.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.jb, "field 'txtSubmit'", TextView.class);
    target.rlContentAbout = Utils.findRequiredViewAsType(source, R.id.g0, "field 'rlContentAbout'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.fz, "field 'rlContent'", RelativeLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.g5, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateUsDialog target = this.target;
    // Calling unbind a second time reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgRateUs = null;
    target.ratingBar = null;
    target.txtSubmit = null;
    target.rlContentAbout = null;
    target.rlContent = null;
    target.rlParent = null;
  }
}
