package com.zalrorix.myindana.Fragments

import android.view.View

class HideProgressCallback2(private val fragment: MInvoiceFragment): (() -> Unit) {
    override fun invoke() {
        // Same effect as HideProgressCallback, and a no-op when binding is null.
        fragment.binding?.frMInvoiceProgressBar?.visibility = View.GONE
    }
}
