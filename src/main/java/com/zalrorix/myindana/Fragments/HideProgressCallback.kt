/*
 * Hides the fragment's invoice progress bar, and does nothing once the binding is null.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

class HideProgressCallback(private val fragment: MInvoiceFragment): (() -> Unit) {
    override fun invoke() {
        fragment.binding?.frMInvoiceProgressBar?.visibility = View.GONE
    }
}
