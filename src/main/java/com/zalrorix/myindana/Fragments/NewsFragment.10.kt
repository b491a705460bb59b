package com.zalrorix.myindana.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.InputFilter
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.UserAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BalasModel
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetOrderDataBinding
import com.zalrorix.myindana.databinding.DialogEdittextNumberBinding
import okhttp3.FormBody

class NewsFragment : Fragment() {

    lateinit var viewModel: NewsViewModel

    private fun doLogout() {
        val form = FormBody.Builder()
            .add("key", GlobalVar.key)
            .add("kode_pel", "${GlobalVar.user.kode_pel}")
            .build()
        (activity as? MenuActivity)?.connectServer(
            "setc_logout",
            form,
            false,
            false
        ) { data ->
        }

        // The form above was built first, so it still carries the current kode_pel. The local
        // session is cleared without waiting for the server reply.
        GlobalVar.user = UserModel()
        GlobalVar.token = ""
        requireContext().getSharedPreferences(
            getString(R.string.PRIVATE_PREF),
            Context.MODE_PRIVATE
        ).edit {
            putString(getString(R.string.TOKEN), GlobalVar.token)
        }

        // Clearing the task removes the menu from the back stack, so Back cannot return to it
        // after logout.
        val i = Intent(requireContext(), MainActivity::class.java)
        i.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        activity?.startActivity(i)
    }

