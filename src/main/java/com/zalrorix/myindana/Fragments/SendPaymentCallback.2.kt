package com.zalrorix.myindana.Fragments

import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Models.SetModel
import kotlin.jvm.internal.Ref

internal class SendPaymentCallback(private val listener: NewsFragment, private val mJenis: Ref.ObjectRef<String>, private val callback: (pToken: String) -> Unit, private val btmDialog: BottomSheetDialog) : (String) -> Unit {

    override fun invoke(pResponse: String) {

                    // Returns before any UI work if the page is gone, leaving onProgress
                    // unchanged.
                    if (listener.pageNotExist()) return

                    // Clears the busy state before parsing, so a bad reply does not leave it set.
                    listener.onProgress = false
                    listener.mDialogPay?.btmSheetBayarAddProgressBar?.visibility = View.GONE
                    // A parse failure is only logged; callback is not called and the sheet stays
                    // open.
                    try {
                        val resp = Gson().fromJson<SetModel>(pResponse, SetModel::class.java)
                        resp?.run {
                            // An error reply shows an alert and keeps the sheet open without
                            // calling callback.
                            if ((error ?: "") != "") {
                                val mObj = if (listener.activity is MenuActivity) {
                                            listener.activity as MenuActivity
                                        } else {
                                            null
                                        }
                                mObj?.showAlert("Error", this.error.toString())
                            } else {
                                // TRANSFER, or a reply with no token, shows keterangan and passes
                                // an empty token.
                                if (mJenis.element == "TRANSFER" || (this.token ?: "") == "") {
                                    val mObj = if (listener.activity is MenuActivity) {
                                                listener.activity as MenuActivity
                                            } else {
                                                null
                                            }
                                    mObj?.showMessage(this.keterangan.toString())
                                    callback("")
                                } else {
                                    callback(this.token.toString())
                                }
                                // Dismissed only when there is no error, after callback has run.
                                btmDialog.dismiss()
                            }

                        }
                    } catch (e: java.lang.Exception) { Log.i("Error", "Error Kirim Pembayaran") }

    }

}
