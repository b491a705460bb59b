/*
 * Handles the password-change response from the bottom sheet. It clears the fragment's in-progress
 * flag, hides the spinner and re-enables both password fields. It then parses the body as a
 * SetModel and shows either its error or a success message. The sheet is dismissed only on
 * success.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.databinding.BottomSheetPassBinding

internal class PassChangeCallback(
    private val fragment: MAccountFragment,
    private val mDialog: BottomSheetPassBinding,
    private val btmDialog: BottomSheetDialog) : (String) -> Unit {
    override fun invoke(body: String) {
        fragment.onProgress = false

        mDialog.btmSheetPassProgressBar.visibility = View.INVISIBLE
        mDialog.btmSheetPassTxtNewPass.isEnabled = true
        mDialog.btmSheetPassTxtReNewPass.isEnabled = true

        // A parse failure shows a connection message and leaves the sheet open.
        try {
            val model = Gson().fromJson(body, SetModel::class.java)
            model?.let {
                // The elvis operator binds before !=, so a null or empty error counts as success.
                if (model.error ?: "" != "") {
                    (fragment.activity as? MenuActivity)?.showMessage(
                        model.error.toString()
                    )
                } else {
                    (fragment.activity as? MenuActivity)?.showMessage("Password berhasil diganti.")
                    btmDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            (fragment.activity as? MenuActivity)?.showMessage("Tidak dapat terhubung ke server.")
        }

        return
    }
}
