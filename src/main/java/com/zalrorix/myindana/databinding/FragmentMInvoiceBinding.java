/*
 * Wraps a fragment_m_invoice view tree in final, typed references to its LinearLayout root and
 * seven children: two Buttons, a ConstraintLayout, two TextViews, a ProgressBar and a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind. bind looks up each
 * child by id in field order and returns an instance only when all seven are found; otherwise it
 * throws for the first id it misses.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Typed references to the views of the fragment_m_invoice layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class FragmentMInvoiceBinding implements ViewBinding {
  /**
   * Root of the tree; its LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button frMInvoiceBtnBayar;

  @NonNull
  public final Button frMInvoiceBtnFilter;

  @NonNull
  public final ConstraintLayout frMInvoiceClHead;

  @NonNull
  public final TextView frMInvoiceLblJenis;

  @NonNull
  public final TextView frMInvoiceLblPeriode;

  @NonNull
  public final ProgressBar frMInvoiceProgressBar;

  @NonNull
  public final RecyclerView frMInvoiceRvData;

  private FragmentMInvoiceBinding(@NonNull LinearLayout rootView, @NonNull Button
      frMInvoiceBtnBayar, @NonNull Button frMInvoiceBtnFilter, @NonNull ConstraintLayout
      frMInvoiceClHead, @NonNull TextView frMInvoiceLblJenis, @NonNull TextView
      frMInvoiceLblPeriode, @NonNull ProgressBar frMInvoiceProgressBar, @NonNull RecyclerView
      frMInvoiceRvData) {
    this.rootView = rootView;
    this.frMInvoiceBtnBayar = frMInvoiceBtnBayar;
    this.frMInvoiceBtnFilter = frMInvoiceBtnFilter;
    this.frMInvoiceClHead = frMInvoiceClHead;
    this.frMInvoiceLblJenis = frMInvoiceLblJenis;
    this.frMInvoiceLblPeriode = frMInvoiceLblPeriode;
    this.frMInvoiceProgressBar = frMInvoiceProgressBar;
    this.frMInvoiceRvData = frMInvoiceRvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is neither given parent layout params nor
   * attached.
   */
  @NonNull
  public static FragmentMInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated root, which bind needs,
    // rather than the parent. addView then attaches it, and requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_m_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMInvoiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // This child is checked first, so its id is the one reported even if later children are
      // missing too. A view with this id that is not a Button triggers a ClassCastException at
      // this assignment.
      id = R.id.fr_m_invoice_btnBayar;
      Button frMInvoiceBtnBayar = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceBtnBayar == null) {
        break missingId;
      }

      id = R.id.fr_m_invoice_btnFilter;
      Button frMInvoiceBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceBtnFilter == null) {
        break missingId;
      }

      id = R.id.fr_m_invoice_clHead;
      ConstraintLayout frMInvoiceClHead = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceClHead == null) {
        break missingId;
      }

      id = R.id.fr_m_invoice_lblJenis;
      TextView frMInvoiceLblJenis = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceLblJenis == null) {
        break missingId;
      }

      id = R.id.fr_m_invoice_lblPeriode;
      TextView frMInvoiceLblPeriode = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceLblPeriode == null) {
        break missingId;
      }

      id = R.id.fr_m_invoice_progressBar;
      ProgressBar frMInvoiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceProgressBar == null) {
        break missingId;
      }

      id = R.id.fr_m_invoice_rvData;
      RecyclerView frMInvoiceRvData = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceRvData == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The root cast comes last, so a
      // missing child is reported before a wrong root type.
      return new FragmentMInvoiceBinding((LinearLayout) rootView, frMInvoiceBtnBayar,
          frMInvoiceBtnFilter, frMInvoiceClHead, frMInvoiceLblJenis, frMInvoiceLblPeriode,
          frMInvoiceProgressBar, frMInvoiceRvData);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
