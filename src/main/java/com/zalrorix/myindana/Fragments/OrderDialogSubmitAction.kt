/*
 * Lets other code trigger the order sheet's submit button, so it runs the same click handler as a
 * tap.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.databinding.BottomSheetOrderBinding

@Suppress("DEPRECATION")
internal class OrderDialogSubmitAction(
    private val mDialog: BottomSheetOrderBinding,
) : Function0<Unit> {
    override fun invoke() {
        mDialog.btmSheetOrderBtnSubmit.performClick()
    }
}
