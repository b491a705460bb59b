/*
 * Binds the bottom_sheet_bayar_add layout to typed fields so callers reach its views without id
 * lookups. Callers either inflate the layout with one of the two inflate overloads, both of which
 * end in bind, or hand an already inflated root straight to bind. bind looks up 28 children by id
 * in a fixed order and builds the binding only after every lookup succeeds. The first missing
 * child aborts with a NullPointerException naming its id. The root must be a LinearLayout, because
 * bind casts it and getRoot returns it with that type.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.myindana.R;

/**
 * Typed references to the views of the bottom_sheet_bayar_add layout. An instance exists only when every
 * listed child was found, so no field is ever null.
 */
public final class BottomSheetBayarAddBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given view to LinearLayout only after
   * all 28 children were found, so a root of another class fails late, with a ClassCastException
   * rather than a missing-id message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from btm_sheet_bayar_add_btnClose, the first id bind checks. If this id is absent, the
   * error names it and no later id is looked up.
   */
  @NonNull
  public final Button btmSheetBayarAddBtnClose;

  /**
   * Each Button field gets its declared type from the assignment in bind. A view of another class
   * under the same id therefore throws ClassCastException there instead of being reported missing.
   */
  @NonNull
  public final Button btmSheetBayarAddBtnGambar;

  @NonNull
  public final Button btmSheetBayarAddBtnJenis;

  @NonNull
  public final Button btmSheetBayarAddBtnSubmit;

  @NonNull
  public final Button btmSheetBayarAddBtnVa;

  /**
   * The five ConstraintLayout fields come from the clAdmin, clGambar, clHeader, clPoin and clVa
   * ids, in that order of lookup.
   */
  @NonNull
  public final ConstraintLayout btmSheetBayarAddClAdmin;

  @NonNull
  public final ConstraintLayout btmSheetBayarAddClGambar;

  @NonNull
  public final ConstraintLayout btmSheetBayarAddClHeader;

  @NonNull
  public final ConstraintLayout btmSheetBayarAddClPoin;

  @NonNull
  public final ConstraintLayout btmSheetBayarAddClVa;

  /**
   * The only CardView, from btm_sheet_bayar_add_cvGambar. It is looked up after all
   * ConstraintLayouts and before both ImageViews.
   */
  @NonNull
  public final CardView btmSheetBayarAddCvGambar;

  /**
   * The two ImageView fields come from the imgGambar and imgVa ids.
   */
  @NonNull
  public final ImageView btmSheetBayarAddImgGambar;

  @NonNull
  public final ImageView btmSheetBayarAddImgVa;

  /**
   * The fourteen TextView fields start here and are looked up from lblAdmin through lblVa, in the
   * same order as declared.
   */
  @NonNull
  public final TextView btmSheetBayarAddLblAdmin;

  @NonNull
  public final TextView btmSheetBayarAddLblHAdmin;

  @NonNull
  public final TextView btmSheetBayarAddLblHGambar;

  @NonNull
  public final TextView btmSheetBayarAddLblHJenis;

  @NonNull
  public final TextView btmSheetBayarAddLblHPoin;

  @NonNull
  public final TextView btmSheetBayarAddLblHSubtotal;

  @NonNull
  public final TextView btmSheetBayarAddLblHTotal;

  @NonNull
  public final TextView btmSheetBayarAddLblJenis;

  @NonNull
  public final TextView btmSheetBayarAddLblNamaPel;

  @NonNull
  public final TextView btmSheetBayarAddLblPoin;

  @NonNull
  public final TextView btmSheetBayarAddLblSubtotal;

  @NonNull
  public final TextView btmSheetBayarAddLblTitle;

  @NonNull
  public final TextView btmSheetBayarAddLblTotal;

  @NonNull
  public final TextView btmSheetBayarAddLblVa;

  /**
   * Looked up last. A missing progress bar is therefore reported only after all 27 other children
   * were found.
   */
  @NonNull
  public final ProgressBar btmSheetBayarAddProgressBar;

  /**
   * Private, so bind is the only way to build an instance, and the non-null guarantee on every
   * field rests on bind's checks.
   */
  private BottomSheetBayarAddBinding(@NonNull LinearLayout rootView, @NonNull Button
      btmSheetBayarAddBtnClose, @NonNull Button btmSheetBayarAddBtnGambar, @NonNull Button
      btmSheetBayarAddBtnJenis, @NonNull Button btmSheetBayarAddBtnSubmit, @NonNull Button
      btmSheetBayarAddBtnVa, @NonNull ConstraintLayout btmSheetBayarAddClAdmin, @NonNull
      ConstraintLayout btmSheetBayarAddClGambar, @NonNull ConstraintLayout btmSheetBayarAddClHeader,
      @NonNull ConstraintLayout btmSheetBayarAddClPoin, @NonNull ConstraintLayout
      btmSheetBayarAddClVa, @NonNull CardView btmSheetBayarAddCvGambar, @NonNull ImageView
      btmSheetBayarAddImgGambar, @NonNull ImageView btmSheetBayarAddImgVa, @NonNull TextView
      btmSheetBayarAddLblAdmin, @NonNull TextView btmSheetBayarAddLblHAdmin, @NonNull TextView
      btmSheetBayarAddLblHGambar, @NonNull TextView btmSheetBayarAddLblHJenis, @NonNull TextView
      btmSheetBayarAddLblHPoin, @NonNull TextView btmSheetBayarAddLblHSubtotal, @NonNull TextView
      btmSheetBayarAddLblHTotal, @NonNull TextView btmSheetBayarAddLblJenis, @NonNull TextView
      btmSheetBayarAddLblNamaPel, @NonNull TextView btmSheetBayarAddLblPoin, @NonNull TextView
      btmSheetBayarAddLblSubtotal, @NonNull TextView btmSheetBayarAddLblTitle, @NonNull TextView
      btmSheetBayarAddLblTotal, @NonNull TextView btmSheetBayarAddLblVa, @NonNull ProgressBar
      btmSheetBayarAddProgressBar) {
    // Plain assignments. Many parameters share a type, so only the argument order at the
    // constructor call in bind ties each view to its field. Swapping two TextViews there would
    // still compile.
    this.rootView = rootView;
    this.btmSheetBayarAddBtnClose = btmSheetBayarAddBtnClose;
    this.btmSheetBayarAddBtnGambar = btmSheetBayarAddBtnGambar;
    this.btmSheetBayarAddBtnJenis = btmSheetBayarAddBtnJenis;
    this.btmSheetBayarAddBtnSubmit = btmSheetBayarAddBtnSubmit;
    this.btmSheetBayarAddBtnVa = btmSheetBayarAddBtnVa;
    this.btmSheetBayarAddClAdmin = btmSheetBayarAddClAdmin;
    this.btmSheetBayarAddClGambar = btmSheetBayarAddClGambar;
    this.btmSheetBayarAddClHeader = btmSheetBayarAddClHeader;
    this.btmSheetBayarAddClPoin = btmSheetBayarAddClPoin;
    this.btmSheetBayarAddClVa = btmSheetBayarAddClVa;
    this.btmSheetBayarAddCvGambar = btmSheetBayarAddCvGambar;
    this.btmSheetBayarAddImgGambar = btmSheetBayarAddImgGambar;
    this.btmSheetBayarAddImgVa = btmSheetBayarAddImgVa;
    this.btmSheetBayarAddLblAdmin = btmSheetBayarAddLblAdmin;
    this.btmSheetBayarAddLblHAdmin = btmSheetBayarAddLblHAdmin;
    this.btmSheetBayarAddLblHGambar = btmSheetBayarAddLblHGambar;
    this.btmSheetBayarAddLblHJenis = btmSheetBayarAddLblHJenis;
    this.btmSheetBayarAddLblHPoin = btmSheetBayarAddLblHPoin;
    this.btmSheetBayarAddLblHSubtotal = btmSheetBayarAddLblHSubtotal;
    this.btmSheetBayarAddLblHTotal = btmSheetBayarAddLblHTotal;
    this.btmSheetBayarAddLblJenis = btmSheetBayarAddLblJenis;
    this.btmSheetBayarAddLblNamaPel = btmSheetBayarAddLblNamaPel;
    this.btmSheetBayarAddLblPoin = btmSheetBayarAddLblPoin;
    this.btmSheetBayarAddLblSubtotal = btmSheetBayarAddLblSubtotal;
    this.btmSheetBayarAddLblTitle = btmSheetBayarAddLblTitle;
    this.btmSheetBayarAddLblTotal = btmSheetBayarAddLblTotal;
    this.btmSheetBayarAddLblVa = btmSheetBayarAddLblVa;
    this.btmSheetBayarAddProgressBar = btmSheetBayarAddProgressBar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * members without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root's layout_ attributes from the XML then have no parent
   * to produce layout params and are not applied.
   */
  @NonNull
  public static BottomSheetBayarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root even when attachToParent is false.
   */
  @NonNull
  public static BottomSheetBayarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. inflate with true would return the parent instead of the layout
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_bayar_add, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and pre-existing roots go through the same checks.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose children carry these ids.
   */
  @NonNull
  public static BottomSheetBayarAddBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported.
    int id;
    // Lookups run in alphabetical order of id, so when several children are absent, the
    // alphabetically first is reported. Example: if btnJenis and lblVa are both absent, btnClose
    // and btnGambar are found, id then holds btm_sheet_bayar_add_btnJenis, and lblVa is never
    // checked.
    missingId: {
      // Id is stored before each lookup, so after a break it still holds the id that failed.
      id = R.id.btm_sheet_bayar_add_btnClose;
      Button btmSheetBayarAddBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_btnGambar;
      Button btmSheetBayarAddBtnGambar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddBtnGambar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_btnJenis;
      Button btmSheetBayarAddBtnJenis = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddBtnJenis == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_btnSubmit;
      Button btmSheetBayarAddBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddBtnSubmit == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_btnVa;
      Button btmSheetBayarAddBtnVa = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddBtnVa == null) {
        break missingId;
      }

      // Same pattern for the container views. A null result here skips every later lookup,
      // including the TextViews.
      id = R.id.btm_sheet_bayar_add_clAdmin;
      ConstraintLayout btmSheetBayarAddClAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddClAdmin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_clGambar;
      ConstraintLayout btmSheetBayarAddClGambar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddClGambar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_clHeader;
      ConstraintLayout btmSheetBayarAddClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_clPoin;
      ConstraintLayout btmSheetBayarAddClPoin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddClPoin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_clVa;
      ConstraintLayout btmSheetBayarAddClVa = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddClVa == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_cvGambar;
      CardView btmSheetBayarAddCvGambar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddCvGambar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_imgGambar;
      ImageView btmSheetBayarAddImgGambar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddImgGambar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_imgVa;
      ImageView btmSheetBayarAddImgVa = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddImgVa == null) {
        break missingId;
      }

      // From here on, every lookup is a TextView, in the same order as the fields.
      id = R.id.btm_sheet_bayar_add_lblAdmin;
      TextView btmSheetBayarAddLblAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblAdmin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblHAdmin;
      TextView btmSheetBayarAddLblHAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblHAdmin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblHGambar;
      TextView btmSheetBayarAddLblHGambar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblHGambar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblHJenis;
      TextView btmSheetBayarAddLblHJenis = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblHJenis == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblHPoin;
      TextView btmSheetBayarAddLblHPoin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblHPoin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblHSubtotal;
      TextView btmSheetBayarAddLblHSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblHSubtotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblHTotal;
      TextView btmSheetBayarAddLblHTotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblHTotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblJenis;
      TextView btmSheetBayarAddLblJenis = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblJenis == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblNamaPel;
      TextView btmSheetBayarAddLblNamaPel = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblNamaPel == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblPoin;
      TextView btmSheetBayarAddLblPoin = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblPoin == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblSubtotal;
      TextView btmSheetBayarAddLblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblSubtotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblTitle;
      TextView btmSheetBayarAddLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblTotal;
      TextView btmSheetBayarAddLblTotal = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblTotal == null) {
        break missingId;
      }

      id = R.id.btm_sheet_bayar_add_lblVa;
      TextView btmSheetBayarAddLblVa = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddLblVa == null) {
        break missingId;
      }

      // Last check. Passing it means every local below is non-null.
      id = R.id.btm_sheet_bayar_add_progressBar;
      ProgressBar btmSheetBayarAddProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetBayarAddProgressBar == null) {
        break missingId;
      }

      // The return sits inside the labeled block, so control reaches the code after the block only
      // through a break.
      return new BottomSheetBayarAddBinding((LinearLayout) rootView, btmSheetBayarAddBtnClose,
          btmSheetBayarAddBtnGambar, btmSheetBayarAddBtnJenis, btmSheetBayarAddBtnSubmit,
          btmSheetBayarAddBtnVa, btmSheetBayarAddClAdmin, btmSheetBayarAddClGambar,
          btmSheetBayarAddClHeader, btmSheetBayarAddClPoin, btmSheetBayarAddClVa,
          btmSheetBayarAddCvGambar, btmSheetBayarAddImgGambar, btmSheetBayarAddImgVa,
          btmSheetBayarAddLblAdmin, btmSheetBayarAddLblHAdmin, btmSheetBayarAddLblHGambar,
          btmSheetBayarAddLblHJenis, btmSheetBayarAddLblHPoin, btmSheetBayarAddLblHSubtotal,
          btmSheetBayarAddLblHTotal, btmSheetBayarAddLblJenis, btmSheetBayarAddLblNamaPel,
          btmSheetBayarAddLblPoin, btmSheetBayarAddLblSubtotal, btmSheetBayarAddLblTitle,
          btmSheetBayarAddLblTotal, btmSheetBayarAddLblVa, btmSheetBayarAddProgressBar);
    }
    // getResourceName gives the full package:type/entry form of the id, for example ending in
    // id/btm_sheet_bayar_add_btnJenis.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException even though nothing was dereferenced. A caller that wants to recover
    // from a mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
