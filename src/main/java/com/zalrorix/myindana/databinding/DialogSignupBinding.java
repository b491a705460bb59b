/*
 * Wraps a dialog_signup view tree in final, typed references to its root, two Buttons and two
 * EditTexts. Both inflate overloads build the tree and hand its root to bind. bind resolves the
 * children in a fixed order and either returns a new instance or throws on the first id it cannot
 * find. Callers that inflated the tree themselves can call bind directly.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the dialog_signup layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class DialogSignupBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSignupBtnBatal;

  @NonNull
  public final Button dialogSignupBtnDaftar;

  @NonNull
  public final EditText dialogSignupTxtKode;

  @NonNull
  public final EditText dialogSignupTxtWa;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps every field
   * filled.
   */
  private DialogSignupBinding(@NonNull LinearLayout rootView, @NonNull Button dialogSignupBtnBatal,
      @NonNull Button dialogSignupBtnDaftar, @NonNull EditText dialogSignupTxtKode, @NonNull
      EditText dialogSignupTxtWa) {
    this.rootView = rootView;
    this.dialogSignupBtnBatal = dialogSignupBtnBatal;
    this.dialogSignupBtnDaftar = dialogSignupBtnDaftar;
    this.dialogSignupTxtKode = dialogSignupTxtKode;
    this.dialogSignupTxtWa = dialogSignupTxtWa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it.
    // Attaching is done by the next step instead, so attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. A view found under an
      // id but of another class fails its assignment with a ClassCastException.
      id = R.id.dialog_signup_btnBatal;
      Button dialogSignupBtnBatal = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignupBtnBatal == null) {
        break missingId;
      }

      id = R.id.dialog_signup_btnDaftar;
      Button dialogSignupBtnDaftar = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignupBtnDaftar == null) {
        break missingId;
      }

      id = R.id.dialog_signup_txtKode;
      EditText dialogSignupTxtKode = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignupTxtKode == null) {
        break missingId;
      }

      id = R.id.dialog_signup_txtWa;
      EditText dialogSignupTxtWa = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignupTxtWa == null) {
        break missingId;
      }

      return new DialogSignupBinding((LinearLayout) rootView, dialogSignupBtnBatal,
          dialogSignupBtnDaftar, dialogSignupTxtKode, dialogSignupTxtWa);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
