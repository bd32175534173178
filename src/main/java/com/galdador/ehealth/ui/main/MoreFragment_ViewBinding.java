/*
 * Connects each clickable row of MoreFragment's layout to its handler: the constructor looks up
 * nine views by ID in the given root view, keeps a reference to each, and gives each a debouncing
 * click listener that calls the matching fragment method. unbind reverses this by clearing every
 * listener and reference, and may run only once per binding.
 */
package com.galdador.ehealth.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

/**
 * Binds the click handlers of com.galdador.ehealth.ui.main.MoreFragment
 *
 * @see DebouncingOnClickListener
 * @see Utils
 */
public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  /**
   * The fragment whose methods the listeners call; set to null by unbind, which marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * Each view field is kept only so unbind can remove its listener.
   */
  private View changePwdView;

  private View logoutView;

  private View aboutView;

  private View relationUsView;

  private View chatView;

  private View helpView;

  private View reportAccountView;

  private View fingerPrintView;

  private View updateView;

  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this ID, and the description names the method that needed it;
    // every later lookup works the same way.
    view = Utils.findRequiredView(source, R.id.reChangePwd, "method 'changePwd'");
    changePwdView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAbout, "method 'showAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUs, "method 'showRelationWays'");
    relationUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRelationWays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reChat, "method 'showChat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reHelp, "method 'showHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reReportAccount, "method 'showReportAccount'");
    reportAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReportAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerPrint, "method 'fingerPrint'");
    fingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fingerPrint(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUpdate, "method 'update'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of clearing again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    changePwdView.setOnClickListener(null);
    changePwdView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    relationUsView.setOnClickListener(null);
    relationUsView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    reportAccountView.setOnClickListener(null);
    reportAccountView = null;
    fingerPrintView.setOnClickListener(null);
    fingerPrintView = null;
    updateView.setOnClickListener(null);
    updateView = null;

    // Cleared last, after all listeners are removed, so the binding no longer holds the fragment.
    this.target = null;
  }
}
