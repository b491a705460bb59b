/*
 * Binds the two labels of an rv_order_tail row, HTotal and Total, to typed fields. The
 * two-argument inflate delegates with no parent. The three-argument one inflates without
 * attaching, optionally adds the view to the parent, and always finishes in bind. bind is the only
 * caller of the private constructor, so every binding comes from a successful lookup of both ids.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_order_tail layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvOrderTailBinding implements ViewBinding {
  /**
   * getRoot exposes this view; bind obtains it by casting, which throws ClassCastException for any
   * other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rvOrderTailLblHTotal;

  @NonNull
  public final TextView rvOrderTailLblTotal;

  private RvOrderTailBinding(@NonNull LinearLayout rootView, @NonNull TextView rvOrderTailLblHTotal,
      @NonNull TextView rvOrderTailLblTotal) {
    this.rootView = rootView;
    this.rvOrderTailLblHTotal = rvOrderTailLblHTotal;
    this.rvOrderTailLblTotal = rvOrderTailLblTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrderTailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOrderTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; attaching happens separately so the
    // returned root is the row itself. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_order_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrderTailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // Lookups run in order, HTotal then Total. id is reassigned before each lookup, so after a
    // break it names the child that was just found absent.
    missingId: {
      id = R.id.rv_order_tail_lblHTotal;
      TextView rvOrderTailLblHTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderTailLblHTotal == null) {
        break missingId;
      }

      id = R.id.rv_order_tail_lblTotal;
      TextView rvOrderTailLblTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderTailLblTotal == null) {
        break missingId;
      }

      // Both children exist at this point, so the constructor never receives null.
      return new RvOrderTailBinding((LinearLayout) rootView, rvOrderTailLblHTotal,
          rvOrderTailLblTotal);
    }
    // The message carries the full package:type/name resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
