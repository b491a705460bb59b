/*
 * Wraps the activity_menu layout: a ConstraintLayout root with nine required children, each
 * exposed as a public final field. The one-argument inflate defers to the three-argument form,
 * which inflates, attaches to the parent only on request, and calls bind. bind resolves the nine
 * IDs one after another and builds the object only if none is missing. Otherwise it throws a
 * NullPointerException carrying the resource name of the first gap.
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
 * The fields are assigned once in the private constructor and read directly by callers; there are
 * no setters.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView menuBtmNavView;

  @NonNull
  public final Button menuBtnBack;

  @NonNull
  public final Button menuBtnHeader1;

  @NonNull
  public final ConstraintLayout menuClBody;

  @NonNull
  public final ConstraintLayout menuClHeader;

  @NonNull
  public final ConstraintLayout menuClHeaderBlock;

  @NonNull
  public final ImageView menuImgBG;

  @NonNull
  public final TextView menuLblSubtitle;

  @NonNull
  public final TextView menuLblTitle;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView menuBtmNavView, @NonNull Button menuBtnBack,
      @NonNull Button menuBtnHeader1, @NonNull ConstraintLayout menuClBody,
      @NonNull ConstraintLayout menuClHeader, @NonNull ConstraintLayout menuClHeaderBlock,
      @NonNull ImageView menuImgBG, @NonNull TextView menuLblSubtitle,
      @NonNull TextView menuLblTitle) {
    this.rootView = rootView;
    this.menuBtmNavView = menuBtmNavView;
    this.menuBtnBack = menuBtnBack;
    this.menuBtnHeader1 = menuBtnHeader1;
    this.menuClBody = menuClBody;
    this.menuClHeader = menuClHeader;
    this.menuClHeaderBlock = menuClHeaderBlock;
    this.menuImgBG = menuImgBG;
    this.menuLblSubtitle = menuLblSubtitle;
    this.menuLblTitle = menuLblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached tree, because no parent is given and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachment off; addView below is the only step
    // that attaches.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // break leaves the block with id set to the lookup that failed, so the code after the block
    // reports that ID.
    missingId: {
      id = R.id.menu_btmNavView;
      // The variable's declared type fixes the cast on the generic lookup result; a view with this
      // ID but another class throws ClassCastException here.
      BottomNavigationView menuBtmNavView = ViewBindings.findChildViewById(rootView, id);
      if (menuBtmNavView == null) {
        break missingId;
      }

      id = R.id.menu_btnBack;
      Button menuBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnBack == null) {
        break missingId;
      }

      id = R.id.menu_btnHeader1;
      Button menuBtnHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnHeader1 == null) {
        break missingId;
      }

      id = R.id.menu_clBody;
      ConstraintLayout menuClBody = ViewBindings.findChildViewById(rootView, id);
      if (menuClBody == null) {
        break missingId;
      }

      id = R.id.menu_clHeader;
      ConstraintLayout menuClHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuClHeader == null) {
        break missingId;
      }

      id = R.id.menu_clHeaderBlock;
      ConstraintLayout menuClHeaderBlock = ViewBindings.findChildViewById(rootView, id);
      if (menuClHeaderBlock == null) {
        break missingId;
      }

      id = R.id.menu_imgBG;
      ImageView menuImgBG = ViewBindings.findChildViewById(rootView, id);
      if (menuImgBG == null) {
        break missingId;
      }

      id = R.id.menu_lblSubtitle;
      TextView menuLblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuLblSubtitle == null) {
        break missingId;
      }

      id = R.id.menu_lblTitle;
      TextView menuLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuLblTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new ActivityMenuBinding((ConstraintLayout) rootView, menuBtmNavView, menuBtnBack,
          menuBtnHeader1, menuClBody, menuClHeader, menuClHeaderBlock, menuImgBG, menuLblSubtitle,
          menuLblTitle);
    }
    // Example: if menu_btnHeader1 and menu_lblTitle are both absent, only menu_btnHeader1 is
    // named, since the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
