/*
 * Handles the server's reply after a payment is sent from the add-payment sheet. It stops at once
 * if the host page is gone; otherwise it clears the progress flag and spinner and parses the body
 * with Gson as a SetModel. A non-empty error field shows an alert and leaves the sheet open. Any
 * other reply passes a token or an empty string to the caller's callback and then dismisses the
 * sheet. A parse exception shows a connection alert instead.
 */
package com.zalrorix.myindana.Fragments

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.databinding.BottomSheetBayarAddBinding
import kotlin.jvm.internal.Ref

/**
 * What SendPaymentCallback reads of the screen that shows the add-payment sheet: MInvoiceFragment
 * and NewsFragment.
 */
interface AddPaymentHost {
    var onProgress: Boolean
    val mDialogPay: BottomSheetBayarAddBinding?
    fun pageNotExist(): Boolean
}

class SendPaymentCallback<F>(private val fragment: F, private val mJenis: Ref.ObjectRef<String>, private val callback: ((String) -> Unit), private val btmDialog: BottomSheetDialog): ((String) -> Unit) where F : Fragment, F : AddPaymentHost {
    override fun invoke(body: String) {
        if (fragment.pageNotExist()) { return }
        fragment.onProgress = false
        fragment.mDialogPay?.btmSheetBayarAddProgressBar?.visibility = View.GONE
        try {
            val kirimModel = Gson().fromJson(body, SetModel::class.java)
            // A null result, which Gson gives for an empty body, ends here without any message.
            if (kirimModel != null) {
                if (!kirimModel.error.isNullOrEmpty()) {
                    (fragment.activity as? MenuActivity)?.showAlert("Error", kirimModel.error.toString())
                } else {
                    // The token is passed on only for non-TRANSFER types. A transfer, or a missing
                    // token, shows keterangan and passes an empty string instead.
                    if (mJenis.element != "TRANSFER" && !kirimModel.token.isNullOrEmpty()) {
                        callback(kirimModel.token.toString())
                    } else {
                        (fragment.activity as? MenuActivity)?.showMessage(kirimModel.keterangan.toString())
                        callback("")
                    }
                    btmDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            Log.i("Error", "Error Kirim Pembayaran")
            (fragment.activity as? MenuActivity)?.showAlert("Error", "Tidak dapat terhubung ke server!")
        }
    }
}
