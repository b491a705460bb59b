/*
 * Wraps an inflated rv_m_kategori view tree in typed references to its root LinearLayout and four
 * children: two CardViews, an ImageView and a TextView. bind searches for each child by id in a
 * fixed order and calls the private constructor only when all four are found. A caller therefore
 * either gets every field set or a NullPointerException naming the first absent id.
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
 * Typed references to the views of the rv_m_kategori layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvMKategoriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two CardViews share a type, so each is matched only by its own id; swapping the ids would
   * silently swap cvBack and cvData.
   */
  @NonNull
  public final CardView rvMKategoriCvBack;

  @NonNull
  public final CardView rvMKategoriCvData;

  @NonNull
  public final ImageView rvMKategoriImgIcon;

  @NonNull
  public final TextView rvMKategoriLblTitle;

  private RvMKategoriBinding(@NonNull LinearLayout rootView, @NonNull CardView rvMKategoriCvBack,
      @NonNull CardView rvMKategoriCvData, @NonNull ImageView rvMKategoriImgIcon, @NonNull TextView
      rvMKategoriLblTitle) {
    this.rootView = rootView;
    this.rvMKategoriCvBack = rvMKategoriCvBack;
    this.rvMKategoriCvData = rvMKategoriCvData;
    this.rvMKategoriImgIcon = rvMKategoriImgIcon;
    this.rvMKategoriLblTitle = rvMKategoriLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as it was given to bind.
    return rootView;
  }

  @NonNull
  public static RvMKategoriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMKategoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation. Attaching, when asked for, happens in
    // the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_m_kategori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMKategoriBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // cvBack is checked first, so it is the one reported whenever it is missing, whichever other
      // children are missing too.
      id = R.id.rv_m_kategori_cvBack;
      CardView rvMKategoriCvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvMKategoriCvBack == null) {
        break missingId;
      }

      id = R.id.rv_m_kategori_cvData;
      CardView rvMKategoriCvData = ViewBindings.findChildViewById(rootView, id);
      if (rvMKategoriCvData == null) {
        break missingId;
      }

      id = R.id.rv_m_kategori_imgIcon;
      ImageView rvMKategoriImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvMKategoriImgIcon == null) {
        break missingId;
      }

      id = R.id.rv_m_kategori_lblTitle;
      TextView rvMKategoriLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvMKategoriLblTitle == null) {
        break missingId;
      }

      return new RvMKategoriBinding((LinearLayout) rootView, rvMKategoriCvBack, rvMKategoriCvData,
          rvMKategoriImgIcon, rvMKategoriLblTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
