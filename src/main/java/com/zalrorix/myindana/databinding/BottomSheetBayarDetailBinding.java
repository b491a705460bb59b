/*
 * Holds direct references to the views of the bottom_sheet_bayar_detail layout, so callers can
 * reach them without looking up ids again. Callers get an instance from inflate, which builds the
 * view tree from the layout resource and passes its root to bind, or from bind on a tree that is
 * already inflated. bind looks up every required child by id. The private constructor is called
 * only after all of those lookups succeed, so every public field is non-null once an instance
 * exists, and none of them can be reassigned.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root view through getRoot,
 * without knowing which layout it wraps.
 */
public final class BottomSheetBayarDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found by bind under the matching id, for example
   * R.id.btm_sheet_bayar_detail_btnAmount for this one. If any of them is missing, bind throws
   * instead of leaving a field null.
   */
  @NonNull
  public final Button btmSheetBayarDetailBtnAmount;

  @NonNull
  public final Button btmSheetBayarDetailBtnClose;

  @NonNull
  public final Button btmSheetBayarDetailBtnSearch;

  @NonNull
  public final Button btmSheetBayarDetailBtnSubmit;

  @NonNull
  public final CheckBox btmSheetBayarDetailCbPoin;

  @NonNull
  public final ConstraintLayout btmSheetBayarDetailClHeader;

  @NonNull
  public final ConstraintLayout btmSheetBayarDetailClPoin;

  @NonNull
  public final ConstraintLayout btmSheetBayarDetailClSisaInv;

  @NonNull
  public final TextView btmSheetBayarDetailLblAmount;

  @NonNull
  public final TextView btmSheetBayarDetailLblHAmount;

  @NonNull
  public final TextView btmSheetBayarDetailLblHPoin;

  @NonNull
  public final TextView btmSheetBayarDetailLblHSisa;

  @NonNull
  public final TextView btmSheetBayarDetailLblHSisaInv;

  @NonNull
  public final TextView btmSheetBayarDetailLblHTotal;

  @NonNull
  public final TextView btmSheetBayarDetailLblNamaPel;

  @NonNull
  public final TextView btmSheetBayarDetailLblSisa;

  @NonNull
  public final TextView btmSheetBayarDetailLblSisaInv;

  @NonNull
  public final TextView btmSheetBayarDetailLblTitle;

  @NonNull
  public final TextView btmSheetBayarDetailLblTotal;

  @NonNull
  public final LinearLayout btmSheetBayarDetailLlTop;

  /**
   * Only the view itself is stored; this class sets no adapter or layout manager on it, so the
   * caller has to set them before the list can show rows.
   */
  @NonNull
  public final RecyclerView btmSheetBayarDetailRvData;

  /**
   * This field comes from R.id.linearLayout, an id without the bottom-sheet prefix that the
   * pending-sheet binding also looks up. Each bind searches only the tree it is given, so the
   * shared name causes no clash between the two.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The arguments must stay in the same order that bind passes them. Eleven are TextViews and four
   * are Buttons, so swapping two of the same type would still compile but would wire the wrong
   * views.
   */
  private BottomSheetBayarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btmSheetBayarDetailBtnAmount, @NonNull Button btmSheetBayarDetailBtnClose,
      @NonNull Button btmSheetBayarDetailBtnSearch, @NonNull Button btmSheetBayarDetailBtnSubmit,
      @NonNull CheckBox btmSheetBayarDetailCbPoin, @NonNull ConstraintLayout btmSheetBayarDetailClHeader,
      @NonNull ConstraintLayout btmSheetBayarDetailClPoin,
      @NonNull ConstraintLayout btmSheetBayarDetailClSisaInv,
      @NonNull TextView btmSheetBayarDetailLblAmount,
      @NonNull TextView btmSheetBayarDetailLblHAmount, @NonNull TextView btmSheetBayarDetailLblHPoin,
      @NonNull TextView btmSheetBayarDetailLblHSisa,
      @NonNull TextView btmSheetBayarDetailLblHSisaInv,
      @NonNull TextView btmSheetBayarDetailLblHTotal, @NonNull TextView btmSheetBayarDetailLblNamaPel,
      @NonNull TextView btmSheetBayarDetailLblSisa, @NonNull TextView btmSheetBayarDetailLblSisaInv,
      @NonNull TextView btmSheetBayarDetailLblTitle, @NonNull TextView btmSheetBayarDetailLblTotal,
      @NonNull LinearLayout btmSheetBayarDetailLlTop, @NonNull RecyclerView btmSheetBayarDetailRvData,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btmSheetBayarDetailBtnAmount = btmSheetBayarDetailBtnAmount;
    this.btmSheetBayarDetailBtnClose = btmSheetBayarDetailBtnClose;
    this.btmSheetBayarDetailBtnSearch = btmSheetBayarDetailBtnSearch;
    this.btmSheetBayarDetailBtnSubmit = btmSheetBayarDetailBtnSubmit;
    this.btmSheetBayarDetailCbPoin = btmSheetBayarDetailCbPoin;
    this.btmSheetBayarDetailClHeader = btmSheetBayarDetailClHeader;
    this.btmSheetBayarDetailClPoin = btmSheetBayarDetailClPoin;
    this.btmSheetBayarDetailClSisaInv = btmSheetBayarDetailClSisaInv;
    this.btmSheetBayarDetailLblAmount = btmSheetBayarDetailLblAmount;
    this.btmSheetBayarDetailLblHAmount = btmSheetBayarDetailLblHAmount;
    this.btmSheetBayarDetailLblHPoin = btmSheetBayarDetailLblHPoin;
    this.btmSheetBayarDetailLblHSisa = btmSheetBayarDetailLblHSisa;
    this.btmSheetBayarDetailLblHSisaInv = btmSheetBayarDetailLblHSisaInv;
    this.btmSheetBayarDetailLblHTotal = btmSheetBayarDetailLblHTotal;
    this.btmSheetBayarDetailLblNamaPel = btmSheetBayarDetailLblNamaPel;
    this.btmSheetBayarDetailLblSisa = btmSheetBayarDetailLblSisa;
    this.btmSheetBayarDetailLblSisaInv = btmSheetBayarDetailLblSisaInv;
    this.btmSheetBayarDetailLblTitle = btmSheetBayarDetailLblTitle;
    this.btmSheetBayarDetailLblTotal = btmSheetBayarDetailLblTotal;
    this.btmSheetBayarDetailLlTop = btmSheetBayarDetailLlTop;
    this.btmSheetBayarDetailRvData = btmSheetBayarDetailRvData;
    this.linearLayout = linearLayout;
  }

  /**
   * Overrides the ViewBinding return type with ConstraintLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no LayoutParams from a parent view. The
   * returned root is detached, so the caller must place it somewhere itself.
   */
  @NonNull
  public static BottomSheetBayarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBayarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching, so inflate returns the inflated root rather than
    // parent. The parent, when given, still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_bayar_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the root is
    // already a child of parent when the exception propagates.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain every one of the 22 required ids. The
   * cast only happens after all lookups succeed, so a wrong root type shows up as a
   * ClassCastException, not as a missing view.
   */
  @NonNull
  public static BottomSheetBayarDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Each step assigns id before its lookup, so after a break, id holds exactly the id that
    // failed. The lookups run in a fixed order, so when several views are missing, the first one
    // in this order is the one reported.
    missingId: {
      id = R.id.btm_sheet_bayar_detail_btnAmount;
      Button btmSheetBayarDetailBtnAmount = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailBtnAmount == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_btnClose;
      Button btmSheetBayarDetailBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_btnSearch;
      Button btmSheetBayarDetailBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailBtnSearch == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_btnSubmit;
      Button btmSheetBayarDetailBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailBtnSubmit == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_cbPoin;
      CheckBox btmSheetBayarDetailCbPoin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailCbPoin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_clHeader;
      ConstraintLayout btmSheetBayarDetailClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_clPoin;
      ConstraintLayout btmSheetBayarDetailClPoin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailClPoin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_clSisaInv;
      ConstraintLayout btmSheetBayarDetailClSisaInv = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailClSisaInv == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblAmount;
      TextView btmSheetBayarDetailLblAmount = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblAmount == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblHAmount;
      TextView btmSheetBayarDetailLblHAmount = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblHAmount == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblHPoin;
      TextView btmSheetBayarDetailLblHPoin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblHPoin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblHSisa;
      TextView btmSheetBayarDetailLblHSisa = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblHSisa == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblHSisaInv;
      TextView btmSheetBayarDetailLblHSisaInv = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblHSisaInv == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblHTotal;
      TextView btmSheetBayarDetailLblHTotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblHTotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblNamaPel;
      TextView btmSheetBayarDetailLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblNamaPel == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblSisa;
      TextView btmSheetBayarDetailLblSisa = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblSisa == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblSisaInv;
      TextView btmSheetBayarDetailLblSisaInv = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblSisaInv == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblTitle;
      TextView btmSheetBayarDetailLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_lblTotal;
      TextView btmSheetBayarDetailLblTotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLblTotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_llTop;
      LinearLayout btmSheetBayarDetailLlTop = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailLlTop == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_detail_rvData;
      RecyclerView btmSheetBayarDetailRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarDetailRvData == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This is reached only when all 22 lookups returned non-null, which is what lets every field
      // be declared non-null.
      return new BottomSheetBayarDetailBinding((ConstraintLayout) rootView,
          btmSheetBayarDetailBtnAmount, btmSheetBayarDetailBtnClose, btmSheetBayarDetailBtnSearch,
          btmSheetBayarDetailBtnSubmit, btmSheetBayarDetailCbPoin, btmSheetBayarDetailClHeader,
          btmSheetBayarDetailClPoin, btmSheetBayarDetailClSisaInv, btmSheetBayarDetailLblAmount,
          btmSheetBayarDetailLblHAmount, btmSheetBayarDetailLblHPoin, btmSheetBayarDetailLblHSisa,
          btmSheetBayarDetailLblHSisaInv, btmSheetBayarDetailLblHTotal, btmSheetBayarDetailLblNamaPel,
          btmSheetBayarDetailLblSisa, btmSheetBayarDetailLblSisaInv, btmSheetBayarDetailLblTitle,
          btmSheetBayarDetailLblTotal, btmSheetBayarDetailLlTop, btmSheetBayarDetailRvData,
          linearLayout);
    }
    // For example, if the search button is absent from the layout, the block breaks right after id
    // was set to R.id.btm_sheet_bayar_detail_btnSearch. getResourceName then returns that id's
    // full name in package:type/entry form, ending in btm_sheet_bayar_detail_btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that full name, so the failing
    // view can be identified from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
