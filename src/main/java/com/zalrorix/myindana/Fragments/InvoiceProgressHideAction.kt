/*
 * Parameterless action that hides the invoice sheet's progress bar entirely, freeing its layout
 * space as well.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.zalrorix.myindana.databinding.BottomSheetInvBinding

internal class InvoiceProgressHideAction(private val mDialog: BottomSheetInvBinding) : () -> Unit {
    override fun invoke() {
        mDialog.btmSheetInvProgressBar.visibility = View.GONE
    }
}
