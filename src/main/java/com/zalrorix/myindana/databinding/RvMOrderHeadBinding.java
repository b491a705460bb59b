/*
 * Wraps one inflated rv_m_order_head row so a caller can reach its title and subtitle TextViews
 * without further lookups. Both inflate overloads end in bind, and bind looks up every child by id
 * before it calls the private constructor. A binding can therefore come from a fresh inflation or
 * from a view that already exists, such as a recycled row. getRoot returns the LinearLayout that
 * the two labels sit under.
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
 * Typed references to the views of the rv_m_order_head layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvMOrderHeadBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the given view to LinearLayout, so a layout whose root has another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rvMOrderHeadLblSubtitle;

  @NonNull
  public final TextView rvMOrderHeadLblTitle;

  private RvMOrderHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView
      rvMOrderHeadLblSubtitle, @NonNull TextView rvMOrderHeadLblTitle) {
    this.rootView = rootView;
    this.rvMOrderHeadLblSubtitle = rvMOrderHeadLblSubtitle;
    this.rvMOrderHeadLblTitle = rvMOrderHeadLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so the
    // inflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMOrderHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so both paths reach bind the same way, while passing
    // parent still lets its LayoutParams be built. A null parent with attachToParent true reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_m_order_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMOrderHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // id always holds the last id tried, so the error names the first missing child. For example,
    // with the subtitle present and the title absent, the message ends in
    // rv_m_order_head_lblTitle.
    missingId: {
      id = R.id.rv_m_order_head_lblSubtitle;
      TextView rvMOrderHeadLblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rvMOrderHeadLblSubtitle == null) {
        break missingId;
      }

      id = R.id.rv_m_order_head_lblTitle;
      TextView rvMOrderHeadLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvMOrderHeadLblTitle == null) {
        break missingId;
      }

      return new RvMOrderHeadBinding((LinearLayout) rootView, rvMOrderHeadLblSubtitle,
          rvMOrderHeadLblTitle);
    }
    // getResourceName gives the full package:type/name form, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
