/*
 * Binds the bottom_sheet_order_data layout, which holds a close button, a header, a title label
 * and a RecyclerView under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the four views by id and either returns a binding that holds all of them or
 * throws, naming the first id it could not find.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class BottomSheetOrderDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the four view fields point at views that bind found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmSheetOrderDataBtnClose;

  @NonNull
  public final ConstraintLayout btmSheetOrderDataClHeader;

  @NonNull
  public final TextView btmSheetOrderDataLblTitle;

  @NonNull
  public final RecyclerView btmSheetOrderDataRvData;

  private BottomSheetOrderDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetOrderDataBtnClose,
      @NonNull ConstraintLayout btmSheetOrderDataClHeader,
      @NonNull TextView btmSheetOrderDataLblTitle, @NonNull RecyclerView btmSheetOrderDataRvData) {
    this.rootView = rootView;
    this.btmSheetOrderDataBtnClose = btmSheetOrderDataBtnClose;
    this.btmSheetOrderDataClHeader = btmSheetOrderDataClHeader;
    this.btmSheetOrderDataLblTitle = btmSheetOrderDataLblTitle;
    this.btmSheetOrderDataRvData = btmSheetOrderDataRvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root has no parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attaching is left to the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_order_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // This sheet has no progress bar, unlike the other bottom sheets, so only four checks run, in
    // this order: btnClose, clHeader, lblTitle, rvData. Whichever of these is absent first is the
    // one named in the exception.
    missingId: {
      id = R.id.btm_sheet_order_data_btnClose;
      Button btmSheetOrderDataBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderDataBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_data_clHeader;
      ConstraintLayout btmSheetOrderDataClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderDataClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_data_lblTitle;
      TextView btmSheetOrderDataLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderDataLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_order_data_rvData;
      RecyclerView btmSheetOrderDataRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetOrderDataRvData == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. A root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new BottomSheetOrderDataBinding((LinearLayout) rootView, btmSheetOrderDataBtnClose,
          btmSheetOrderDataClHeader, btmSheetOrderDataLblTitle, btmSheetOrderDataRvData);
    }
    // For example, a missing list yields "Missing required view with ID:
    // com.zalrorix.myindana:id/btm_sheet_order_data_rvData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
