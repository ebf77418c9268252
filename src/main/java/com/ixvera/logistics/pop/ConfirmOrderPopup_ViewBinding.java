/*
 * Fills and clears the fourteen view fields of ConfirmOrderPopup; ButterKnife.bind in
 * ConfirmOrderPopup.init reaches the constructor with the inflated pop_confirm_order layout as
 * source.
 */
package com.ixvera.logistics.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;
import com.contrarywind.view.WheelView;

public class ConfirmOrderPopup_ViewBinding implements Unbinder {
  private ConfirmOrderPopup target;

  /**
   * All fourteen lookups run before the popup's init touches any wheel or label; a missing id
   * stops binding with an error naming the quoted field.
   */
  public ConfirmOrderPopup_ViewBinding(ConfirmOrderPopup target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    // The wheels are cast to WheelView, so the layout must use that class for these ids.
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wvMonth'", WheelView.class);
    target.wvDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wvDay'", WheelView.class);
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
    target.wvTime = Utils.findRequiredViewAsType(source, R.id.wv_time, "field 'wvTime'", WheelView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
  }

  /**
   * Holding the target only between bind and unbind lets a second unbind be detected.
   */
  @Override
  public void unbind() {
    ConfirmOrderPopup target = this.target;
    // A repeat call throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so the popup's listeners and init methods must not
    // run afterwards.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.wvYear = null;
    target.wvMonth = null;
    target.wvDay = null;
    target.wvHour = null;
    target.wvTime = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvHour = null;
  }
}
