/*
 * Gives typed access to the seven required views of the fragment_l_order layout: two buttons, a
 * card, an image, a progress bar, a recycler view and a text field. inflate builds the layout
 * unattached, optionally adds it to the parent, and passes its root to bind. bind looks up each id
 * in turn and either constructs the binding or throws, naming the first id it could not find.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

public final class FragmentLOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a ConstraintLayout, since bind casts to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once built, because the constructor runs only after
   * all seven lookups succeeded.
   */
  @NonNull
  public final Button frLOrderBtnLogin;

  @NonNull
  public final Button frLOrderBtnSearch;

  @NonNull
  public final CardView frLOrderCvSearch;

  @NonNull
  public final ImageView frLOrderImgSearchClear;

  @NonNull
  public final ProgressBar frLOrderProgressBar;

  @NonNull
  public final RecyclerView frLOrderRvData;

  @NonNull
  public final EditText frLOrderTxtSearch;

  private FragmentLOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button frLOrderBtnLogin,
      @NonNull Button frLOrderBtnSearch, @NonNull CardView frLOrderCvSearch,
      @NonNull ImageView frLOrderImgSearchClear, @NonNull ProgressBar frLOrderProgressBar,
      @NonNull RecyclerView frLOrderRvData, @NonNull EditText frLOrderTxtSearch) {
    this.rootView = rootView;
    this.frLOrderBtnLogin = frLOrderBtnLogin;
    this.frLOrderBtnSearch = frLOrderBtnSearch;
    this.frLOrderCvSearch = frLOrderCvSearch;
    this.frLOrderImgSearchClear = frLOrderImgSearchClear;
    this.frLOrderProgressBar = frLOrderProgressBar;
    this.frLOrderRvData = frLOrderRvData;
    this.frLOrderTxtSearch = frLOrderTxtSearch;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens on the next
    // lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_l_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block, skipping the return and leaving id set to the
    // missing view for the throw below.
    missingId: {
      id = R.id.fr_l_order_btnLogin;
      Button frLOrderBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (frLOrderBtnLogin == null) {
        break missingId;
      }

      id = R.id.fr_l_order_btnSearch;
      Button frLOrderBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (frLOrderBtnSearch == null) {
        break missingId;
      }

      id = R.id.fr_l_order_cvSearch;
      CardView frLOrderCvSearch = ViewBindings.findChildViewById(rootView, id);
      if (frLOrderCvSearch == null) {
        break missingId;
      }

      id = R.id.fr_l_order_imgSearchClear;
      ImageView frLOrderImgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (frLOrderImgSearchClear == null) {
        break missingId;
      }

      id = R.id.fr_l_order_progressBar;
      ProgressBar frLOrderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frLOrderProgressBar == null) {
        break missingId;
      }

      id = R.id.fr_l_order_rvData;
      RecyclerView frLOrderRvData = ViewBindings.findChildViewById(rootView, id);
      if (frLOrderRvData == null) {
        break missingId;
      }

      // Example: if every view is present except fr_l_order_txtSearch, the first six lookups pass,
      // this one returns null, and the exception names fr_l_order_txtSearch.
      id = R.id.fr_l_order_txtSearch;
      EditText frLOrderTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (frLOrderTxtSearch == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentLOrderBinding((ConstraintLayout) rootView, frLOrderBtnLogin,
          frLOrderBtnSearch, frLOrderCvSearch, frLOrderImgSearchClear, frLOrderProgressBar,
          frLOrderRvData, frLOrderTxtSearch);
    }
    // Only reached after a break; getResourceName expands the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
