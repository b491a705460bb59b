/*
 * Binds the fragment_list_order layout, exposing its progress bar and recycler view. Callers
 * either use inflate, which hands the new root to bind, or call bind on an existing tree. bind
 * either returns a binding with both views set or throws, naming the first id not found.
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

public final class FragmentListOrderBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar frListOrderProgressBar;

  @NonNull
  public final RecyclerView frListOrderRvData;

  private FragmentListOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar frListOrderProgressBar, @NonNull RecyclerView frListOrderRvData) {
    this.rootView = rootView;
    this.frListOrderProgressBar = frListOrderProgressBar;
    this.frListOrderRvData = frListOrderRvData;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and stays
   * unattached.
   */
  @NonNull
  public static FragmentListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return below and carries the unfound id to the throw.
    missingId: {
      id = R.id.fr_list_order_progressBar;
      ProgressBar frListOrderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frListOrderProgressBar == null) {
        break missingId;
      }

      id = R.id.fr_list_order_rvData;
      RecyclerView frListOrderRvData = ViewBindings.findChildViewById(rootView, id);
      if (frListOrderRvData == null) {
        break missingId;
      }

      // Reached only when both lookups found their views, so neither constructor argument is null.
      return new FragmentListOrderBinding((ConstraintLayout) rootView, frListOrderProgressBar,
          frListOrderRvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, for example one ending in
    // id/fr_list_order_rvData when only the recycler view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
