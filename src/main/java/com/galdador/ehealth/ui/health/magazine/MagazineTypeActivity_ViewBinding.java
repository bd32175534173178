/*
 * ButterKnife binding for MagazineTypeActivity. The constructor looks up the list and keyword
 * views in source, assigns them to the activity's fields and routes clicks on the search button to
 * search. unbind clears those fields and the button listener, and can run only once.
 */
package com.galdador.ehealth.ui.health.magazine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class MagazineTypeActivity_ViewBinding<T extends MagazineTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on the search button.
   */
  private View view2131689980;

  public MagazineTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list1, "field 'listView'", ListView.class);
    target.txtKeyword = Utils.findRequiredViewAsType(source, R.id.txtKeyword, "field 'txtKeyword'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'search'");
    view2131689980 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not start search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.listView = null;
    target.txtKeyword = null;

    view2131689980.setOnClickListener(null);
    view2131689980 = null;

    this.target = null;
  }
}
