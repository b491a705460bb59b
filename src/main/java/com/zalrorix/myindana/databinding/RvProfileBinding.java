/*
 * Holds typed references to the title and subtitle TextViews of an rv_profile row. Both inflate
 * overloads inflate without attaching, optionally add the view to the parent, and then call bind.
 * bind searches for the subtitle and then the title. It builds the binding only when both exist;
 * otherwise it throws with the name of the first absent one.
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
 * Typed references to the views of the rv_profile layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvProfileBinding implements ViewBinding {
  /**
   * Supplied by the cast in bind and returned by getRoot; a root of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rvProfileLblSubtitle;

  @NonNull
  public final TextView rvProfileLblTitle;

  private RvProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView rvProfileLblSubtitle,
      @NonNull TextView rvProfileLblTitle) {
    this.rootView = rootView;
    this.rvProfileLblSubtitle = rvProfileLblSubtitle;
    this.rvProfileLblTitle = rvProfileLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row root bind expects; the parent
    // still shapes its LayoutParams. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // id tracks the lookup in progress. If the subtitle is found and the title is not, the break
    // leaves id at rv_profile_lblTitle, and that name is reported.
    missingId: {
      id = R.id.rv_profile_lblSubtitle;
      TextView rvProfileLblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileLblSubtitle == null) {
        break missingId;
      }

      id = R.id.rv_profile_lblTitle;
      TextView rvProfileLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileLblTitle == null) {
        break missingId;
      }

      return new RvProfileBinding((LinearLayout) rootView, rvProfileLblSubtitle, rvProfileLblTitle);
    }
    // getResourceName renders the id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
