/*
 * Shows the logged-in customer's payment history as a list fetched from the server through the
 * hosting MenuActivity, and opens a dialog for an item picked from that list. Each time the view
 * state is restored, the fragment sets the toolbar, reads the "isShow" argument and calls
 * searchData. searchData shows the loader, requests the list through getBayarData and binds it to
 * a BayarPendingAdapter. A pending item (status "-1") opens the virtual account dialog, while
 * status "0" or "1" loads its invoice lines through getBayarDetail. The onProgress flag blocks
 * overlapping detail requests, and pageNotExist keeps late server replies away from a fragment
 * that has gone.
 */
package com.zalrorix.myindana.Fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.BayarPendingAdapter
import com.zalrorix.myindana.Adapters.SimpleAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.DialogBayarPendingBinding
import com.zalrorix.myindana.databinding.DialogRvBinding
import com.zalrorix.myindana.databinding.FragmentListInvoiceBinding

import java.text.NumberFormat

import okhttp3.FormBody

class ListInvoiceFragment : Fragment() {

    /** =============== **/

    // binding
    var binding: FragmentListInvoiceBinding? = null

    // obj
    private var isShow = false
    /**
     * True from the start of getBayarDetail until its server reply arrives; the item handler in
     * searchData returns early while it is set.
     */
    var onProgress = false

