package com.zalrorix.myindana.Fragments

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.ProfileAdapter
import com.zalrorix.myindana.Adapters.TblMutasiPoinAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PiutangModel
import com.zalrorix.myindana.Models.PoinModel
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding
import okhttp3.FormBody
import java.text.NumberFormat

class NewsFragment : Fragment() {
    internal lateinit var viewModel: NewsViewModel
    fun getSpanPoint(): SpannableString {
        val formatter = NumberFormat.getIntegerInstance()
        // The count is grouped in the device locale, e.g. 12500 shows as "12,500" in an English
        // locale.
        val newText = "My Poin: ${formatter.format(viewModel.jmlPoin)}"
        val spannable = SpannableString(newText)
        val color = ContextCompat.getColor(requireContext(), R.color.material_blue_600)
        // The color span covers the whole text, including the "My Poin:" label.
        spannable.setSpan(
            ForegroundColorSpan(color), 0, spannable.length, 0
        )

        return spannable
    }
    private fun showMyPoint() {
        val listData: ArrayList<PoinModel> = arrayListOf()
        var page = 0
        val offset = 30
        var isEndOfData = false
        var isFetchingData = false
        val bindingDialog = BottomSheetBayarPendingBinding.inflate(layoutInflater)
        val dialog1 = BottomSheetDialog(requireContext())
        dialog1.setContentView(bindingDialog.root)
        dialog1.setOnShowListener {
            (dialog1 as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bindingDialog.btmSheetBayarPendingBtnClose.setOnClickListener {
            dialog1.dismiss()
        }
        bindingDialog.btmSheetBayarPendingLblTitle.text = "Riwayat Poin"
        bindingDialog.btmSheetBayarPendingLblNamaPel.text = GlobalVar.user.nama_pel
        bindingDialog.btmSheetBayarPendingProgressBar.visibility = View.VISIBLE
        getPointDetail(page, offset) { listPointData ->
            val adapterMon = TblMutasiPoinAdapter(listData)
            bindingDialog.btmSheetBayarPendingRvData.layoutManager = object : LinearLayoutManager(requireContext(), VERTICAL,false) {
                @Deprecated("Deprecated in Java")
                override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                    try { super.onLayoutChildren(recycler, state) } catch (_:Exception){}
                }
            }
            bindingDialog.btmSheetBayarPendingRvData.adapter = adapterMon
            adapterMon.clickListener = {}
            if (listPointData != null) {
                if (listPointData.isNotEmpty()) {
                    listData.addAll(listPointData)
                    // The page only advances on a non-empty result. A null result (server error or
                    // parse failure) keeps the same page, so the next scroll asks for it again.
                    page += 1
                } else {
                    isEndOfData = true
                }
            }
            bindingDialog.btmSheetBayarPendingProgressBar.visibility = View.GONE
            // The scroll listener is attached once, inside the first-page callback, so paging
            // cannot start before page 0 has answered.
            bindingDialog.btmSheetBayarPendingRvData.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Cek apakah posisi terakhir terlihat adalah posisi terakhir dalam daftar
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    // findLastCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible, so an empty list (itemCount 0) also passes this test, since -1 >=
                    // -1. The two flags keep one request in flight at a time and stop requests
                    // once an empty page has come back.
                    if (lastVisibleItem >= totalItemCount - 1 && !isFetchingData && !isEndOfData) {
                        isFetchingData = true
                        // Load the next page of data
                        getPointDetail(page, offset) { listPointData ->
                            if (listPointData != null) {
                                if (listPointData.isNotEmpty()) {
                                    listData.addAll(listPointData)
                                    adapterMon.notifyDataSetChanged()
                                    page += 1
                                } else {
                                    isEndOfData = true
                                }
                            }
                            // This flag is cleared only inside the callback. getPointDetail skips
                            // the callback when the page no longer exists or Gson returns null,
                            // and then no further page is requested.
                            isFetchingData = false
                        }
                    }
                }
            })
        }
        val bsParent = activity as? MenuActivity
        // With no MenuActivity host the bottom padding falls back to 0.
        val bottomDialogPadding = bsParent?.bottomDialogPadding ?: 0
        bindingDialog.root.setPadding(0,0,0,bottomDialogPadding)
        // A full-screen height together with STATE_EXPANDED opens the sheet at its full height.
        bindingDialog.root.layoutParams.height = getScreenHeight()
        dialog1.show()
    }
    private fun getSettingData(callback: () -> Unit) {
        // The settings are fetched only while the cached list is empty. The callback runs only
        // after a response without errors, so a failed request never calls it.
        if (viewModel.listSetting.isEmpty()) {
            (activity as? MenuActivity)?.connectServer("getc_setting", FormBody.Builder().build(), realErrorHandling = false, isPost = false) {
                // Responses that arrive after the fragment's page is gone are dropped.
                if (pageNotExist()) return@connectServer
                try {
                    val gsonErr = Gson().fromJson(it, Array<SetModel>::class.java)
                    if (gsonErr != null) {
                        val listData = gsonErr.toList()
                        val error = listData.firstOrNull { it2 -> (it2.error ?: "") != "" }?.error ?: ""
                        if (error == "") {
                            viewModel.listSetting = ArrayList(listData)
                            callback()
                        }
                    }
                } catch (_: Exception) {
                }
            }
        } else callback()
    }
    private fun getPointData(callback: () -> Unit) {
        (activity as? MenuActivity)?.connectServer("getc_poin", FormBody.Builder().build(), realErrorHandling = false, isPost = false) {
            if (pageNotExist()) return@connectServer
            try {
                val gsonErr = Gson().fromJson(it, PoinModel::class.java)
                if (gsonErr != null) {
                    val error = gsonErr.error ?: ""
                    if (error == "") {
                        // A missing qty_total counts as 0 points. The callback runs only when the
                        // response has no error.
                        viewModel.jmlPoin = gsonErr.qty_total ?: 0
                        callback()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
    /**
     * The callback gets null when any element carries a non-empty error or parsing throws. It is
     * not called at all when the page is gone or Gson yields null.
     */
    internal fun getPointDetail(page: Int, offset: Int, callback: (ArrayList<PoinModel>?) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .add("page", page.toString())
            .add("offset", offset.toString())
            .build()
        (activity as? MenuActivity)?.connectServer("getc_point_data", body, realErrorHandling = false, isPost = false) {
            if (pageNotExist()) return@connectServer
            try {
                val gsonErr = Gson().fromJson(it, Array<PoinModel>::class.java)
                if (gsonErr != null) {
                    val listData = gsonErr.toList()
                    // One element with a non-empty error marks the whole response as an error,
                    // even if other rows hold data.
                    val error = listData.firstOrNull { it2 -> (it2.error ?: "") != "" }?.error ?: ""
                    if (error == "") {
                        callback(ArrayList(listData))
                    } else {
                        (getActivity() as? MenuActivity)?.showMessage(error)
                        callback(null)
                    }
                }
            } catch (_: Exception) {
                callback(null)
            }
        }
    }
    private fun showProfile() {
        val binding = BottomSheetProfileBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.btmSheetProfileBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        // Elvis binds tighter than ==, so a null or empty img_pel both hide the photo block.
        if (GlobalVar.user.img_pel ?: "" == "") {
            binding.btmSheetProfileClFoto.visibility = View.GONE
        } else {
            binding.btmSheetProfileClFoto.visibility = View.VISIBLE
            binding.btmSheetProfileImgFoto.scaleType = ImageView.ScaleType.FIT_CENTER
            (getActivity() as? MenuActivity)?.getImage(GlobalVar.user.img_pel!!, true) {
                if (pageNotExist()) return@getImage
                // A null image returns early and leaves the photo progress indicator showing.
                it ?: return@getImage
                binding.btmSheetProfileProgressFoto.visibility = View.GONE
                Glide.with(requireContext())
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .into(binding.btmSheetProfileImgFoto)
            }
        }
        val listPel = arrayListOf<SimpleModel>()
        listPel.add(SimpleModel("NAMA", GlobalVar.user.nama_pel))
        listPel.add(SimpleModel("TELEPON", GlobalVar.user.username))
        listPel.add(SimpleModel("ALAMAT", GlobalVar.user.alamat_pel))
        listPel.add(SimpleModel("LOKASI", "${GlobalVar.user.kota} / ${GlobalVar.user.propinsi}"))
        listPel.add(SimpleModel("KODE POS", GlobalVar.user.kode_pos))
        listPel.add(SimpleModel("NPWP", GlobalVar.user.npwp))
        listPel.add(SimpleModel("NAMA WP", GlobalVar.user.nama_wp))
        listPel.add(SimpleModel("ALAMAT WP", GlobalVar.user.alamat_wp))
        listPel.add(SimpleModel("PLAFON", "Rp ${NumberFormat.getNumberInstance().format(GlobalVar.user.piutang_max)}"))
        binding.btmSheetProfileRvData.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.btmSheetProfileRvData.adapter = ProfileAdapter(listPel)

        // total piutang
        binding.btmSheetProfileProgressBar.visibility = View.VISIBLE
        // Debt rows are appended after the fixed profile rows, and only when piutang is above
        // zero. ProfileAdapter keeps listPel, so the notify call displays them.
        getTotalPiutang { hasPiutang, piutang ->
            if (hasPiutang) {
                // The due-date header row is added only when there is at least one due entry
                // listed under it.
                if (piutang.listPiutang.size > 0) listPel.add(SimpleModel("Jth. Tempo", ""))
                listPel.add(SimpleModel("PIUTANG", "Rp ${NumberFormat.getNumberInstance().format(piutang.piutang)}"))
                listPel.add(SimpleModel("SISA PIUTANG", "Rp ${NumberFormat.getNumberInstance().format(piutang.sisa_piutang)}"))
                for (mon in piutang.listPiutang) {
                    val label = "[${mon.date}] ${mon.kode}"
                    listPel.add(SimpleModel(label, "Rp ${NumberFormat.getNumberInstance().format(mon.sisa)}"))
                }
                binding.btmSheetProfileRvData.adapter?.notifyDataSetChanged()
            }
        }

        val bsParent = activity as? MenuActivity
        val bottomDialogPadding = bsParent?.bottomDialogPadding ?: 0
        binding.root.setPadding(0,0,0,bottomDialogPadding)
        binding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }
    private fun getTotalPiutang(callback: (Boolean, PiutangModel) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .build()
        (getActivity() as? MenuActivity)?.connectServer("getc_total_piutang", body, realErrorHandling = false, isPost = false) {
            if (pageNotExist()) return@connectServer
            try {
                val gsonErr = Gson().fromJson(it, PiutangModel::class.java)
                if (gsonErr != null) {
                    // A null or zero piutang reports false with an empty PiutangModel. A null Gson
                    // result calls back nothing.
                    if ((gsonErr.piutang ?: 0L) > 0) callback(true, gsonErr)
                    else callback(false, PiutangModel())
                }
            } catch (e: Exception) {
                callback(false, PiutangModel())
            }
        }
    }
    private fun showOrderDialog() {
        // The filters are reset every time the dialog opens, so a new dialog starts unfiltered.
        viewModel.filterStat = ""
        viewModel.tglAwal = ""
        viewModel.tglAkhir = ""
        val binding = BottomSheetOrderBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.btmSheetOrderLblNamaPel.text = "${GlobalVar.user.nama_pel} (${GlobalVar.user.kode_pel})"
        binding.btmSheetOrderBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btmSheetOrderBtnSubmit.setOnClickListener {
            binding.btmSheetOrderProgressBar.visibility = View.VISIBLE
            binding.btmSheetOrderRvData.visibility = View.GONE
            // Submitting always reloads from page 0. The old rows, page counter and end flag are
            // reset together.
            viewModel.listOrder.clear()
            viewModel.page = 0
            viewModel.endOfData = false
            getMyOrderData { listMon ->
                binding.btmSheetOrderProgressBar.visibility = View.GONE
                binding.btmSheetOrderRvData.visibility = View.VISIBLE
                if (listMon) binding.btmSheetOrderRvData.adapter?.notifyDataSetChanged()
                else (getActivity() as? MenuActivity)?.showMessage("Tidak Ada Data Order")
            }
        }
        // This runs after the submit listener is set, so the first load starts before the dialog
        // is shown.
        binding.btmSheetOrderBtnSubmit.performClick()
        binding.btmSheetOrderBtnFilter.setOnClickListener {
            showOrderFilterDialog {
                // After the filters change, the submit handler runs again to reload from the first
                // page.
                binding.btmSheetOrderBtnSubmit.performClick()
            }
        }
        val bsParent = activity as? MenuActivity
        val bottomDialogPadding = bsParent?.bottomDialogPadding ?: 0
        binding.root.setPadding(0,0,0,bottomDialogPadding)
        binding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }
}
