/*
 * Handles the server reply to a password change for NewsFragment by first clearing its onProgress
 * flag, hiding the progress bar and re-enabling both password fields, then parsing the body as
 * SetModel. A null or empty error counts as success and closes the sheet after the message; any
 * other error is shown while the sheet stays open.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.databinding.BottomSheetPassBinding

internal class ChangePasswordResultCallback(
    private val fragment: NewsFragment,
    private val mDialog: BottomSheetPassBinding,
    private val btmDialog: BottomSheetDialog
) : Function1<String, Unit> {
    override fun invoke(body: String) {
        fragment.onProgress = false
        mDialog.run {
            btmSheetPassProgressBar.visibility = View.INVISIBLE
            btmSheetPassTxtNewPass.isEnabled = true
            btmSheetPassTxtReNewPass.isEnabled = true
        }
        try {
            // A parse failure falls to the catch below and shows the connection message, while a
            // null parse result shows nothing.
            val set = Gson().fromJson(body, SetModel::class.java)
            set?.run {
                if ((error ?: "") == "") {
                    (fragment.activity as? MenuActivity)?.showMessage("Password berhasil diganti.")
                    btmDialog.dismiss()
                }
                else
                    (fragment.activity as? MenuActivity)?.showMessage("${this.error.toString()}")
            }
        } catch (e: Exception) {
            (fragment.activity as? MenuActivity)?.showMessage("Tidak dapat terhubung ke server.")
        }
    }
}
