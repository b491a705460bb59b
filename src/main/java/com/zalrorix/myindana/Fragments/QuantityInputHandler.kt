/*
 * Receives the quantity typed in the number dialog for one cart line and repeats the cart sheet's
 * total calculation. It writes into the same shared subTotal and totDisc refs as
 * CartActionHandler.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.CartAdapter
import com.zalrorix.myindana.databinding.BottomSheetCartBinding
import java.text.NumberFormat
import kotlin.jvm.internal.Ref
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager

class QuantityInputHandler(
    private val pos: Int,
    private val dialog: BottomSheetCartBinding,
    private val fragment: MOrderFragment,
    private val subTotal: Ref.IntRef,
    private val totDisc: Ref.IntRef,
    private val discSatu: Int,
    private val discDua: Int
) : (String) -> Unit {
    /**
     * Applies a quantity typed for cart line pos, recomputes and shows the sheet totals, then saves
     * the cart and refreshes the cart bar.
     */
    override fun invoke(pJml: String) {
        val cartModel = GlobalVar.listCart[pos]
        // pJml must be a whole number, or toInt throws NumberFormatException. A 0 or negative
        // value is kept as typed, unlike Sub's floor of 1.
        cartModel.jumlah = pJml.toInt()
        cartModel.subtotal = pJml.toInt() * (cartModel.harga ?: 0)
        (dialog.btmSheetCartRvData.adapter as? CartAdapter)?.notifyItemChanged(pos)

        // Sums every line's subtotal, counting null as 0, so the totals reflect the whole cart and
        // not just this line.
        var iTotal = 0
        for (p in GlobalVar.listCart) {
            iTotal += p.subtotal ?: 0
        }
        subTotal.element = iTotal

        // Example: a subtotal of 50000 with discSatu 10 and discDua 0 gives diskon1 5000 and
        // diskon2 0, so the button shows 45000.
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

        // The cart is stored under the CART resource key, and then the fragment's cart display is
        // refreshed.
        ModelPreferencesManager.put(GlobalVar.listCart, fragment.getString(R.string.CART))
        fragment.refreshCart()
    }
}
