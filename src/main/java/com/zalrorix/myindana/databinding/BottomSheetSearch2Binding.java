/*
 * Inflates or wraps the bottom_sheet_search2 layout and keeps typed references to its root
 * LinearLayout and to nine views inside it, among them an EditText, a CardView and a RecyclerView.
 * Control always runs inflate, then bind, then the private constructor; bind can also be called
 * alone on a tree that already exists. Every view is required: one missing id stops bind with an
 * exception naming that id. The fields are final, so each binding is fixed once returned.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Through the ViewBinding interface, getRoot hands out the root without callers knowing this
 * layout's fields.
 */
public final class BottomSheetSearch2Binding implements ViewBinding {
  /**
   * Holds the view passed to bind after casting it to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmSheetSearch2BtnClose;

  @NonNull
  public final Button btmSheetSearch2BtnSearch;

  @NonNull
  public final ConstraintLayout btmSheetSearch2ClHeader;

  @NonNull
  public final CardView btmSheetSearch2CvSearch;

  @NonNull
  public final ImageView btmSheetSearch2ImgSearchClear;

  @NonNull
  public final TextView btmSheetSearch2LblTitle;

  @NonNull
  public final RecyclerView btmSheetSearch2RvData;

  @NonNull
  public final ProgressBar btmSheetSearch2RvProgressBar;

  /**
   * The text field itself; the CardView, clear icon and search button are separate fields, each
   * found on its own.
   */
  @NonNull
  public final EditText btmSheetSearch2TxtSearch;

  /**
   * Only bind calls this, so no argument reaching it is null.
   */
  private BottomSheetSearch2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetSearch2BtnClose, @NonNull Button btmSheetSearch2BtnSearch,
      @NonNull ConstraintLayout btmSheetSearch2ClHeader, @NonNull CardView btmSheetSearch2CvSearch,
      @NonNull ImageView btmSheetSearch2ImgSearchClear, @NonNull TextView btmSheetSearch2LblTitle,
      @NonNull RecyclerView btmSheetSearch2RvData,
      @NonNull ProgressBar btmSheetSearch2RvProgressBar, @NonNull EditText btmSheetSearch2TxtSearch) {
    this.rootView = rootView;
    this.btmSheetSearch2BtnClose = btmSheetSearch2BtnClose;
    this.btmSheetSearch2BtnSearch = btmSheetSearch2BtnSearch;
    this.btmSheetSearch2ClHeader = btmSheetSearch2ClHeader;
    this.btmSheetSearch2CvSearch = btmSheetSearch2CvSearch;
    this.btmSheetSearch2ImgSearchClear = btmSheetSearch2ImgSearchClear;
    this.btmSheetSearch2LblTitle = btmSheetSearch2LblTitle;
    this.btmSheetSearch2RvData = btmSheetSearch2RvData;
    this.btmSheetSearch2RvProgressBar = btmSheetSearch2RvProgressBar;
    this.btmSheetSearch2TxtSearch = btmSheetSearch2TxtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater so layout parameters suit it, while the actual add
   * happens below; attachToParent true with a null parent fails in addView with
   * NullPointerException.
   */
  @NonNull
  public static BottomSheetSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_search2, parent, false);
    if (attachToParent) {
      // The subtree under root is the same before and after addView, so bind finds the same views
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all nine ids; a different root type
   * throws ClassCastException at the cast, but only once every lookup has passed.
   */
  @NonNull
  public static BottomSheetSearch2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in this order and the first miss ends the block; if only txtSearch is absent,
      // all eight earlier lookups succeed and the error names btm_sheet_search2_txtSearch.
      id = R.id.btm_sheet_search2_btnClose;
      Button btmSheetSearch2BtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2BtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_btnSearch;
      Button btmSheetSearch2BtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2BtnSearch == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_clHeader;
      ConstraintLayout btmSheetSearch2ClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2ClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_cvSearch;
      CardView btmSheetSearch2CvSearch = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2CvSearch == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_imgSearchClear;
      ImageView btmSheetSearch2ImgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2ImgSearchClear == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_lblTitle;
      TextView btmSheetSearch2LblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2LblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_rvData;
      RecyclerView btmSheetSearch2RvData = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2RvData == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_rvProgressBar;
      ProgressBar btmSheetSearch2RvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2RvProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_search2_txtSearch;
      EditText btmSheetSearch2TxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetSearch2TxtSearch == null) {
        break missingId;
      }

      return new BottomSheetSearch2Binding((LinearLayout) rootView, btmSheetSearch2BtnClose,
          btmSheetSearch2BtnSearch, btmSheetSearch2ClHeader, btmSheetSearch2CvSearch,
          btmSheetSearch2ImgSearchClear, btmSheetSearch2LblTitle, btmSheetSearch2RvData,
          btmSheetSearch2RvProgressBar, btmSheetSearch2TxtSearch);
    }
    // Converts the last id tried into its package:id/entry name, so the exception text shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind never need their own null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
