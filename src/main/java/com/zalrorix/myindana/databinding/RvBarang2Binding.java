/*
 * Wraps an rv_barang2 view tree in final, typed references to its LinearLayout root and nine
 * children: three Buttons, a CardView, an ImageView and four TextViews. Both inflate overloads
 * inflate the layout resource and give its root to bind. bind looks the children up by id in field
 * order and returns a new instance only when every lookup finds a view. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_barang2 layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvBarang2Binding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so the layout must have
   * that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rvBarang2BtnAdd;

  @NonNull
  public final Button rvBarang2BtnDelete;

  @NonNull
  public final Button rvBarang2BtnRemove;

  @NonNull
  public final CardView rvBarang2CvWarna;

  @NonNull
  public final ImageView rvBarang2ImgIcon;

  @NonNull
  public final TextView rvBarang2LblNote;

  @NonNull
  public final TextView rvBarang2LblPrice;

  @NonNull
  public final TextView rvBarang2LblQty;

  @NonNull
  public final TextView rvBarang2LblTitle;

  private RvBarang2Binding(@NonNull LinearLayout rootView, @NonNull Button rvBarang2BtnAdd, @NonNull
      Button rvBarang2BtnDelete, @NonNull Button rvBarang2BtnRemove, @NonNull CardView
      rvBarang2CvWarna, @NonNull ImageView rvBarang2ImgIcon, @NonNull TextView rvBarang2LblNote,
      @NonNull TextView rvBarang2LblPrice, @NonNull TextView rvBarang2LblQty, @NonNull TextView
      rvBarang2LblTitle) {
    this.rootView = rootView;
    this.rvBarang2BtnAdd = rvBarang2BtnAdd;
    this.rvBarang2BtnDelete = rvBarang2BtnDelete;
    this.rvBarang2BtnRemove = rvBarang2BtnRemove;
    this.rvBarang2CvWarna = rvBarang2CvWarna;
    this.rvBarang2ImgIcon = rvBarang2ImgIcon;
    this.rvBarang2LblNote = rvBarang2LblNote;
    this.rvBarang2LblPrice = rvBarang2LblPrice;
    this.rvBarang2LblQty = rvBarang2LblQty;
    this.rvBarang2LblTitle = rvBarang2LblTitle;
  }

  /**
   * Returns the root exactly as bind received it. When the three-argument inflate ran with
   * attachToParent true, the root already sits inside that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBarang2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is built without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBarang2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent. A true
    // attachToParent then adds it explicitly, which throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.rv_barang2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBarang2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run in field order and the first failure ends the search. A view under this id of
      // another class raises a ClassCastException at the assignment instead.
      id = R.id.rv_barang2_btnAdd;
      Button rvBarang2BtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2BtnAdd == null) {
        break missingId;
      }

      id = R.id.rv_barang2_btnDelete;
      Button rvBarang2BtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2BtnDelete == null) {
        break missingId;
      }

      id = R.id.rv_barang2_btnRemove;
      Button rvBarang2BtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2BtnRemove == null) {
        break missingId;
      }

      id = R.id.rv_barang2_cvWarna;
      CardView rvBarang2CvWarna = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2CvWarna == null) {
        break missingId;
      }

      id = R.id.rv_barang2_imgIcon;
      ImageView rvBarang2ImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2ImgIcon == null) {
        break missingId;
      }

      id = R.id.rv_barang2_lblNote;
      TextView rvBarang2LblNote = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2LblNote == null) {
        break missingId;
      }

      id = R.id.rv_barang2_lblPrice;
      TextView rvBarang2LblPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2LblPrice == null) {
        break missingId;
      }

      id = R.id.rv_barang2_lblQty;
      TextView rvBarang2LblQty = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2LblQty == null) {
        break missingId;
      }

      id = R.id.rv_barang2_lblTitle;
      TextView rvBarang2LblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvBarang2LblTitle == null) {
        break missingId;
      }

      // Only reachable when all nine views were found; breaking out of the block is the single
      // route to the error below.
      return new RvBarang2Binding((LinearLayout) rootView, rvBarang2BtnAdd, rvBarang2BtnDelete,
          rvBarang2BtnRemove, rvBarang2CvWarna, rvBarang2ImgIcon, rvBarang2LblNote,
          rvBarang2LblPrice, rvBarang2LblQty, rvBarang2LblTitle);
    }
    // With rv_barang2_lblQty absent, the seven lookups before it succeed and rv_barang2_lblTitle
    // is never searched. The message then ends with lblQty's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
