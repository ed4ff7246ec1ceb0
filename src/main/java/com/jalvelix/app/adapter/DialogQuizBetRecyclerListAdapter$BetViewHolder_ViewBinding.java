/*
 * Extends the answer-row binding for bet rows. The parent constructor first binds all four fields
 * and listeners. This class then attaches fresh listeners to the same three labels. Its unbind
 * detaches its own listeners and then hands off to the parent, which clears the fields.
 */
package com.jalvelix.app.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;

public class DialogQuizBetRecyclerListAdapter$BetViewHolder_ViewBinding extends DialogQuizBetRecyclerListAdapter$AnswerViewHolder_ViewBinding {
  /**
   * This field hides the parent's private target of the same name, and each class clears only its
   * own copy.
   */
  private DialogQuizBetRecyclerListAdapter.BetViewHolder target;

  private View viewText1;

  private View viewText2;

  private View viewText3;

  @UiThread
  public DialogQuizBetRecyclerListAdapter$BetViewHolder_ViewBinding(
      final DialogQuizBetRecyclerListAdapter.BetViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // setOnClickListener replaces the listener the superclass put on this view, so these listeners
    // are the ones that respond to taps.
    view = Utils.findRequiredView(source, R.id.tv_text1, "method 'onClick'");
    viewText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "method 'onClick'");
    viewText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text3, "method 'onClick'");
    viewText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind is rejected here, before super.unbind, which would otherwise throw in the
    // same way.
    target = null;

    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText2.setOnClickListener(null);
    viewText2 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;

    // Runs last; the parent detaches listeners from the same views again and nulls the holder's
    // view fields.
    super.unbind();
  }
}
