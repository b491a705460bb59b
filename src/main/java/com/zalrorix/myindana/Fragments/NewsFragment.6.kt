package com.zalrorix.myindana.Fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.BayarAdapter
import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PayTypeModel
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import com.zalrorix.myindana.databinding.BottomSheetInvBinding
import com.zalrorix.myindana.databinding.FragmentNewsBinding
import java.text.NumberFormat

class NewsFragment : Fragment() {
    private var binding: FragmentNewsBinding? = null
    private var onProgress = false
    private lateinit var viewModel: NewsViewModel
    private var mImg64 = ""
    private var listJenisBayar = arrayListOf<PayTypeModel>()

    private fun showInvoiceDialog() {
        val binding = BottomSheetInvBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)

        dialog.setOnShowListener {
            dialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        // Closing the dialog refreshes the points shown in the nav menu title.
        dialog.setOnDismissListener {
            getPointData {
                this@NewsFragment.binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)?.title = getSpanPoint()
            }
        }

        val listData = arrayListOf<TagihanModel>()
        val listPending = arrayListOf<PembayaranModel>()
        var mHistory = false
        var mTglAwal = ""
        var mTglAkhir = ""

        binding.btmSheetInvBtnClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.btmSheetInvLblNamaPel.text =
            "${GlobalVar.user.nama_pel} (${GlobalVar.user.kode_pel})"
        // No history shows "Tagihan"; history with both dates shows the range; otherwise it shows
        // the last 3 months.
        binding.btmSheetInvLblSubtitle.text =
            if (!mHistory) "Tagihan" else if (mHistory && mTglAwal != "" && mTglAkhir != "") "Riwayat: $mTglAwal - $mTglAkhir" else "Riwayat: 3 Bulan Terakhir"

        binding.btmSheetInvBtnFilter.setOnClickListener {
            // Filter taps are ignored while onProgress is set.
            if (onProgress) return@setOnClickListener
            showInvoiceFilterDialog(mHistory, mTglAwal, mTglAkhir) { pHistory, pAwal, pAkhir ->
                mHistory = pHistory
                mTglAwal = pAwal
                mTglAkhir = pAkhir
                binding.btmSheetInvLblSubtitle.text =
                    if (!mHistory) "Tagihan" else if (mHistory && mTglAwal != "" && mTglAkhir != "") "Riwayat: $mTglAwal - $mTglAkhir" else "Riwayat: 3 Bulan Terakhir"
                // Reloads the list with the new filter.
                binding.btmSheetInvBtnSearch.performClick()
            }
        }
        binding.btmSheetInvBtnSearch.setOnClickListener {
            binding.btmSheetInvProgressBar.visibility = View.VISIBLE
            binding.btmSheetInvRvData.visibility = View.GONE
            // The pay button is shown only for bills, and stays disabled until a row is selected.
            binding.btnSheetInvBtnBayar.visibility = if (!mHistory) View.VISIBLE else View.GONE
            binding.btnSheetInvBtnBayar.isEnabled = false
            binding.btnSheetInvBtnBayar.text = "Lanjut Pembayaran"
            mImg64 = ""
            getInvoiceData(mHistory, mTglAwal, mTglAkhir) { _, rData ->
                binding.btmSheetInvProgressBar.visibility = View.GONE
                binding.btmSheetInvRvData.visibility = View.VISIBLE
                binding.btnSheetInvBtnBayar.isEnabled = !mHistory

                //bind data
                listData.clear()
                listData.addAll(rData)
                val adapter = BayarAdapter(listData) {
                    binding.btnSheetInvBtnBayar.text = "Lanjut Pembayaran"
                    binding.btnSheetInvBtnBayar.isEnabled =
                        it.any { data -> data.is_selected } && !mHistory
                }
                adapter.setHistory(mHistory)
                binding.btmSheetInvRvData.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding.btmSheetInvRvData.adapter = adapter
            }
        }
        // Loads the first page of data when the dialog opens.
        binding.btmSheetInvBtnSearch.performClick()
        binding.btnSheetInvBtnBayar.setOnClickListener {
            // Only the selected rows are passed; the list is new, but its elements are the same
            // objects.
            showDetailInvoiceDialog(ArrayList(listData.filter { data -> data.is_selected })) { _ ->
                binding.btmSheetInvBtnSearch.performClick()
                getBayarData {
                    listPending.clear()
                    listPending.addAll(it)
                    binding.btmSheetInvLblPending.text = it.size.toString()

                    if (it.isEmpty()) binding.btmSheetInvCvPending.visibility = View.GONE
                    else binding.btmSheetInvCvPending.visibility = View.VISIBLE
                }
            }
        }
        // listPending is still empty here, so this always shows 0 until getBayarData answers.
        val jmlPending = listPending.size
        binding.btmSheetInvLblPending.text = jmlPending.toString()
        getBayarData {
            listPending.clear()
            listPending.addAll(it)
            binding.btmSheetInvLblPending.text = it.size.toString()

            if (it.isEmpty()) binding.btmSheetInvCvPending.visibility = View.GONE
            else binding.btmSheetInvCvPending.visibility = View.VISIBLE
        }
        binding.btmSheetInvCvPending.setOnClickListener {
            showPendingPaymentDialog(listPending) {
                getBayarData {
                    listPending.clear()
                    listPending.addAll(it)
                    binding.btmSheetInvLblPending.text = it.size.toString()

                    if (it.isEmpty()) binding.btmSheetInvCvPending.visibility = View.GONE
                    else binding.btmSheetInvCvPending.visibility = View.VISIBLE
                }
            }
        }

        // Falls back to no padding when the host is not a MenuActivity.
        binding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        binding.root.layoutParams.height = getScreenHeight()

