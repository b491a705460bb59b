/*
 * Gives typed access to the icon ImageView and title TextView of an rv_va row. Inflation by either
 * overload ends in bind. bind looks up the icon and then the title, and calls the private
 * constructor only when both are present. Otherwise it throws with the first missing id.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the rv_va layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class RvVaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from the cast in bind, which throws ClassCastException for a
   * root of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rvVaImgIcon;

  @NonNull
  public final TextView rvVaLblTitle;

  private RvVaBinding(@NonNull LinearLayout rootView, @NonNull ImageView rvVaImgIcon, @NonNull
      TextView rvVaLblTitle) {
    this.rootView = rootView;
    this.rvVaImgIcon = rvVaImgIcon;
    this.rvVaLblTitle = rvVaLblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvVaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvVaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the row root. A null parent with attachToParent true
    // makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.rv_va, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvVaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // The first null lookup breaks out with id still set. An absent icon is reported as
    // rv_va_imgIcon before the title is ever looked up.
    missingId: {
      id = R.id.rv_va_imgIcon;
      ImageView rvVaImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvVaImgIcon == null) {
        break missingId;
      }

      id = R.id.rv_va_lblTitle;
      TextView rvVaLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvVaLblTitle == null) {
        break missingId;
      }

      return new RvVaBinding((LinearLayout) rootView, rvVaImgIcon, rvVaLblTitle);
    }
    // getResourceName yields the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
