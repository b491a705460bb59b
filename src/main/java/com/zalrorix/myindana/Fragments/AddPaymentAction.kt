/*
 * Opens the fragment's add-payment view, passing the current values of the shared amount and
 * points holders and the payment data.
 */
package com.zalrorix.myindana.Fragments

import kotlin.jvm.internal.Ref

class AddPaymentAction(
    private val fragment: MInvoiceFragment,
    private val mAmount: Ref.IntRef,
    private val mPoin: Ref.IntRef,
    private val mJson: java.util.ArrayList<com.zalrorix.myindana.Models.SimpleModel>,
    private val btmDialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The Ref values are read when this runs, not when it is built, so edits made by the
        // sheet's listeners are included.
        fragment.showAddPayment(
            mAmount.element,
            mPoin.element,
            mJson,
            DismissCallback(btmDialog, callback)
        )
    }
}
