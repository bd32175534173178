/*
 * Connects a ReportVisitActivity to its layout. The constructor stores the member name view, the
 * search button and nine form fields into the activity. It also routes debounced clicks from six
 * views to queryMember, getCaseType, the three date handlers and goNext. Each clicked view is kept
 * in its own field so that unbind can remove its listener. unbind also nulls every view field on
 * the activity and then the target, so a second call throws.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ReportVisitActivity_ViewBinding<T extends ReportVisitActivity> implements Unbinder {
  protected T target;

  private View view2131361914;

  private View view2131361946;

  private View view2131362091;

  private View view2131361952;

  private View view2131361954;

  private View view2131361904;

  public ReportVisitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMEME_NAME = Utils.findRequiredViewAsType(source, R.id.tvMEME_NAME, "field 'tvMEME_NAME'", TextView.class);
    // btnSearch is both a field and a click source. It is found once, cast to ImageButton for the
    // field, and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'queryMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryMember(p0);
      }
    });
    // Required lookups throw if the layout lacks the id, so each of these nine fields is non-null
    // once binding succeeds.
    target.txtCASE_TYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtCASE_TYPE'", TextView.class);
    target.txtACCIDENT_DT = Utils.findRequiredViewAsType(source, R.id.txtACCIDENT_DT, "field 'txtACCIDENT_DT'", TextView.class);
    target.etxtACCIDENT_PLACE = Utils.findRequiredViewAsType(source, R.id.etxtACCIDENT_PLACE, "field 'etxtACCIDENT_PLACE'", EditTextWithDelete.class);
    target.txtVISIT_FRM_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtVISIT_FRM_DT'", TextView.class);
    target.txtVISIT_TO_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_TO_DT, "field 'txtVISIT_TO_DT'", TextView.class);
    target.etxtHPHP_NAME = Utils.findRequiredViewAsType(source, R.id.etxtHPHP_NAME, "field 'etxtHPHP_NAME'", EditTextWithDelete.class);
    target.etxtDEDE_NAME = Utils.findRequiredViewAsType(source, R.id.etxtDEDE_NAME, "field 'etxtDEDE_NAME'", EditTextWithDelete.class);
    target.etxtAPPL_AMT = Utils.findRequiredViewAsType(source, R.id.etxtAPPL_AMT, "field 'etxtAPPL_AMT'", EditTextWithDelete.class);
    target.etxtPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'etxtPHONE_NUM'", EditTextWithDelete.class);
    // The click ids CASE_TYPE, ACCIDENT_DT, VISIT_FRM_DT and VISIT_TO_DT differ from the txt views
    // bound above. Taps land on these views, while the handlers write their results into the txt
    // fields.
    view = Utils.findRequiredView(source, R.id.CASE_TYPE, "method 'getCaseType'");
    view2131361946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ACCIDENT_DT, "method 'getAccidentDt'");
    view2131362091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAccidentDt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.VISIT_FRM_DT, "method 'getStartDt'");
    view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.VISIT_TO_DT, "method 'getEndDt'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndDt(p0);
      }
    });
    // Debouncing limits rapid repeated taps on btnNext. Each tap that reaches goNext in edit mode
    // starts its own save request.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    view2131361904 = view;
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
    // A null target means the bindings were already cleared; every later step here would
    // dereference nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are nulled first, so code in the activity that runs after unbind
    // sees null instead of a view that has been released.
    target.tvMEME_NAME = null;
    target.btnSearch = null;
    target.txtCASE_TYPE = null;
    target.txtACCIDENT_DT = null;
    target.etxtACCIDENT_PLACE = null;
    target.txtVISIT_FRM_DT = null;
    target.txtVISIT_TO_DT = null;
    target.etxtHPHP_NAME = null;
    target.etxtDEDE_NAME = null;
    target.etxtAPPL_AMT = null;
    target.etxtPHONE_NUM = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the released activity.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361946.setOnClickListener(null);
    view2131361946 = null;
    view2131362091.setOnClickListener(null);
    view2131362091 = null;
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131361904.setOnClickListener(null);
    view2131361904 = null;

    this.target = null;
  }
}
