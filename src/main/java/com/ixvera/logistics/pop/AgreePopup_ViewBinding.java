/*
 * Fills and clears the four view fields of AgreePopup; ButterKnife.bind in AgreePopup.init reaches
 * the constructor, which looks each view up by id inside the inflated layout.
 */
package com.ixvera.logistics.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.logistics.R;

public class AgreePopup_ViewBinding implements Unbinder {
  private AgreePopup target;

  public AgreePopup_ViewBinding(AgreePopup target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the
    // layout.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.wvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wvView'", TopProgressWebView.class);
  }

  @Override
  public void unbind() {
    AgreePopup target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.wvView = null;
  }
}
