/*
 * Binds an rv_simple_list2 row's subtitle and title TextViews to fields. Every inflate path ends
 * in bind, the only code that calls the private constructor. bind looks up the subtitle first,
 * then the title. It either returns a binding with both views or throws, naming the first one it
 * could not find.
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
 * Typed references to the views of the rv_simple_list2 layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvSimpleList2Binding implements ViewBinding {
  /**
   * getRoot returns this view as it was cast in bind; a root that is not a LinearLayout fails that
   * cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rvSimpleList2LblSubtitle;

  @NonNull
  public final TextView rvSimpleList2LblTitle;

  private RvSimpleList2Binding(@NonNull LinearLayout rootView, @NonNull TextView
      rvSimpleList2LblSubtitle, @NonNull TextView rvSimpleList2LblTitle) {
    this.rootView = rootView;
    this.rvSimpleList2LblSubtitle = rvSimpleList2LblSubtitle;
    this.rvSimpleList2LblTitle = rvSimpleList2LblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSimpleList2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSimpleList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root itself reaches bind; it is added to the parent
    // only on request. Requesting attachment with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.rv_simple_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSimpleList2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // Each failed lookup breaks out with id still naming that child. A row missing only the
    // subtitle therefore reports rv_simple_list2_lblSubtitle, and the title is never searched.
    missingId: {
      id = R.id.rv_simple_list2_lblSubtitle;
      TextView rvSimpleList2LblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleList2LblSubtitle == null) {
        break missingId;
      }

      id = R.id.rv_simple_list2_lblTitle;
      TextView rvSimpleList2LblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleList2LblTitle == null) {
        break missingId;
      }

      return new RvSimpleList2Binding((LinearLayout) rootView, rvSimpleList2LblSubtitle,
          rvSimpleList2LblTitle);
    }
    // The package:type/name resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
