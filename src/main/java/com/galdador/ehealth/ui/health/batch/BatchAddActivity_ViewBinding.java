/*
 * Finds the batch-add screen's views inside a source view and stores them in the activity's
 * fields. It also sends clicks on four views to the activity's handler methods, and undoes all of
 * this in unbind. The constructor looks up each id and casts the view to the declared widget type.
 * The description string is used in the error message if a lookup or cast fails. The four
 * clickable views are also kept in this object so that unbind can detach their listeners. unbind
 * may run only once, because it clears target and a second call then throws.
 */
package com.galdador.ehealth.ui.health.batch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class BatchAddActivity_ViewBinding<T extends BatchAddActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These four views carry click listeners and are kept here so unbind can remove the listeners
   * without searching the hierarchy again.
   */
  private View view2131689712;

  private View view2131689631;

  private View view2131689709;

  private View view2131689722;

  public BatchAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the id is missing from the source view or
    // the view is not an EditText.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_name, "field 'mEditName'", EditText.class);
    target.mTxtKey = Utils.findRequiredViewAsType(source, R.id.txt_batch_add_key, "field 'mTxtKey'", TextView.class);
    target.mEditPolicy = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_policy, "field 'mEditPolicy'", TextView.class);
    target.mEditClaimCount = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_claim_count, "field 'mEditClaimCount'", EditText.class);
    target.mEditPaperCount = Utils.findRequiredViewAsType(source, R.id.edit_batch_add_paper_count, "field 'mEditPaperCount'", EditText.class);
    target.edit_batch_seq_count = Utils.findRequiredViewAsType(source, R.id.edit_batch_seq_count, "field 'edit_batch_seq_count'", EditText.class);
    target.editScanCity = Utils.findRequiredViewAsType(source, R.id.editScanCity, "field 'editScanCity'", EditText.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    // Views that are both a field and a click target are found untyped first. castView then types
    // the view for the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_batch_add_search_name, "field 'btn_batch_add_search_name' and method 'searchGroupName'");
    target.btn_batch_add_search_name = Utils.castView(view, R.id.btn_batch_add_search_name, "field 'btn_batch_add_search_name'", Button.class);
    view2131689712 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap on this button triggers
    // one group-name search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupName(p0);
      }
    });
    // Same pattern as the group-name button, with clicks routed to searchClientNo.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchClientNo'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClientNo(p0);
      }
    });
    target.layout_batchNo = Utils.findRequiredViewAsType(source, R.id.layout_batchNo, "field 'layout_batchNo'", LinearLayout.class);
    target.editBatchNo = Utils.findRequiredViewAsType(source, R.id.editBatchNo, "field 'editBatchNo'", EditText.class);
    // The upload-type row is a LinearLayout that acts as a click target and opens getCaseType.
    view = Utils.findRequiredView(source, R.id.llUploadType, "field 'llUploadType' and method 'getCaseType'");
    target.llUploadType = Utils.castView(view, R.id.llUploadType, "field 'llUploadType'", LinearLayout.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    target.tvUploadType = Utils.findRequiredViewAsType(source, R.id.tvUploadType, "field 'tvUploadType'", TextView.class);
    target.llServiceApartment = Utils.findRequiredViewAsType(source, R.id.llServiceApartment, "field 'llServiceApartment'", LinearLayout.class);
    target.tvServiceApartment = Utils.findRequiredViewAsType(source, R.id.tvServiceApartment, "field 'tvServiceApartment'", TextView.class);
    // The next button is only bound for clicks and has no field on the activity, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_batch_add_next, "method 'goNext'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind after the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind.
    target.mEditName = null;
    target.mTxtKey = null;
    target.mEditPolicy = null;
    target.mEditClaimCount = null;
    target.mEditPaperCount = null;
    target.edit_batch_seq_count = null;
    target.editScanCity = null;
    target.editComment = null;
    target.btn_batch_add_search_name = null;
    target.btnSearch = null;
    target.layout_batchNo = null;
    target.editBatchNo = null;
    target.llUploadType = null;
    target.tvUploadType = null;
    target.llServiceApartment = null;
    target.tvServiceApartment = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from these views.
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // This is cleared last, so any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
