/*
 * Binds a MagazineListActivity's list and empty-text views from the source view, and clears them
 * and the target on unbind.
 */
package com.galdador.ehealth.ui.health.magazine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class MagazineListActivity_ViewBinding<T extends MagazineListActivity> implements Unbinder {
  protected T target;

  public MagazineListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The field listView is bound to the list1 id, not to an id with its own name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list1, "field 'listView'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.txtEmpty = null;

    this.target = null;
  }
}
