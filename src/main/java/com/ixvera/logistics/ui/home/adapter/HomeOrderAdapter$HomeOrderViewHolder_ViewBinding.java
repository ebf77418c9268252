/*
 * Looks up the fourteen views of one order row by resource id and stores them in a
 * HomeOrderAdapter.HomeOrderViewHolder's fields, then nulls them again on unbind. The only
 * constructor takes an explicit source view, so the caller passes the row's root view.
 */
package com.ixvera.logistics.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;

public class HomeOrderAdapter$HomeOrderViewHolder_ViewBinding implements Unbinder {
  private HomeOrderAdapter.HomeOrderViewHolder target;

  /**
   * source is the inflated row, and every id must be present in it with the stated type, or that
   * lookup throws with the quoted field name in its message.
   */
  public HomeOrderAdapter$HomeOrderViewHolder_ViewBinding(HomeOrderAdapter.HomeOrderViewHolder target,
      View source) {
    this.target = target;

    // Each id here matches the @BindView annotation on the same field in HomeOrderViewHolder, so
    // changing one side needs the other changed too.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivOutCircle = Utils.findRequiredViewAsType(source, R.id.iv_out_circle, "field 'ivOutCircle'", ImageView.class);
    target.ivInnerCircle = Utils.findRequiredViewAsType(source, R.id.iv_inner_circle, "field 'ivInnerCircle'", ImageView.class);
    target.tvStae = Utils.findRequiredViewAsType(source, R.id.tv_stae, "field 'tvStae'", TextView.class);
    target.rlytCenter = Utils.findRequiredViewAsType(source, R.id.rlyt_center, "field 'rlytCenter'", RelativeLayout.class);
    target.tvStartArea = Utils.findRequiredViewAsType(source, R.id.tv_start_area, "field 'tvStartArea'", TextView.class);
    target.tvStardAddress = Utils.findRequiredViewAsType(source, R.id.tv_stard_address, "field 'tvStardAddress'", TextView.class);
    target.tvEndArea = Utils.findRequiredViewAsType(source, R.id.tv_end_area, "field 'tvEndArea'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvSubmitAddress = Utils.findRequiredViewAsType(source, R.id.tv_submit_address, "field 'tvSubmitAddress'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvWatchLine = Utils.findRequiredViewAsType(source, R.id.tv_watch_line, "field 'tvWatchLine'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeOrderAdapter.HomeOrderViewHolder target = this.target;
    // target is nulled right after this check, so unbind can succeed only once per binding, and a
    // repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the holder's view fields are null, so setContent must not run on this holder
    // again.
    target.tvTime = null;
    target.tvOrderNum = null;
    target.ivOutCircle = null;
    target.ivInnerCircle = null;
    target.tvStae = null;
    target.rlytCenter = null;
    target.tvStartArea = null;
    target.tvStardAddress = null;
    target.tvEndArea = null;
    target.tvEndAddress = null;
    target.tvSubmitAddress = null;
    target.tvReceiverAddress = null;
    target.tvConfirm = null;
    target.tvWatchLine = null;
  }
}
