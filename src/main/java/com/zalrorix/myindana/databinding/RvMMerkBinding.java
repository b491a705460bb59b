/*
 * Wraps an inflated rv_m_merk view tree in typed references to its root LinearLayout, a CardView,
 * an ImageView and a TextView. Inflation feeds bind, which searches for the three children by id
 * in order. It builds the binding only if none is missing, and otherwise throws
 * NullPointerException naming the first missing id.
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
 * Typed references to the views of the rv_m_merk layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvMMerkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView rvMMerkCvBack;

  @NonNull
  public final ImageView rvMMerkImgIcon;

  @NonNull
  public final TextView rvMMerkLblTitle;

  private RvMMerkBinding(@NonNull LinearLayout rootView, @NonNull CardView rvMMerkCvBack, @NonNull
      ImageView rvMMerkImgIcon, @NonNull TextView rvMMerkLblTitle) {
    this.rootView = rootView;
    this.rvMMerkCvBack = rvMMerkCvBack;
    this.rvMMerkImgIcon = rvMMerkImgIcon;
    this.rvMMerkLblTitle = rvMMerkLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMMerkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMMerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_m_merk, parent, false);
    // Attaching is done here, not by the inflater, because an attaching inflate returns the parent
    // rather than the inflated root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMMerkBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.rv_m_merk_cvBack;
      CardView rvMMerkCvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvMMerkCvBack == null) {
        break missingId;
      }

      // Example: with cvBack found and rv_m_merk_imgIcon absent, the block exits here and the
      // message names rv_m_merk_imgIcon; the title is not searched.
      id = R.id.rv_m_merk_imgIcon;
      ImageView rvMMerkImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvMMerkImgIcon == null) {
        break missingId;
      }

      id = R.id.rv_m_merk_lblTitle;
      TextView rvMMerkLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvMMerkLblTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new RvMMerkBinding((LinearLayout) rootView, rvMMerkCvBack, rvMMerkImgIcon,
          rvMMerkLblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
