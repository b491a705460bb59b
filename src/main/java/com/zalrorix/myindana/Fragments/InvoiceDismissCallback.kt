/*
 * Dismisses the bottom sheet, ignoring any exception it throws, then always passes the string on
 * to the wrapped callback.
 */
package com.zalrorix.myindana.Fragments

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class InvoiceDismissCallback(
    private val btmDialog: BottomSheetDialog,
    private val callback: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        try {
            btmDialog.dismiss()
        }catch (e: Exception){}
        callback(it)
    }
}
