/*
 * Butter Knife binding for BankActivity: the constructor finds the list, search button and name
 * field in the source view, stores them in the activity's fields, and routes debounced clicks on
 * the search button to Search. unbind clears those fields and the listener, then drops target, so
 * a second unbind throws IllegalStateException.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnSearchView;

  public BankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bankList = Utils.findRequiredViewAsType(source, R.id.bankList, "field 'bankList'", ListView.class);
    View view;
    // One view backs both the btnSearch field and the Search handler, so it is looked up once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'Search'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Search(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankList = null;
    target.btnSearch = null;
    target.etName = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
