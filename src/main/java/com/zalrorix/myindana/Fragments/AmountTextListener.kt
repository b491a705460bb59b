/*
 * Reacts to the typed payment amount by clamping it, rebuilding the pool left to spread over
 * invoices, clearing every invoice allocation and refreshing the sheet's labels, submit button and
 * list. It writes the same Ref holders that the points checkbox and invoice-tap listeners read and
 * update, which keeps the three in step.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

class AmountTextListener(
    private val mTotal: Int,
    private val mPoin: Ref.IntRef,
    private val mAmount: Ref.IntRef,
    private val mSisa: Ref.IntRef,
    private val listData: ArrayList<TagihanModel>,
    private val mDialog: BottomSheetBayarDetailBinding
) : (String) -> Unit {
    override fun invoke(pJml: String) {
        // Input at or above mTotal minus the points is capped at mTotal minus the points.
        if (pJml != "" && pJml.toInt() >= (mTotal.minus(mPoin.element))) {
            // E.g. total 100,000 and points 30,000: an input of 90,000 becomes 70,000.
            mAmount.element = mTotal.minus(mPoin.element)
        } else {
            // Empty or negative input becomes 0.
            mAmount.element =
                if (pJml != "")
                    if (pJml.toInt() >= 0) pJml.toInt() else 0
                else
                    0
        }

        // With every allocation reset below, the whole of amount plus points is unallocated.
        mSisa.element = mAmount.element.plus(mPoin.element)
        listData.forEach { pData ->
            pData.amount = 0
        }
        mDialog.btmSheetBayarDetailLblAmount.text = "Rp ${
            NumberFormat.getNumberInstance().format(mAmount.element)
        }"
        mDialog.btmSheetBayarDetailLblSisa.text =
            "Rp ${NumberFormat.getNumberInstance().format(mSisa.element)}"
        // Submit needs a fully allocated pool and a nonzero amount.
        mDialog.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0
        (mDialog.btmSheetBayarDetailRvData.adapter as? BayarDetailAdapter)?.notifyDataSetChanged()
    }
}
