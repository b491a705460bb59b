/*
 * Wraps a string callback so the bottom sheet is dismissed first; an exception from dismissing is
 * swallowed so the callback still runs.
 */
package com.zalrorix.myindana.Fragments

class DismissCallback(
    private val btmDialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val callback: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        try {
            btmDialog.dismiss()
        } catch (e: Exception) {
        }

        callback(it)
    }
}
