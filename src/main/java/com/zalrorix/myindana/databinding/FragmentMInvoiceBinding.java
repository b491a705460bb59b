package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the fragment_m_invoice layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class FragmentMInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar frMInvoiceProgressBar;

  private FragmentMInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar
      frMInvoiceProgressBar) {
    this.rootView = rootView;
    this.frMInvoiceProgressBar = frMInvoiceProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.id.fr_m_invoice_progressBar;
      ProgressBar frMInvoiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frMInvoiceProgressBar == null) {
        break missingId;
      }

      return new FragmentMInvoiceBinding((LinearLayout) rootView, frMInvoiceProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
