package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.VAAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PayTypeModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.databinding.BottomSheetBayarAddBinding
import com.zalrorix.myindana.databinding.DialogRvBinding
import com.zalrorix.myindana.databinding.FragmentNewsBinding
import java.text.NumberFormat

class NewsFragment : Fragment() {
    private var binding: FragmentNewsBinding? = null
    private var mDialogPay: BottomSheetBayarAddBinding? = null
    private var onProgress = false
    private var mImg64: String = ""
    private var listJenisBayar: ArrayList<PayTypeModel> = ArrayList()
    private var mPicFrom: String = ""

    /**
     * pTotal is the amount after points. With pTotal 90000 and pPoin 10000, the subtotal shows Rp
     * 100,000 and the total shows Rp 90,000 before any fee.
     */
    internal fun showAddPayment(pTotal: Int, pPoin: Int, pJson: ArrayList<SimpleModel>, callback: (String) -> Unit) {
        val fragment = this@NewsFragment
        // Each call replaces mDialogPay, and the listeners read fragment.mDialogPay, so they
        // always act on the newest sheet.
        mDialogPay = BottomSheetBayarAddBinding.inflate(layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(requireContext())
        mBottomSheetDialog.setContentView(mDialogPay!!.root)
        mBottomSheetDialog.setOnShowListener {
            // Opens fully expanded, because the root is stretched to screen height below.
            mBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Defaults to the first non-VA type, or "" when there is none, which blocks submit until a
        // method is chosen.
        var selectedJenis: String =
            listJenisBayar.filter { it2 -> it2.is_va == "0" }.firstOrNull()?.jenis ?: ""
        var adminFee = 0
        mDialogPay!!.btmSheetBayarAddProgressBar.visibility = View.GONE
        mDialogPay!!.btmSheetBayarAddBtnClose.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mDialogPay!!.btmSheetBayarAddLblNamaPel.text =
            GlobalVar.user.nama_pel + " (" + GlobalVar.user.kode_pel + ")"
        mDialogPay!!.btmSheetBayarAddLblSubtotal.text =
            "Rp " + NumberFormat.getIntegerInstance().format((pTotal + pPoin).toLong())
        mDialogPay!!.btmSheetBayarAddLblTotal.text =
            "Rp " + NumberFormat.getIntegerInstance().format((adminFee + pTotal).toLong())
        mDialogPay!!.btmSheetBayarAddClPoin.visibility = if (pPoin > 0) View.VISIBLE else View.GONE
        mDialogPay!!.btmSheetBayarAddLblPoin.text =
            "Rp " + NumberFormat.getIntegerInstance().format(pPoin.toLong())
        mDialogPay!!.btmSheetBayarAddClAdmin.visibility =
            if (listJenisBayar.filter { it.jenis == selectedJenis }.firstOrNull()?.biaya_admin ?: 0 > 0)
                View.VISIBLE
            else
                View.GONE
        mDialogPay!!.btmSheetBayarAddClGambar.visibility =
            if (selectedJenis == "TRANSFER") View.VISIBLE else View.GONE
        mDialogPay!!.btmSheetBayarAddLblJenis.text = listJenisBayar.firstOrNull()?.nama
        mDialogPay!!.btmSheetBayarAddLblJenis.setOnClickListener {
            fragment.mDialogPay!!.btmSheetBayarAddBtnJenis.performClick()
        }
        mDialogPay!!.btmSheetBayarAddBtnJenis.setOnClickListener {
            val result = ArrayList<String>()
            // Keeps the first entry per is_va value, so all VA banks appear as one "Virtual
            // Account" choice and the bank is picked from the separate list.
            listJenisBayar.distinctBy { it2 -> it2.is_va }.forEach {
                if (it.is_va == "1")
                    result.add("Virtual Account")
                else
                    result.add(it.nama.toString())
            }
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Metode Pembayaran")
                .setSingleChoiceItems(result.toTypedArray(), -1) { b, c ->
                    if (fragment.mDialogPay!!.btmSheetBayarAddLblJenis.text.toString() != result[c]) {
                        // "Virtual Account" matches no nama, so selectedJenis stays empty until a
                        // bank is picked, and submit reports no method chosen.
                        selectedJenis = ""
                        listJenisBayar.filter { it2 -> it2.nama == result[c] }.firstOrNull()
                            ?.let { jenis ->
                                selectedJenis = jenis.jenis.toString()
                            }
                        // Clears any proof photo taken for the previous method so it cannot be
                        // submitted with the new one.
                        fragment.mImg64 = ""
                        fragment.mDialogPay!!.btmSheetBayarAddLblJenis.text = result[c]
                        fragment.mDialogPay!!.btmSheetBayarAddClVa.visibility =
                            if (result[c] == "Virtual Account") View.VISIBLE else View.GONE
                        fragment.mDialogPay!!.btmSheetBayarAddLblVa.text = ""
                        fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.INVISIBLE
                        fragment.mDialogPay!!.btmSheetBayarAddClAdmin.visibility =
                            if (listJenisBayar.filter { it2 -> it2.jenis == selectedJenis }
                                    .firstOrNull()?.biaya_admin ?: 0 > 0)
                                View.VISIBLE
                            else
                                View.GONE
                        fragment.mDialogPay!!.btmSheetBayarAddClGambar.visibility =
                            if (selectedJenis == "TRANSFER") View.VISIBLE else View.GONE
                        fragment.mDialogPay!!.btmSheetBayarAddImgGambar.visibility = View.INVISIBLE
                        // Only a VA bank pick sets a non-zero fee, so a method change drops any
                        // earlier fee from the total.
                        adminFee = 0
                        fragment.mDialogPay!!.btmSheetBayarAddLblAdmin.text =
                            "Rp " + NumberFormat.getIntegerInstance().format(adminFee.toLong())
                        fragment.mDialogPay!!.btmSheetBayarAddLblTotal.text =
                            "Rp " + NumberFormat.getIntegerInstance()
                                .format((pTotal + adminFee).toLong())
                    }
                    b.dismiss()
                }
                .setNegativeButton("Batal") { b, _ -> b.dismiss() }
                .show()
        }
        mDialogPay!!.btmSheetBayarAddClVa.visibility =
            if (mDialogPay!!.btmSheetBayarAddLblJenis.text == "Virtual Account") View.VISIBLE else View.GONE
        mDialogPay!!.btmSheetBayarAddLblVa.text = ""
        mDialogPay!!.btmSheetBayarAddLblVa.setOnClickListener {
            fragment.mDialogPay!!.btmSheetBayarAddBtnVa.performClick()
        }
        mDialogPay!!.btmSheetBayarAddBtnVa.setOnClickListener {
            val listVA = listJenisBayar.filter { it.is_va == "1" }
            val mBuilderVa = MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Bank VA")
            val mDialog = mBuilderVa.create()
            val mDialogRvBinding = DialogRvBinding.inflate(layoutInflater)
            mDialogRvBinding.dialogRvRvData.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            mDialogRvBinding.dialogRvRvData.adapter =
                VAAdapter(ArrayList(listVA)) { listVA2 ->
                    fragment.mDialogPay!!.btmSheetBayarAddLblJenis.text = "Payment Gateway"
                    fragment.mDialogPay!!.btmSheetBayarAddLblVa.text = listVA2.nama
                    fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.VISIBLE
                    Glide.with(fragment.requireContext()).load(listVA2.img)
                        .into(fragment.mDialogPay!!.btmSheetBayarAddImgVa)
                    fragment.mDialogPay!!.btmSheetBayarAddClAdmin.visibility = View.VISIBLE
                    // Throws if the bank has no biaya_admin. With pTotal 90000 and a fee of 4500,
                    // the total shows "Rp 94,500", with grouping from the default locale.
                    adminFee = listVA2.biaya_admin?.toInt()!!
                    fragment.mDialogPay!!.btmSheetBayarAddLblAdmin.text =
                        "Rp " + NumberFormat.getIntegerInstance().format(adminFee.toLong())
                    fragment.mDialogPay!!.btmSheetBayarAddLblTotal.text =
                        "Rp " + NumberFormat.getIntegerInstance()
                            .format((pTotal + listVA2.biaya_admin?.toInt()!!).toLong())
                    // The bank's jenis, not the label text, is what gets submitted.
                    selectedJenis = listVA2.jenis.toString()
                    mDialog.dismiss()
                }
            mDialog.setView(mDialogRvBinding.root)
            mDialog.show()
        }
        mDialogPay!!.btmSheetBayarAddBtnGambar.setOnClickListener {
            // Tags the pending picture as belonging to this sheet, since the same camera flow
            // serves other screens.
            fragment.mPicFrom = "AddPay"
            fragment.prepareCamera()
        }
        mDialogPay!!.btmSheetBayarAddBtnSubmit.setOnClickListener {
            // Ignores taps while a submission is running, so the payment is not sent twice.
            if (onProgress)
                return@setOnClickListener
            // A transfer needs a proof photo before the empty-method check runs.
            if (selectedJenis == "TRANSFER" && fragment.mImg64 == "")
                (fragment.activity as? MenuActivity)?.showMessage("Foto bukti pembayaran belum diupload!")
            else if (selectedJenis == "")
                (fragment.activity as? MenuActivity)?.showMessage("Jenis pembayaran belum dipilih!")
            else {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle("Konfirmasi")
                    .setMessage("Apakah data pembayaran yang akan anda kirim sudah sesuai?")
                    .setPositiveButton("Ya") { b, which ->
                        // Sends the confirmed payment
                        fragment.showAddPaymentConfirm(
                            fragment,
                            selectedJenis,
                            pTotal,
                            adminFee,
                            pPoin,
                            pJson,
                            callback,
                            mBottomSheetDialog,
                            b,
                            which
                        )
                    }
                    .setNegativeButton("Tidak") { b, _ -> b.dismiss() }
                    .show()
            }
        }
        // Leaves room for MenuActivity's bottom area, with 0 padding under any other host.
        mDialogPay!!.root.setPadding(
            0,
            0,
            0,
            (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        )
        mDialogPay!!.root.layoutParams.height = getScreenHeight()
        mBottomSheetDialog.show()
    }
}
