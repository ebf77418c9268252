/*
 * Binds HomeFragment's order list RecyclerView out of the given root view, and unbind clears that
 * field again; unbind may run only once.
 */
package com.ixvera.logistics.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rlvOrder = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'rlvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so the field is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvOrder = null;
  }
}