    /** =============== **/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentListInvoiceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not kept alive; replies that arrive later see
        // null and skip their UI work.
        binding = null
    }

    /**
     * Runs on every view creation, so the list is fetched again each time the page is shown, not
     * only the first time.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // fix toolbar
        (this.activity as? MenuActivity)?.showToolbar(true)
        (this.activity as? MenuActivity)?.setToolbarTitle("Riwayat Pembayaran")
        (this.activity as? MenuActivity)?.prepareActionBar1(false) {  }

        // get argument
        if (arguments != null) {
            // Without arguments isShow stays false; when true, searchData opens the pending dialog
            // for the first item of the first load.
            isShow = requireArguments().getBoolean("isShow")
        }

        // get data
        searchData()

    }

    /** =============== **/

    // searchData - search data
    private var isFirst = true
    /**
     * isFirst limits the automatic pending dialog to the first completed load of this fragment
     * instance, and it survives view recreation.
     */
    private fun searchData() {

        // set loader
        binding?.frListInvoiceProgressBar?.visibility = View.VISIBLE
        // The list stays hidden until data arrives; if getBayarData fails, this callback never
        // runs and only the loader is hidden there.
        binding?.frListInvoiceRvData?.visibility = View.GONE

        // get data
        getBayarData { pList ->

            // loader
            binding?.frListInvoiceProgressBar?.visibility = View.GONE

            // display data
            binding?.frListInvoiceRvData?.let { rvData ->
                rvData.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // A new layout manager and adapter are set on every load, so each reload rebuilds
                // the list from the fresh reply.
                rvData.adapter = BayarPendingAdapter(pList) { pData ->
                    // if pending (-1)
                    if (pData.status == "-1") {
                        showPendingVADialog(pData)
                    }
                    // if status 0 or 1, show the payment details
                    else if (pData.status == "0" || pData.status == "1") {
                        // Ignores further picks while a detail request is running, so dialogs do
                        // not stack.
                        if (onProgress) return@BayarPendingAdapter
                        this@ListInvoiceFragment.binding?.frListInvoiceProgressBar?.visibility = View.VISIBLE
                        getBayarDetail(pData.kode_bayar.toString()) { isvalid, listDetail ->
                            this@ListInvoiceFragment.binding?.frListInvoiceProgressBar?.visibility = View.GONE
                            // On failure the loader is already hidden and no dialog or message is
                            // shown.
                            if (isvalid) {
                                val newBuilder = MaterialAlertDialogBuilder(requireContext())
                                newBuilder.setTitle(pData.kode_bayar.toString())
                                newBuilder.setNegativeButton("Tutup") { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                }

                                // Each TagihanModel becomes its invoice code plus the amount with
                                // locale grouping, e.g. 150000 becomes "Rp 150.000" in an
                                // Indonesian locale or "Rp 150,000" in English.
                                val listSimple = arrayListOf<SimpleModel>()
                                listDetail.forEach {
                                    listSimple.add(
                                        SimpleModel(
                                            it.kode_inv,
                                            "Rp " + NumberFormat.getIntegerInstance().format(it.amount)
                                        )
                                    )
                                }

                                val newDialogBinding = DialogRvBinding.inflate(layoutInflater)
                                newDialogBinding.dialogRvRvData.let {
                                    it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                                    it.adapter = SimpleAdapter(listSimple,
                                        2
                                    ) { }
                                }

                                newBuilder.setView(newDialogBinding.root)
                                newBuilder.show()
                            }
                        }
                    }
                }
                rvData.visibility = View.VISIBLE
            }

            // Only the first item is checked: a list whose first item has status "0" and whose
            // second has "-1" opens nothing, and an empty list gives null and opens nothing.
            if (isShow && isFirst) {
                val firstPData = pList.firstOrNull()
                if (firstPData?.status == "-1") {
                    showPendingVADialog(pList.first())
                }
            }
            // Cleared even when isShow is false, so a later reload never opens the dialog
            // automatically.
            isFirst = false

        }

    }

    /**
     * The dialog is created before its view is set so that the close button can reference
     * dialogCustom; setCancelable(false) leaves that button as the only way to close it.
     */
    fun showPendingVADialog(pData: PembayaranModel) {

        val newBuilder = MaterialAlertDialogBuilder(requireContext())
        newBuilder.setCancelable(false)
        val dialogCustom: AlertDialog = newBuilder.create()

        val newDialogBinding = DialogBayarPendingBinding.inflate(layoutInflater)

        newDialogBinding.let {
            it.dialogBayarPendingLblJenis.text = pData.jenis
            it.dialogBayarPendingLblNama.text = pData.nama_pel
            it.dialogBayarPendingLblInv.text = pData.note
            it.dialogBayarPendingLblTotal.text = "Rp " + NumberFormat.getIntegerInstance().format(pData.total)
            it.dialogBayarPendingLblVA.text = pData.no_va
            it.dialogBayarPendingLblValid.text = pData.valid
            // The icon stays hidden until a bitmap is loaded, first from the cached
            // GlobalVar.list_img64 entry with the same img_id, otherwise through
            // MenuActivity.getImage.
            it.dialogBayarPendingImgIcon.visibility = View.INVISIBLE
            if ((pData.img_id ?: "") != "") {
                val img64 = GlobalVar.list_img64.find { it.img_id == pData.img_id }?.img64 ?: ""
                if (img64 != "") {
                    Glide.with(requireContext())
                        .load(toBitmap(img64))
                        .into(it.dialogBayarPendingImgIcon)
                    it.dialogBayarPendingImgIcon.visibility = View.VISIBLE
                }
                else {
                    (activity as? MenuActivity)?.getImage(pData.img_id.toString()) { img64 ->
                        try {
                            // The image may arrive after the fragment is detached, when
                            // requireContext throws; the exception is swallowed and the icon stays
                            // invisible.
                            Glide.with(requireContext())
                                .load(toBitmap(img64))
                                .into(it.dialogBayarPendingImgIcon)
                            it.dialogBayarPendingImgIcon.visibility = View.VISIBLE
                        } catch (_: Exception) {

                        }
                    }
                }
            }
            it.dialogBayarPendingBtnClose.setOnClickListener {
                dialogCustom.cancel()
            }
            it.dialogBayarPendingBtnVA.setOnClickListener {
                try {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Nomor VA", pData.no_va)
                    clipboard.setPrimaryClip(clip)
                    // Android 13 and later show their own clipboard confirmation, so the app
                    // message is shown only up to 12L.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        (activity as? MenuActivity)?.showMessage("Nomor VA telah disalin.")
                    }
                } catch (_: Exception) {

                }
            }
            it.dialogBayarPendingLblVA.setOnClickListener {
                // Tapping the number reuses the copy button's handler.
                newDialogBinding.dialogBayarPendingBtnVA.performClick()
            }
        }

        dialogCustom.setView(newDialogBinding.root)
        dialogCustom.show()

    }

    /** =============== **/

    private fun getBayarData(callback: (pList: ArrayList<PembayaranModel>) -> Unit) {
        // The list is requested for the customer code held in GlobalVar.user.
        val formbody = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .build()
        (activity as? MenuActivity)?.connectServer("getc_pembayaran", formbody, false, false) {
            // The reply can arrive after the user has left; returning here avoids requireContext
            // and binding work on a gone page.
            if (pageNotExist()) return@connectServer
            binding?.frListInvoiceProgressBar?.visibility = View.GONE
            try {
                // A null result or a parse exception both leave the callback uncalled.
                val list = Gson().fromJson(it, Array<PembayaranModel>::class.java)?.toList()
                if (list != null) {
                    // The reply counts as failed if any item has a non-empty error. In that case
                    // the error is shown; then, as when parsing fails, the callback is not called
                    // and only the loader is hidden.
                    val checkError = list.filter { item -> (item.error ?: "") != "" }.firstOrNull()?.error ?: ""
                    if (checkError == "") {
                        callback(ArrayList(list))
                    }
                    else {
                        (activity as? MenuActivity)?.showMessage(checkError)
                    }
                }
            }
            catch (_: Exception) {
                
            }
        }
    }

    // getBayarDetail - get bayar detail
    fun getBayarDetail(pKode: String, callback: (isvalid: Boolean, listDetail: ArrayList<TagihanModel>) -> Unit) {
        onProgress = true
        val formbody = FormBody.Builder()
            .add("kode_bayar", pKode)
            .build()
        (activity as? MenuActivity)?.connectServer("getc_pembayaran_detail", formbody, false, false) {
            // The request is over whether or not the page is still there.
            onProgress = false
            // Past this point the callback runs for every outcome: a parse exception, a null
            // result or an item with an error all give (false, empty list).
            if (pageNotExist()) return@connectServer
            try {
                val list = Gson().fromJson(it, Array<TagihanModel>::class.java)?.toList()
                if (list != null) {
                    // The first item with a non-empty error decides the outcome; an empty array
                    // passes as valid with no lines.
                    val checkError = list.filter { item -> (item.error ?: "") != "" }.firstOrNull()?.error ?: ""
                    if (checkError != "") {
                        callback(false, arrayListOf())
                    }
                    else {
                        callback(true, ArrayList(list))
                    }
                }
                else {
                    callback(false, arrayListOf())
                }
            }
            catch (_: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    /** =============== **/

    // toBitmap - convert base64 string to bitmap
    private fun toBitmap(base64String: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Invalid Base64 throws and is caught, and decodeByteArray gives null for bytes that
            // are not an image, so both cases return null.
            val byteArray = Base64.decode(base64String, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }
        catch (_: Exception) { }
        return bitmap
    }

    // getScreenHeight - get screen height
    private fun getScreenHeight(): Int {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            return Resources.getSystem().displayMetrics.heightPixels
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return requireActivity().windowManager.currentWindowMetrics.bounds.height()
        }
        else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    }

    private fun pageNotExist(): Boolean {
        // Any one of the three conditions means the fragment can no longer update its UI.
        return (this.isDetached || this.isRemoving || this.context == null)
    }

}
