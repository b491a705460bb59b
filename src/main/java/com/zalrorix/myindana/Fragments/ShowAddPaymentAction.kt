/*
 * Opens the add-payment view on NewsFragment with the amount and points read from the shared refs
 * at the moment of invocation, and wraps the callback so the bottom sheet is dismissed before the
 * result is forwarded.
 */
package com.zalrorix.myindana.Fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalrorix.myindana.Models.SimpleModel
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class ShowAddPaymentAction(
    private val fragment: NewsFragment,
    private val mAmount: Ref.IntRef,
    private val mPoin: Ref.IntRef,
    private val mJson: ArrayList<SimpleModel>,
    private val btmDialog: BottomSheetDialog,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.showAddPayment(
            mAmount.element, mPoin.element, mJson,
            AddPaymentDismissCallback(btmDialog, callback)
        )
    }
}
