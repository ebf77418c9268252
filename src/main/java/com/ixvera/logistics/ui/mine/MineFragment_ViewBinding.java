/*
 * Looks up each view by id in the source tree and assigns it to the fragment's field. A lookup
 * throws, naming the quoted field, when the id is absent or the view has a different class. One
 * kind of debouncing listener passes the tapped view itself, so onViewClicked must switch on its
 * id. unbind nulls the fields, detaches the listeners and may run only once.
 */
package com.ixvera.logistics.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.logistics.R;

/**
 * Binds MineFragment's ten views and routes the clicks of the nine clickable ones to
 * onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept so unbind can detach exactly the listeners set in the constructor.
   */
  private View[] clickViews;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // viewTop is bound as a plain View and gets no listener, so taps on it never reach
    // onViewClicked.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    // The same views as the fields above, in the order of @OnClick.
    clickViews = new View[]{target.tvTitle, target.ivHeader, target.tvName, target.tvInfo, target.tvCar,
        target.tvOrder, target.tvFeedback, target.tvAbout, target.tvSetting};
    // Each view gets its own listener instance, and each forwards the tapped view; for example, a
    // tap on tvCar calls onViewClicked(tvCar).
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws, so the fields and listeners are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvSetting = null;
    target.tvTitle = null;
    target.tvOrder = null;
    target.tvCar = null;
    target.tvFeedback = null;
    target.tvAbout = null;

    // Listeners are detached before the array is dropped; after clickViews is nulled, they could
    // no longer be reached.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
