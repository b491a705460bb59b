/*
 * Binds the dialog_order_filter layout, with a LinearLayout root, to sixteen child views: buttons,
 * two ConstraintLayouts, text views, two MaterialDividers, two RadioButtons and a RadioGroup. Both
 * inflate overloads end in bind, which looks the children up by id in a fixed order and throws on
 * the first one that is missing. The private constructor is called only after all sixteen are
 * found, so no field of a returned binding is null. The binding holds references only; it keeps no
 * state of its own beyond them.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.zalrorix.myindana.R;

public final class DialogOrderFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which lets the binding be handled as a ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once. It is the view that bind found under rootView with
   * the matching R.id.dialog_order_filter_* id.
   */
  @NonNull
  public final Button dialogOrderFilterBtnACancel;

  @NonNull
  public final Button dialogOrderFilterBtnASubmit;

  @NonNull
  public final Button dialogOrderFilterBtnStatus;

  /**
   * Typed as ConstraintLayout, so bind needs the view with this id to be that class or a subclass
   * of it.
   */
  @NonNull
  public final ConstraintLayout dialogOrderFilterClManual;

  @NonNull
  public final ConstraintLayout dialogOrderFilterClPeriode;

  @NonNull
  public final TextView dialogOrderFilterLblHPeriode;

  @NonNull
  public final TextView dialogOrderFilterLblHStatus;

  @NonNull
  public final TextView dialogOrderFilterLblPeriodeDash;

  @NonNull
  public final TextView dialogOrderFilterLblStatus;

  @NonNull
  public final TextView dialogOrderFilterLblTglAkhir;

  @NonNull
  public final TextView dialogOrderFilterLblTglAwal;

  @NonNull
  public final MaterialDivider dialogOrderFilterMdLineAction;

  @NonNull
  public final MaterialDivider dialogOrderFilterMdPeriode;

  /**
   * The RadioButton and RadioGroup fields are only references. Any check state or listener is set
   * by whoever uses this binding, not here.
   */
  @NonNull
  public final RadioButton dialogOrderFilterRbDefault;

  @NonNull
  public final RadioButton dialogOrderFilterRbManual;

  @NonNull
  public final RadioGroup dialogOrderFilterRgPeriode;

  /**
   * Private, which leaves bind as the only way to build an instance with already-checked views.
   */
  private DialogOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogOrderFilterBtnACancel, @NonNull Button dialogOrderFilterBtnASubmit,
      @NonNull Button dialogOrderFilterBtnStatus,
      @NonNull ConstraintLayout dialogOrderFilterClManual,
      @NonNull ConstraintLayout dialogOrderFilterClPeriode,
      @NonNull TextView dialogOrderFilterLblHPeriode,
      @NonNull TextView dialogOrderFilterLblHStatus,
      @NonNull TextView dialogOrderFilterLblPeriodeDash,
      @NonNull TextView dialogOrderFilterLblStatus,
      @NonNull TextView dialogOrderFilterLblTglAkhir,
      @NonNull TextView dialogOrderFilterLblTglAwal,
      @NonNull MaterialDivider dialogOrderFilterMdLineAction,
      @NonNull MaterialDivider dialogOrderFilterMdPeriode,
      @NonNull RadioButton dialogOrderFilterRbDefault,
      @NonNull RadioButton dialogOrderFilterRbManual,
      @NonNull RadioGroup dialogOrderFilterRgPeriode) {
    this.rootView = rootView;
    this.dialogOrderFilterBtnACancel = dialogOrderFilterBtnACancel;
    this.dialogOrderFilterBtnASubmit = dialogOrderFilterBtnASubmit;
    this.dialogOrderFilterBtnStatus = dialogOrderFilterBtnStatus;
    this.dialogOrderFilterClManual = dialogOrderFilterClManual;
    this.dialogOrderFilterClPeriode = dialogOrderFilterClPeriode;
    this.dialogOrderFilterLblHPeriode = dialogOrderFilterLblHPeriode;
    this.dialogOrderFilterLblHStatus = dialogOrderFilterLblHStatus;
    this.dialogOrderFilterLblPeriodeDash = dialogOrderFilterLblPeriodeDash;
    this.dialogOrderFilterLblStatus = dialogOrderFilterLblStatus;
    this.dialogOrderFilterLblTglAkhir = dialogOrderFilterLblTglAkhir;
    this.dialogOrderFilterLblTglAwal = dialogOrderFilterLblTglAwal;
    this.dialogOrderFilterMdLineAction = dialogOrderFilterMdLineAction;
    this.dialogOrderFilterMdPeriode = dialogOrderFilterMdPeriode;
    this.dialogOrderFilterRbDefault = dialogOrderFilterRbDefault;
    this.dialogOrderFilterRbManual = dialogOrderFilterRbManual;
    this.dialogOrderFilterRgPeriode = dialogOrderFilterRgPeriode;
  }

  /**
   * Returns the same LinearLayout instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static DialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A non-null parent is used only to create layout params,
    // and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view that was attached above stays in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all sixteen ids. rootView itself must be a LinearLayout,
   * or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DialogOrderFilterBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // The lookup order runs from the buttons through the radio views. If the cancel button and
      // the RadioGroup are both absent, the message names btnACancel, because the block is left at
      // the first failed check.
      id = R.id.dialog_order_filter_btnACancel;
      // findChildViewById searches all descendants of rootView, so a view nested inside one of the
      // ConstraintLayout children is found the same way as a direct child.
      Button dialogOrderFilterBtnACancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterBtnACancel == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_btnASubmit;
      Button dialogOrderFilterBtnASubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterBtnASubmit == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_btnStatus;
      Button dialogOrderFilterBtnStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterBtnStatus == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_clManual;
      // The generic result is cast on assignment, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than breaking out.
      ConstraintLayout dialogOrderFilterClManual = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterClManual == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_clPeriode;
      ConstraintLayout dialogOrderFilterClPeriode = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterClPeriode == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_lblHPeriode;
      TextView dialogOrderFilterLblHPeriode = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterLblHPeriode == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_lblHStatus;
      TextView dialogOrderFilterLblHStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterLblHStatus == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_lblPeriodeDash;
      TextView dialogOrderFilterLblPeriodeDash = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterLblPeriodeDash == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_lblStatus;
      TextView dialogOrderFilterLblStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterLblStatus == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_lblTglAkhir;
      TextView dialogOrderFilterLblTglAkhir = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterLblTglAkhir == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_lblTglAwal;
      TextView dialogOrderFilterLblTglAwal = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterLblTglAwal == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_mdLineAction;
      // Requires the material library's MaterialDivider class. A plain view carrying this id would
      // fail the cast.
      MaterialDivider dialogOrderFilterMdLineAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterMdLineAction == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_mdPeriode;
      MaterialDivider dialogOrderFilterMdPeriode = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterMdPeriode == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_rbDefault;
      RadioButton dialogOrderFilterRbDefault = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterRbDefault == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_rbManual;
      RadioButton dialogOrderFilterRbManual = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterRbManual == null) {
        break missingId;
      }

      id = R.id.dialog_order_filter_rgPeriode;
      // Last check: reaching the return means all sixteen lookups found a view.
      RadioGroup dialogOrderFilterRgPeriode = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderFilterRgPeriode == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups above and the fields they
      // fill.
      return new DialogOrderFilterBinding((LinearLayout) rootView, dialogOrderFilterBtnACancel,
          dialogOrderFilterBtnASubmit, dialogOrderFilterBtnStatus, dialogOrderFilterClManual,
          dialogOrderFilterClPeriode, dialogOrderFilterLblHPeriode, dialogOrderFilterLblHStatus,
          dialogOrderFilterLblPeriodeDash, dialogOrderFilterLblStatus, dialogOrderFilterLblTglAkhir,
          dialogOrderFilterLblTglAwal, dialogOrderFilterMdLineAction, dialogOrderFilterMdPeriode,
          dialogOrderFilterRbDefault, dialogOrderFilterRbManual, dialogOrderFilterRgPeriode);
    }
    // Builds the package:type/entry name, for example
    // com.zalrorix.myindana:id/dialog_order_filter_rgPeriode when the RadioGroup is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time and names the id, so a missing view never shows up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
