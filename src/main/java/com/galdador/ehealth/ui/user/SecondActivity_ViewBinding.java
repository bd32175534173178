/*
 * Connects a SecondActivity to its layout. The constructor looks up each view by id, assigns it to
 * the activity's fields, and attaches click listeners that call displayPassword1,
 * displayPassword2, changeCheckCode and next. The four clickable views are kept so that unbind()
 * can detach their listeners. unbind() clears every field, and a second call throws
 * IllegalStateException.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class SecondActivity_ViewBinding<T extends SecondActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from btnDispPwd1.
   */
  private View view2131689768;

  private View view2131690057;

  private View view2131690059;

  private View view2131689649;

  /**
   * The required-view lookups throw when an id is absent from source or has the wrong type, naming
   * the quoted field and method.
   */
  public SecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.txtUID = Utils.findRequiredViewAsType(source, R.id.txtUID, "field 'txtUID'", EditTextWithDelete.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.txtPwd, "field 'txtPwd'", EditTextWithDelete.class);
    // Looked up once as a View so one reference serves the typed field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.btnDispPwd1, "field 'btnDispPwd1' and method 'displayPassword1'");
    target.btnDispPwd1 = Utils.castView(view, R.id.btnDispPwd1, "field 'btnDispPwd1'", ImageButton.class);
    view2131689768 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayPassword1(p0);
      }
    });
    target.txtPwd2 = Utils.findRequiredViewAsType(source, R.id.txtPwd2, "field 'txtPwd2'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btnDispPwd2, "field 'btnDispPwd2' and method 'displayPassword2'");
    target.btnDispPwd2 = Utils.castView(view, R.id.btnDispPwd2, "field 'btnDispPwd2'", ImageButton.class);
    view2131690057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayPassword2(p0);
      }
    });
    target.txtChk = Utils.findRequiredViewAsType(source, R.id.txtChk, "field 'txtChk'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.imgChk, "field 'imgChk' and method 'changeCheckCode'");
    target.imgChk = Utils.castView(view, R.id.imgChk, "field 'imgChk'", ImageView.class);
    view2131690059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCheckCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layTop = null;
    target.txtUID = null;
    target.txtPwd = null;
    target.btnDispPwd1 = null;
    target.txtPwd2 = null;
    target.btnDispPwd2 = null;
    target.txtChk = null;
    target.imgChk = null;
    target.btnNext = null;
    target.tvPrompt = null;

    // Listeners are removed before references are dropped, so the views stop calling into the
    // cleared activity.
    view2131689768.setOnClickListener(null);
    view2131689768 = null;
    view2131690057.setOnClickListener(null);
    view2131690057 = null;
    view2131690059.setOnClickListener(null);
    view2131690059 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    // After this, any further unbind() fails the check above.
    this.target = null;
  }
}
