package com.zalrorix.myindana.Fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.BayarPendingAdapter
import com.zalrorix.myindana.GlobalVar.Companion.key
import com.zalrorix.myindana.GlobalVar.Companion.list_img64
import com.zalrorix.myindana.GlobalVar.Companion.user
import com.zalrorix.myindana.Models.PayTypeModel
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarAddBinding
import com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding
import com.zalrorix.myindana.databinding.DialogBayarPendingBinding
import java.text.NumberFormat
import kotlin.jvm.internal.Ref
import okhttp3.FormBody

class NewsFragment : Fragment() {

    /**
     * This is null while no add-payment sheet is bound, and the calls on it then do nothing.
     */
    private var mDialogPay: BottomSheetBayarAddBinding? = null
    /**
     * This is set while a request is running and is used to ignore repeated taps.
     */
    private var onProgress = false
    /**
     * This is sent as img64 with a new payment and is empty when no image was chosen.
     */
    private var mImg64 = ""
    /**
     * This caches the payment types from getc_jenis_bayar, so they are fetched only once.
     */
    private var listJenisBayar = arrayListOf<PayTypeModel>()

    // Sends the new payment to the server once the user confirms it.
    private fun confirmAddPayment(
        mJenis: Ref.ObjectRef<String>,
        amount: Int,
        mAdmin: Ref.IntRef,
        poin: Int,
        pJson: ArrayList<TagihanModel>,
        callback: (SetModel) -> Unit,
        btmDialog: BottomSheetDialog,
        di: DialogInterface,
        which: Int
    ) {
        onProgress = true
        mDialogPay?.btmSheetBayarAddProgressBar?.visibility = View.VISIBLE
        // A null user field is sent as the text "null", because toString on a null value gives
        // that.
        val body = FormBody.Builder()
            .add("username", user.username.toString())
            .add("kode_pel", user.kode_pel.toString())
            .add("nama_pel", user.nama_pel.toString())
            .add("jenis", mJenis.element)
            .add("amount", amount.toString())
            .add("admin_fee", mAdmin.element.toString())
            .add("poin", poin.toString())
            .add("img64", mImg64)
            .add("json_data", Gson().toJson(pJson))
            .build()
        (activity as? MenuActivity)?.connectServer("setc_pembayaran", body, showProgress = true) { jsonResult ->
            btmDialog.setOnDismissListener(null)
            // The dismiss listener is cleared just before, so the dismiss below does not run it.
            // The progress state is reset before the page check, so the sheet closes even when the
            // page is gone.
            onProgress = false
            // The chosen payment type is cleared after each submission.
            mJenis.element = ""
            mDialogPay?.btmSheetBayarAddProgressBar?.visibility = View.GONE
            btmDialog.dismiss()
            try {
                if (pageNotExist()) return@connectServer

                val data = Gson().fromJson(jsonResult, SetModel::class.java)
                if (data != null) {
                    // A non-empty error is shown to the user instead of calling callback. A null
                    // parse result does neither.
                    if ((data.error ?: "") != "") (activity as? MenuActivity)?.showMessage(data.error.toString()) else callback(data)
                }
            } catch (e: Exception) {
            }
        }
        // This closes the confirm dialog as soon as the request is sent, without waiting for the
        // response.
        di.dismiss()
    }

