/*
 * Copies the views of an AutherizationActivity layout into that activity's fields and wires two
 * buttons to its goSignature and checkAutherization methods. The constructor does the binding, and
 * unbind undoes it by nulling every field and detaching both click listeners. The binding keeps
 * the target and the two button views so that unbind can reach them later.
 */
package com.galdador.ehealth.autherization.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class AutherizationActivity_ViewBinding<T extends AutherizationActivity> implements Unbinder {
  /**
   * Set once by the constructor and nulled at the end of unbind; unbind uses the null value to
   * detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  private View btnSignatureView;

  private View btnAuCheckView;

  public AutherizationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layBottomProgress_sign = Utils.findRequiredViewAsType(source, R.id.layBottomProgress_sign, "field 'layBottomProgress_sign'", LinearLayout.class);
    target.percent_sign = Utils.findRequiredViewAsType(source, R.id.percent_sign, "field 'percent_sign'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Optional lookup, so this field is null when the layout has no view with this id, where the
    // required lookups fail instead.
    target.scrollViewImg = Utils.findOptionalViewAsType(source, R.id.scrollViewImg, "field 'scrollViewImg'", ScrollView.class);
    target.img_signature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'img_signature'", ImageView.class);
    target.imgInsuredSignature = Utils.findRequiredViewAsType(source, R.id.imgInsuredSignature, "field 'imgInsuredSignature'", ImageView.class);
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_signature, "field 'btn_signature' and method 'goSignature'");
    target.btn_signature = Utils.castView(view, R.id.btn_signature, "field 'btn_signature'", Button.class);
    btnSignatureView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the
    // signature flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSignature(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auCheck, "field 'btn_auCheck' and method 'checkAutherization'");
    target.btn_auCheck = Utils.castView(view, R.id.btn_auCheck, "field 'btn_auCheck'", Button.class);
    btnAuCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAutherization(p0);
      }
    });
    target.img_autherize = Utils.findRequiredViewAsType(source, R.id.img_autherize, "field 'img_autherize'", ImageView.class);
    target.img_autherTxt = Utils.findRequiredViewAsType(source, R.id.img_autherTxt, "field 'img_autherTxt'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of failing on the already-nulled button views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBottomProgress_sign = null;
    target.percent_sign = null;
    target.scrollView = null;
    target.scrollViewImg = null;
    target.img_signature = null;
    target.imgInsuredSignature = null;
    target.btn_signature = null;
    target.btn_auCheck = null;
    target.img_autherize = null;
    target.img_autherTxt = null;

    // Listeners are removed before the references are dropped so the views stop holding a
    // reference to the target through the anonymous listeners.
    btnSignatureView.setOnClickListener(null);
    btnSignatureView = null;
    btnAuCheckView.setOnClickListener(null);
    btnAuCheckView = null;

    this.target = null;
  }
}
