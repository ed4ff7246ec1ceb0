/*
 * Binds the answer row's title and three option labels, and routes taps on the three labels to the
 * holder's onClick. The view behind each label is also kept in this object, so unbind can remove
 * the click listener from that exact view. The subclass binding for bet rows builds on this
 * constructor and on unbind.
 */
package com.jalvelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class DialogQuizBetRecyclerListAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private DialogQuizBetRecyclerListAdapter.AnswerViewHolder target;

  /**
   * Kept only so unbind can detach the listener; the holder's own field is set to null separately.
   */
  private View viewText1;

  private View viewText2;

  private View viewText3;

  @UiThread
  public DialogQuizBetRecyclerListAdapter$AnswerViewHolder_ViewBinding(
      final DialogQuizBetRecyclerListAdapter.AnswerViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'mTvTitleInfo'", TextView.class);
    // The view is looked up once and then cast, so the same reference serves the typed field, the
    // stored view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_text1, "field 'mTvText1' and method 'onClick'");
    target.mTvText1 = Utils.castView(view, R.id.tv_text1, "field 'mTvText1'", TextView.class);
    viewText1 = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before it re-enables, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "field 'mTvText2' and method 'onClick'");
    target.mTvText2 = Utils.castView(view, R.id.tv_text2, "field 'mTvText2'", TextView.class);
    viewText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text3, "field 'mTvText3' and method 'onClick'");
    target.mTvText3 = Utils.castView(view, R.id.tv_text3, "field 'mTvText3'", TextView.class);
    viewText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogQuizBetRecyclerListAdapter.AnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleInfo = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;

    // Listeners are removed as well as fields, because the views can outlive the holder and would
    // otherwise still reach it.
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText2.setOnClickListener(null);
    viewText2 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;
  }
}
