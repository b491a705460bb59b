/*
 * Mirrors the password watcher for the repeat field by storing the trimmed text in mRePass and
 * recomputing the same save-button rule, so the last field edited decides the button state.
 */
package com.zalrorix.myindana.Fragments

import android.text.Editable
import android.text.TextWatcher
import com.zalrorix.myindana.databinding.BottomSheetPassBinding
import kotlin.jvm.internal.Ref

internal class NewsFragmentRePassWatcher(private val mRePass: Ref.ObjectRef<String>, private val sheetDialog: BottomSheetPassBinding, private val mPass: Ref.ObjectRef<String>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        mRePass.element = s.toString().trim()

        // Length is tested on mPass only; because equality is also required, a matching repeat
        // always has the same length.
        sheetDialog.btmSheetPassBtnSimpan.isEnabled = mPass.element.length > 5 && mPass.element == mRePass.element


    }

}
