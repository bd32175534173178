/*
 * Connects LoginActivity's views and click handlers. The constructor finds each view by ID inside
 * the given source view, stores it in the target's fields, and attaches debounced click listeners
 * that forward to the target's handler methods. unbind reverses this by nulling the fields and
 * detaching every listener, and it may run only once per instance. The clickable views are also
 * kept in private fields so that unbind can reach them and remove their listeners.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this null.
   */
  protected T target;

  private View view2131689963;

  private View view2131689968;

  private View view2131689967;

  private View view2131689960;

  private View view2131689961;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.txtUID = Utils.findRequiredViewAsType(source, R.id.txtUID, "field 'txtUID'", EditTextWithDelete.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.txtPwd, "field 'txtPwd'", EditTextWithDelete.class);
    // btnFindPass is both a field and a click target, so the view is found once and then cast. The
    // same instance is stored and given a listener. The description string names the field and
    // method in the error raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnFindPass, "field 'btnFindPass' and method 'findPassword'");
    target.btnFindPass = Utils.castView(view, R.id.btnFindPass, "field 'btnFindPass'", TextView.class);
    view2131689963 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap runs findPassword only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPassword(p0);
      }
    });
    target.chkRemember = Utils.findRequiredViewAsType(source, R.id.chkRemember, "field 'chkRemember'", CheckBox.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.imgFigurePrint = Utils.findRequiredViewAsType(source, R.id.imgFigurePrint, "field 'imgFigurePrint'", ImageView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.llPolicy, "field 'llPolicy'", LinearLayout.class);
    target.cbPolicy = Utils.findRequiredViewAsType(source, R.id.cbPolicy, "field 'cbPolicy'", CheckBox.class);
    // tvUserPolicy is handled the same way as btnFindPass: it is stored on the activity and its
    // clicks go to visitUserPolicy.
    view = Utils.findRequiredView(source, R.id.tvUserPolicy, "field 'tvUserPolicy' and method 'visitUserPolicy'");
    target.tvUserPolicy = Utils.castView(view, R.id.tvUserPolicy, "field 'tvUserPolicy'", TextView.class);
    view2131689968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitUserPolicy(p0);
      }
    });
    // tvPolicy, btnDispPwd and btnLogin have click handlers but no activity fields, so only this
    // class holds them, in the view21316899xx fields.
    view = Utils.findRequiredView(source, R.id.tvPolicy, "method 'visitPolicy'");
    view2131689967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitPolicy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDispPwd, "method 'displayPassword'");
    view2131689960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
    view2131689961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of trying to null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logo = null;
    target.txtUID = null;
    target.txtPwd = null;
    target.btnFindPass = null;
    target.chkRemember = null;
    target.tvVersion = null;
    target.imgFigurePrint = null;
    target.btnRegister = null;
    target.llPolicy = null;
    target.cbPolicy = null;
    target.tvUserPolicy = null;

    // Each listener is removed before its reference is dropped, so a click after unbind cannot
    // reach the activity's handlers.
    view2131689963.setOnClickListener(null);
    view2131689963 = null;
    view2131689968.setOnClickListener(null);
    view2131689968 = null;
    view2131689967.setOnClickListener(null);
    view2131689967 = null;
    view2131689960.setOnClickListener(null);
    view2131689960 = null;
    view2131689961.setOnClickListener(null);
    view2131689961 = null;

    // Cleared last; this null is what the check at the top of unbind tests.
    this.target = null;
  }
}
