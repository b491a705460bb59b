/*
 * Stores the trimmed first password entry in a shared Ref. It enables the save button only when
 * that entry has more than five characters and matches the repeat entry kept by the other watcher.
 */
package com.zalrorix.myindana.Fragments

import android.text.Editable
import android.text.TextWatcher
import com.zalrorix.myindana.databinding.BottomSheetPassBinding
import kotlin.jvm.internal.Ref

internal class NewsFragmentPassWatcher(private val mPass: Ref.ObjectRef<String>, private val sheetDialog: BottomSheetPassBinding, private val mRePass: Ref.ObjectRef<String>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        mPass.element = s.toString().trim()
        // For example, "abc123" passes the length test, while "abc12" or "  abc12  " (after
        // trimming) keeps the button disabled.
        sheetDialog.btmSheetPassBtnSimpan.isEnabled = mPass.element.length > 5 && mPass.element == mRePass.element

    }

}
