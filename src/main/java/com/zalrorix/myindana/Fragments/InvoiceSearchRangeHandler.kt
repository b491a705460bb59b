/*
 * Stores the chosen history flag and date range in refs shared with the invoice sheet, sets the
 * subtitle to match and then re-runs the search by clicking the sheet's search button.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.databinding.BottomSheetInvBinding
import kotlin.jvm.internal.Ref

internal class InvoiceSearchRangeHandler(
    private val mHistory: Ref.BooleanRef,
    private val mTglAwal: Ref.ObjectRef<String>,
    private val mTglAkhir: Ref.ObjectRef<String>,
    private val mDialog: BottomSheetInvBinding
) : Function3<Boolean, String, String, Unit> {
    override fun invoke(history: Boolean, pTglAwal: String, pTglAkhir: String) {
        mHistory.element = history
        mTglAwal.element = pTglAwal
        mTglAkhir.element = pTglAkhir
        // Example: history true with both dates empty shows the three-month label, and history
        // false ignores the dates.
        mDialog.btmSheetInvLblSubtitle.text =
            if (!mHistory.element)
                "Tagihan"
            else if (mHistory.element && mTglAwal.element != "" && mTglAkhir.element != "")
                "Riwayat: ${mTglAwal.element} - ${mTglAkhir.element}"
            else
                "Riwayat: 3 Bulan Terakhir"
        mDialog.btmSheetInvBtnSearch.performClick()
    }
}
