/*
 * ButterKnife binding for ClaimListActivity. It looks up the required name row, name text and
 * claim list in source and stores them on the target. unbind nulls all three fields and throws if
 * it is called again.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ClaimListActivity_ViewBinding<T extends ClaimListActivity> implements Unbinder {
  protected T target;

  public ClaimListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layName = Utils.findRequiredViewAsType(source, R.id.layName, "field 'layName'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.lvClaim = Utils.findRequiredViewAsType(source, R.id.lvClaim, "field 'lvClaim'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layName = null;
    target.txtName = null;
    target.lvClaim = null;

    this.target = null;
  }
}
