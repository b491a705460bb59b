/*
 * Runs the login screen: it fills in the saved username and wires the login, forgot-password and
 * signup controls, each of which posts a form through MainActivity.connectServer and parses the
 * JSON reply with Gson. The login and password-change paths read the reply into UserModel, while
 * reset, signup and password save read theirs into SetModel. A shared onProgress flag blocks new
 * taps while any of these requests is pending, and each callback clears it. A successful login, or
 * a successful forced password change, stores the token, username and device id in private
 * preferences, sets GlobalVar.user and GlobalVar.token, and then calls changePage.
 */
package com.zalrorix.myindana.Fragments

import android.content.Context.MODE_PRIVATE
import android.os.Build
import android.os.Bundle
import android.content.res.Resources
import android.text.InputFilter
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.BottomSheetPassBinding
import com.zalrorix.myindana.databinding.DialogSignupBinding
import com.zalrorix.myindana.databinding.FragmentLoginBinding
import okhttp3.FormBody

class LoginFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so a callback
     * that arrives after the view is gone changes nothing.
     */
    var binding: FragmentLoginBinding? = null
    /**
     * One busy flag shared by login, password save, reset and signup, so only one of these
     * requests runs at a time; it is set before each request and cleared only inside the response
     * callbacks.
     */
    var onProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoginBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // stays alive on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showToolbar(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // If the fragment has no context, pref is null and the username lookup yields null instead
        // of the saved value; an empty string is the default when nothing was stored.
        val pref = context?.getSharedPreferences(
            getString(R.string.PRIVATE_PREF),
            MODE_PRIVATE
        )
        binding?.frLoginTxtUser?.setText(pref?.getString(getString(R.string.USERNAME), ""))

        binding?.frLoginLblVer?.let {
            // For example, an app_ver of "1.2" is shown as "Versi 1.2".
            it.text = String.format("Versi %s", GlobalVar.app_ver)
        }

        // Listeners are attached here rather than in onCreateView, so they are attached to every
        // new view, after any restored text has been applied.
        setButtonLoginListener()
        setButtonResetListener()
        setButtonSignupListener()
    }

    private fun setButtonLoginListener() {
        // Caps the username field at 20 characters; extra typed or pasted characters are dropped.
        binding?.frLoginTxtUser?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(20))

        binding?.frLoginBtnLogin?.setOnClickListener {
            (activity as? MainActivity)?.hideKeyboard()
            // The keyboard is hidden before this check, so even a tap that is ignored while busy
            // still closes it.
            if (onProgress) return@setOnClickListener
            onProgress = true
            binding?.frLoginProgressBar?.visibility = View.VISIBLE
            val mUser: Editable? = binding?.frLoginTxtUser?.text
            val mPass: Editable? = binding?.frLoginTxtPass?.text
            // mDeviceID may be null, and Kotlin's toString on null gives the text "null", which is
            // what would then be sent as device_id.
            val mDeviceID = (activity as? MainActivity)?.mDeviceID
            val formBody = FormBody.Builder()
                .add("key", GlobalVar.key)
                .add("user", mUser.toString().trim())
                .add("pass", mPass.toString())
                .add("app_ver", GlobalVar.app_ver)
                .add("device_id", mDeviceID.toString())
                .add("fcm_token", GlobalVar.fcm_token).build()
            (activity as? MainActivity)?.connectServer(
                query = "getc_login",
                param = formBody,
                mask = true,
                callback = { response ->
                    if (!pageNotExist()) {
                        // The busy flag and progress bar are reset only while the fragment is
                        // still attached; pageNotExist also confirms a context exists before
                        // requireContext is used below.
                        onProgress = false
                        binding?.frLoginProgressBar?.visibility = View.INVISIBLE
                        try {
                            // Gson returns null for an empty response, so nothing happens.
                            // Malformed JSON throws and the catch shows a message.
                            val login: UserModel? = Gson().fromJson(response, UserModel::class.java)
                            // Three outcomes: a non-empty error is shown as a message,
                            // is_reset_pass "1" opens the password sheet, and anything else
                            // becomes the active session.
                            login?.also { model ->
                                if (model.error.orEmpty() != "") {
                                    (activity as? MainActivity)?.showMessage(model.error.toString())
                                } else if (model.is_reset_pass == "1") {
                                    // The session is not saved here; changePassword saves this
                                    // same model only once the new password is accepted.
                                    changePassword(model)
                                } else {
                                    GlobalVar.user = model
                                    GlobalVar.token = model.token.toString()
                                    // requireContext does not throw at this point, because
                                    // pageNotExist has just confirmed that context is non-null.
                                    val pref = requireContext().getSharedPreferences(
                                        getString(R.string.PRIVATE_PREF),
                                        MODE_PRIVATE
                                    ).edit()
                                    pref.putString(getString(R.string.TOKEN), GlobalVar.token)
                                    pref.putString(
                                        getString(R.string.USERNAME),
                                        GlobalVar.user.username
                                    )
                                    pref.putString(
                                        getString(R.string.DEVICE_ID),
                                        (activity as? MainActivity)?.mDeviceID
                                    )
                                    // apply queues the disk write in the background, and the
                                    // edited values can be read from the preferences at once.
                                    pref.apply()
                                    (activity as? MainActivity)?.changePage()
                                }
                            }
                        } catch (_: Exception) {
                            (activity as? MainActivity)?.showMessage("Tidak dapat terhubung ke server.")
                        }
                    }
                })
        }
    }

    /**
     * Shows a full-height bottom sheet asking for a new password twice, enables saving only when
     * both entries match and are longer than five characters, and posts it with the token from the
     * login reply; on success it stores that login model exactly as a normal login does and moves
     * to the next page.
     */
    fun changePassword(pData: UserModel) {
        val btmSheetPassBinding = BottomSheetPassBinding.inflate(layoutInflater)
        val btmSheetPass = BottomSheetDialog(requireContext())
        btmSheetPass.setContentView(btmSheetPassBinding.root)
        btmSheetPass.setOnShowListener {
            // Forces the sheet fully open when shown, instead of leaving it at its peek height.
            btmSheetPass.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Both text watchers and the save click read and write these locals, so each check
        // compares the latest trimmed text of both fields.
        var mPass = ""
        var mRePass = ""

        btmSheetPassBinding.btmSheetPassBtnClose.setOnClickListener {
            btmSheetPass.dismiss()
        }
        // The old-password row is hidden and the request below sends only the new password.
        btmSheetPassBinding.btmSheetPassClOldPass.visibility = View.GONE
        btmSheetPassBinding.btmSheetPassBtnSimpan.isEnabled = false
        btmSheetPassBinding.btmSheetPassTxtNewPass.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mPass = s.toString().trim()
                // Example: "abcdef" in both fields gives length 6 and a match, so saving is
                // enabled; "abcde" in both has length 5 and stays disabled.
                btmSheetPassBinding.btmSheetPassBtnSimpan.isEnabled =
                    mPass.length > 5 && mPass == mRePass
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }
        })
        btmSheetPassBinding.btmSheetPassTxtReNewPass.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mRePass = s.toString().trim()
                btmSheetPassBinding.btmSheetPassBtnSimpan.isEnabled =
                    mPass.length > 5 && mPass == mRePass
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }
        })
        btmSheetPassBinding.btmSheetPassBtnSimpan.setOnClickListener {
            if (onProgress) return@setOnClickListener
            onProgress = true
            btmSheetPassBinding.btmSheetPassProgressBar.visibility = View.VISIBLE
            // The inputs are locked during the request so mPass cannot change before the reply
            // arrives.
            btmSheetPassBinding.btmSheetPassTxtNewPass.isEnabled = false
            btmSheetPassBinding.btmSheetPassTxtReNewPass.isEnabled = false
            val formBody = FormBody.Builder()
                .add("key", GlobalVar.key)
                .add("kode_pel", pData.kode_pel.toString())
                .add("user", pData.username.toString())
                .add("pass", mPass).build()

            (activity as? MainActivity)?.connectServer(
                query = "setc_password",
                param = formBody,
                mask = false,
                progress = false,
                token = pData.token.toString(),
                callback = { response ->
                    onProgress = false
                    btmSheetPassBinding.btmSheetPassProgressBar.visibility = View.INVISIBLE
                    btmSheetPassBinding.btmSheetPassTxtNewPass.isEnabled = true
                    btmSheetPassBinding.btmSheetPassTxtReNewPass.isEnabled = true
                    try {
                        val login: SetModel? = Gson().fromJson(response, SetModel::class.java)
                        login?.also { model ->
                            if (model.error.orEmpty() != "") {
                                (activity as? MainActivity)?.showMessage(model.error.toString())
                            } else {
                                // The saved session is the earlier login model pData, not the
                                // SetModel reply, which is used only for its error field.
                                GlobalVar.user = pData
                                GlobalVar.token = pData.token.toString()
                                val pref = requireContext().getSharedPreferences(
                                    getString(R.string.PRIVATE_PREF),
                                    MODE_PRIVATE
                                ).edit()
                                pref.putString(getString(R.string.TOKEN), GlobalVar.token)
                                pref.putString(
                                    getString(R.string.USERNAME),
                                    GlobalVar.user.username
                                )
                                pref.putString(
                                    getString(R.string.DEVICE_ID),
                                    (activity as? MainActivity)?.mDeviceID
                                )
                                pref.apply()
                                // The sheet is dismissed before changePage is called.
                                btmSheetPass.dismiss()
                                (activity as? MainActivity)?.changePage()
                            }
                        }
                    } catch (_: Exception) {
                        (activity as? MainActivity)?.showMessage("Tidak dapat terhubung ke server.")
                    }
                }
            )
        }

        // Sets the sheet content to the full screen height from getScreenHeight before it is
        // shown.
        btmSheetPassBinding.root.layoutParams.height = getScreenHeight()
        btmSheetPass.show()
    }

    private fun setButtonResetListener() {
        binding?.frLoginLblForgot?.setOnClickListener {
            if (onProgress) return@setOnClickListener
            val mUser: Editable? = binding?.frLoginTxtUser?.text
            val pUser = mUser.toString().trim()
            // The typed username is required, because the reset link is sent to it; an empty field
            // shows a message and sends nothing.
            if (pUser == "") {
                (activity as? MainActivity)?.showMessage("Nomor telepon tidak boleh kosong!")
                return@setOnClickListener
            }

            val dialog = MaterialAlertDialogBuilder(requireContext())
            dialog.setTitle("Konfirmasi")
            dialog.setMessage("Link untuk reset password akan dikirim melalui WhatsApp ke nomor $pUser")
            // The lambda's dialog parameter is the DialogInterface of the shown dialog and hides
            // the builder variable of the same name.
            dialog.setPositiveButton("Kirim") { dialog, _ ->
                onProgress = true
                binding?.frLoginProgressBar?.visibility = View.VISIBLE
                val formBody = FormBody.Builder()
                    .add("key", GlobalVar.key)
                    .add("user", pUser).build()

                (activity as? MainActivity)?.connectServer(
                    query = "setc_reset_pass",
                    param = formBody,
                    mask = true,
                    callback = { response ->
                        onProgress = false
                        binding?.frLoginProgressBar?.visibility = View.INVISIBLE
                        try {
                            val login: SetModel? =
                                Gson().fromJson(response, SetModel::class.java)
                            login?.also { model ->
                                if (model.error.orEmpty() != "") {
                                    (activity as? MainActivity)?.showMessage(model.error.toString())
                                } else {
                                    (activity as? MainActivity)?.showMessage(model.result.toString())
                                }
                            }
                        } catch (_: Exception) {
                            (activity as? MainActivity)?.showMessage("Tidak dapat terhubung ke server.")
                        }
                    }
                )
                // The confirmation dialog is dismissed right after connectServer is called, and
                // the progress bar stays on the login screen until the callback runs.
                dialog.dismiss()
            }

            dialog.setNegativeButton("Batal") { dialog, _ ->
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    private fun setButtonSignupListener() {
        binding?.frLoginLblDaftar?.setOnClickListener {
            if (onProgress) return@setOnClickListener
            val dialog = MaterialAlertDialogBuilder(requireContext())
            dialog.setTitle("Daftar Baru")
            val btnSignBinding = DialogSignupBinding.inflate(layoutInflater)

            // The dialog is created before its buttons are wired so the Batal and Daftar listeners
            // can cancel this instance; its view is set just before show.
            val alertDialog = dialog.create()
            // AllCaps converts the code to upper case as it is typed, so "ab12" becomes "AB12".
            btnSignBinding.dialogSignupTxtKode.filters = arrayOf<InputFilter>(
                InputFilter.AllCaps()
            )

            btnSignBinding.dialogSignupBtnBatal.setOnClickListener {
                alertDialog.cancel()
            }

            btnSignBinding.dialogSignupBtnDaftar.setOnClickListener {
                // Checked again inside the dialog so a second Daftar tap is ignored while a signup
                // request is in progress.
                if (onProgress) return@setOnClickListener
                val mKode: Editable? = btnSignBinding.dialogSignupTxtKode.text
                val mWa: Editable? = btnSignBinding.dialogSignupTxtWa.text

                val pKode = mKode.toString().trim()
                val pWa = mWa.toString().trim()
                // The fields are checked in order, code first and WhatsApp number second; an empty
                // field gets an inline error and nothing is sent.
                if (pKode == "") {
                    btnSignBinding.dialogSignupTxtKode.error = "Masukkan kode pelanggan anda!"
                } else if (pWa == "") {
                    btnSignBinding.dialogSignupTxtWa.error =
                        "Masukkan nomor WhatsApp anda yang telah terdaftar!"
                } else {
                    onProgress = true
                    binding?.frLoginProgressBar?.visibility = View.VISIBLE
                    val formBody = FormBody.Builder()
                        .add("key", GlobalVar.key)
                        .add("user", pWa)
                        .add("kode_pel", pKode).build()

                    (activity as? MainActivity)?.connectServer(
                        query = "setc_signup",
                        param = formBody,
                        mask = true,
                        callback = { response ->
                            onProgress = false
                            binding?.frLoginProgressBar?.visibility = View.INVISIBLE
                            try {
                                val login: SetModel? =
                                    Gson().fromJson(response, SetModel::class.java)
                                login?.also { model ->
                                    if (model.error.orEmpty() != "") {
                                        (activity as? MainActivity)?.showMessage(model.error.toString())
                                    } else {
                                        (activity as? MainActivity)?.showMessage(model.keterangan.toString())
                                        // keterangan is shown on every reply without an error, but
                                        // the dialog closes only when result is "1"; otherwise it
                                        // stays open so the input can be corrected.
                                        if (model.result == "1") {
                                            alertDialog.cancel()
                                        }
                                    }
                                }
                            } catch (_: Exception) {
                                (activity as? MainActivity)?.showMessage("Tidak dapat terhubung ke server.")
                            }
                        }
                    )
                }
            }

            alertDialog.setView(btnSignBinding.root)
            alertDialog.show()
        }
    }

    /**
     * Picks a height source by API level: above API 33 the system display metrics, on API 30 to 33
     * the bounds of the current window, and below that the default display's metrics; for example,
     * API 33 is not above TIRAMISU and so takes the window-metrics branch.
     */
    private fun getScreenHeight(): Int {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Resources.getSystem().displayMetrics.heightPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    fun pageNotExist(): Boolean {
        // True once the fragment is detached, is being removed, or has no context; callbacks use
        // it to skip UI work on a page that is gone.
        return isDetached || isRemoving || context == null
    }
}
