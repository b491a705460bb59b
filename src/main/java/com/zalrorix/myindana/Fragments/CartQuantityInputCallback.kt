/*
 * Applies a quantity typed into the cart's numeric input to the row at pPos in the global cart. It
 * sets that row's quantity and stored subtotal and redraws the row. It then recomputes the
 * subtotal, the stacked discount and the three labels the same way CartItemActionCallback does,
 * and writes the subtotal and discount into the shared IntRef holders.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.CartAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.databinding.BottomSheetCartBinding

import java.text.NumberFormat

import kotlin.jvm.internal.Ref

internal class CartQuantityInputCallback(
    private val pPos: Int,
    private val mDialog: BottomSheetCartBinding,
    private val mSubTotal: Ref.IntRef,
    private val mTotDisc: Ref.IntRef,
    private val mDiscSatu: Int,
    private val mDiscDua: Int,
) : (String) -> Unit {
    override fun invoke(pJml: String) {
        GlobalVar.listCart[pPos].apply {
            // toInt throws on text that is not an integer, and nothing here catches it; a parsed
            // value is stored as typed, with no floor.
            jumlah = pJml.toInt()
            subtotal = pJml.toInt() * (harga ?: 0)
        }

        (mDialog.btmSheetCartRvData.adapter as? CartAdapter)?.notifyItemChanged(pPos)

        // Sums the stored row subtotals, with null counted as 0: rows of 2×15000 and 1×20000 give
        // 50000.
        var tots = 0
        for (item in GlobalVar.listCart) {
            tots += item.subtotal ?: 0
        }
        mSubTotal.element = tots

        // The second discount is taken from the amount left after the first one.
        mTotDisc.element = if (mDiscSatu > 0)
            (mSubTotal.element * mDiscSatu / 100) +
                    (if (mDiscDua > 0)
                        ((mSubTotal.element - (mSubTotal.element * mDiscSatu / 100)) * mDiscDua / 100)
                    else
                        0)
        else 0

        mDialog.btmSheetCartLblSubtotal.text =
            "Rp " + NumberFormat.getNumberInstance().format(mSubTotal.element)
        mDialog.btmSheetCartLblDiskon.text =
            "Rp " + NumberFormat.getNumberInstance().format(mTotDisc.element)
        mDialog.btmSheetCartLblSubmit.text =
            "Proses Pemesanan (Rp " +
                    NumberFormat.getNumberInstance().format(mSubTotal.element - mTotDisc.element) + ")"
    }
}
