/*
 * Exposes the seven children of an rv_varian row as typed fields: the Add, Delete and Remove
 * buttons, the Warna CardView, and the Harga, Qty and Title labels. Both inflate overloads inflate
 * without attaching, optionally add the view to the parent, and end in bind. bind searches the ids
 * in that fixed order. It calls the private constructor only when all seven are found, so no
 * binding holds a partial row. The first id that fails to resolve is named in the exception.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_varian layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvVarianBinding implements ViewBinding {
  /**
   * getRoot returns this view exactly as bind cast it; a root that is not a LinearLayout throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rvVarianBtnAdd;

  @NonNull
  public final Button rvVarianBtnDelete;

  @NonNull
  public final Button rvVarianBtnRemove;

  /**
   * The only non-widget container among the bound children. It is typed as androidx CardView, so
   * the layout must use that class for the returned view to match.
   */
  @NonNull
  public final CardView rvVarianCvWarna;

  @NonNull
  public final TextView rvVarianLblHarga;

  @NonNull
  public final TextView rvVarianLblQty;

  @NonNull
  public final TextView rvVarianLblTitle;

  private RvVarianBinding(@NonNull LinearLayout rootView, @NonNull Button rvVarianBtnAdd, @NonNull
      Button rvVarianBtnDelete, @NonNull Button rvVarianBtnRemove, @NonNull CardView
      rvVarianCvWarna, @NonNull TextView rvVarianLblHarga, @NonNull TextView rvVarianLblQty,
      @NonNull TextView rvVarianLblTitle) {
    this.rootView = rootView;
    this.rvVarianBtnAdd = rvVarianBtnAdd;
    this.rvVarianBtnDelete = rvVarianBtnDelete;
    this.rvVarianBtnRemove = rvVarianBtnRemove;
    this.rvVarianCvWarna = rvVarianCvWarna;
    this.rvVarianLblHarga = rvVarianLblHarga;
    this.rvVarianLblQty = rvVarianLblQty;
    this.rvVarianLblTitle = rvVarianLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvVarianBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are dropped because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvVarianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the row bind expects, while the
    // parent still shapes its LayoutParams. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_varian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvVarianBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // Seven lookups run in order, and id is overwritten before each one. Suppose the layout lacks
    // only lblQty. The five lookups from btnAdd to lblHarga succeed, lblQty returns null, the
    // block is left with id at rv_varian_lblQty, and lblTitle is never searched.
    missingId: {
      id = R.id.rv_varian_btnAdd;
      Button rvVarianBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianBtnAdd == null) {
        break missingId;
      }

      id = R.id.rv_varian_btnDelete;
      Button rvVarianBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianBtnDelete == null) {
        break missingId;
      }

      id = R.id.rv_varian_btnRemove;
      Button rvVarianBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianBtnRemove == null) {
        break missingId;
      }

      id = R.id.rv_varian_cvWarna;
      CardView rvVarianCvWarna = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianCvWarna == null) {
        break missingId;
      }

      id = R.id.rv_varian_lblHarga;
      TextView rvVarianLblHarga = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianLblHarga == null) {
        break missingId;
      }

      id = R.id.rv_varian_lblQty;
      TextView rvVarianLblQty = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianLblQty == null) {
        break missingId;
      }

      id = R.id.rv_varian_lblTitle;
      TextView rvVarianLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianLblTitle == null) {
        break missingId;
      }

      // Reached only when every one of the seven lookups returned a view.
      return new RvVarianBinding((LinearLayout) rootView, rvVarianBtnAdd, rvVarianBtnDelete,
          rvVarianBtnRemove, rvVarianCvWarna, rvVarianLblHarga, rvVarianLblQty, rvVarianLblTitle);
    }
    // The missing id is rendered as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
