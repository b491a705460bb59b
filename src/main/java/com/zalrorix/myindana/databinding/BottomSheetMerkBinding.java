/*
 * Binds the bottom_sheet_merk layout to typed view references. inflate builds the view tree from
 * that layout and hands it to bind, which finds a close button, a header, an icon, title and
 * subtitle labels, a progress bar and a RecyclerView by id. The resulting object keeps those views
 * in final fields and exposes the root LinearLayout through getRoot. bind also works on a tree
 * inflated elsewhere, provided its root is a LinearLayout and all seven ids are present; otherwise
 * it throws before any binding object exists.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class BottomSheetMerkBinding implements ViewBinding {
  /**
   * getRoot returns this exact instance, the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmSheetMerkBtnClose;

  @NonNull
  public final ConstraintLayout btmSheetMerkClHeader;

  @NonNull
  public final ImageView btmSheetMerkImgIcon;

  @NonNull
  public final TextView btmSheetMerkLblSubtitle;

  @NonNull
  public final TextView btmSheetMerkLblTitle;

  @NonNull
  public final ProgressBar btmSheetMerkProgressBar;

  @NonNull
  public final RecyclerView btmSheetMerkRvData;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private BottomSheetMerkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetMerkBtnClose, @NonNull ConstraintLayout btmSheetMerkClHeader,
      @NonNull ImageView btmSheetMerkImgIcon, @NonNull TextView btmSheetMerkLblSubtitle,
      @NonNull TextView btmSheetMerkLblTitle, @NonNull ProgressBar btmSheetMerkProgressBar,
      @NonNull RecyclerView btmSheetMerkRvData) {
    this.rootView = rootView;
    this.btmSheetMerkBtnClose = btmSheetMerkBtnClose;
    this.btmSheetMerkClHeader = btmSheetMerkClHeader;
    this.btmSheetMerkImgIcon = btmSheetMerkImgIcon;
    this.btmSheetMerkLblSubtitle = btmSheetMerkLblSubtitle;
    this.btmSheetMerkLblTitle = btmSheetMerkLblTitle;
    this.btmSheetMerkProgressBar = btmSheetMerkProgressBar;
    this.btmSheetMerkRvData = btmSheetMerkRvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMerkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself because the third argument is false; parent only
    // shapes the root's layout params. Attaching is left to the addView below, so passing true
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_merk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetMerkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and only the
    // return at its end leaves with a binding. Lookups run in a fixed order, so if the icon and
    // the list are both absent, the message names the icon because it is checked first.
    missingId: {
      id = R.id.btm_sheet_merk_btnClose;
      Button btmSheetMerkBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetMerkBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_merk_clHeader;
      ConstraintLayout btmSheetMerkClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetMerkClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_merk_imgIcon;
      ImageView btmSheetMerkImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetMerkImgIcon == null) {
        break missingId;
      }

      id = R.id.btm_sheet_merk_lblSubtitle;
      TextView btmSheetMerkLblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetMerkLblSubtitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_merk_lblTitle;
      TextView btmSheetMerkLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetMerkLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_merk_progressBar;
      ProgressBar btmSheetMerkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetMerkProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_merk_rvData;
      RecyclerView btmSheetMerkRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetMerkRvData == null) {
        break missingId;
      }

      // The cast requires the top view of the tree to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new BottomSheetMerkBinding((LinearLayout) rootView, btmSheetMerkBtnClose,
          btmSheetMerkClHeader, btmSheetMerkImgIcon, btmSheetMerkLblSubtitle, btmSheetMerkLblTitle,
          btmSheetMerkProgressBar, btmSheetMerkRvData);
    }
    // The message carries the full resource name, e.g.
    // "com.zalrorix.myindana:id/btm_sheet_merk_rvData" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
