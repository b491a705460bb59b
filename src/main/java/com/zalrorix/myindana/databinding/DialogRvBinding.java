/*
 * Binds the dialog_rv layout, whose root is a ConstraintLayout, to its single RecyclerView. Both
 * inflate overloads end in bind, which throws naming the id if the RecyclerView is absent. A
 * returned binding therefore always holds it; setting an adapter or layout manager is left to the
 * caller.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class DialogRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialogRvRvData;

  /**
   * Only bind calls this, after the RecyclerView lookup has succeeded.
   */
  private DialogRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogRvRvData) {
    this.rootView = rootView;
    this.dialogRvRvData = dialogRvRvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRvBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.dialog_rv_rvData;
      // Searches rootView's descendants. A view with this id that is not a RecyclerView throws
      // ClassCastException on assignment.
      RecyclerView dialogRvRvData = ViewBindings.findChildViewById(rootView, id);
      if (dialogRvRvData == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new DialogRvBinding((ConstraintLayout) rootView, dialogRvRvData);
    }
    // Gives a name such as com.zalrorix.myindana:id/dialog_rv_rvData for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
