/*
 * Looks up the seven annotated views of FeedbackDialog by id in a source view and assigns them to
 * its fields, then clears them on unbind. The order of lookups does not matter, because each field
 * is set independently. The only shared state is the target reference, which unbind sets to null
 * before clearing the fields, so a second unbind throws.
 */
package com.elrivia.wifibooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.wifibooster.R;

import butterknife.internal.Utils;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  @UiThread
  public FeedbackDialog_ViewBinding(FeedbackDialog target, View source) {
    this.target = target;

    // Throws at once if the layout lacks this id or holds another view type there, and puts the
    // field name in the error.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.cv, "field 'imgClose'", ImageView.class);
    target.imgFeedback = Utils.findRequiredViewAsType(source, R.id.cx, "field 'imgFeedback'", ImageView.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.bd, "field 'edtFeedback'", EditText.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.jb, "field 'txtSubmit'", TextView.class);
    target.rlContentAbout = Utils.findRequiredViewAsType(source, R.id.g0, "field 'rlContentAbout'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.fz, "field 'rlContent'", RelativeLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.g5, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialog target = this.target;
    // A null here means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views.
    target.imgClose = null;
    target.imgFeedback = null;
    target.edtFeedback = null;
    target.txtSubmit = null;
    target.rlContentAbout = null;
    target.rlContent = null;
    target.rlParent = null;
  }
}
