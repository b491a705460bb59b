/*
 * Binds the three children of an rv_varian_cell row: the Warna CardView, the Check ImageView and
 * the Title TextView. Either inflate overload inflates the layout and passes its root to bind,
 * which is the sole caller of the private constructor. bind resolves the ids in that order. It
 * returns a binding only when all three resolve, and otherwise reports the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_varian_cell layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvVarianCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting, so any root type other than LinearLayout
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as androidx CardView; bind's generic lookup returns that type, so the layout's element
   * must be of that class.
   */
  @NonNull
  public final CardView rvVarianCellCvWarna;

  @NonNull
  public final ImageView rvVarianCellImgCheck;

  @NonNull
  public final TextView rvVarianCellLblTitle;

  private RvVarianCellBinding(@NonNull LinearLayout rootView, @NonNull CardView rvVarianCellCvWarna,
      @NonNull ImageView rvVarianCellImgCheck, @NonNull TextView rvVarianCellLblTitle) {
    this.rootView = rootView;
    this.rvVarianCellCvWarna = rvVarianCellCvWarna;
    this.rvVarianCellImgCheck = rvVarianCellImgCheck;
    this.rvVarianCellLblTitle = rvVarianCellLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvVarianCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvVarianCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps the returned view the cell
    // root. If it is true and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_varian_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvVarianCellBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // Breaks out on the first null with id naming that child. For example, a cell with cvWarna but
    // no imgCheck reports rv_varian_cell_imgCheck and never looks for lblTitle.
    missingId: {
      id = R.id.rv_varian_cell_cvWarna;
      CardView rvVarianCellCvWarna = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianCellCvWarna == null) {
        break missingId;
      }

      id = R.id.rv_varian_cell_imgCheck;
      ImageView rvVarianCellImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianCellImgCheck == null) {
        break missingId;
      }

      id = R.id.rv_varian_cell_lblTitle;
      TextView rvVarianCellLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvVarianCellLblTitle == null) {
        break missingId;
      }

      // All three views are non-null here.
      return new RvVarianCellBinding((LinearLayout) rootView, rvVarianCellCvWarna,
          rvVarianCellImgCheck, rvVarianCellLblTitle);
    }
    // Turns the id into package:type/name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
