/*
 * Recomputes the payment split when the typed amount changes by clamping it into mAmount, clearing
 * every row's allocation and refreshing the labels, submit button and list. The Ref holders are
 * shared with DetailInvoiceItemChangeHandler, which later spreads mAmount plus mPoin over the
 * rows.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import java.text.NumberFormat
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class DetailInvoiceAmountChangeHandler(
    private val mTotal: Int,
    private val mPoin: Ref.IntRef,
    private val mAmount: Ref.IntRef,
    private val mSisa: Ref.IntRef,
    private val listData: ArrayList<TagihanModel>,
    private val mDialog: BottomSheetBayarDetailBinding
) : Function1<String, Unit> {
    override fun invoke(pJml: String) {
        // Example with mTotal 100000 and mPoin 20000: "90000" gives 80000, "50000" gives 50000,
        // and empty or negative input gives 0.
        mAmount.element = if (pJml != "" && pJml.toInt() >= mTotal - mPoin.element) mTotal - mPoin.element else if (pJml != "" && pJml.toInt() >= 0) pJml.toInt() else 0

        // Because every row is cleared just below, the whole of amount plus points is unallocated
        // and becomes the remainder.
        mSisa.element = mAmount.element + mPoin.element
        listData.forEach { it.amount = 0 }
        mDialog.run {
            btmSheetBayarDetailLblAmount.text = "Rp " + NumberFormat.getNumberInstance().format(mAmount.element)
            btmSheetBayarDetailLblSisa.text = "Rp " + NumberFormat.getNumberInstance().format(mSisa.element)
            // Submit turns on only once the row handler brings the remainder to zero with a
            // nonzero amount.
            btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0
            (btmSheetBayarDetailRvData.adapter as? BayarDetailAdapter)?.notifyDataSetChanged()
        }
    }
}
