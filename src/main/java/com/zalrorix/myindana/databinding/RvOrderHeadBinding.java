/*
 * Gives typed access to the three labels of an rv_order_head row: Kode, Status and Tanggal. A
 * caller gets a binding from either inflate overload, which inflates the layout and hands the root
 * to bind, or from bind directly on an existing view. bind checks the children in a fixed order
 * and builds the binding only when all three are found. Otherwise it throws, naming the first
 * absent id.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_order_head layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvOrderHeadBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind supplies it by casting, so a root that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rvOrderHeadLblKode;

  @NonNull
  public final TextView rvOrderHeadLblStatus;

  @NonNull
  public final TextView rvOrderHeadLblTanggal;

  private RvOrderHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView rvOrderHeadLblKode,
      @NonNull TextView rvOrderHeadLblStatus, @NonNull TextView rvOrderHeadLblTanggal) {
    this.rootView = rootView;
    this.rvOrderHeadLblKode = rvOrderHeadLblKode;
    this.rvOrderHeadLblStatus = rvOrderHeadLblStatus;
    this.rvOrderHeadLblTanggal = rvOrderHeadLblTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, so the call always returns the
    // row's own root, which bind needs. With true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_order_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrderHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // The labelled block exits early on the first null lookup. For example, if Status is absent,
    // Tanggal is never searched, and id still holds rv_order_head_lblStatus when the message is
    // built.
    missingId: {
      id = R.id.rv_order_head_lblKode;
      TextView rvOrderHeadLblKode = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHeadLblKode == null) {
        break missingId;
      }

      id = R.id.rv_order_head_lblStatus;
      TextView rvOrderHeadLblStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHeadLblStatus == null) {
        break missingId;
      }

      id = R.id.rv_order_head_lblTanggal;
      TextView rvOrderHeadLblTanggal = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHeadLblTanggal == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new RvOrderHeadBinding((LinearLayout) rootView, rvOrderHeadLblKode,
          rvOrderHeadLblStatus, rvOrderHeadLblTanggal);
    }
    // Turns the integer id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
