/*
 * Binds the bottom_sheet_pass layout, a form made of three TextInputLayouts and three
 * TextInputEditTexts together with btnClose and btnSimpan buttons, two ConstraintLayouts, a title
 * label and a progress bar. inflate creates the tree from that layout and passes it to bind, which
 * resolves all twelve views by id in a fixed order. It returns the binding only if every view is
 * present. Each view is kept in its own public final field, so a TextInputLayout and a
 * TextInputEditText are separate references that callers reach independently.
 */
package com.zalrorix.myindana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrorix.myindana.R;

public final class BottomSheetPassBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; every other field refers to a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btmSheetPassBtnClose;

  @NonNull
  public final Button btmSheetPassBtnSimpan;

  @NonNull
  public final ConstraintLayout btmSheetPassClHeader;

  @NonNull
  public final ConstraintLayout btmSheetPassClOldPass;

  @NonNull
  public final TextView btmSheetPassLblTitle;

  @NonNull
  public final ProgressBar btmSheetPassProgressBar;

  /**
   * The til fields hold the TextInputLayout views and the txt fields hold the TextInputEditText
   * views. Each has its own id and is checked separately in bind.
   */
  @NonNull
  public final TextInputLayout btmSheetPassTilNewPass;

  @NonNull
  public final TextInputLayout btmSheetPassTilOldPass;

  @NonNull
  public final TextInputLayout btmSheetPassTilReNewPass;

  @NonNull
  public final TextInputEditText btmSheetPassTxtNewPass;

  @NonNull
  public final TextInputEditText btmSheetPassTxtOldPass;

  @NonNull
  public final TextInputEditText btmSheetPassTxtReNewPass;

  /**
   * Private and called from bind only after all twelve lookups succeed, so no field can hold null.
   */
  private BottomSheetPassBinding(@NonNull LinearLayout rootView,
      @NonNull Button btmSheetPassBtnClose, @NonNull Button btmSheetPassBtnSimpan,
      @NonNull ConstraintLayout btmSheetPassClHeader, @NonNull ConstraintLayout btmSheetPassClOldPass,
      @NonNull TextView btmSheetPassLblTitle, @NonNull ProgressBar btmSheetPassProgressBar,
      @NonNull TextInputLayout btmSheetPassTilNewPass,
      @NonNull TextInputLayout btmSheetPassTilOldPass,
      @NonNull TextInputLayout btmSheetPassTilReNewPass,
      @NonNull TextInputEditText btmSheetPassTxtNewPass,
      @NonNull TextInputEditText btmSheetPassTxtOldPass,
      @NonNull TextInputEditText btmSheetPassTxtReNewPass) {
    this.rootView = rootView;
    this.btmSheetPassBtnClose = btmSheetPassBtnClose;
    this.btmSheetPassBtnSimpan = btmSheetPassBtnSimpan;
    this.btmSheetPassClHeader = btmSheetPassClHeader;
    this.btmSheetPassClOldPass = btmSheetPassClOldPass;
    this.btmSheetPassLblTitle = btmSheetPassLblTitle;
    this.btmSheetPassProgressBar = btmSheetPassProgressBar;
    this.btmSheetPassTilNewPass = btmSheetPassTilNewPass;
    this.btmSheetPassTilOldPass = btmSheetPassTilOldPass;
    this.btmSheetPassTilReNewPass = btmSheetPassTilReNewPass;
    this.btmSheetPassTxtNewPass = btmSheetPassTxtNewPass;
    this.btmSheetPassTxtOldPass = btmSheetPassTxtOldPass;
    this.btmSheetPassTxtReNewPass = btmSheetPassTxtReNewPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the view is added only by the addView below. When
    // attachToParent is true, a null parent fails at that addView with NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the root it could not bind stays inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Twelve lookups run in field declaration order: the two buttons, the two ConstraintLayouts,
    // the title, the progress bar, the three TextInputLayouts, then the three TextInputEditTexts.
    // The first null ends the block with id still holding that lookup's id. For example, if
    // tilOldPass and txtOldPass are both absent, the message names tilOldPass.
    missingId: {
      id = R.id.btm_sheet_pass_btnClose;
      Button btmSheetPassBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassBtnClose == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_btnSimpan;
      Button btmSheetPassBtnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassBtnSimpan == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_clHeader;
      ConstraintLayout btmSheetPassClHeader = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassClHeader == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_clOldPass;
      ConstraintLayout btmSheetPassClOldPass = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassClOldPass == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_lblTitle;
      TextView btmSheetPassLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassLblTitle == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_progressBar;
      ProgressBar btmSheetPassProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassProgressBar == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_tilNewPass;
      TextInputLayout btmSheetPassTilNewPass = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassTilNewPass == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_tilOldPass;
      TextInputLayout btmSheetPassTilOldPass = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassTilOldPass == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_tilReNewPass;
      TextInputLayout btmSheetPassTilReNewPass = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassTilReNewPass == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_txtNewPass;
      TextInputEditText btmSheetPassTxtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassTxtNewPass == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_txtOldPass;
      TextInputEditText btmSheetPassTxtOldPass = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassTxtOldPass == null) {
        break missingId;
      }

      id = R.id.btm_sheet_pass_txtReNewPass;
      TextInputEditText btmSheetPassTxtReNewPass = ViewBindings.findChildViewById(rootView, id);
      if (btmSheetPassTxtReNewPass == null) {
        break missingId;
      }

      // Only the fully resolved case reaches this line; the cast makes a root that is not a
      // LinearLayout throw ClassCastException.
      return new BottomSheetPassBinding((LinearLayout) rootView, btmSheetPassBtnClose,
          btmSheetPassBtnSimpan, btmSheetPassClHeader, btmSheetPassClOldPass, btmSheetPassLblTitle,
          btmSheetPassProgressBar, btmSheetPassTilNewPass, btmSheetPassTilOldPass,
          btmSheetPassTilReNewPass, btmSheetPassTxtNewPass, btmSheetPassTxtOldPass,
          btmSheetPassTxtReNewPass);
    }
    // The message gives the full name, e.g. "com.zalrorix.myindana:id/btm_sheet_pass_txtReNewPass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
