/*
 * Keeps direct references to the views of the bottom_sheet_download layout: an icon card with its
 * image, open and close labels, and a progress row with its label and bar. Both inflate overloads
 * route through bind, which resolves all seven children by id and only then calls the private
 * constructor, so a binding always carries non-null views. The LinearLayout root is kept privately
 * and returned by getRoot for the caller to attach.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class BottomSheetDownloadBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor and stays non-null, since bind throws before
   * construction if any child is absent.
   */
  @NonNull
  public final CardView bottomSheetDownloadCvIcon;

  @NonNull
  public final ImageView bottomSheetDownloadImgIcon;

  @NonNull
  public final TextView bottomSheetDownloadLblClose;

  @NonNull
  public final TextView bottomSheetDownloadLblOpen;

  @NonNull
  public final TextView bottomSheetDownloadLblProgress;

  @NonNull
  public final LinearLayout bottomSheetDownloadLlProgress;

  @NonNull
  public final ProgressBar bottomSheetDownloadProgressBar;

  /**
   * Private, so every instance comes from bind and has passed all seven lookups.
   */
  private BottomSheetDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bottomSheetDownloadCvIcon, @NonNull ImageView bottomSheetDownloadImgIcon,
      @NonNull TextView bottomSheetDownloadLblClose, @NonNull TextView bottomSheetDownloadLblOpen,
      @NonNull TextView bottomSheetDownloadLblProgress,
      @NonNull LinearLayout bottomSheetDownloadLlProgress,
      @NonNull ProgressBar bottomSheetDownloadProgressBar) {
    this.rootView = rootView;
    this.bottomSheetDownloadCvIcon = bottomSheetDownloadCvIcon;
    this.bottomSheetDownloadImgIcon = bottomSheetDownloadImgIcon;
    this.bottomSheetDownloadLblClose = bottomSheetDownloadLblClose;
    this.bottomSheetDownloadLblOpen = bottomSheetDownloadLblOpen;
    this.bottomSheetDownloadLblProgress = bottomSheetDownloadLblProgress;
    this.bottomSheetDownloadLlProgress = bottomSheetDownloadLlProgress;
    this.bottomSheetDownloadProgressBar = bottomSheetDownloadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root keeps no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false in the inflater call, so the layout root rather than
    // the parent comes back; addView attaches it afterwards. With attachToParent true the parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The seven lookups run in this order, and the first miss leaves its id in id; if the card
      // and image are found but the close label is missing, id ends as
      // R.id.bottom_sheet_download_lblClose.
      id = R.id.bottom_sheet_download_cvIcon;
      CardView bottomSheetDownloadCvIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownloadCvIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_download_imgIcon;
      ImageView bottomSheetDownloadImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownloadImgIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_download_lblClose;
      TextView bottomSheetDownloadLblClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownloadLblClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_download_lblOpen;
      TextView bottomSheetDownloadLblOpen = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownloadLblOpen == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_download_lblProgress;
      TextView bottomSheetDownloadLblProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownloadLblProgress == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_download_llProgress;
      LinearLayout bottomSheetDownloadLlProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownloadLlProgress == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_download_progressBar;
      ProgressBar bottomSheetDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDownloadProgressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // the child lookups succeed.
      return new BottomSheetDownloadBinding((LinearLayout) rootView, bottomSheetDownloadCvIcon,
          bottomSheetDownloadImgIcon, bottomSheetDownloadLblClose, bottomSheetDownloadLblOpen,
          bottomSheetDownloadLblProgress, bottomSheetDownloadLlProgress,
          bottomSheetDownloadProgressBar);
    }
    // Converts the failing numeric id into its package:type/entry name, for example ending in
    // id/bottom_sheet_download_lblClose, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
