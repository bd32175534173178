/*
 * ButterKnife binding for ClaimImageActivity. It looks up the required gvImage grid in source and
 * stores it on the target. unbind clears the field and throws if the binding was already cleared.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ClaimImageActivity_ViewBinding<T extends ClaimImageActivity> implements Unbinder {
  protected T target;

  public ClaimImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvImage = null;

    this.target = null;
  }
}