    private fun doDeleteAccount() {
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("Peringatan")
            setMessage("Apakah anda akan menghapus akun MyZalrorix ini?")
            setPositiveButton("Ya") { i, _ ->
                val form = FormBody.Builder()
                    .add("key", GlobalVar.key)
                    .add("kode_pel", "${GlobalVar.user.kode_pel}")
                    .build()
                (activity as? MenuActivity)?.connectServer(
                    "setc_delete_account",
                    form,
                    false,
                    false
                ) { data ->
                    if (pageNotExist()) return@connectServer
                    try {
                        val p = Gson().fromJson(
                            data,
                            Array<BalasModel>::class.java
                        )?.toList()
                        if (p != null) {
                            // The first non-null entry decides the result. A missing error is
                            // treated as success.
                            val p_balas = p.filter { a -> a != null }[0]
                            if (p_balas.error == null) p_balas.error = ""
                            if (p_balas.error == "") {
                                doLogout()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The dialog closes at once. The result is handled later in the server callback.
                i.dismiss()
            }
            setNegativeButton("Tidak") { i, _ ->
                i.dismiss()
            }
        }
        dialog.show()
    }

    private fun getGrupAkun(callback: () -> Unit) {
        // A cached list is reused, so the server is asked only while the list is empty.
        if (GlobalVar.list_user.isEmpty()) {
            val form = FormBody.Builder()
                .add("user", "${GlobalVar.user.username}")
                .add("list_pel", "${GlobalVar.user.list_pel}")
                .build()
            (activity as? MenuActivity)?.connectServer(
                "getc_group_account",
                form,
                showProgresDialog = false
            ) { s ->
                if (pageNotExist()) return@connectServer
                try {
                    val p = Gson().fromJson(
                        s,
                        Array<UserModel>::class.java
                    )?.toList()
                    if (p != null) {
                        // The list is only accepted when no entry carries an error
                        val p_balas = p.firstOrNull { a -> (a.error ?: "") != "" }
                        // The list is stored and the callback runs only when no entry has an
                        // error. Otherwise the callback is never called.
                        if ((p_balas?.error ?: "") == "") {
                            GlobalVar.list_user = ArrayList(p)
                            callback()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            callback()
        }
    }

    private fun showChangeAccount() {
        val _view = BottomSheetOrderDataBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(_view.root)
        // The sheet is expanded as soon as it shows, so the whole list is visible without
        // dragging.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        _view.btmSheetOrderDataLblTitle.text = "Ganti Akun"
        _view.btmSheetOrderDataBtnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val orderAdapter = UserAdapter(
            GlobalVar.list_user
        ) {
            // Choosing an account replaces the current user and resets the points to 0 before the
            // token is refreshed.
            GlobalVar.user = it
            viewModel.setJmlPoin(0)
            (activity as? MenuActivity)?.updateToken {
                if (pageNotExist()) return@updateToken
            }
            bottomSheetDialog.dismiss()
        }

        _view.btmSheetOrderDataRvData.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = orderAdapter
        }
        // The bottom padding comes from MenuActivity and falls back to 0 under any other host.
        val _dialog_padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        _view.root.setPadding(0, 0, 0, _dialog_padding)
        _view.root.layoutParams.height = getScreenHeight()
        bottomSheetDialog.show()
    }

    /**
     * Invalid Base64 throws and ends up as null. Bytes that are not an image also give null from
     * decodeByteArray.
     */
    fun String.toBitmap(): Bitmap? {
        return try {
            val encodeByte: ByteArray =
                Base64.decode(
                    this,
                    Base64.DEFAULT
                )
            BitmapFactory.decodeByteArray(
                encodeByte,
                0,
                encodeByte.size
            )
        } catch (e: Exception) {
            null
        }
    }

    private fun getScreenHeight(): Int {
        // Each API range reads the height differently. Versions before R use the older
        // defaultDisplay metrics.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Resources.getSystem().displayMetrics.heightPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            displayMetrics.heightPixels
        }
    }

    private fun resize(
        _image: Bitmap?,
        MAX_IMAGE_SIZE: Int
    ): Bitmap {
        var image = _image!!
        if (image.width > MAX_IMAGE_SIZE) {
            // The height/width ratio is kept so the aspect stays the same. toInt truncates, so the
            // new height can be one pixel short.
            val ratio =
                image.height.toDouble() / image.width

            val newWidth = MAX_IMAGE_SIZE
            val newHeight =
                (newWidth * ratio).toInt()

            image = Bitmap.createScaledBitmap(
                image,
                newWidth,
                newHeight,
                false
            )
        }

        // This check runs on the image the width step already produced, so both sides end up
        // within MAX_IMAGE_SIZE. Example with a limit of 1000: 2000x3000 becomes 1000x1500, then
        // 666x1000.
        if (image.height > MAX_IMAGE_SIZE) {
            val ratio =
                image.width.toDouble() / image.height

            val newHeight = MAX_IMAGE_SIZE
            val newWidth =
                (newHeight * ratio).toInt()

            return Bitmap.createScaledBitmap(
                image,
                newWidth,
                newHeight,
                false
            )
        }

        // When nothing needed scaling, a mutable ARGB_8888 copy is returned rather than the input
        // bitmap.
        return image.copy(
            Bitmap.Config.ARGB_8888,
            true
        )
    }

    private fun showEditTextNumber(
        pData: String,
        pTitle: String,
        pLength: Int = 3,
        callback: (p: String) -> Unit,
    ) {
        val binding = DialogEdittextNumberBinding.inflate(layoutInflater)
        binding.dialogEdittextNumberTxtData.apply {
            // The length filter caps the digit count. With the default of 3 the largest value is
            // 999.
            filters = arrayOf(
                InputFilter
                    .LengthFilter(pLength)
            )
            setText(pData)
            requestFocus()
        }
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(pTitle)
            setView(binding.root)
            // An empty field yields "1". Otherwise the text goes through toInt, so leading zeros
            // are dropped ("007" becomes "7").
            setPositiveButton("Selesai") { i, _ ->
                callback(
                    "${
                        if (binding.dialogEdittextNumberTxtData.text.toString() == "") 1 else binding
                            .dialogEdittextNumberTxtData.text.toString().toInt()
                    }"
                )
                i.dismiss()
            }
            setNegativeButton("Batal") { i, _ ->
                i.dismiss()
            }
        }.create()
        val window = dialog.window
        // The keyboard opens together with the dialog, so the number can be typed right away.
        window?.setSoftInputMode(
            WindowManager
                .LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        dialog.show()
    }

    /**
     * Server callbacks check this first, so they do nothing once the fragment is detached, removed
     * or has no context.
     */
    fun pageNotExist(): Boolean {
        return isDetached ||
                isRemoving ||
                this.context == null
    }
}
