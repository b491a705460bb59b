/*
 * Binds the bottom_sheet_order layout, which holds three buttons (btnClose, btnFilter, btnSubmit),
 * a header, two labels, a progress bar and a RecyclerView. inflate creates the tree from that
 * layout and delegates to bind, which resolves all eight child views by id in a fixed order and
 * builds the binding only when none is missing. The binding keeps each view in a public final
 * field and the LinearLayout root for getRoot, so the views are looked up once and afterwards read
 * straight from the fields.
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

public final class BottomSheetOrderBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; all eight view fields refer to views found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, set once in the constructor and non-null for the life of the
   * binding.
   */
  @NonNull
  public final Button btmSheetOrderBtnClose;

  @NonNull
  public final Button btmSheetOrderBtnFilter;

  @NonNull
  public final Button btmSheetOrderBtnSubmit;

  @NonNull
  public final ConstraintLayout btmSheetOrderClHeader;

  @NonNull
  public final TextView btmSheetOrderLblNamaPel;

  @NonNull
  public final TextView btmSheetOrderLblTitle;

  @NonNull
  public final ProgressBar btmSheetOrderProgressBar;

  @NonNull
  public final RecyclerView btmSheetOrderRvData;

  private BottomSheetOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetOrderBtnClose, @NonNull Button btmSheetOrderBtnFilter,
      @NonNull Button btmSheetOrderBtnSubmit, @NonNull ConstraintLayout btmSheetOrderClHeader,
      @NonNull TextView btmSheetOrderLblNamaPel, @NonNull TextView btmSheetOrderLblTitle,
      @NonNull ProgressBar btmSheetOrderProgressBar, @NonNull RecyclerView btmSheetOrderRvData) {
    this.rootView = rootView;
    this.btmSheetOrderBtnClose = btmSheetOrderBtnClose;
    this.btmSheetOrderBtnFilter = btmSheetOrderBtnFilter;
    this.btmSheetOrderBtnSubmit = btmSheetOrderBtnSubmit;
    this.btmSheetOrderClHeader = btmSheetOrderClHeader;
    this.btmSheetOrderLblNamaPel = btmSheetOrderLblNamaPel;
    this.btmSheetOrderLblTitle = btmSheetOrderLblTitle;
    this.btmSheetOrderProgressBar = btmSheetOrderProgressBar;
    this.btmSheetOrderRvData = btmSheetOrderRvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view is added only by the explicit addView below, at most once.
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With eight lookups, the check order decides which id is reported: if both btnSubmit and
    // rvData are absent, btnSubmit is checked earlier, so it ends up in the message.
    missingId: {
      id = R.id.btm_sheet_order_btnClose;
      Button btmSheetOrderBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_btnFilter;
      Button btmSheetOrderBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderBtnFilter == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_btnSubmit;
      Button btmSheetOrderBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderBtnSubmit == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_clHeader;
      ConstraintLayout btmSheetOrderClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_lblNamaPel;
      TextView btmSheetOrderLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderLblNamaPel == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_lblTitle;
      TextView btmSheetOrderLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_progressBar;
      ProgressBar btmSheetOrderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_rvData;
      RecyclerView btmSheetOrderRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderRvData == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new BottomSheetOrderBinding((LinearLayout) rootView, btmSheetOrderBtnClose,
          btmSheetOrderBtnFilter, btmSheetOrderBtnSubmit, btmSheetOrderClHeader,
          btmSheetOrderLblNamaPel, btmSheetOrderLblTitle, btmSheetOrderProgressBar,
          btmSheetOrderRvData);
    }
    // The thrown message names the resource, e.g.
    // "com.zalrorix.myindana:id/btm_sheet_order_btnFilter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
