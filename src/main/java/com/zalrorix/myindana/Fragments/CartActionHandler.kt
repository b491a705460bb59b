/*
 * Applies one cart sheet action to a cart line, then rebuilds the totals, writes them to the sheet
 * labels, saves the cart and refreshes the fragment's cart display. subTotal and totDisc are
 * shared IntRefs, so any holder of the same objects sees the new totals.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.CartAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager
import com.zalrorix.myindana.databinding.BottomSheetCartBinding
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

class CartActionHandler(
    private val dialog: BottomSheetCartBinding,
    private val fragment: MOrderFragment,
    private val subTotal: Ref.IntRef,
    private val totDisc: Ref.IntRef,
    private val discSatu: Int,
    private val discDua: Int
) : (String, Int) -> Unit {
    override fun invoke(pTipe: String, pos: Int) {
        when (pTipe) {
            "Add" -> {
                val cartModel = GlobalVar.listCart[pos]
                cartModel.jumlah = (cartModel.jumlah ?: 0) + 1
                cartModel.subtotal = cartModel.jumlah!! * (cartModel.harga ?: 0)
                (dialog.btmSheetCartRvData.adapter as? CartAdapter)?.notifyItemChanged(pos)
            }

            "Sub" -> {
                val cartModel = GlobalVar.listCart[pos]
                val subJml = (cartModel.jumlah ?: 0) - 1
                // Quantity never drops below 1: a line at 1 stays at 1.
                cartModel.jumlah = if (subJml < 1) 1 else subJml
                cartModel.subtotal = cartModel.jumlah!! * (cartModel.harga ?: 0)
                (dialog.btmSheetCartRvData.adapter as? CartAdapter)?.notifyItemChanged(pos)
            }

            "Del" -> {
                // Only the title changes, counted from listCart as it is at this call.
                dialog.btmSheetCartLblTitle.text = "Keranjang (" + GlobalVar.listCart.size + ")"
            }

            "Edit" -> {
                val cartModel = GlobalVar.listCart[pos]
                // The handler gets these same refs and discounts, and the recompute below still
                // runs right away, before anything is typed.
                fragment.showEditTextNumber(
                    (cartModel.jumlah ?: 0).toString(),
                    "Jumlah",
                    QuantityInputHandler(pos, dialog, fragment, subTotal, totDisc, discSatu, discDua)
                )
            }
        }

        // Totals are rebuilt from every line's subtotal, with a null subtotal counted as 0.
        var iTotal = 0
        for (p in GlobalVar.listCart) {
            iTotal += p.subtotal ?: 0
        }
        subTotal.element = iTotal

        // Integer percentages: a subtotal of 200000 with discSatu 10 and discDua 5 gives diskon1
        // 20000 and diskon2 5% of 180000, which is 9000. totDisc is then 29000 and the button
        // shows 171000, and each division truncates.
        val diskon1 = if (discSatu > 0) {
            (subTotal.element * discSatu) / 100
        } else {
            0
        }
        // The second discount only applies on top of the first one.
        val diskon2 = if (discSatu > 0 && discDua > 0) {
            (((subTotal.element - ((subTotal.element * discSatu) / 100)) * discDua) / 100)
        } else {
            0
        }
        totDisc.element = diskon1 + diskon2

        dialog.btmSheetCartLblSubtotal.text =
            "Rp " + NumberFormat.getNumberInstance()
                .format(subTotal.element)
        dialog.btmSheetCartLblDiskon.text =
            "Rp " + NumberFormat.getNumberInstance()
                .format(totDisc.element)
        dialog.btmSheetCartLblSubmit.text =
            "Proses Pemesanan (Rp " + NumberFormat.getNumberInstance()
                .format(subTotal.element - totDisc.element) + ")"

        // The cart is saved under the CART string resource key.
        ModelPreferencesManager.put(
            GlobalVar.listCart,
            fragment.getString(R.string.CART)
        )
        fragment.refreshCart()
    }
}
