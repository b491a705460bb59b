/*
 * Handles cart row actions on the global cart list by position, then recomputes the subtotal, the
 * discount and the three labels after every action. Add and Sub change the quantity and the row's
 * stored subtotal. Del does nothing. Edit opens a numeric input that CartQuantityInputCallback
 * handles, and that callback repeats the same recomputation. The subtotal and total discount go
 * into shared IntRef holders, so code holding those references reads the same values the labels
 * show.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.CartAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.databinding.BottomSheetCartBinding

import java.text.NumberFormat

import kotlin.jvm.internal.Ref

internal class CartItemActionCallback(
    private val mDialog: BottomSheetCartBinding,
    private val homeFragment: HomeFragment,
    private val mSubTotal: Ref.IntRef,
    private val mTotDisc: Ref.IntRef,
    private val mDiscSatu: Int,
    private val mDiscDua: Int,
) : (String, Int) -> Unit {
    override fun invoke(pTipe: String, pPos: Int) {
        when (pTipe) {
            "Add" -> {
                GlobalVar.listCart[pPos].apply {
                    jumlah = (jumlah ?: 0) + 1
                    // The row subtotal is stored rather than derived, and the cart total below
                    // sums these stored fields.
                    subtotal = jumlah!! * (harga ?: 0)
                }
                (mDialog.btmSheetCartRvData.adapter as? CartAdapter)?.notifyItemChanged(pPos)
            }
            "Del" -> {}
            "Sub" -> {
                GlobalVar.listCart[pPos].apply {
                    jumlah = (jumlah ?: 0) - 1
                    // Clamped to 1, so Sub on a quantity of 1 leaves it at 1.
                    jumlah = if (jumlah!! < 1) 1 else jumlah
                    subtotal = jumlah!! * (harga ?: 0)
                }
                (mDialog.btmSheetCartRvData.adapter as? CartAdapter)?.notifyItemChanged(pPos)
            }
            "Edit" -> {
                homeFragment.showEditTextNumber(
                    (GlobalVar.listCart[pPos].jumlah ?: 0).toString(),
                    "Jumlah",
                    CartQuantityInputCallback(
                        pPos     = pPos,
                        mDialog  = mDialog,
                        mSubTotal= mSubTotal,
                        mTotDisc = mTotDisc,
                        mDiscSatu= mDiscSatu,
                        mDiscDua = mDiscDua,
                    )
                )
            }
        }

        // For Edit this runs before anything is typed, using the old quantities; the input
        // callback recomputes once the new value arrives.
        var tots = 0
        for (item in GlobalVar.listCart) {
            tots += item.subtotal ?: 0
        }
        // The second discount applies only when the first is above 0. Integer division truncates
        // each part: 100000 with 10% and 5% gives 10000 + 90000×5/100 = 4500, for 14500 in all.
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
        // The button shows the subtotal minus the discount, 85500 in the example above.
        mDialog.btmSheetCartLblSubmit.text =
            "Proses Pemesanan (Rp " +
                    NumberFormat.getNumberInstance().format(mSubTotal.element - mTotDisc.element) + ")"
    }
}
