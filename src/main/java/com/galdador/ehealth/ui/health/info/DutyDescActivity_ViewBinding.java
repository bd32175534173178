/*
 * Binds a DutyDescActivity's description text and duty list from the source view on construction,
 * and clears both fields and the target on unbind.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class DutyDescActivity_ViewBinding<T extends DutyDescActivity> implements Unbinder {
  protected T target;

  public DutyDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtDutyDesc = Utils.findRequiredViewAsType(source, R.id.txtDutyDesc, "field 'txtDutyDesc'", TextView.class);
    target.lvDuty = Utils.findRequiredViewAsType(source, R.id.lvDuty, "field 'lvDuty'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtDutyDesc = null;
    target.lvDuty = null;

    this.target = null;
  }
}
