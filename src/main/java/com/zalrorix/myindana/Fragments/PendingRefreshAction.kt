/*
 * Starts a payment-data reload whose callback replaces the pending list and its label, then clicks
 * the sheet's search button, the reverse order of InvoiceSearchCallback.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding

class PendingRefreshAction(private val fragment: NewsFragment, private val mDialog: BottomSheetInvBinding, private val listPending: ArrayList<PembayaranModel>) : () -> Unit {
    override fun invoke() {
        fragment.getBayarData(PendingListRefreshCallback(listPending, mDialog))
        mDialog.btmSheetInvBtnSearch.performClick()
    }
}
