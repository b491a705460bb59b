/*
 * Binds the nine named views of the header_nav_draw layout, whose root is a ConstraintLayout. Both
 * inflate overloads create the tree and pass the root to bind, which looks up each ID in
 * declaration order and leaves at the first absent one. A complete set is handed to the private
 * constructor; an incomplete one ends in a NullPointerException naming the missing resource. The
 * root is returned through getRoot.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class HeaderNavDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button headNavDrawBtnClose;

  @NonNull
  public final ConstraintLayout headNavDrawClHeader;

  @NonNull
  public final ConstraintLayout headNavDrawClTitle;

  @NonNull
  public final CardView headNavDrawCvFoto;

  @NonNull
  public final ImageView headNavDrawImgFoto;

  @NonNull
  public final ImageView headNavDrawImgLogo;

  @NonNull
  public final TextView headNavDrawLblSubtitle;

  @NonNull
  public final TextView headNavDrawLblTitle;

  @NonNull
  public final TextView headNavDrawLblVersion;

  /**
   * Only bind calls this, after all nine lookups succeed, so every stored field is non-null.
   */
  private HeaderNavDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button headNavDrawBtnClose, @NonNull ConstraintLayout headNavDrawClHeader,
      @NonNull ConstraintLayout headNavDrawClTitle, @NonNull CardView headNavDrawCvFoto,
      @NonNull ImageView headNavDrawImgFoto, @NonNull ImageView headNavDrawImgLogo,
      @NonNull TextView headNavDrawLblSubtitle, @NonNull TextView headNavDrawLblTitle,
      @NonNull TextView headNavDrawLblVersion) {
    this.rootView = rootView;
    this.headNavDrawBtnClose = headNavDrawBtnClose;
    this.headNavDrawClHeader = headNavDrawClHeader;
    this.headNavDrawClTitle = headNavDrawClTitle;
    this.headNavDrawCvFoto = headNavDrawCvFoto;
    this.headNavDrawImgFoto = headNavDrawImgFoto;
    this.headNavDrawImgLogo = headNavDrawImgLogo;
    this.headNavDrawLblSubtitle = headNavDrawLblSubtitle;
    this.headNavDrawLblTitle = headNavDrawLblTitle;
    this.headNavDrawLblVersion = headNavDrawLblVersion;
  }

  /**
   * Narrows the return type to ConstraintLayout for callers that need layout methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the header root rather than the parent.
    View root = inflater.inflate(R.layout.header_nav_draw, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose root is a ConstraintLayout and whose tree below the root contains all
   * nine IDs; anything less throws.
   */
  @NonNull
  public static HeaderNavDrawBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.head_nav_draw_btnClose;
      Button headNavDrawBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawBtnClose == null) {
        break missingId;
      }

      id = R.id.head_nav_draw_clHeader;
      ConstraintLayout headNavDrawClHeader = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawClHeader == null) {
        break missingId;
      }

      id = R.id.head_nav_draw_clTitle;
      ConstraintLayout headNavDrawClTitle = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawClTitle == null) {
        break missingId;
      }

      // With no head_nav_draw_cvFoto in the layout, the first three lookups pass, id is left as
      // this ID, and the five lookups after it are skipped.
      id = R.id.head_nav_draw_cvFoto;
      CardView headNavDrawCvFoto = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawCvFoto == null) {
        break missingId;
      }

      id = R.id.head_nav_draw_imgFoto;
      ImageView headNavDrawImgFoto = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawImgFoto == null) {
        break missingId;
      }

      id = R.id.head_nav_draw_imgLogo;
      ImageView headNavDrawImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawImgLogo == null) {
        break missingId;
      }

      id = R.id.head_nav_draw_lblSubtitle;
      TextView headNavDrawLblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawLblSubtitle == null) {
        break missingId;
      }

      id = R.id.head_nav_draw_lblTitle;
      TextView headNavDrawLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawLblTitle == null) {
        break missingId;
      }

      id = R.id.head_nav_draw_lblVersion;
      TextView headNavDrawLblVersion = ViewBindings.findChildViewById(rootView, id);
      if (headNavDrawLblVersion == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type.
      return new HeaderNavDrawBinding((ConstraintLayout) rootView, headNavDrawBtnClose,
          headNavDrawClHeader, headNavDrawClTitle, headNavDrawCvFoto, headNavDrawImgFoto,
          headNavDrawImgLogo, headNavDrawLblSubtitle, headNavDrawLblTitle, headNavDrawLblVersion);
    }
    // The numeric ID becomes its package:type/entry resource name so the message names the view;
    // an ID unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
