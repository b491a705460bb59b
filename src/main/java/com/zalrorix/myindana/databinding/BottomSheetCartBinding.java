/*
 * Keeps direct references to the views of the bottom_sheet_cart layout, so callers can reach its
 * buttons, containers, labels, list and divider without doing their own id lookups. Both inflate
 * overloads end in bind, which finds every required child by id before the private constructor
 * runs, so a binding only exists once all fourteen children were found. The root ConstraintLayout
 * is held privately and returned by getRoot, which is what a caller attaches to whatever shows the
 * sheet. Control always runs inflate to bind to the constructor, and no field changes after that.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.zalrorix.myindana.R;

public final class BottomSheetCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so this is the very view
   * passed to bind and not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below is assigned exactly once by the constructor from bind's lookups, and is
   * never null afterwards because bind throws before building anything if a lookup fails.
   */
  @NonNull
  public final Button btmSheetCartBtnClose;

  @NonNull
  public final Button btmSheetCartBtnSubmit;

  @NonNull
  public final ConstraintLayout btmSheetCartClHeader;

  @NonNull
  public final ConstraintLayout btmSheetCartClSubtotal;

  @NonNull
  public final TextView btmSheetCartLblDiskon;

  @NonNull
  public final TextView btmSheetCartLblHDiskon;

  @NonNull
  public final TextView btmSheetCartLblHSubtotal;

  @NonNull
  public final TextView btmSheetCartLblNamaPel;

  @NonNull
  public final TextView btmSheetCartLblSubmit;

  @NonNull
  public final TextView btmSheetCartLblSubtotal;

  @NonNull
  public final TextView btmSheetCartLblTitle;

  /**
   * Only the reference is held: nothing in this class sets an adapter or layout manager on the
   * list, so that setup has to happen after bind returns.
   */
  @NonNull
  public final RecyclerView btmSheetCartRvData;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialDivider materialDivider;

  /**
   * Private, so bind is the only way to build an instance, and the non-null guarantee on every
   * field rests on bind's checks.
   */
  private BottomSheetCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btmSheetCartBtnClose, @NonNull Button btmSheetCartBtnSubmit,
      @NonNull ConstraintLayout btmSheetCartClHeader,
      @NonNull ConstraintLayout btmSheetCartClSubtotal, @NonNull TextView btmSheetCartLblDiskon,
      @NonNull TextView btmSheetCartLblHDiskon, @NonNull TextView btmSheetCartLblHSubtotal,
      @NonNull TextView btmSheetCartLblNamaPel, @NonNull TextView btmSheetCartLblSubmit,
      @NonNull TextView btmSheetCartLblSubtotal, @NonNull TextView btmSheetCartLblTitle,
      @NonNull RecyclerView btmSheetCartRvData, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialDivider materialDivider) {
    this.rootView = rootView;
    this.btmSheetCartBtnClose = btmSheetCartBtnClose;
    this.btmSheetCartBtnSubmit = btmSheetCartBtnSubmit;
    this.btmSheetCartClHeader = btmSheetCartClHeader;
    this.btmSheetCartClSubtotal = btmSheetCartClSubtotal;
    this.btmSheetCartLblDiskon = btmSheetCartLblDiskon;
    this.btmSheetCartLblHDiskon = btmSheetCartLblHDiskon;
    this.btmSheetCartLblHSubtotal = btmSheetCartLblHSubtotal;
    this.btmSheetCartLblNamaPel = btmSheetCartLblNamaPel;
    this.btmSheetCartLblSubmit = btmSheetCartLblSubmit;
    this.btmSheetCartLblSubtotal = btmSheetCartLblSubtotal;
    this.btmSheetCartLblTitle = btmSheetCartLblTitle;
    this.btmSheetCartRvData = btmSheetCartRvData;
    this.constraintLayout = constraintLayout;
    this.materialDivider = materialDivider;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; repeated calls give the same view
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes get no parent LayoutParams to resolve
   * against and nothing is attached.
   */
  @NonNull
  public static BottomSheetCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout's own root, and bind needs the root. The
    // parent still supplies LayoutParams, and addView then attaches the root by hand. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups run in the listed order and stop at the first absent child. For example, if btnClose
    // is found but btnSubmit is missing, id still holds R.id.btm_sheet_cart_btnSubmit when the
    // block is left, and the later lookups never run.
    missingId: {
      id = R.id.btm_sheet_cart_btnClose;
      Button btmSheetCartBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_btnSubmit;
      Button btmSheetCartBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartBtnSubmit == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_clHeader;
      ConstraintLayout btmSheetCartClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_clSubtotal;
      ConstraintLayout btmSheetCartClSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartClSubtotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_lblDiskon;
      TextView btmSheetCartLblDiskon = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartLblDiskon == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_lblHDiskon;
      TextView btmSheetCartLblHDiskon = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartLblHDiskon == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_lblHSubtotal;
      TextView btmSheetCartLblHSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartLblHSubtotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_lblNamaPel;
      TextView btmSheetCartLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartLblNamaPel == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_lblSubmit;
      TextView btmSheetCartLblSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartLblSubmit == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_lblSubtotal;
      TextView btmSheetCartLblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartLblSubtotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_lblTitle;
      TextView btmSheetCartLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_cart_rvData;
      RecyclerView btmSheetCartRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetCartRvData == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of any other view type fails here
      // with ClassCastException, even after every child was found.
      return new BottomSheetCartBinding((ConstraintLayout) rootView, btmSheetCartBtnClose,
          btmSheetCartBtnSubmit, btmSheetCartClHeader, btmSheetCartClSubtotal,
          btmSheetCartLblDiskon, btmSheetCartLblHDiskon, btmSheetCartLblHSubtotal,
          btmSheetCartLblNamaPel, btmSheetCartLblSubmit, btmSheetCartLblSubtotal,
          btmSheetCartLblTitle, btmSheetCartRvData, constraintLayout, materialDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/btm_sheet_cart_btnSubmit in the example above and not in a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
