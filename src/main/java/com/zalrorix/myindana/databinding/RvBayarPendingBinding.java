/*
 * Wraps an inflated rv_bayar_pending view tree in typed references to its root LinearLayout and
 * six children: a Button, an ImageView and four TextViews. The one-argument inflate defers to the
 * three-argument one, which inflates detached, optionally attaches, and then calls bind. bind
 * resolves the children one by one and constructs the binding only when all six exist. A missing
 * child stops it with a NullPointerException naming that id, so every public field of a returned
 * binding is set.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_bayar_pending layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvBayarPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported ahead of any other missing child.
   */
  @NonNull
  public final Button rvBayarPendingBtnLink;

  @NonNull
  public final ImageView rvBayarPendingImgIcon;

  @NonNull
  public final TextView rvBayarPendingLblAmount;

  @NonNull
  public final TextView rvBayarPendingLblDate;

  @NonNull
  public final TextView rvBayarPendingLblStatus;

  @NonNull
  public final TextView rvBayarPendingLblTitle;

  private RvBayarPendingBinding(@NonNull LinearLayout rootView, @NonNull Button
      rvBayarPendingBtnLink, @NonNull ImageView rvBayarPendingImgIcon, @NonNull TextView
      rvBayarPendingLblAmount, @NonNull TextView rvBayarPendingLblDate, @NonNull TextView
      rvBayarPendingLblStatus, @NonNull TextView rvBayarPendingLblTitle) {
    this.rootView = rootView;
    this.rvBayarPendingBtnLink = rvBayarPendingBtnLink;
    this.rvBayarPendingImgIcon = rvBayarPendingImgIcon;
    this.rvBayarPendingLblAmount = rvBayarPendingLblAmount;
    this.rvBayarPendingLblDate = rvBayarPendingLblDate;
    this.rvBayarPendingLblStatus = rvBayarPendingLblStatus;
    this.rvBayarPendingLblTitle = rvBayarPendingLblTitle;
  }

  /**
   * Returns the same view that bind received, not a new lookup or a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBayarPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBayarPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root's layout_ width and height become
    // LayoutParams for that parent without adding the root to it yet.
    View root = inflater.inflate(R.layout.rv_bayar_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBayarPendingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break the variable still names the
      // child whose search failed.
      id = R.id.rv_bayar_pending_btnLink;
      Button rvBayarPendingBtnLink = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarPendingBtnLink == null) {
        break missingId;
      }

      id = R.id.rv_bayar_pending_imgIcon;
      ImageView rvBayarPendingImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarPendingImgIcon == null) {
        break missingId;
      }

      id = R.id.rv_bayar_pending_lblAmount;
      TextView rvBayarPendingLblAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarPendingLblAmount == null) {
        break missingId;
      }

      id = R.id.rv_bayar_pending_lblDate;
      TextView rvBayarPendingLblDate = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarPendingLblDate == null) {
        break missingId;
      }

      // Example: if the date label is found but the status label is not, the block exits here with
      // id set to rv_bayar_pending_lblStatus, and the title is never searched.
      id = R.id.rv_bayar_pending_lblStatus;
      TextView rvBayarPendingLblStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarPendingLblStatus == null) {
        break missingId;
      }

      id = R.id.rv_bayar_pending_lblTitle;
      TextView rvBayarPendingLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarPendingLblTitle == null) {
        break missingId;
      }

      // Reached only after all six searches succeed, which is why the constructor can demand
      // non-null arguments; the cast assumes the root is a LinearLayout.
      return new RvBayarPendingBinding((LinearLayout) rootView, rvBayarPendingBtnLink,
          rvBayarPendingImgIcon, rvBayarPendingLblAmount, rvBayarPendingLblDate,
          rvBayarPendingLblStatus, rvBayarPendingLblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
