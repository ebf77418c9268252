/*
 * Connects MainActivity's three tab label fields to their views in the given root and sends their
 * clicks to onViewClicked through one shared debouncing listener. unbind reverses this: it
 * detaches the listeners, clears the fields, and can run once per binding.
 */
package com.ixvera.logistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.tvTabMessage = Utils.findRequiredViewAsType(source, R.id.tv_tab_message, "field 'tvTabMessage'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    // One listener serves all three labels; the clicked view is passed on so onViewClicked can
    // tell them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.tvTabHome.setOnClickListener(listener);
    target.tvTabMessage.setOnClickListener(listener);
    target.tvTabMine.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome.setOnClickListener(null);
    target.tvTabMessage.setOnClickListener(null);
    target.tvTabMine.setOnClickListener(null);
    target.tvTabHome = null;
    target.tvTabMessage = null;
    target.tvTabMine = null;
  }
}
