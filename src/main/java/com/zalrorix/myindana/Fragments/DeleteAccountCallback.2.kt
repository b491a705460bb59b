package com.zalrorix.myindana.Fragments

import android.content.Context
import android.content.Intent
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.R

internal class DeleteAccountCallback(private val listener: NewsFragment) : (String) -> Unit {

    override operator fun invoke(pResponse: String) {

                        // The response is never read: any reply clears the user and token in
                        // memory and saves the emptied token.
                        GlobalVar.user = UserModel()
                        GlobalVar.token = ""
                        val prefs = listener.requireContext().getSharedPreferences(listener.getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE)
                        prefs.edit().apply {
                            putString(listener.getString(R.string.TOKEN), GlobalVar.token)
                            apply()
                        }

                        // A closed page skips navigation, but the cleared session is already
                        // saved.
                        if (listener.pageNotExist()) return
                        val intent = Intent(listener.requireContext(), MainActivity::class.java)
                        // CLEAR_TASK with NEW_TASK drops the back stack, so Back cannot return to
                        // signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            listener.activity?.startActivity(intent)

    }

}
