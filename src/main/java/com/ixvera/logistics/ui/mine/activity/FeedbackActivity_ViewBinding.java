/*
 * Wires a FeedbackActivity to its layout: the constructor looks up the title and content views
 * into the activity's fields and sends clicks on the back and submit views to its single
 * onViewClicked(View) handler. unbind undoes all of this. It can run once only, because it clears
 * the target first and a second call then finds it null and throws.
 */
package com.ixvera.logistics.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.logistics.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the listener later; the same holds for tvSubmitView.
   */
  private View rlBackView;

  private View tvSubmitView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // The lookup fails at once if rl_back is missing from source, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.etContent = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
