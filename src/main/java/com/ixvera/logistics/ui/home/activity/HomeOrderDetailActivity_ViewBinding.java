/*
 * Wires HomeOrderDetailActivity's six text views and its back row to the activity's fields and its
 * onClick, and unbind undoes both. The one-argument constructor searches the window's decor view,
 * so it only works after the content view is set.
 */
package com.ixvera.logistics.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;

public class HomeOrderDetailActivity_ViewBinding implements Unbinder {
  private HomeOrderDetailActivity target;

  private View rlBackView;

  public HomeOrderDetailActivity_ViewBinding(HomeOrderDetailActivity target) {
    // The decor view holds the whole content layout, so every id below is searched in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOrderDetailActivity_ViewBinding(final HomeOrderDetailActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // The back row is kept in a field because unbind must remove its listener again.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so a quick double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.tvOrderNum = null;
    target.tvStatus = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTime = null;

    // Removing the listener drops the listener's captured reference to target; rlBackView is then
    // cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
