/*
 * Clears the signed-in session after an account deletion response and returns the app to
 * MainActivity. It resets the global user, token and user list, then saves the empty token to
 * private preferences. If the host page is gone it stops there; otherwise it starts MainActivity
 * as a fresh task.
 */
package com.zalrorix.myindana.Fragments

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.R

/**
 * Ends the session after setc_delete_account. MAccountFragment uses the one-argument form;
 * NewsFragment takes the primary form: DeleteAccountCallback(this, ::pageNotExist).
 */
internal class DeleteAccountCallback(
    private val fragment: Fragment,
    private val pageNotExist: () -> Boolean) : (String) -> Unit {

    constructor(fragment: MAccountFragment) : this(fragment, fragment::pageNotExist)

    override fun invoke(it: String) {
        GlobalVar.user = UserModel()
        GlobalVar.token = ""
        GlobalVar.list_user.clear()

        with(
            fragment.requireContext().getSharedPreferences(
                fragment.getString(R.string.PRIVATE_PREF),
                Context.MODE_PRIVATE
            ).edit()
        ) {
            putString(fragment.getString(R.string.TOKEN), GlobalVar.token)
            apply()
        }

        // The session is already cleared and saved before this check, so a missing page skips only
        // the navigation.
        if (pageNotExist()) return

        val intent = Intent(fragment.requireContext(), MainActivity::class.java).apply {
            // Clearing the task removes the signed-in screens from the back stack.
            flags += Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fragment.activity?.startActivity(intent)
        return
    }
}
