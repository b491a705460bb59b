/*
 * Wraps an inflated rv_barang view tree in typed, non-null references to its root LinearLayout,
 * one ImageView and three TextViews. Both inflate methods build the tree and hand it to bind. bind
 * looks each child up by id and builds the binding only when all four are present. Otherwise it
 * throws NullPointerException naming the first id it could not find, so a caller never holds a
 * partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_barang layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvBarangBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept as a LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rvBarangImgIcon;

  @NonNull
  public final TextView rvBarangLblPrice;

  @NonNull
  public final TextView rvBarangLblTitle;

  @NonNull
  public final TextView rvBarangLblType;

  private RvBarangBinding(@NonNull LinearLayout rootView, @NonNull ImageView rvBarangImgIcon,
      @NonNull TextView rvBarangLblPrice, @NonNull TextView rvBarangLblTitle, @NonNull TextView
      rvBarangLblType) {
    this.rootView = rootView;
    this.rvBarangImgIcon = rvBarangImgIcon;
    this.rvBarangLblPrice = rvBarangLblPrice;
    this.rvBarangLblTitle = rvBarangLblTitle;
    this.rvBarangLblType = rvBarangLblType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no LayoutParams until the view
   * is added to a container.
   */
  @NonNull
  public static RvBarangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBarangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When a parent is given it only supplies LayoutParams, and
    // attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rv_barang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBarangBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.rv_barang_imgIcon;
      ImageView rvBarangImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvBarangImgIcon == null) {
        break missingId;
      }

      // Example: with the icon present but the price label absent, id already holds
      // rv_barang_lblPrice when the break runs, so that is the id reported.
      id = R.id.rv_barang_lblPrice;
      TextView rvBarangLblPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvBarangLblPrice == null) {
        break missingId;
      }

      id = R.id.rv_barang_lblTitle;
      TextView rvBarangLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvBarangLblTitle == null) {
        break missingId;
      }

      id = R.id.rv_barang_lblType;
      TextView rvBarangLblType = ViewBindings.findChildViewById(rootView, id);
      if (rvBarangLblType == null) {
        break missingId;
      }

      return new RvBarangBinding((LinearLayout) rootView, rvBarangImgIcon, rvBarangLblPrice,
          rvBarangLblTitle, rvBarangLblType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