    private fun getJenisBayar(callback: () -> Unit) {
        // The server is asked only while the cached list is empty. With a cached list, this
        // returns without calling callback.
        if (listJenisBayar.isEmpty()) {
            val body = FormBody.Builder()
                .add("key", key)
                .add("is_new", "1")
                .build()
            (activity as? MenuActivity)?.connectServer("getc_jenis_bayar", body, showProgress = false, isShowError = false) { jsonResult ->
                if (pageNotExist()) return@connectServer

                onProgress = false
                try {
                    Gson().fromJson(jsonResult, Array<PayTypeModel>::class.java)?.toList()?.let { list ->
                        if ((list.firstOrNull { it.error ?: "" != "" }?.error ?: "") != "") (activity as? MenuActivity)?.showMessage(
                            list.first { it.error ?: "" != "" }.error.toString()
                        ) else {
                            // The cache is replaced by a new list rather than appended to.
                            listJenisBayar = arrayListOf<PayTypeModel>().apply { addAll(list) }
                            callback()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun getBayarData(callback: (ArrayList<PembayaranModel>) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", user.kode_pel.toString())
            .build()
        (activity as? MenuActivity)?.connectServer("getc_pembayaran", body, showProgress = false, isShowError = false) { jsonResult ->
            if (pageNotExist()) return@connectServer

            try {
                Gson().fromJson(jsonResult, Array<PembayaranModel>::class.java)?.let { arr ->
                    val data = arr.toList()
                    // If any row carries an error, or parsing fails, callback is never called.
                    if ((data.firstOrNull { it.error ?: "" != "" }?.error ?: "") == "") callback(arrayListOf<PembayaranModel>().apply { addAll(data) })
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun getBayarDetail(pKode: String, callback: (Boolean, ArrayList<TagihanModel>) -> Unit) {
        onProgress = true
        val body = FormBody.Builder()
            .add("kode_bayar", pKode)
            .build()
        (activity as? MenuActivity)?.connectServer("getc_pembayaran_detail", body, showProgress = false, isShowError = false) { jsonResult ->
            if (pageNotExist()) return@connectServer

            onProgress = false
            try {
                Gson().fromJson(jsonResult, Array<TagihanModel>::class.java)?.let { arr ->
                    val data = arr.toList()
                    // A server error and a parse failure both report false with an empty list. A
                    // null parse result calls nothing.
                    if ((data.firstOrNull { it.error ?: "" != "" }?.error ?: "") != "") callback(false, arrayListOf()) else {
                        callback(true, arrayListOf<TagihanModel>().apply { addAll(data) })
                    }
                }
            } catch (e: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    private fun showPendingPaymentDialog(listData: ArrayList<PembayaranModel>, callback: () -> Unit) {
        val mDialog = BottomSheetBayarPendingBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(mDialog.root)
        // The sheet opens fully expanded instead of at its peek height.
        dialog.setOnShowListener { di: DialogInterface ->
            if (di is BottomSheetDialog) di.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // callback runs on every dismissal, including the close button.
        dialog.setOnDismissListener { callback() }

        mDialog.btmSheetBayarPendingBtnClose.setOnClickListener { dialog.dismiss() }
        // INVISIBLE keeps the bar's space, so the layout does not shift when it appears.
        mDialog.btmSheetBayarPendingProgressBar.visibility = View.INVISIBLE
        mDialog.btmSheetBayarPendingLblNamaPel.text = "${user.nama_pel} (${user.kode_pel})"
        mDialog.btmSheetBayarPendingRvData.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter =
                BayarPendingAdapter(listData) { pData ->
                    if (pData.status == "-1") showPendingVADialog(pData)
                    else if (pData.status == "0" || pData.status == "1") {
                        // While a detail request is running, taps on other rows are ignored, so
                        // only one fetch runs at a time.
                        if (onProgress) return@BayarPendingAdapter

                        mDialog.btmSheetBayarPendingProgressBar.visibility = View.VISIBLE
                        getBayarDetail(pData.kode_bayar.toString()) { isSuccess, listTagihan ->
                            mDialog.btmSheetBayarPendingProgressBar.visibility = View.GONE
                            if (isSuccess) {
                                var total = 0
                                // Only unpaid rows count toward the total; a null is_paid counts
                                // as unpaid and a null total as 0. Rows of 50000 unpaid and 20000
                                // paid give 50000.
                                listTagihan.forEach { if ((it.is_paid ?: 0) == 0) total += (it.total ?: 0) }

                                showBayarDetailDialog(listTagihan, true, total) { mTipe, kodeVA, _, payAdmin, kodeBayar, mJmlBayar, retListTagihan, mImage ->
                                    if (kodeBayar.isEmpty()) {
                                        (activity as? MenuActivity)?.showMessage("Kode pembayaran tidak boleh kosong.")
                                        return@showBayarDetailDialog
                                    }

                                    // The amount must cover the admin fee plus the unpaid total.
                                    // With an admin fee of 2500 and a total of 50000, anything
                                    // below 52500 is rejected.
                                    if (mJmlBayar < (payAdmin + total)) {
                                        (activity as? MenuActivity)?.showMessage("Jumlah pembayaran tidak boleh lebih kecil dari Rp ${NumberFormat.getCurrencyInstance().format(payAdmin + total)}")
                                        return@showBayarDetailDialog
                                    }

                                    val mView = DialogBayarPendingBinding.inflate(layoutInflater)
                                    mView.dialogBayarPendingLblJenis.text = pData.jenis
                                    mView.dialogBayarPendingLblNama.text = pData.nama_pel
                                    mView.dialogBayarPendingLblInv.text = pData.note
                                    mView.dialogBayarPendingLblTotal.text = "Rp ${NumberFormat.getIntegerInstance().format(pData.total)}"
                                    mView.dialogBayarPendingLblVA.text = pData.no_va
                                    mView.dialogBayarPendingImgIcon.visibility = View.INVISIBLE

                                    // The icon comes first from the image returned by the detail
                                    // dialog, then from the cached list_img64, and only then from
                                    // a server fetch.
                                    if (mImage.isNotEmpty()) {
                                        Glide.with(requireContext()).load(mImage.toBitmap()).into(mView.dialogBayarPendingImgIcon)
                                        mView.dialogBayarPendingImgIcon.visibility = View.VISIBLE
                                    } else {
                                        val image64 = list_img64.firstOrNull { it.img_id == pData.img_id }
                                        val fImg64 = image64?.img64 ?: ""
                                        if (fImg64 != "") {
                                            Glide.with(requireContext()).load(fImg64.toBitmap()).into(mView.dialogBayarPendingImgIcon)
                                            mView.dialogBayarPendingImgIcon.visibility = View.VISIBLE
                                        } else {
                                            (activity as? MenuActivity)?.getImage(pData.img_id.toString()) { pImg64 ->
                                                try {
                                                    // The image may arrive after the fragment is
                                                    // detached, when requireContext throws; that case is
                                                    // swallowed here.
                                                    Glide.with(requireContext()).load(pImg64.toBitmap()).into(mView.dialogBayarPendingImgIcon)
                                                    mView.dialogBayarPendingImgIcon.visibility = View.VISIBLE
                                                } catch (e: Exception) {
                                                }
                                            }
                                        }
                                    }

                                    MaterialAlertDialogBuilder(requireContext()).apply {
                                        setView(mView.root)
                                        // Back and outside taps do not close this dialog; only the
                                        // close button does.
                                        setCancelable(false)

                                        // Inside this apply block mDialog names the alert dialog
                                        // and shadows the bottom-sheet binding of the same name.
                                        val mDialog = create()
                                        mView.dialogBayarPendingBtnClose.setOnClickListener { mDialog.cancel() }
                                        mView.dialogBayarPendingLblValid.text = pData.valid
                                        mView.dialogBayarPendingRlPoin.visibility = View.GONE
                                        mView.dialogBayarPendingBtnVA.setOnClickListener {
                                            try {
                                                val mClipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                val clip = ClipData.newPlainText("Nomor VA", pData.no_va)
                                                mClipboard.setPrimaryClip(clip)
                                                // From Android 13 the system shows its own
                                                // confirmation when the clipboard changes, so the
                                                // app's message appears only on 12L and below.
                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) (activity as? MenuActivity)?.showMessage("Nomor VA telah disalin.")
                                            } catch (e: Exception) {
                                            }
                                        }
                                        // Tapping the number itself copies it as well.
                                        mView.dialogBayarPendingLblVA.setOnClickListener { mView.dialogBayarPendingBtnVA.performClick() }
                                        mDialog.show()
                                    }
                                }
                            } else (activity as? MenuActivity)?.showMessage("Gagal meload rincian pembayaran.")
                        }
                    }
                }
        }
        // The bottom padding comes from the host activity, or 0 when the host is not a
        // MenuActivity.
        mDialog.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        // The sheet is sized to the full screen height.
        mDialog.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }

    private fun getPaymentLink(pId: String, callback: (SetModel) -> Unit) {
        onProgress = true
        val body = FormBody.Builder()
            .add("key", key)
            .add("link_id", pId)
            .build()
        (activity as? MenuActivity)?.connectServer("getc_payment_flip", body, showProgress = false, isShowError = false) { jsonResult ->
            if (pageNotExist()) return@connectServer

            onProgress = false
            try {
                // callback runs only on a response without an error; errors and parse failures are
                // silent.
                Gson().fromJson(jsonResult, SetModel::class.java)?.let { data ->
                    if ((data.error ?: "") == "") callback(data)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun showPendingVADialog(pData: PembayaranModel) {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setCancelable(false)
        }
        val dialog = builder.create()
        val mView = DialogBayarPendingBinding.inflate(layoutInflater)
        mView.dialogBayarPendingLblJenis.text = pData.jenis
        mView.dialogBayarPendingLblNama.text = pData.nama_pel
        mView.dialogBayarPendingLblInv.text = pData.note
        mView.dialogBayarPendingLblTotal.text = "Rp ${NumberFormat.getIntegerInstance().format(pData.total)}"
        mView.dialogBayarPendingLblVA.text = pData.no_va
        mView.dialogBayarPendingLblValid.text = pData.valid
        mView.dialogBayarPendingImgIcon.visibility = View.INVISIBLE
        // When img_id is null or empty, the icon stays invisible.
        if ((pData.img_id ?: "") != "") {
            val fImg64 = list_img64.firstOrNull { it.img_id == pData.img_id }?.img64 ?: ""
            if (fImg64 != "") {
                Glide.with(requireContext()).load(fImg64.toBitmap()).into(mView.dialogBayarPendingImgIcon)
                mView.dialogBayarPendingImgIcon.visibility = View.VISIBLE
            } else {
                (activity as? MenuActivity)?.getImage(pData.img_id.toString()) { pImg64 ->
                    try {
                        Glide.with(requireContext()).load(pImg64.toBitmap()).into(mView.dialogBayarPendingImgIcon)
                        mView.dialogBayarPendingImgIcon.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }
        }

        mView.dialogBayarPendingBtnClose.setOnClickListener { dialog.cancel() }
        mView.dialogBayarPendingBtnVA.setOnClickListener {
            try {
                val mClipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Nomor VA", pData.no_va)
                mClipboard.setPrimaryClip(clip)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) (activity as? MenuActivity)?.showMessage("Nomor VA telah disalin.")
            } catch (e: Exception) {
            }
        }
        mView.dialogBayarPendingLblVA.setOnClickListener { mView.dialogBayarPendingBtnVA.performClick() }
        dialog.setView(mView.root)
        dialog.show()
    }

}
