/*
 * Binds the dialog_inv_dl layout, with a ConstraintLayout root, to its two ImageViews. Both
 * inflate overloads end in bind, which looks the images up in a fixed order and throws on the
 * first one missing. The private constructor therefore only ever receives two non-null images.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class DialogInvDlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogInvDlImgInv;

  @NonNull
  public final ImageView dialogInvDlImgTax;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private DialogInvDlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogInvDlImgInv, @NonNull ImageView dialogInvDlImgTax) {
    this.rootView = rootView;
    this.dialogInvDlImgInv = dialogInvDlImgInv;
    this.dialogInvDlImgTax = dialogInvDlImgTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DialogInvDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A given parent only supplies layout params, and attaching
    // is done by the addView that follows.
    View root = inflater.inflate(R.layout.dialog_inv_dl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvDlBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // imgInv is checked first, so when both images are absent the error names
      // dialog_inv_dl_imgInv.
      id = R.id.dialog_inv_dl_imgInv;
      ImageView dialogInvDlImgInv = ViewBindings.findChildViewById(rootView, id);
      if (dialogInvDlImgInv == null) {
        break missingId;
      }

      id = R.id.dialog_inv_dl_imgTax;
      // The result is cast to ImageView, so a view with this id but another class throws
      // ClassCastException.
      ImageView dialogInvDlImgTax = ViewBindings.findChildViewById(rootView, id);
      if (dialogInvDlImgTax == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new DialogInvDlBinding((ConstraintLayout) rootView, dialogInvDlImgInv, dialogInvDlImgTax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
