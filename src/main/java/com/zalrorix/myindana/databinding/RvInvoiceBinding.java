/*
 * Wraps an inflated rv_invoice view tree in typed references to its root LinearLayout and six
 * children, one of which is itself a LinearLayout found by id. Callers either inflate the layout
 * or pass an existing tree to bind. bind checks the six ids in turn and either returns a fully
 * populated binding or throws NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_invoice layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout held apart from rootView and found through its own id.
   */
  @NonNull
  public final LinearLayout rvInvoiceBtnKwitansi;

  @NonNull
  public final ImageView rvInvoiceImgCheck;

  @NonNull
  public final TextView rvInvoiceLblDownload;

  @NonNull
  public final TextView rvInvoiceLblJumlah;

  @NonNull
  public final TextView rvInvoiceLblKode;

  @NonNull
  public final TextView rvInvoiceLblTanggal;

  private RvInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      rvInvoiceBtnKwitansi, @NonNull ImageView rvInvoiceImgCheck, @NonNull TextView
      rvInvoiceLblDownload, @NonNull TextView rvInvoiceLblJumlah, @NonNull TextView
      rvInvoiceLblKode, @NonNull TextView rvInvoiceLblTanggal) {
    this.rootView = rootView;
    this.rvInvoiceBtnKwitansi = rvInvoiceBtnKwitansi;
    this.rvInvoiceImgCheck = rvInvoiceImgCheck;
    this.rvInvoiceLblDownload = rvInvoiceLblDownload;
    this.rvInvoiceLblJumlah = rvInvoiceLblJumlah;
    this.rvInvoiceLblKode = rvInvoiceLblKode;
    this.rvInvoiceLblTanggal = rvInvoiceLblTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and must be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent.addView does it below, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvInvoiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure wins: if both rv_invoice_btnKwitansi and
      // rv_invoice_lblKode are missing, only rv_invoice_btnKwitansi is reported.
      id = R.id.rv_invoice_btnKwitansi;
      LinearLayout rvInvoiceBtnKwitansi = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceBtnKwitansi == null) {
        break missingId;
      }

      id = R.id.rv_invoice_imgCheck;
      ImageView rvInvoiceImgCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceImgCheck == null) {
        break missingId;
      }

      id = R.id.rv_invoice_lblDownload;
      TextView rvInvoiceLblDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceLblDownload == null) {
        break missingId;
      }

      id = R.id.rv_invoice_lblJumlah;
      TextView rvInvoiceLblJumlah = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceLblJumlah == null) {
        break missingId;
      }

      id = R.id.rv_invoice_lblKode;
      TextView rvInvoiceLblKode = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceLblKode == null) {
        break missingId;
      }

      id = R.id.rv_invoice_lblTanggal;
      TextView rvInvoiceLblTanggal = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceLblTanggal == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The LinearLayout cast is the one check left, and
      // a root of another type throws ClassCastException.
      return new RvInvoiceBinding((LinearLayout) rootView, rvInvoiceBtnKwitansi, rvInvoiceImgCheck,
          rvInvoiceLblDownload, rvInvoiceLblJumlah, rvInvoiceLblKode, rvInvoiceLblTanggal);
    }
    // Converts the numeric id saved before the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
