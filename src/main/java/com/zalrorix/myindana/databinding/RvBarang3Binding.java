/*
 * Wraps an rv_barang3 view tree in final, typed references to its LinearLayout root and seventeen
 * children: four ConstraintLayouts, a CardView, an ImageView and eleven TextViews. Either inflate
 * overload inflates the layout resource and hands the root to bind, which can also be called on a
 * tree inflated elsewhere. bind resolves the children by id in field order and builds an instance
 * only when every one is found. The first absent id stops the search and becomes the message of a
 * NullPointerException. Instances hold no state beyond these references.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_barang3 layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvBarang3Binding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayout because of the cast in bind. A layout with another root
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ConstraintLayouts are found by id like the leaf views; how deep they are nested under
   * the root does not matter to the lookup.
   */
  @NonNull
  public final ConstraintLayout rvBarang3ClBarang;

  @NonNull
  public final ConstraintLayout rvBarang3ClHeader;

  @NonNull
  public final ConstraintLayout rvBarang3ClNote;

  @NonNull
  public final ConstraintLayout rvBarang3ClPO;

  @NonNull
  public final CardView rvBarang3CvWarna;

  @NonNull
  public final ImageView rvBarang3ImgIcon;

  @NonNull
  public final TextView rvBarang3LblHTotal;

  @NonNull
  public final TextView rvBarang3LblInvoice;

  @NonNull
  public final TextView rvBarang3LblNote;

  @NonNull
  public final TextView rvBarang3LblProduct;

  @NonNull
  public final TextView rvBarang3LblQty;

  @NonNull
  public final TextView rvBarang3LblStatus;

  @NonNull
  public final TextView rvBarang3LblTanggal;

  @NonNull
  public final TextView rvBarang3LblTitle;

  @NonNull
  public final TextView rvBarang3LblTotal;

  @NonNull
  public final TextView rvBarang3LblTotal2;

  @NonNull
  public final TextView rvBarang3LblType;

  /**
   * Private, so bind is the only caller, and only after all seventeen lookups have succeeded.
   */
  private RvBarang3Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout
      rvBarang3ClBarang, @NonNull ConstraintLayout rvBarang3ClHeader, @NonNull ConstraintLayout
      rvBarang3ClNote, @NonNull ConstraintLayout rvBarang3ClPO, @NonNull CardView rvBarang3CvWarna,
      @NonNull ImageView rvBarang3ImgIcon, @NonNull TextView rvBarang3LblHTotal, @NonNull TextView
      rvBarang3LblInvoice, @NonNull TextView rvBarang3LblNote, @NonNull TextView
      rvBarang3LblProduct, @NonNull TextView rvBarang3LblQty, @NonNull TextView rvBarang3LblStatus,
      @NonNull TextView rvBarang3LblTanggal, @NonNull TextView rvBarang3LblTitle, @NonNull TextView
      rvBarang3LblTotal, @NonNull TextView rvBarang3LblTotal2, @NonNull TextView rvBarang3LblType) {
    this.rootView = rootView;
    this.rvBarang3ClBarang = rvBarang3ClBarang;
    this.rvBarang3ClHeader = rvBarang3ClHeader;
    this.rvBarang3ClNote = rvBarang3ClNote;
    this.rvBarang3ClPO = rvBarang3ClPO;
    this.rvBarang3CvWarna = rvBarang3CvWarna;
    this.rvBarang3ImgIcon = rvBarang3ImgIcon;
    this.rvBarang3LblHTotal = rvBarang3LblHTotal;
    this.rvBarang3LblInvoice = rvBarang3LblInvoice;
    this.rvBarang3LblNote = rvBarang3LblNote;
    this.rvBarang3LblProduct = rvBarang3LblProduct;
    this.rvBarang3LblQty = rvBarang3LblQty;
    this.rvBarang3LblStatus = rvBarang3LblStatus;
    this.rvBarang3LblTanggal = rvBarang3LblTanggal;
    this.rvBarang3LblTitle = rvBarang3LblTitle;
    this.rvBarang3LblTotal = rvBarang3LblTotal;
    this.rvBarang3LblTotal2 = rvBarang3LblTotal2;
    this.rvBarang3LblType = rvBarang3LblType;
  }

  /**
   * Returns the root bind received, so the fields and this view always belong to one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: no parent layout params are applied and the root is
   * not attached.
   */
  @NonNull
  public static RvBarang3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBarang3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use its layout params while
    // still returning the new root, which bind needs; attaching through the inflater would return
    // the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_barang3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBarang3Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, since
      // only the first failure is named.
      id = R.id.rv_barang3_clBarang;
      // The class expected comes from the local's declared type. A view under this id that is not
      // a ConstraintLayout causes a ClassCastException at the assignment, not the missing-view
      // error.
      ConstraintLayout rvBarang3ClBarang = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3ClBarang == null) {
        break missingId;
      }

      id = R.id.rv_barang3_clHeader;
      ConstraintLayout rvBarang3ClHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3ClHeader == null) {
        break missingId;
      }

      id = R.id.rv_barang3_clNote;
      ConstraintLayout rvBarang3ClNote = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3ClNote == null) {
        break missingId;
      }

      id = R.id.rv_barang3_clPO;
      ConstraintLayout rvBarang3ClPO = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3ClPO == null) {
        break missingId;
      }

      id = R.id.rv_barang3_cvWarna;
      CardView rvBarang3CvWarna = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3CvWarna == null) {
        break missingId;
      }

      id = R.id.rv_barang3_imgIcon;
      ImageView rvBarang3ImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3ImgIcon == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblHTotal;
      TextView rvBarang3LblHTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblHTotal == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblInvoice;
      TextView rvBarang3LblInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblInvoice == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblNote;
      TextView rvBarang3LblNote = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblNote == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblProduct;
      TextView rvBarang3LblProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblProduct == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblQty;
      TextView rvBarang3LblQty = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblQty == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblStatus;
      TextView rvBarang3LblStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblStatus == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblTanggal;
      TextView rvBarang3LblTanggal = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblTanggal == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblTitle;
      TextView rvBarang3LblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblTitle == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblTotal;
      TextView rvBarang3LblTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblTotal == null) {
        break missingId;
      }

      id = R.id.rv_barang3_lblTotal2;
      TextView rvBarang3LblTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblTotal2 == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups; no instance is ever built with any of them
      // absent.
      id = R.id.rv_barang3_lblType;
      TextView rvBarang3LblType = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang3LblType == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so missing children are reported
      // ahead of a wrong root class.
      return new RvBarang3Binding((LinearLayout) rootView, rvBarang3ClBarang, rvBarang3ClHeader,
          rvBarang3ClNote, rvBarang3ClPO, rvBarang3CvWarna, rvBarang3ImgIcon, rvBarang3LblHTotal,
          rvBarang3LblInvoice, rvBarang3LblNote, rvBarang3LblProduct, rvBarang3LblQty,
          rvBarang3LblStatus, rvBarang3LblTanggal, rvBarang3LblTitle, rvBarang3LblTotal,
          rvBarang3LblTotal2, rvBarang3LblType);
    }
    // If rv_barang3_lblTotal2 is absent, the fifteen lookups before it pass and rv_barang3_lblType
    // is never searched. getResourceName then supplies the full package:type/entry name of
    // lblTotal2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
