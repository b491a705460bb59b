/*
 * Handles the checkout response body: it stops if the fragment's page is gone, clears the progress
 * flag, then parses the body as a SetModel with Gson. A non-empty error is shown as a message. A
 * result of "1" empties the shared cart, saves the empty list, refreshes the cart, closes the
 * bottom sheet and shows keterangan.
 */
package com.zalrorix.myindana.Fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.Utils.ModelPreferencesManager

class CheckoutResponseHandler(
    private val fragment: MOrderFragment,
    private val btmDialog: BottomSheetDialog
) : (String) -> Unit {
    override fun invoke(body: String) {
        if (fragment.pageNotExist())
            return
        fragment.onProgress = false

        try {
            val model = Gson().fromJson(body, SetModel::class.java)
            if (model != null) {
                // An error takes precedence, and a result other than "1" with no error shows
                // nothing.
                if ((model.error ?: "") != "") {
                    (fragment.activity as? MenuActivity)?.showMessage(model.error.toString())
                } else if (model.result == "1") {
                    GlobalVar.listCart.clear()
                    ModelPreferencesManager.put(
                        GlobalVar.listCart,
                        fragment.getString(R.string.CART)
                    )
                    fragment.refreshCart()
                    btmDialog.dismiss()
                    (fragment.activity as? MenuActivity)?.showMessage(model.keterangan.toString())
                }
            }
        } catch (e: Exception) {

        }
    }
}
