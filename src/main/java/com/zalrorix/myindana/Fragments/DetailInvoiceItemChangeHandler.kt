/*
 * Toggles one invoice row's allocation when it is tapped and recomputes the shared remainder in
 * mSisa. The refs are the ones DetailInvoiceAmountChangeHandler writes, so the amount and points
 * set there cap what the rows can take here.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import java.text.NumberFormat
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class DetailInvoiceItemChangeHandler(
    private val listData: ArrayList<TagihanModel>,
    private val mAmount: Ref.IntRef,
    private val mPoin: Ref.IntRef,
    private val mSisa: Ref.IntRef,
    private val mDialog: BottomSheetBayarDetailBinding
) : Function3<TagihanModel, String, Int, Unit> {
    override fun invoke(pData: TagihanModel, pType: String, i: Int) {
        if ((pData.amount ?: 0) > 0)
            pData.amount = 0
        else {
            var totValue = 0
            listData.forEach { totValue += (it.amount ?: 0) }
            // Example: amount 50000, points 0, rows already holding 30000 and this row's sisa
            // 40000, so 50000 is not above 70000 and the row gets 20000.
            pData.amount = if ((mAmount.element + mPoin.element) > (totValue + (pData.sisa ?: 0)))
                pData.sisa ?: 0
            else
                ((mAmount.element + mPoin.element) - totValue)
        }

        // Summing all rows afresh keeps the remainder correct whatever this row held before.
        mSisa.element = (mAmount.element + mPoin.element) - listData.sumBy { it.amount ?: 0 }
        (mDialog.btmSheetBayarDetailRvData.adapter as? BayarDetailAdapter)?.notifyItemChanged(i)
        mDialog.run {
            btmSheetBayarDetailLblSisa.text = "Rp " + NumberFormat.getNumberInstance().format(mSisa.element)
            btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0
        }
    }
}
