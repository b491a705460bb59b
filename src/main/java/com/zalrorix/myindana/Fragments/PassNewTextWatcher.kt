/*
 * Watches the new-password field and stores its trimmed text in the shared reference. It enables
 * Simpan when that text is at least six characters long and equals the repeat field.
 */
package com.zalrorix.myindana.Fragments

import android.text.Editable
import android.text.TextWatcher

import com.zalrorix.myindana.databinding.BottomSheetPassBinding

import kotlin.jvm.internal.Ref

class PassNewTextWatcher(
    private val mPass: Ref.ObjectRef<String>,
    private val mDialog: BottomSheetPassBinding,
    private val mRePass: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        return
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mPass.element = s.toString().trim()
        // For example, abc123 in both fields enables the button, but abc12 in both does not.
        mDialog.btmSheetPassBtnSimpan.isEnabled = (mPass.element?.length ?: 0) > 5 &&
                mPass.element.equals(mRePass.element)

        return
    }

    override fun afterTextChanged(s: Editable?) {

        return
    }
}
