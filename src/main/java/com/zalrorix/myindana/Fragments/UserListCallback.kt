/*
 * Fills the user-picker sheet with the fetched users and handles a pick. The chosen user becomes
 * the global user and points reset to zero. A token refresh is then requested with the fragment's
 * data reload as its follow-up, and the sheet closes.
 */
package com.zalrorix.myindana.Fragments

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.UserAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.databinding.BottomSheetSearch2Binding

internal class UserListCallback(
    private val binding: BottomSheetSearch2Binding,
    private val fragment: MAccountFragment,
    private val dialog: BottomSheetDialog) : (ArrayList<UserModel>) -> Unit {

    override fun invoke(pList: ArrayList<UserModel>) {

        // Every listed user gets the current user's list_pel, so a picked user keeps it after
        // replacing GlobalVar.user.
        pList.forEach {
            it.list_pel = GlobalVar.user.list_pel
        }

        binding.btmSheetSearch2RvProgressBar.visibility = View.GONE
        binding.btmSheetSearch2RvData.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = UserAdapter(pList) { pData ->
                GlobalVar.user = pData
                GlobalVar.jmlPoin = 0
                (fragment.activity as? MenuActivity)?.updateToken {
                    fragment.prepareData()
                }
                dialog.dismiss()
            }
            visibility = View.VISIBLE
        }
        return
    }
}
