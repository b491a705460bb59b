/*
 * Builds typed references to the views of the dialog_bayar_pending layout: a LinearLayout root
 * plus fourteen child views of button, card, image and text types. Both inflate overloads end in
 * bind, which looks up the children by id in a fixed order and stops at the first id it cannot
 * find. Only when all fourteen lookups succeed does bind call the private constructor, so a
 * returned object holds no null view. Its fields then stay fixed to the views found at bind time,
 * and callers read them directly.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class DialogBayarPendingBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out only through getRoot so the binding can be used through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child fields are public and final and set once by the constructor. Each one is the view that
   * bind found under rootView with the matching R.id.dialog_bayar_pending_* id.
   */
  @NonNull
  public final Button dialogBayarPendingBtnClose;

  @NonNull
  public final Button dialogBayarPendingBtnVA;

  @NonNull
  public final CardView dialogBayarPendingCvIcon;

  @NonNull
  public final ImageView dialogBayarPendingImgIcon;

  @NonNull
  public final TextView dialogBayarPendingLblHInv;

  @NonNull
  public final TextView dialogBayarPendingLblHTotal;

  @NonNull
  public final TextView dialogBayarPendingLblHVA;

  @NonNull
  public final TextView dialogBayarPendingLblHValid;

  @NonNull
  public final TextView dialogBayarPendingLblInv;

  @NonNull
  public final TextView dialogBayarPendingLblJenis;

  @NonNull
  public final TextView dialogBayarPendingLblNama;

  @NonNull
  public final TextView dialogBayarPendingLblTotal;

  @NonNull
  public final TextView dialogBayarPendingLblVA;

  @NonNull
  public final TextView dialogBayarPendingLblValid;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private DialogBayarPendingBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBayarPendingBtnClose, @NonNull Button dialogBayarPendingBtnVA,
      @NonNull CardView dialogBayarPendingCvIcon, @NonNull ImageView dialogBayarPendingImgIcon,
      @NonNull TextView dialogBayarPendingLblHInv, @NonNull TextView dialogBayarPendingLblHTotal,
      @NonNull TextView dialogBayarPendingLblHVA, @NonNull TextView dialogBayarPendingLblHValid,
      @NonNull TextView dialogBayarPendingLblInv, @NonNull TextView dialogBayarPendingLblJenis,
      @NonNull TextView dialogBayarPendingLblNama, @NonNull TextView dialogBayarPendingLblTotal,
      @NonNull TextView dialogBayarPendingLblVA, @NonNull TextView dialogBayarPendingLblValid) {
    this.rootView = rootView;
    this.dialogBayarPendingBtnClose = dialogBayarPendingBtnClose;
    this.dialogBayarPendingBtnVA = dialogBayarPendingBtnVA;
    this.dialogBayarPendingCvIcon = dialogBayarPendingCvIcon;
    this.dialogBayarPendingImgIcon = dialogBayarPendingImgIcon;
    this.dialogBayarPendingLblHInv = dialogBayarPendingLblHInv;
    this.dialogBayarPendingLblHTotal = dialogBayarPendingLblHTotal;
    this.dialogBayarPendingLblHVA = dialogBayarPendingLblHVA;
    this.dialogBayarPendingLblHValid = dialogBayarPendingLblHValid;
    this.dialogBayarPendingLblInv = dialogBayarPendingLblInv;
    this.dialogBayarPendingLblJenis = dialogBayarPendingLblJenis;
    this.dialogBayarPendingLblNama = dialogBayarPendingLblNama;
    this.dialogBayarPendingLblTotal = dialogBayarPendingLblTotal;
    this.dialogBayarPendingLblVA = dialogBayarPendingLblVA;
    this.dialogBayarPendingLblValid = dialogBayarPendingLblValid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static DialogBayarPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static DialogBayarPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. When a parent is given, it only supplies layout
    // params, and attaching happens solely through the explicit addView.
    View root = inflater.inflate(R.layout.dialog_bayar_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child is reported only after the view is already
    // in the parent.
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated elsewhere, as long as its tree holds these ids. rootView
   * itself must be a LinearLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static DialogBayarPendingBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names. For example, if btnClose and
      // lblValid are both absent, the message names btnClose, because the block is left at its
      // first check.
      id = R.id.dialog_bayar_pending_btnClose;
      // findChildViewById searches rootView's descendants. The result is cast to the declared
      // type, so a view with this id but a different class throws ClassCastException instead of
      // breaking out.
      Button dialogBayarPendingBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_btnVA;
      Button dialogBayarPendingBtnVA = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingBtnVA == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_cvIcon;
      CardView dialogBayarPendingCvIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingCvIcon == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_imgIcon;
      ImageView dialogBayarPendingImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingImgIcon == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblHInv;
      TextView dialogBayarPendingLblHInv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblHInv == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblHTotal;
      TextView dialogBayarPendingLblHTotal = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblHTotal == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblHVA;
      TextView dialogBayarPendingLblHVA = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblHVA == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblHValid;
      TextView dialogBayarPendingLblHValid = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblHValid == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblInv;
      TextView dialogBayarPendingLblInv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblInv == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblJenis;
      TextView dialogBayarPendingLblJenis = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblJenis == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblNama;
      TextView dialogBayarPendingLblNama = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblNama == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblTotal;
      TextView dialogBayarPendingLblTotal = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblTotal == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblVA;
      TextView dialogBayarPendingLblVA = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblVA == null) {
        break missingId;
      }

      id = R.id.dialog_bayar_pending_lblValid;
      TextView dialogBayarPendingLblValid = ViewBindings.findChildViewById(rootView, id);
      if (dialogBayarPendingLblValid == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null views.
      return new DialogBayarPendingBinding((LinearLayout) rootView, dialogBayarPendingBtnClose,
          dialogBayarPendingBtnVA, dialogBayarPendingCvIcon, dialogBayarPendingImgIcon,
          dialogBayarPendingLblHInv, dialogBayarPendingLblHTotal, dialogBayarPendingLblHVA,
          dialogBayarPendingLblHValid, dialogBayarPendingLblInv, dialogBayarPendingLblJenis,
          dialogBayarPendingLblNama, dialogBayarPendingLblTotal, dialogBayarPendingLblVA,
          dialogBayarPendingLblValid);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.zalrorix.myindana:id/dialog_bayar_pending_btnVA when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at bind time, naming the id, rather than later as an anonymous
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
