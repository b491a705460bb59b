/*
 * Keeps direct references to the views of the bottom_sheet_inv layout: close, filter, search and
 * pay buttons, a header, a pending card with image and label, title and subtitle labels, a
 * progress bar, a list and an inner LinearLayout. Both inflate overloads finish in bind, which
 * resolves all fifteen children by id in a fixed order and calls the private constructor only when
 * none is missing. The LinearLayout root stays private behind getRoot. Nothing here touches the
 * views' state, so showing or hiding the progress bar or filling the list is up to the holder of
 * the binding.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class BottomSheetInvBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and is never null, because bind
   * aborts with an exception before construction if any lookup misses.
   */
  @NonNull
  public final Button btmSheetInvBtnClose;

  @NonNull
  public final Button btmSheetInvBtnFilter;

  @NonNull
  public final Button btmSheetInvBtnSearch;

  @NonNull
  public final ConstraintLayout btmSheetInvClHeader;

  @NonNull
  public final CardView btmSheetInvCvPending;

  @NonNull
  public final ImageView btmSheetInvImgPending;

  @NonNull
  public final TextView btmSheetInvLblNamaPel;

  @NonNull
  public final TextView btmSheetInvLblPending;

  @NonNull
  public final TextView btmSheetInvLblRiwayat;

  @NonNull
  public final TextView btmSheetInvLblSubtitle;

  @NonNull
  public final TextView btmSheetInvLblTitle;

  @NonNull
  public final ProgressBar btmSheetInvProgressBar;

  @NonNull
  public final RecyclerView btmSheetInvRvData;

  /**
   * Unlike its siblings this field, and the id bind looks it up by, start with btnSheet rather
   * than btmSheet, so a rename has to change the id in the layout and the lookup in bind together.
   */
  @NonNull
  public final Button btnSheetInvBtnBayar;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private constructor, so bind's fifteen checks are the only route to an instance.
   */
  private BottomSheetInvBinding(@NonNull LinearLayout rootView, @NonNull Button btmSheetInvBtnClose,
      @NonNull Button btmSheetInvBtnFilter, @NonNull Button btmSheetInvBtnSearch,
      @NonNull ConstraintLayout btmSheetInvClHeader, @NonNull CardView btmSheetInvCvPending,
      @NonNull ImageView btmSheetInvImgPending, @NonNull TextView btmSheetInvLblNamaPel,
      @NonNull TextView btmSheetInvLblPending, @NonNull TextView btmSheetInvLblRiwayat,
      @NonNull TextView btmSheetInvLblSubtitle, @NonNull TextView btmSheetInvLblTitle,
      @NonNull ProgressBar btmSheetInvProgressBar, @NonNull RecyclerView btmSheetInvRvData,
      @NonNull Button btnSheetInvBtnBayar, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btmSheetInvBtnClose = btmSheetInvBtnClose;
    this.btmSheetInvBtnFilter = btmSheetInvBtnFilter;
    this.btmSheetInvBtnSearch = btmSheetInvBtnSearch;
    this.btmSheetInvClHeader = btmSheetInvClHeader;
    this.btmSheetInvCvPending = btmSheetInvCvPending;
    this.btmSheetInvImgPending = btmSheetInvImgPending;
    this.btmSheetInvLblNamaPel = btmSheetInvLblNamaPel;
    this.btmSheetInvLblPending = btmSheetInvLblPending;
    this.btmSheetInvLblRiwayat = btmSheetInvLblRiwayat;
    this.btmSheetInvLblSubtitle = btmSheetInvLblSubtitle;
    this.btmSheetInvLblTitle = btmSheetInvLblTitle;
    this.btmSheetInvProgressBar = btmSheetInvProgressBar;
    this.btmSheetInvRvData = btmSheetInvRvData;
    this.btnSheetInvBtnBayar = btnSheetInvBtnBayar;
    this.linearLayout = linearLayout;
  }

  /**
   * Returns the stored root so callers can attach the whole sheet as one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no parent LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // the parent only supplies LayoutParams, and addView does the attaching. A null parent
    // together with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups stop at the first missing child, with that child's id left behind. For example, if
    // the three buttons and the header are found but the pending card is absent, id holds
    // R.id.btm_sheet_inv_cvPending and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.btm_sheet_inv_btnClose;
      Button btmSheetInvBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_btnFilter;
      Button btmSheetInvBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvBtnFilter == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_btnSearch;
      Button btmSheetInvBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvBtnSearch == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_clHeader;
      ConstraintLayout btmSheetInvClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_cvPending;
      CardView btmSheetInvCvPending = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvCvPending == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_imgPending;
      ImageView btmSheetInvImgPending = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvImgPending == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_lblNamaPel;
      TextView btmSheetInvLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvLblNamaPel == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_lblPending;
      TextView btmSheetInvLblPending = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvLblPending == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_lblRiwayat;
      TextView btmSheetInvLblRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvLblRiwayat == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_lblSubtitle;
      TextView btmSheetInvLblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvLblSubtitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_lblTitle;
      TextView btmSheetInvLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_progressBar;
      ProgressBar btmSheetInvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_inv_rvData;
      RecyclerView btmSheetInvRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetInvRvData == null) {
        break missingId;
      }

      // Same check as the others despite the different prefix; a layout that names this view
      // btm_sheet_inv_btnBayar would fail here.
      id = R.id.btn_sheet_inv_btnBayar;
      Button btnSheetInvBtnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetInvBtnBayar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // fifteen children were found.
      return new BottomSheetInvBinding((LinearLayout) rootView, btmSheetInvBtnClose,
          btmSheetInvBtnFilter, btmSheetInvBtnSearch, btmSheetInvClHeader, btmSheetInvCvPending,
          btmSheetInvImgPending, btmSheetInvLblNamaPel, btmSheetInvLblPending, btmSheetInvLblRiwayat,
          btmSheetInvLblSubtitle, btmSheetInvLblTitle, btmSheetInvProgressBar, btmSheetInvRvData,
          btnSheetInvBtnBayar, linearLayout);
    }
    // Turns the numeric id into its package:type/entry name, so in the example above the message
    // ends in id/btm_sheet_inv_cvPending.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
