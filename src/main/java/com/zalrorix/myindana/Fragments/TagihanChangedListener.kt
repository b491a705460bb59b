/*
 * Handles a tap on one invoice by toggling its allocation. An allocated invoice is cleared. An
 * unallocated one takes what it owes, or whatever is left of amount plus points. It then
 * recomputes the unallocated remainder in the shared mSisa holder and refreshes that row, the
 * remainder label and the submit button.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

class TagihanChangedListener(
    private val listData: ArrayList<TagihanModel>,
    private val mAmount: Ref.IntRef,
    private val mPoin: Ref.IntRef,
    private val mSisa: Ref.IntRef,
    private val mDialog: BottomSheetBayarDetailBinding
) : (TagihanModel, String, Int) -> Unit {
    override fun invoke(pData: TagihanModel, pType: String, pPos: Int) {
        // A positive allocation means this tap deselects the invoice.
        if ((pData.amount ?: 0) > 0) {
            pData.amount = 0
        } else {
            // Sum of the existing allocations; this invoice's own is not positive here, so it adds
            // nothing positive.
            var tmpAmount = 0
            listData.forEach { data ->
                tmpAmount += data.amount ?: 0
            }
            // Allocate as much of the remaining payment as this invoice still needs
            pData.amount =
                if (mAmount.element.plus(mPoin.element) > (pData.sisa ?: 0) + tmpAmount)
                    // E.g. a pool of 100,000 with 30,000 allocated: an invoice owing 50,000 gets
                    // 50,000, and one owing 90,000 gets 70,000.
                    pData.sisa ?: 0
                else
                    (
                            mAmount.element.plus(mPoin.element) - tmpAmount
                            )
        }

        var tmpAmount2 = 0
        listData.forEach { data ->
            tmpAmount2 += data.amount ?: 0
        }
        // The remainder is the pool minus all allocations after the toggle.
        mSisa.element = mAmount.element.plus(mPoin.element)
            .minus(tmpAmount2)
        (mDialog.btmSheetBayarDetailRvData.adapter as? BayarDetailAdapter)?.notifyItemChanged(pPos)
        mDialog.btmSheetBayarDetailLblSisa.text =
            "Rp ${NumberFormat.getNumberInstance().format(mSisa.element)}"
        mDialog.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0
    }
}
