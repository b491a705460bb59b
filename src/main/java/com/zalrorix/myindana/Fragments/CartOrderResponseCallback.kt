/*
 * Handles the server's reply to a cart order. It returns early once the page is gone, clears the
 * fragment's progress flag and parses the body as SetModel with Gson. A non-empty error is shown
 * as a message. Otherwise a result of "1" empties the global cart, saves the empty list to
 * preferences under the CART string key, calls checkCart, closes the sheet and shows the
 * keterangan text. Parse errors are swallowed.
 */
package com.zalrorix.myindana.Fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager

internal class CartOrderResponseCallback(
    private val homeFragment: HomeFragment,
    private val btmDialog: BottomSheetDialog,
) : (String) -> Unit {
    override fun invoke(body: String) {
        if (homeFragment.pageNotExist()) return

        homeFragment.onProgress = false
        try {
            val dataRet = Gson().fromJson(body, SetModel::class.java)
            if (dataRet != null) {
                if ((dataRet.error ?: "") != "") {
                    (homeFragment.activity as? MenuActivity)
                        ?.showMessage(dataRet.error.toString())
                } else {
                    // Any other result with no error leaves the cart and the sheet as they are.
                    if (dataRet.result == "1") {
                        GlobalVar.listCart.clear()
                        ModelPreferencesManager.put(
                            GlobalVar.listCart,
                            homeFragment.getString(R.string.CART),
                        )
                        homeFragment.checkCart()
                        btmDialog.dismiss()
                        (homeFragment.activity as? MenuActivity)
                            ?.showMessage(dataRet.keterangan.toString())
                    }
                }
            }
        } catch (e: Exception) {
            // Ignored response parse error.
        }
    }
}
