package com.zalrorix.myindana.Fragments

import android.text.Editable
import android.text.TextWatcher

import com.zalrorix.myindana.databinding.BottomSheetPassBinding

import kotlin.jvm.internal.Ref

class PassReTextWatcher(
    private val mRePass: Ref.ObjectRef<String>,
    private val mDialog: BottomSheetPassBinding,
    private val mPass: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        return
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Shares both Ref cells with PassNewTextWatcher, so typing in either field re-checks the
        // same at-least-6-and-equal rule.
        mRePass.element = p0.toString().trim()
        mDialog.btmSheetPassBtnSimpan.isEnabled = (mPass.element?.length ?: 0) > 5 &&
                mPass.element.equals(mRePass.element)

        return
    }

    override fun afterTextChanged(p0: Editable?) {

        return
    }

}
