/*
 * Binds the fragment_list_invoice layout, holding its progress bar and recycler view. inflate
 * inflates the layout and calls bind, which finds both views beneath the root in order and either
 * returns the binding or throws with the name of the first missing id.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class FragmentListInvoiceBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given root to ConstraintLayout, so the layout must have
   * one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar frListInvoiceProgressBar;

  @NonNull
  public final RecyclerView frListInvoiceRvData;

  private FragmentListInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar frListInvoiceProgressBar, @NonNull RecyclerView frListInvoiceRvData) {
    this.rootView = rootView;
    this.frListInvoiceProgressBar = frListInvoiceProgressBar;
    this.frListInvoiceRvData = frListInvoiceRvData;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root; a true attachToParent then
    // adds it to the parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_list_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If the progress bar is missing, the break happens before the recycler view is looked up, so
    // the error names fr_list_invoice_progressBar even when both views are absent.
    missingId: {
      id = R.id.fr_list_invoice_progressBar;
      ProgressBar frListInvoiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frListInvoiceProgressBar == null) {
        break missingId;
      }

      id = R.id.fr_list_invoice_rvData;
      RecyclerView frListInvoiceRvData = ViewBindings.findChildViewById(rootView, id);
      if (frListInvoiceRvData == null) {
        break missingId;
      }

      return new FragmentListInvoiceBinding((ConstraintLayout) rootView, frListInvoiceProgressBar,
          frListInvoiceRvData);
    }
    // Turns the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
