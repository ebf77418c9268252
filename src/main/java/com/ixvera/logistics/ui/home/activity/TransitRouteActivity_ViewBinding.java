/*
 * Looks up each view of a TransitRouteActivity's layout by resource id and stores it in the
 * matching activity field. When unbind is called, it sets those fields back to null.
 */
package com.ixvera.logistics.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ixvera.logistics.R;

public class TransitRouteActivity_ViewBinding implements Unbinder {
  private TransitRouteActivity target;

  /**
   * Searches the whole window's decor view, so it must run after the activity's content view is
   * set, or every lookup fails.
   */
  public TransitRouteActivity_ViewBinding(TransitRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the quoted field if the id is missing from source or
   * the view has another type, so a layout change must keep every id listed here.
   */
  public TransitRouteActivity_ViewBinding(TransitRouteActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // viewLine is fetched without a type check because it is held as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.tvNowLocation = Utils.findRequiredViewAsType(source, R.id.tv_now_location, "field 'tvNowLocation'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlytLocation = Utils.findRequiredViewAsType(source, R.id.rlyt_location, "field 'rlytLocation'", RelativeLayout.class);
    target.llytRefreshTime = Utils.findRequiredViewAsType(source, R.id.llyt_refresh_time, "field 'llytRefreshTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransitRouteActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null, so it must not run once
    // the bindings are cleared.
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.mMapView = null;
    target.tvSpeed = null;
    target.tvRefreshTime = null;
    target.tvNowLocation = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvDriverName = null;
    target.tvCarNumber = null;
    target.tvCompany = null;
    target.rlytLocation = null;
    target.llytRefreshTime = null;
  }
}
