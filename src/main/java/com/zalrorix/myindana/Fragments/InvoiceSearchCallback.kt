/*
 * Clicks the sheet's search button, then reloads payment data so that PendingVaLookupCallback can
 * refresh the pending list and open the entry matching the ID.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.databinding.BottomSheetInvBinding

class InvoiceSearchCallback(private val mDialog: BottomSheetInvBinding, private val fragment: NewsFragment, private val listPending: ArrayList<PembayaranModel>) : (String) -> Unit {
    override fun invoke(pID: String) {
        mDialog.btmSheetInvBtnSearch.performClick()
        fragment.getBayarData(PendingVaLookupCallback(listPending, mDialog, pID, fragment))
    }
}
