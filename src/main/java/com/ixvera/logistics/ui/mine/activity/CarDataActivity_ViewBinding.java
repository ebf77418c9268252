/*
 * Assigns CarDataActivity's five views from the source tree and routes debounced taps on rl_back
 * to onClick. Each lookup throws, naming the field, if the id is missing or the view has a
 * different class. unbind nulls the five fields, removes the back listener and throws on a second
 * call.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;

public class CarDataActivity_ViewBinding implements Unbinder {
  private CarDataActivity target;

  /**
   * Held only so unbind can remove the listener set below.
   */
  private View rlBackView;

  public CarDataActivity_ViewBinding(final CarDataActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    View view;
    // Looked up as a plain View, since only its click is bound and no field receives it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CarDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.ivCar = null;
    target.tvCarType = null;
    target.tvCarNumber = null;
    target.tvLoad = null;

    // Removing the listener drops its captured target, which would otherwise keep the activity
    // reachable from the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
