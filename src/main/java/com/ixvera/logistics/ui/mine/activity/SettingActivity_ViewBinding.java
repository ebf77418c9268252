/*
 * Binds SettingActivity's title field and sends clicks on both the back view and the exit view to
 * its onViewClicked(View). The two views are kept so unbind can detach their listeners. unbind
 * clears the target first, so calling it twice throws.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlBackView;

  private View tvExitView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, which is what lets the one handler switch on its
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
