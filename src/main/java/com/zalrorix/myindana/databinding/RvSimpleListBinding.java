/*
 * Maps the subtitle and title TextViews of an rv_simple_list row to typed fields. The inflate
 * overloads inflate the layout without attaching it, attach it on request, and pass the root to
 * bind. bind fills the private constructor only after both ids resolve. The first id that does not
 * resolve becomes the thrown message.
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
 * Typed references to the views of the rv_simple_list layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvSimpleListBinding implements ViewBinding {
  /**
   * The binding's root as cast in bind; getRoot returns it. A root of any other type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rvSimpleListLblSubtitle;

  @NonNull
  public final TextView rvSimpleListLblTitle;

  private RvSimpleListBinding(@NonNull LinearLayout rootView, @NonNull TextView
      rvSimpleListLblSubtitle, @NonNull TextView rvSimpleListLblTitle) {
    this.rootView = rootView;
    this.rvSimpleListLblSubtitle = rvSimpleListLblSubtitle;
    this.rvSimpleListLblTitle = rvSimpleListLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done outside the inflater, so the returned view is always the row root.
    // attachToParent true with a null parent throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.rv_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSimpleListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // Lookups stop at the first null. For a row with the subtitle but no title, id ends at
    // rv_simple_list_lblTitle, and that is the name reported.
    missingId: {
      id = R.id.rv_simple_list_lblSubtitle;
      TextView rvSimpleListLblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleListLblSubtitle == null) {
        break missingId;
      }

      id = R.id.rv_simple_list_lblTitle;
      TextView rvSimpleListLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleListLblTitle == null) {
        break missingId;
      }

      return new RvSimpleListBinding((LinearLayout) rootView, rvSimpleListLblSubtitle,
          rvSimpleListLblTitle);
    }
    // Converts the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
