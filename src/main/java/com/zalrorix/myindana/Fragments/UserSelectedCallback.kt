/*
 * Applies a picked user: sets it as the global user, zeroes the points, asks MenuActivity to
 * refresh the token and reload the fragment's data, and closes the dialog.
 */
package com.zalrorix.myindana.Fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.UserModel

internal class UserSelectedCallback(
    private val fragment: MAccountFragment,
    private val dialog: BottomSheetDialog) : (UserModel) -> Unit {
    override fun invoke(pData: UserModel) {
        GlobalVar.user = pData
        GlobalVar.jmlPoin = 0
        (fragment.activity as? MenuActivity)?.updateToken {
            fragment.prepareData()
        }
        dialog.dismiss()
        return
    }
}
