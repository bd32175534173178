/*
 * Wires a ClivListActivity to its layout: the constructor fills lvCliv from the source view and
 * sends clicks on btnImage to showImage. unbind undoes both and drops the target, so it works only
 * once.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ClivListActivity_ViewBinding<T extends ClivListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button that got the click listener so unbind can detach it later.
   */
  private View view2131427424;

  public ClivListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvCliv = Utils.findRequiredViewAsType(source, R.id.lvCliv, "field 'lvCliv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnImage, "method 'showImage'");
    view2131427424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; a second call fails here rather than on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCliv = null;

    view2131427424.setOnClickListener(null);
    view2131427424 = null;

    this.target = null;
  }
}
