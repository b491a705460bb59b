/*
 * Turns the activity_main layout into an object whose public final fields hold its eleven required
 * child views under a ConstraintLayout root. Both inflate overloads lead to the three-argument
 * one, which builds the view tree, attaches it only on request, then hands it to bind. bind looks
 * the children up by ID in a fixed order and calls the private constructor only when all eleven
 * are found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalrorix.myindana.R;

/**
 * Instances exist only through bind, so every field below is non-null once a caller can see an
 * instance.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the root view passed to bind, stored after a cast; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView mainBtmNavView;

  @NonNull
  public final Button mainBtnBack;

  @NonNull
  public final ConstraintLayout mainClBody;

  @NonNull
  public final ConstraintLayout mainClHeader;

  @NonNull
  public final ConstraintLayout mainClHeaderBlock;

  @NonNull
  public final ConstraintLayout mainClMask;

  @NonNull
  public final ConstraintLayout mainClSplash;

  @NonNull
  public final ImageView mainImgBG;

  @NonNull
  public final ImageView mainImgBG2;

  @NonNull
  public final ImageView mainImgLogo;

  @NonNull
  public final TextView mainLblTitle;

  /**
   * Private so that only bind can call it, after all eleven lookups have succeeded; it just stores
   * the arguments.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView mainBtmNavView, @NonNull Button mainBtnBack,
      @NonNull ConstraintLayout mainClBody, @NonNull ConstraintLayout mainClHeader,
      @NonNull ConstraintLayout mainClHeaderBlock, @NonNull ConstraintLayout mainClMask,
      @NonNull ConstraintLayout mainClSplash, @NonNull ImageView mainImgBG,
      @NonNull ImageView mainImgBG2, @NonNull ImageView mainImgLogo,
      @NonNull TextView mainLblTitle) {
    this.rootView = rootView;
    this.mainBtmNavView = mainBtmNavView;
    this.mainBtnBack = mainBtnBack;
    this.mainClBody = mainClBody;
    this.mainClHeader = mainClHeader;
    this.mainClHeaderBlock = mainClHeaderBlock;
    this.mainClMask = mainClMask;
    this.mainClSplash = mainClSplash;
    this.mainImgBG = mainImgBG;
    this.mainImgBG2 = mainImgBG2;
    this.mainImgLogo = mainImgLogo;
    this.mainLblTitle = mainLblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent is passed only so it can supply layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it; with a null parent
    // and true this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the ID that was being searched for.
    missingId: {
      id = R.id.main_btmNavView;
      BottomNavigationView mainBtmNavView = ViewBindings.findChildViewById(rootView, id);
      if (mainBtmNavView == null) {
        break missingId;
      }

      id = R.id.main_btnBack;
      Button mainBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnBack == null) {
        break missingId;
      }

      id = R.id.main_clBody;
      ConstraintLayout mainClBody = ViewBindings.findChildViewById(rootView, id);
      if (mainClBody == null) {
        break missingId;
      }

      id = R.id.main_clHeader;
      ConstraintLayout mainClHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainClHeader == null) {
        break missingId;
      }

      id = R.id.main_clHeaderBlock;
      ConstraintLayout mainClHeaderBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainClHeaderBlock == null) {
        break missingId;
      }

      id = R.id.main_clMask;
      ConstraintLayout mainClMask = ViewBindings.findChildViewById(rootView, id);
      if (mainClMask == null) {
        break missingId;
      }

      id = R.id.main_clSplash;
      ConstraintLayout mainClSplash = ViewBindings.findChildViewById(rootView, id);
      if (mainClSplash == null) {
        break missingId;
      }

      id = R.id.main_imgBG;
      ImageView mainImgBG = ViewBindings.findChildViewById(rootView, id);
      if (mainImgBG == null) {
        break missingId;
      }

      id = R.id.main_imgBG2;
      ImageView mainImgBG2 = ViewBindings.findChildViewById(rootView, id);
      if (mainImgBG2 == null) {
        break missingId;
      }

      id = R.id.main_imgLogo;
      ImageView mainImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainImgLogo == null) {
        break missingId;
      }

      id = R.id.main_lblTitle;
      TextView mainLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLblTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException; the
      // arguments follow the constructor's parameter order.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainBtmNavView, mainBtnBack,
          mainClBody, mainClHeader, mainClHeaderBlock, mainClMask, mainClSplash, mainImgBG,
          mainImgBG2, mainImgLogo, mainLblTitle);
    }
    // For example, if only main_clMask is absent, the first five lookups pass, id is main_clMask's
    // ID, and the message ends with a name of the form package:id/main_clMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
