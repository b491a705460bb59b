/*
 * Wraps an inflated rv_kategori view tree in typed references to its root LinearLayout, a
 * ConstraintLayout, an ImageView and a TextView. bind checks the three child ids in turn and
 * builds the binding only if all are found, and otherwise throws NullPointerException with the
 * name of the first missing id. Both inflate methods end in bind.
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
 * Typed references to the views of the rv_kategori layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvKategoriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rvKategoriClBG;

  @NonNull
  public final ImageView rvKategoriImgIcon;

  @NonNull
  public final TextView rvKategoriLblTitle;

  private RvKategoriBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout
      rvKategoriClBG, @NonNull ImageView rvKategoriImgIcon, @NonNull TextView rvKategoriLblTitle) {
    this.rootView = rootView;
    this.rvKategoriClBG = rvKategoriClBG;
    this.rvKategoriImgIcon = rvKategoriImgIcon;
    this.rvKategoriLblTitle = rvKategoriLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvKategoriBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvKategoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_kategori, parent, false);
    // Attaching is done by hand after inflation so that the inflated root, not the parent, reaches
    // bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvKategoriBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.rv_kategori_clBG;
      ConstraintLayout rvKategoriClBG = ViewBindings.findChildViewById(rootView, id);
      if (rvKategoriClBG == null) {
        break missingId;
      }

      id = R.id.rv_kategori_imgIcon;
      ImageView rvKategoriImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvKategoriImgIcon == null) {
        break missingId;
      }

      // Example: if clBG and the icon are found but the title is not, id equals
      // rv_kategori_lblTitle when the break runs, and that name goes into the message.
      id = R.id.rv_kategori_lblTitle;
      TextView rvKategoriLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvKategoriLblTitle == null) {
        break missingId;
      }

      // Only reached with all three children non-null; the root is cast to LinearLayout as the
      // field type requires.
      return new RvKategoriBinding((LinearLayout) rootView, rvKategoriClBG, rvKategoriImgIcon,
          rvKategoriLblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
