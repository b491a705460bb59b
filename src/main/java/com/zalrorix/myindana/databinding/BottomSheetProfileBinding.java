/*
 * Inflates or wraps the bottom_sheet_profile layout and keeps typed references to its root
 * LinearLayout and to ten views found inside it by id. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance has passed a null check on
 * each of the ten views. If any id is absent from the tree, bind throws instead of returning a
 * partly filled object. All fields are final and set once, so a binding never changes after it is
 * built.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class BottomSheetProfileBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmSheetProfileBtnClose;

  @NonNull
  public final Button btmSheetProfileBtnFilter;

  @NonNull
  public final Button btmSheetProfileBtnSearch;

  @NonNull
  public final ConstraintLayout btmSheetProfileClFoto;

  @NonNull
  public final ConstraintLayout btmSheetProfileClHeader;

  @NonNull
  public final ImageView btmSheetProfileImgFoto;

  @NonNull
  public final TextView btmSheetProfileLblTitle;

  @NonNull
  public final ProgressBar btmSheetProfileProgressBar;

  @NonNull
  public final RecyclerView btmSheetProfileRvData;

  /**
   * Looked up by R.id.linearLayout among the root's descendants, which skips the root itself, so
   * this is always a separate view from rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private BottomSheetProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetProfileBtnClose, @NonNull Button btmSheetProfileBtnFilter,
      @NonNull Button btmSheetProfileBtnSearch, @NonNull ConstraintLayout btmSheetProfileClFoto,
      @NonNull ConstraintLayout btmSheetProfileClHeader, @NonNull ImageView btmSheetProfileImgFoto,
      @NonNull TextView btmSheetProfileLblTitle, @NonNull ProgressBar btmSheetProfileProgressBar,
      @NonNull RecyclerView btmSheetProfileRvData, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btmSheetProfileBtnClose = btmSheetProfileBtnClose;
    this.btmSheetProfileBtnFilter = btmSheetProfileBtnFilter;
    this.btmSheetProfileBtnSearch = btmSheetProfileBtnSearch;
    this.btmSheetProfileClFoto = btmSheetProfileClFoto;
    this.btmSheetProfileClHeader = btmSheetProfileClHeader;
    this.btmSheetProfileImgFoto = btmSheetProfileImgFoto;
    this.btmSheetProfileLblTitle = btmSheetProfileLblTitle;
    this.btmSheetProfileProgressBar = btmSheetProfileProgressBar;
    this.btmSheetProfileRvData = btmSheetProfileRvData;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent, so the root
   * comes back detached and the caller must place it.
   */
  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater even when not attaching, so the root's layout parameters are built
   * for that parent's type; attaching is done separately. With attachToParent true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_profile, parent, false);
    if (attachToParent) {
      // Attaching before bind does not change the result, because bind only searches the subtree
      // under root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; rootView must be a LinearLayout, or the cast in the
   * return throws ClassCastException, and that cast runs only after all ten lookups succeed.
   */
  @NonNull
  public static BottomSheetProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // missing only the earliest is reported; if btnClose is found but btnFilter is not, id still
      // holds R.id.btm_sheet_profile_btnFilter when the block exits.
      id = R.id.btm_sheet_profile_btnClose;
      Button btmSheetProfileBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_btnFilter;
      Button btmSheetProfileBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileBtnFilter == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_btnSearch;
      Button btmSheetProfileBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileBtnSearch == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_clFoto;
      ConstraintLayout btmSheetProfileClFoto = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileClFoto == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_clHeader;
      ConstraintLayout btmSheetProfileClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_imgFoto;
      ImageView btmSheetProfileImgFoto = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileImgFoto == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_lblTitle;
      TextView btmSheetProfileLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_progressBar;
      ProgressBar btmSheetProfileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_profile_rvData;
      RecyclerView btmSheetProfileRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetProfileRvData == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new BottomSheetProfileBinding((LinearLayout) rootView, btmSheetProfileBtnClose,
          btmSheetProfileBtnFilter, btmSheetProfileBtnSearch, btmSheetProfileClFoto,
          btmSheetProfileClHeader, btmSheetProfileImgFoto, btmSheetProfileLblTitle,
          btmSheetProfileProgressBar, btmSheetProfileRvData, linearLayout);
    }
    // getResourceName turns the numeric id into its package:id/entry form, ending in
    // id/btm_sheet_profile_btnFilter in the case above, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
