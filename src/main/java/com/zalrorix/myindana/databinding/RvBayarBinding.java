/*
 * Wraps an inflated rv_bayar view tree in typed references to its root LinearLayout and six
 * children: a ConstraintLayout, an ImageView and four TextViews. Inflating and binding run in
 * sequence. bind searches the tree for each child id in field order and builds the binding only
 * after every search succeeds. The first failed search ends binding with a NullPointerException
 * carrying that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_bayar layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvBayarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched for first, so when this child and later ones are all missing, only this id appears in
   * the error.
   */
  @NonNull
  public final ConstraintLayout rvBayarClBG;

  @NonNull
  public final ImageView rvBayarImgCheck;

  @NonNull
  public final TextView rvBayarLblAmount;

  @NonNull
  public final TextView rvBayarLblKode;

  @NonNull
  public final TextView rvBayarLblSisa;

  @NonNull
  public final TextView rvBayarLblTanggal;

  private RvBayarBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rvBayarClBG,
      @NonNull ImageView rvBayarImgCheck, @NonNull TextView rvBayarLblAmount, @NonNull TextView
      rvBayarLblKode, @NonNull TextView rvBayarLblSisa, @NonNull TextView rvBayarLblTanggal) {
    this.rootView = rootView;
    this.rvBayarClBG = rvBayarClBG;
    this.rvBayarImgCheck = rvBayarImgCheck;
    this.rvBayarLblAmount = rvBayarLblAmount;
    this.rvBayarLblKode = rvBayarLblKode;
    this.rvBayarLblSisa = rvBayarLblSisa;
    this.rvBayarLblTanggal = rvBayarLblTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBayarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with a null parent and no attach, which leaves the caller
    // to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBayarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_bayar, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps the inflated root as
    // the value passed to bind, since an attaching inflate returns the parent. With attachToParent
    // true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBayarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.rv_bayar_clBG;
      ConstraintLayout rvBayarClBG = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarClBG == null) {
        break missingId;
      }

      id = R.id.rv_bayar_imgCheck;
      ImageView rvBayarImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarImgCheck == null) {
        break missingId;
      }

      id = R.id.rv_bayar_lblAmount;
      TextView rvBayarLblAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarLblAmount == null) {
        break missingId;
      }

      id = R.id.rv_bayar_lblKode;
      TextView rvBayarLblKode = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarLblKode == null) {
        break missingId;
      }

      id = R.id.rv_bayar_lblSisa;
      TextView rvBayarLblSisa = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarLblSisa == null) {
        break missingId;
      }

      id = R.id.rv_bayar_lblTanggal;
      TextView rvBayarLblTanggal = ViewBindings.findChildViewById(rootView, id);
      if (rvBayarLblTanggal == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all six children are found, so a root of another type
      // raises ClassCastException here rather than the missing-id error.
      return new RvBayarBinding((LinearLayout) rootView, rvBayarClBG, rvBayarImgCheck,
          rvBayarLblAmount, rvBayarLblKode, rvBayarLblSisa, rvBayarLblTanggal);
    }
    // getResourceName yields the full package:type/entry name, for instance one ending in
    // id/rv_bayar_lblSisa when that label is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
