/*
 * Mirrors the new-password watcher for the repeat field. Both watchers hold the same two
 * references, so an edit in either field re-checks the pair.
 */
package com.zalrorix.myindana.Fragments

import android.text.Editable
import android.text.TextWatcher

import com.zalrorix.myindana.databinding.BottomSheetPassBinding

import kotlin.jvm.internal.Ref

class PassReTextWatcher(
    private val mRePass: Ref.ObjectRef<String>,
    private val mDialog: BottomSheetPassBinding,
    private val mPass: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        return
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mRePass.element = s.toString().trim()
        // Only the new password is length-checked, because a match makes the repeat the same
        // length.
        mDialog.btmSheetPassBtnSimpan.isEnabled = (mPass.element?.length ?: 0) > 5 &&
                mPass.element.equals(mRePass.element)

        return
    }

    override fun afterTextChanged(s: Editable?) {

        return
    }

}
