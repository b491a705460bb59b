/*
 * Wraps the login layout's view tree. inflate builds the tree from R.layout.fragment_login and
 * passes its root to bind. bind looks up eleven child views by id and stores them, with the root
 * ConstraintLayout, in final fields. The private constructor is reached only from bind, after
 * every lookup has found its view, so a built instance never holds a null view. A missing id stops
 * construction with a NullPointerException naming that id. A root that is not a ConstraintLayout
 * fails with a ClassCastException at the cast.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are assigned once in the constructor, so callers read them directly
   * instead of repeating findViewById.
   */
  @NonNull
  public final Button frLoginBtnLogin;

  @NonNull
  public final ConstraintLayout frLoginClLogin;

  @NonNull
  public final ImageView frLoginImgBG;

  @NonNull
  public final ImageView frLoginImgLogo;

  @NonNull
  public final TextView frLoginLblDaftar;

  @NonNull
  public final TextView frLoginLblForgot;

  @NonNull
  public final TextView frLoginLblVer;

  @NonNull
  public final TextView frLoginLblWelcome;

  @NonNull
  public final ProgressBar frLoginProgressBar;

  @NonNull
  public final EditText frLoginTxtPass;

  @NonNull
  public final EditText frLoginTxtUser;

  /**
   * Two EditTexts and four TextViews share types here, so swapping two arguments of the same type
   * would still compile but bind the wrong view. Argument order at the call in bind must match
   * this parameter list exactly.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button frLoginBtnLogin,
      @NonNull ConstraintLayout frLoginClLogin, @NonNull ImageView frLoginImgBG,
      @NonNull ImageView frLoginImgLogo, @NonNull TextView frLoginLblDaftar,
      @NonNull TextView frLoginLblForgot, @NonNull TextView frLoginLblVer,
      @NonNull TextView frLoginLblWelcome, @NonNull ProgressBar frLoginProgressBar,
      @NonNull EditText frLoginTxtPass, @NonNull EditText frLoginTxtUser) {
    this.rootView = rootView;
    this.frLoginBtnLogin = frLoginBtnLogin;
    this.frLoginClLogin = frLoginClLogin;
    this.frLoginImgBG = frLoginImgBG;
    this.frLoginImgLogo = frLoginImgLogo;
    this.frLoginLblDaftar = frLoginLblDaftar;
    this.frLoginLblForgot = frLoginLblForgot;
    this.frLoginLblVer = frLoginLblVer;
    this.frLoginLblWelcome = frLoginLblWelcome;
    this.frLoginProgressBar = frLoginProgressBar;
    this.frLoginTxtPass = frLoginTxtPass;
    this.frLoginTxtUser = frLoginTxtUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still supplies LayoutParams. Attaching is then done by hand, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each successful lookup falls through to the next. Any null breaks out of the block to the
    // failure path below, so the return inside runs only when all eleven views were found.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // Lookups search rootView's descendants.
      id = R.id.fr_login_btnLogin;
      Button frLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (frLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.fr_login_clLogin;
      ConstraintLayout frLoginClLogin = ViewBindings.findChildViewById(rootView, id);
      if (frLoginClLogin == null) {
        break missingId;
      }

      id = R.id.fr_login_imgBG;
      ImageView frLoginImgBG = ViewBindings.findChildViewById(rootView, id);
      if (frLoginImgBG == null) {
        break missingId;
      }

      id = R.id.fr_login_imgLogo;
      ImageView frLoginImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (frLoginImgLogo == null) {
        break missingId;
      }

      id = R.id.fr_login_lblDaftar;
      TextView frLoginLblDaftar = ViewBindings.findChildViewById(rootView, id);
      if (frLoginLblDaftar == null) {
        break missingId;
      }

      id = R.id.fr_login_lblForgot;
      TextView frLoginLblForgot = ViewBindings.findChildViewById(rootView, id);
      if (frLoginLblForgot == null) {
        break missingId;
      }

      id = R.id.fr_login_lblVer;
      TextView frLoginLblVer = ViewBindings.findChildViewById(rootView, id);
      if (frLoginLblVer == null) {
        break missingId;
      }

      id = R.id.fr_login_lblWelcome;
      TextView frLoginLblWelcome = ViewBindings.findChildViewById(rootView, id);
      if (frLoginLblWelcome == null) {
        break missingId;
      }

      id = R.id.fr_login_progressBar;
      ProgressBar frLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frLoginProgressBar == null) {
        break missingId;
      }

      id = R.id.fr_login_txtPass;
      EditText frLoginTxtPass = ViewBindings.findChildViewById(rootView, id);
      if (frLoginTxtPass == null) {
        break missingId;
      }

      id = R.id.fr_login_txtUser;
      EditText frLoginTxtUser = ViewBindings.findChildViewById(rootView, id);
      if (frLoginTxtUser == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, frLoginBtnLogin, frLoginClLogin,
          frLoginImgBG, frLoginImgLogo, frLoginLblDaftar, frLoginLblForgot, frLoginLblVer,
          frLoginLblWelcome, frLoginProgressBar, frLoginTxtPass, frLoginTxtUser);
    }
    // For example, if only fr_login_lblForgot is absent, the first five lookups succeed, the sixth
    // breaks, and the message ends with a name of the form package:id/fr_login_lblForgot. Later
    // ids are never checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
