/*
 * Binds the dialog_edittext_number layout, whose root is a ConstraintLayout, to its one EditText.
 * Both inflate overloads end in bind, which throws if that EditText is not in the tree, so a
 * returned binding always holds it.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class DialogEdittextNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText dialogEdittextNumberTxtData;

  /**
   * Private, so instances come only from bind after its lookup has succeeded.
   */
  private DialogEdittextNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText dialogEdittextNumberTxtData) {
    this.rootView = rootView;
    this.dialogEdittextNumberTxtData = dialogEdittextNumberTxtData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogEdittextNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edittext_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DialogEdittextNumberBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.dialog_edittext_number_txtData;
      // Searches rootView's descendants. A view with this id that is not an EditText throws
      // ClassCastException here.
      EditText dialogEdittextNumberTxtData = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdittextNumberTxtData == null) {
        break missingId;
      }

      return new DialogEdittextNumberBinding((ConstraintLayout) rootView,
          dialogEdittextNumberTxtData);
    }
    // Yields a name such as com.zalrorix.myindana:id/dialog_edittext_number_txtData for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
