/*
 * Holds direct references to the views of the bottom_sheet_bayar_pending layout, whose root is a
 * LinearLayout. The flow matches the detail-sheet binding. inflate builds the tree and hands its
 * root to bind, and bind looks up the eight required children in a fixed order. The private
 * constructor runs only when all eight are found, so every public field is non-null on any
 * instance.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class BottomSheetBayarPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the matching id, for example
   * R.id.btm_sheet_bayar_pending_btnClose for this one.
   */
  @NonNull
  public final Button btmSheetBayarPendingBtnClose;

  @NonNull
  public final Button btmSheetBayarPendingBtnSearch;

  @NonNull
  public final ConstraintLayout btmSheetBayarPendingClHeader;

  @NonNull
  public final TextView btmSheetBayarPendingLblNamaPel;

  @NonNull
  public final TextView btmSheetBayarPendingLblTitle;

  @NonNull
  public final ProgressBar btmSheetBayarPendingProgressBar;

  @NonNull
  public final RecyclerView btmSheetBayarPendingRvData;

  /**
   * This is looked up by R.id.linearLayout, the same id the detail-sheet binding uses. It is a
   * separate field from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The arguments must stay in the order bind passes them. Two are Buttons and two are TextViews,
   * so a swap between same-typed arguments would compile but would bind the wrong views.
   */
  private BottomSheetBayarPendingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetBayarPendingBtnClose, @NonNull Button btmSheetBayarPendingBtnSearch,
      @NonNull ConstraintLayout btmSheetBayarPendingClHeader,
      @NonNull TextView btmSheetBayarPendingLblNamaPel, @NonNull TextView btmSheetBayarPendingLblTitle,
      @NonNull ProgressBar btmSheetBayarPendingProgressBar,
      @NonNull RecyclerView btmSheetBayarPendingRvData, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btmSheetBayarPendingBtnClose = btmSheetBayarPendingBtnClose;
    this.btmSheetBayarPendingBtnSearch = btmSheetBayarPendingBtnSearch;
    this.btmSheetBayarPendingClHeader = btmSheetBayarPendingClHeader;
    this.btmSheetBayarPendingLblNamaPel = btmSheetBayarPendingLblNamaPel;
    this.btmSheetBayarPendingLblTitle = btmSheetBayarPendingLblTitle;
    this.btmSheetBayarPendingProgressBar = btmSheetBayarPendingProgressBar;
    this.btmSheetBayarPendingRvData = btmSheetBayarPendingRvData;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBayarPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBayarPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout root rather than parent,
    // while a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_bayar_pending, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the attach happens before bind checks for missing views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, which is cast only after all eight lookups succeed.
   */
  @NonNull
  public static BottomSheetBayarPendingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id in this order that
    // was not found.
    missingId: {
      id = R.id.btm_sheet_bayar_pending_btnClose;
      Button btmSheetBayarPendingBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarPendingBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_pending_btnSearch;
      Button btmSheetBayarPendingBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarPendingBtnSearch == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_pending_clHeader;
      ConstraintLayout btmSheetBayarPendingClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarPendingClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_pending_lblNamaPel;
      TextView btmSheetBayarPendingLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarPendingLblNamaPel == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_pending_lblTitle;
      TextView btmSheetBayarPendingLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarPendingLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_pending_progressBar;
      ProgressBar btmSheetBayarPendingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarPendingProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_pending_rvData;
      RecyclerView btmSheetBayarPendingRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarPendingRvData == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view, so no constructor argument is
      // null.
      return new BottomSheetBayarPendingBinding((LinearLayout) rootView,
          btmSheetBayarPendingBtnClose, btmSheetBayarPendingBtnSearch,
          btmSheetBayarPendingClHeader, btmSheetBayarPendingLblNamaPel, btmSheetBayarPendingLblTitle,
          btmSheetBayarPendingProgressBar, btmSheetBayarPendingRvData, linearLayout);
    }
    // For example, if only the progress bar is missing, the break follows id =
    // R.id.btm_sheet_bayar_pending_progressBar. The message then ends with the full resource name
    // of btm_sheet_bayar_pending_progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
