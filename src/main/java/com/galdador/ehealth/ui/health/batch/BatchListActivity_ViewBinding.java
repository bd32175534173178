/*
 * ButterKnife binding for BatchListActivity. The constructor looks up lvBatch and btnAdd in
 * source, failing if either is missing, and sends btnAdd clicks to addBatch through a debouncing
 * listener. unbind clears the field and the listener, and throws if it is called a second time.
 */
package com.galdador.ehealth.ui.health.batch;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BatchListActivity_ViewBinding<T extends BatchListActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so that unbind can detach its listener later.
   */
  private View view2131361909;

  public BatchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvBatch = Utils.findRequiredViewAsType(source, R.id.lvBatch, "field 'lvBatch'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'addBatch'");
    view2131361909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBatch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBatch = null;

    view2131361909.setOnClickListener(null);
    view2131361909 = null;

    this.target = null;
  }
}
