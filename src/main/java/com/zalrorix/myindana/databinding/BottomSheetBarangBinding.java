/*
 * Binds the bottom_sheet_barang layout, whose root is a LinearLayout, to an object exposing
 * thirteen required children: buttons, a CardView, image and text views, a RecyclerView and a
 * TextInputEditText. Callers either inflate, which builds the tree through the three-argument
 * overload and may attach it to a parent, or call bind on a tree they already have. bind fetches
 * each child by ID in a fixed sequence, and the private constructor runs only once all thirteen
 * are present. If any is missing, the first absent one in that sequence is reported through a
 * NullPointerException whose message carries its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrorix.myindana.R;

/**
 * Every public field is final and set only by the constructor, so the references never change
 * after bind returns.
 */
public final class BottomSheetBarangBinding implements ViewBinding {
  /**
   * Stored after bind casts its argument to LinearLayout; getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmSheetBarangBtnClose;

  @NonNull
  public final Button btmSheetBarangBtnSubmit;

  @NonNull
  public final Button btmSheetBarangBtnVarian;

  @NonNull
  public final CardView btmSheetBarangCvFoto;

  @NonNull
  public final ImageView btmSheetBarangImgFoto;

  @NonNull
  public final ImageView btmSheetBarangImgMerk;

  @NonNull
  public final TextView btmSheetBarangLblHHarga;

  @NonNull
  public final TextView btmSheetBarangLblHVarian;

  @NonNull
  public final TextView btmSheetBarangLblHarga;

  @NonNull
  public final TextView btmSheetBarangLblNama;

  @NonNull
  public final TextView btmSheetBarangLblTitle;

  @NonNull
  public final RecyclerView btmSheetBarangRvData;

  @NonNull
  public final TextInputEditText btmSheetBarangTxtNote;

  /**
   * Takes fourteen views, the root first and then the children in the same order bind finds them;
   * it performs no checks itself.
   */
  private BottomSheetBarangBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetBarangBtnClose, @NonNull Button btmSheetBarangBtnSubmit,
      @NonNull Button btmSheetBarangBtnVarian, @NonNull CardView btmSheetBarangCvFoto,
      @NonNull ImageView btmSheetBarangImgFoto, @NonNull ImageView btmSheetBarangImgMerk,
      @NonNull TextView btmSheetBarangLblHHarga, @NonNull TextView btmSheetBarangLblHVarian,
      @NonNull TextView btmSheetBarangLblHarga, @NonNull TextView btmSheetBarangLblNama,
      @NonNull TextView btmSheetBarangLblTitle, @NonNull RecyclerView btmSheetBarangRvData,
      @NonNull TextInputEditText btmSheetBarangTxtNote) {
    this.rootView = rootView;
    this.btmSheetBarangBtnClose = btmSheetBarangBtnClose;
    this.btmSheetBarangBtnSubmit = btmSheetBarangBtnSubmit;
    this.btmSheetBarangBtnVarian = btmSheetBarangBtnVarian;
    this.btmSheetBarangCvFoto = btmSheetBarangCvFoto;
    this.btmSheetBarangImgFoto = btmSheetBarangImgFoto;
    this.btmSheetBarangImgMerk = btmSheetBarangImgMerk;
    this.btmSheetBarangLblHHarga = btmSheetBarangLblHHarga;
    this.btmSheetBarangLblHVarian = btmSheetBarangLblHVarian;
    this.btmSheetBarangLblHarga = btmSheetBarangLblHarga;
    this.btmSheetBarangLblNama = btmSheetBarangLblNama;
    this.btmSheetBarangLblTitle = btmSheetBarangLblTitle;
    this.btmSheetBarangRvData = btmSheetBarangRvData;
    this.btmSheetBarangTxtNote = btmSheetBarangTxtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBarangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the sheet's root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBarangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only informs inflation, and attaching is left
    // to the explicit addView step.
    View root = inflater.inflate(R.layout.bottom_sheet_barang, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is then called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBarangBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return; id still holds the ID of the failed lookup for
    // the message below.
    missingId: {
      id = R.id.btm_sheet_barang_btnClose;
      Button btmSheetBarangBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_btnSubmit;
      Button btmSheetBarangBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangBtnSubmit == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_btnVarian;
      Button btmSheetBarangBtnVarian = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangBtnVarian == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_cvFoto;
      // The lookup is generic, so the cast to CardView happens at this assignment; a view with
      // this ID but of another class throws ClassCastException rather than the missing-view error.
      CardView btmSheetBarangCvFoto = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangCvFoto == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_imgFoto;
      ImageView btmSheetBarangImgFoto = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangImgFoto == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_imgMerk;
      ImageView btmSheetBarangImgMerk = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangImgMerk == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_lblHHarga;
      TextView btmSheetBarangLblHHarga = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangLblHHarga == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_lblHVarian;
      TextView btmSheetBarangLblHVarian = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangLblHVarian == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_lblHarga;
      TextView btmSheetBarangLblHarga = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangLblHarga == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_lblNama;
      TextView btmSheetBarangLblNama = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangLblNama == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_lblTitle;
      TextView btmSheetBarangLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_rvData;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView btmSheetBarangRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangRvData == null) {
        break missingId;
      }

      id = R.id.btm_sheet_barang_txtNote;
      TextInputEditText btmSheetBarangTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBarangTxtNote == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all
      // thirteen children were found.
      return new BottomSheetBarangBinding((LinearLayout) rootView, btmSheetBarangBtnClose,
          btmSheetBarangBtnSubmit, btmSheetBarangBtnVarian, btmSheetBarangCvFoto,
          btmSheetBarangImgFoto, btmSheetBarangImgMerk, btmSheetBarangLblHHarga,
          btmSheetBarangLblHVarian, btmSheetBarangLblHarga, btmSheetBarangLblNama,
          btmSheetBarangLblTitle, btmSheetBarangRvData, btmSheetBarangTxtNote);
    }
    // Worked case: if btm_sheet_barang_rvData is missing, the first eleven lookups pass, id equals
    // rvData's ID, and getResourceName yields a name of the form
    // package:id/btm_sheet_barang_rvData, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