        dialog.show()
    }
    private fun showDetailInvoiceDialog(listData: ArrayList<TagihanModel>, callback: (String) -> Unit) {
        val binding = BottomSheetBayarDetailBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        // Bill total sums each row's sisa, with null counted as 0; for example, sisa 150000 and
        // null give a total of 150000.
        val total = listData.sumOf { it.sisa ?: 0 }
        var mAmount = 0
        var mPoin = 0
        var mSisa = 0

        //reset amount pembayaran
        listData.forEach { it.amount = 0 }

        // Payment types are fetched early so submit can usually skip the fetch.
        getJenisBayar {}

        binding.btmSheetBayarDetailBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btmSheetBayarDetailLblNamaPel.text =
            "${GlobalVar.user.nama_pel} (${GlobalVar.user.kode_pel})"
        binding.btmSheetBayarDetailLblTotal.text =
            "Rp ${NumberFormat.getNumberInstance().format(total.toLong())}"
        binding.btmSheetBayarDetailLblAmount.text =
            "Rp ${NumberFormat.getNumberInstance().format(mAmount.toLong())}"
        binding.btmSheetBayarDetailLblSisa.text =
            "Rp ${NumberFormat.getNumberInstance().format(mSisa.toLong())}"
        // Always false here, because mAmount is still 0.
        binding.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa == 0 && mAmount != 0

        // The points section appears only when user.point is "1".
        binding.btmSheetBayarDetailClPoin.visibility = if (GlobalVar.user.point == "1") View.VISIBLE else View.GONE

        getPointData {
            this@NewsFragment.binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)?.title = getSpanPoint()
            // Points are capped at the total; for example, jmlPoin 50000 against a total of 30000
            // gives 30000.
            binding.btmSheetBayarDetailCbPoin.text = "Rp ${
                NumberFormat.getIntegerInstance()
                    .format(if (viewModel.jmlPoin <= total) viewModel.jmlPoin else total)
            }"
            // Checking or unchecking clears every invoice amount and redraws the list, while
            // mAmount keeps its last value.
            binding.btmSheetBayarDetailCbPoin.setOnCheckedChangeListener { _, isChecked ->
                mPoin = if (isChecked) if (viewModel.jmlPoin <= total) viewModel.jmlPoin else total else 0

                mSisa = mAmount + mPoin
                binding.btmSheetBayarDetailLblSisa.text =
                    "Rp ${NumberFormat.getNumberInstance().format(mSisa.toLong())}"

                listData.forEach { it.amount = 0 }
                (binding.btmSheetBayarDetailRvData.adapter as? BayarDetailAdapter)?.notifyDataSetChanged()

                binding.btmSheetBayarDetailClSisaInv.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            // Amount left after points; for example, total 100000 and jmlPoin 30000 give 70000,
            // and points above the total give 0.
            binding.btmSheetBayarDetailLblSisaInv.text = "Rp ${
                NumberFormat.getNumberInstance()
                    .format(total - if (viewModel.jmlPoin <= total) viewModel.jmlPoin else total)
            }"
        }
        binding.btmSheetBayarDetailBtnAmount.setOnClickListener {
            // The 9-digit limit keeps the input below Int's maximum of 2,147,483,647.
            showEditTextNumber(
                "$mAmount", "Nominal Pembayaran", 9
            ) {
                // Empty or non-numeric input becomes 0.
                mAmount = it.toIntOrNull() ?: 0

                mSisa = mAmount + mPoin //jumlah yang dibayar
                binding.btmSheetBayarDetailLblAmount.text =
                    "Rp ${NumberFormat.getNumberInstance().format(mAmount.toLong())}"
                binding.btmSheetBayarDetailLblSisa.text =
                    "Rp ${NumberFormat.getNumberInstance().format(mSisa.toLong())}"

                // Submit is enabled only when cash plus points equals the total exactly and cash
                // is non-zero; for example, a total of 100000 with 30000 in points needs an amount
                // of exactly 70000.
                binding.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa == total && mAmount != 0
            }
        }
        binding.btmSheetBayarDetailRvData.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Any row edit recomputes mAmount from the per-row amounts, with null counted as 0,
        // replacing a value typed through the amount button.
        binding.btmSheetBayarDetailRvData.adapter = BayarDetailAdapter(listData) { _, _, _ ->
            //jumlahkan sisa dengan inputan amount
            mAmount = listData.sumOf { it.amount ?: 0 }
            mSisa = mAmount + mPoin
            binding.btmSheetBayarDetailLblSisa.text =
                "Rp ${NumberFormat.getNumberInstance().format(mSisa.toLong())}"

            binding.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa == total && mAmount != 0
        }
        binding.btmSheetBayarDetailBtnSubmit.setOnClickListener {
            //pay
            val arrInv = arrayListOf<SimpleModel>()
            // Only invoices with a positive amount are sent, keyed by kode_inv with the amount as
            // text.
            listData.filter { it.amount ?: 0 > 0 }.forEach { data ->
                arrInv.add(SimpleModel(key = data.kode_inv, value = data.amount.toString()))
            }
            //cekJenisBayar
            if (listJenisBayar.isEmpty()) {
                getJenisBayar {
                    // If the fetch still returns no payment types, submit does nothing.
                    if (listJenisBayar.isEmpty()) return@getJenisBayar
                    showAddPayment(mAmount, mPoin, arrInv) {
                        // Dismissing before the callback lets the invoice dialog reload its bills
                        // and pending count.
                        dialog.dismiss()
                        callback.invoke(it)
                    }
                }
            } else {
                showAddPayment(mAmount, mPoin, arrInv) {
                    dialog.dismiss()
                    callback.invoke(it)
                }
            }
        }

        binding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        binding.root.layoutParams.height = getScreenHeight()

        dialog.show()
    }
}
