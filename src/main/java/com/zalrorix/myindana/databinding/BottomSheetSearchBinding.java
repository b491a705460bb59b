/*
 * Inflates or wraps the bottom_sheet_search layout and keeps typed references to its root
 * ConstraintLayout and to nine views inside it, including Material text input and divider widgets.
 * Each inflate overload calls bind, and bind alone reaches the private constructor, so a binding
 * exists only when all nine views were found. A missing id ends bind with a NullPointerException
 * that names it. The final fields make every binding fixed after creation.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrorix.myindana.R;

/**
 * Implements ViewBinding so interface-based code can get the root through getRoot.
 */
public final class BottomSheetSearchBinding implements ViewBinding {
  /**
   * Unlike the other bottom-sheet bindings here, the root is typed ConstraintLayout, and bind
   * casts its argument to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btmSheetSearchBtnClose;

  @NonNull
  public final ConstraintLayout btmSheetSearchClHeader;

  @NonNull
  public final ConstraintLayout btmSheetSearchClIcon;

  @NonNull
  public final ImageView btmSheetSearchImgIcon;

  @NonNull
  public final MaterialDivider btmSheetSearchMdLine;

  @NonNull
  public final ProgressBar btmSheetSearchProgressBar;

  @NonNull
  public final RecyclerView btmSheetSearchRvData;

  /**
   * The outer input layout; the editable field is looked up separately as btmSheetSearchTxtFilter,
   * and both must exist.
   */
  @NonNull
  public final TextInputLayout btmSheetSearchTilFilter;

  @NonNull
  public final TextInputEditText btmSheetSearchTxtFilter;

  /**
   * Reachable only from bind, so each view passed in has already been null-checked.
   */
  private BottomSheetSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btmSheetSearchBtnClose, @NonNull ConstraintLayout btmSheetSearchClHeader,
      @NonNull ConstraintLayout btmSheetSearchClIcon, @NonNull ImageView btmSheetSearchImgIcon,
      @NonNull MaterialDivider btmSheetSearchMdLine, @NonNull ProgressBar btmSheetSearchProgressBar,
      @NonNull RecyclerView btmSheetSearchRvData, @NonNull TextInputLayout btmSheetSearchTilFilter,
      @NonNull TextInputEditText btmSheetSearchTxtFilter) {
    this.rootView = rootView;
    this.btmSheetSearchBtnClose = btmSheetSearchBtnClose;
    this.btmSheetSearchClHeader = btmSheetSearchClHeader;
    this.btmSheetSearchClIcon = btmSheetSearchClIcon;
    this.btmSheetSearchImgIcon = btmSheetSearchImgIcon;
    this.btmSheetSearchMdLine = btmSheetSearchMdLine;
    this.btmSheetSearchProgressBar = btmSheetSearchProgressBar;
    this.btmSheetSearchRvData = btmSheetSearchRvData;
    this.btmSheetSearchTilFilter = btmSheetSearchTilFilter;
    this.btmSheetSearchTxtFilter = btmSheetSearchTxtFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a root with no parent that the caller must
    // attach.
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to the inflater builds layout parameters for it even though attaching is done
   * by addView below; attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static BottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same subtree whether or not root was attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all nine ids below it; a LinearLayout root would
   * pass every lookup and then throw ClassCastException at the cast.
   */
  @NonNull
  public static BottomSheetSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first miss; if tilFilter is found but txtFilter
      // is not, the block exits with id set to R.id.btm_sheet_search_txtFilter.
      id = R.id.btm_sheet_search_btnClose;
      Button btmSheetSearchBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_clHeader;
      ConstraintLayout btmSheetSearchClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_clIcon;
      ConstraintLayout btmSheetSearchClIcon = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchClIcon == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_imgIcon;
      ImageView btmSheetSearchImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchImgIcon == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_mdLine;
      MaterialDivider btmSheetSearchMdLine = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchMdLine == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_progressBar;
      ProgressBar btmSheetSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_rvData;
      RecyclerView btmSheetSearchRvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchRvData == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_tilFilter;
      TextInputLayout btmSheetSearchTilFilter = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchTilFilter == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search_txtFilter;
      TextInputEditText btmSheetSearchTxtFilter = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearchTxtFilter == null) {
        break missingId;
      }

      return new BottomSheetSearchBinding((ConstraintLayout) rootView, btmSheetSearchBtnClose,
          btmSheetSearchClHeader, btmSheetSearchClIcon, btmSheetSearchImgIcon, btmSheetSearchMdLine,
          btmSheetSearchProgressBar, btmSheetSearchRvData, btmSheetSearchTilFilter,
          btmSheetSearchTxtFilter);
    }
    // The id left from the failed lookup becomes its package:id/entry name, ending in
    // id/btm_sheet_search_txtFilter in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of null keeps the NonNull promise of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
