/*
 * Wraps an inflated rv_m_order_body2 view tree in typed references to its root LinearLayout and
 * one RecyclerView. inflate builds the tree, and bind returns the binding only if the
 * RecyclerView's id is found, otherwise throwing NullPointerException with that id's name.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_m_order_body2 layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvMOrderBody2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView is bound; setting its adapter and layout manager is left to code outside
   * this class.
   */
  @NonNull
  public final RecyclerView rvMOrderBody2RvData;

  private RvMOrderBody2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      rvMOrderBody2RvData) {
    this.rootView = rootView;
    this.rvMOrderBody2RvData = rvMOrderBody2RvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMOrderBody2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMOrderBody2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_m_order_body2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMOrderBody2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.rv_m_order_body2_rvData;
      // A failed search here is the only way to reach the throw below, so the message always ends
      // with rv_m_order_body2_rvData.
      RecyclerView rvMOrderBody2RvData = ViewBindings.findChildViewById(rootView, id);
      if (rvMOrderBody2RvData == null) {
        break missingId;
      }

      return new RvMOrderBody2Binding((LinearLayout) rootView, rvMOrderBody2RvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
