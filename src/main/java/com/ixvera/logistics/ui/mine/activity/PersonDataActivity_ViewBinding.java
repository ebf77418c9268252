/*
 * Binds PersonDataActivity's title, avatar ImageView and four profile TextViews from the layout,
 * and makes the back view call the activity's no-argument onClick. Each lookup names its field in
 * the error raised when the id is missing or the view has another type. unbind refuses a second
 * call by clearing the target first. It then nulls the six fields and detaches the back listener.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  private PersonDataActivity target;

  private View rlBackView;

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // The avatar is looked up as an ImageView, so a layout where iv_header is some other view type
    // fails here at bind time rather than later when the image is loaded.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    View view;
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
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.ivHeader = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvRealName = null;
    target.tvIdNumber = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
