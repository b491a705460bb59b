/*
 * Lets a customer browse goods by category and brand, page through them, search, pick product
 * variants into a cart and send the cart as an order. Setup happens in onViewStateRestored: it
 * restores the cart and brand-image cache from preferences, wires the cart and search controls,
 * builds the list, adds scroll paging, and then chains category, brand and goods requests through
 * MenuActivity.connectServer. Selections, lists and paging counters live in HomeViewModel, while
 * the cart and image caches live in GlobalVar. The onProgress flag keeps requests from
 * overlapping, and each response lambda written here first checks pageNotExist so that late
 * results are dropped.
 */
package com.zalrorix.myindana.Fragments

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.CartAdapter
import com.zalrorix.myindana.Adapters.MOrderAdapter
import com.zalrorix.myindana.Adapters.VarianAdapter
import com.zalrorix.myindana.Adapters.VarianCellAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.NewsModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager
import com.zalrorix.myindana.ViewModels.HomeViewModel
import com.zalrorix.myindana.databinding.BottomSheetBarangBinding
import com.zalrorix.myindana.databinding.BottomSheetCartBinding
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding
import com.zalrorix.myindana.databinding.DialogEdittextNumberBinding
import com.zalrorix.myindana.databinding.DialogRvBinding
import com.zalrorix.myindana.databinding.FragmentMOrderBinding
import okhttp3.FormBody
import java.text.NumberFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The host must be a MenuActivity, because every server call, message and image request goes
 * through a safe cast to it; under any other activity those calls do nothing.
 */
class MOrderFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var viewModel: HomeViewModel

    private var idxNews = 0
    /**
     * Builds six placeholder rows, where only the third carries the current kategori, and installs
     * a fresh MOrderAdapter with the categories, the brands of the current category and
     * viewModel.listBarang itself. It runs once with empty data during setup and again after
     * categories arrive, and each run replaces the previous adapter.
     */
    private fun setRecyclerView() {
        val listTemp = ArrayList<SimpleModel>()
        listTemp.add(SimpleModel())
        listTemp.add(SimpleModel())
        listTemp.add(SimpleModel(null, viewModel.kategori, null))
        listTemp.add(SimpleModel())
        listTemp.add(SimpleModel())
        listTemp.add(SimpleModel())

        binding?.frMOrderRvData?.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter =
                MOrderAdapter(
                    listTemp,
                    viewModel.listKategori,
                    ArrayList(viewModel.listMerk.filter { it.kategori == viewModel.kategori }),
                    viewModel.listBarang
                ) { pJenis, pData ->
                    when (pJenis) {
                        "kategori" -> {
                            // A new category drops the brand and the loaded goods; loadMerkData
                            // then picks that category's first brand and reloads page 0.
                            viewModel.kategori = pData.kategori.toString()
                            viewModel.merk = ""
                            viewModel.listBarang.clear()
                            // A page still loading belongs to the old category; the brands load anyway.
                            onProgress = false
                            loadMerkData()
                        }
                        "merk" -> {
                            // loadBarangData(true) resets paging to page 0 and reloads; true is
                            // only handed on to LoadBarangAction.
                            viewModel.merk = pData.merk.toString()
                            loadBarangData(true)
                        }
                        "barang" -> {
                            // Taps are ignored while any request is pending, so a variant request
                            // cannot start on top of a running page load.
                            if (onProgress)
                                return@MOrderAdapter

                            // For KW rows, nama is treated as a URI: the code tries a PDF viewer
                            // first, then an HTML viewer if no activity accepts the first intent,
                            // and it does nothing if neither is found.
                            if (pData.invgol == "KW") { //FOR PDF FILE
                                try {
                                    Intent(Intent.ACTION_VIEW).apply {
                                        setDataAndType(
                                            Uri.parse(pData.nama),
                                            "application/pdf"
                                        )
                                    }.apply {
                                        startActivity(this)
                                    }
                                } catch (e: Exception) {
                                    try {
                                        Intent(Intent.ACTION_VIEW).apply {
                                            setDataAndType(
                                                Uri.parse(pData.nama),
                                                "text/html"
                                            )
                                        }.apply {
                                            startActivity(this)
                                        }
                                    } catch (e: Exception) {
                                        // All Exception
                                    }
                                }
                            } else { //OTHER BARANG
                                // getBarangVarian sets onProgress and clears it again before
                                // calling back, so onProgress can only be true here if another
                                // request (for example a category change) started meanwhile; in
                                // that case the dialog is skipped and the progress bar is left to
                                // that request.
                                binding?.frMOrderProgressBar?.visibility = View.VISIBLE
                                getBarangVarian(pData.invgol.toString()) { pResult, pList ->
                                    if (onProgress)
                                        return@getBarangVarian
                                    binding?.frMOrderProgressBar?.visibility = View.INVISIBLE
                                    // On failure the server's error text has already been shown by
                                    // getBarangVarian, or nothing is shown for an empty or
                                    // unparsable reply.
                                    if (!pResult)
                                        return@getBarangVarian

                                    showBarangDialog(pList)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Gets the current category's brands, from cache or from the server. It then deselects them
     * all, selects the first and makes it viewModel.merk, hands a copy to the adapter, and reloads
     * goods. The list passed to the callback is ignored; the filter is rerun on
     * viewModel.listMerk, which getMerkData has already extended, so the isSelected changes land
     * on the cached brand objects. With no brands for the category, viewModel.merk keeps its
     * previous value.
     */
    private fun loadMerkData() {
        getMerkData {
            ArrayList(viewModel.listMerk.filter { it.kategori == viewModel.kategori }).apply {
                onEach { it.isSelected = false } //MAKE ALL SELECTED FALSE FIRST
                if (size > 0) {
                    first().isSelected = true
                    viewModel.merk = first().merk.toString()
                }
            }.apply {
                (binding?.frMOrderRvData?.adapter as? MOrderAdapter)?.also {
                    it.updateMerk(ArrayList(this))
                }
            }

            // Not reached when getMerkData returned early because a request was in flight.
            loadBarangData()
        }
    }

    /**
     * Starts browsing from scratch: page 0, end flag cleared, list emptied. If getBarangData
     * refuses because it is busy, the callback still runs, and the list stays empty until the next
     * load.
     */
    private fun loadBarangData(pScroll: Boolean = false) {
        viewModel.page = 0
        viewModel.endOfData = false
        viewModel.listBarang.clear()
        binding?.frMOrderProgressBar?.visibility = View.VISIBLE
        getBarangData {
            // Hidden whether or not the page arrived, before the colour cards are ensured.
            binding?.frMOrderProgressBar?.visibility = View.INVISIBLE

            // Items 0 to 2 of listKartu must exist once getKartuWarna calls back, or the indexing
            // throws. Each harga that parses as an Int is used as an img_id for bantex, and the
            // image view is only set when a bitmap decodes.
            getKartuWarna {
                viewModel.listKartu[0].harga?.also { // PUT
                    it.takeIf { it.toIntOrNull() != null }
                        ?.let { bantex(it.toInt()).toBitmap() }
                        ?.apply {
                            Glide.with(requireContext()).load(this).into(binding?.frMOrderImgPut!!)
                        }
                }
                viewModel.listKartu[1].harga?.also { // PUJ
                    it.takeIf { it.toIntOrNull() != null }
                        ?.let { bantex(it.toInt()).toBitmap() }
                        ?.apply {
                            Glide.with(requireContext()).load(this).into(binding?.frMOrderImgPuj!!)
                        }
                }
                viewModel.listKartu[2].harga?.also { // PEP
                    it.takeIf { it.toIntOrNull() != null }
                        ?.let { bantex(it.toInt()).toBitmap() }
                        ?.apply {
                            Glide.with(requireContext()).load(this).into(binding?.frMOrderImgPep!!)
                        }
                }
                // Runs only after getKartuWarna succeeds; a failed colour-card request leaves this
                // step out.
                LoadBarangAction(this, pScroll).invoke()
            }

        }
    }

    /**
     * Serves news from GlobalVar for 60 minutes. The age is whole minutes by integer division, so
     * 45 min or 60 min 59 s old still counts as fresh (60 ≤ 60), while 61 min triggers a new
     * request. On a server error or a parse failure the callback never runs.
     */
    private fun getNewsData(callback: () -> Unit) {
        GlobalVar.lastNews?.also {
            if ((Date().time - it.time) / 1000 / 60 <= 60) { //60 MINUTES
                callback()
                return
            }
        }

        FormBody.Builder()
            .build()
            .apply {
                (activity as? MenuActivity)?.connectServer(
                    "getc_news",
                    this,
                    mask = false
                ) {
                    if (pageNotExist())
                        return@connectServer

                    try {
                        Gson().fromJson(it, Array<NewsModel>::class.java).toList().apply {
                            firstOrNull { !it.error.isNullOrEmpty() }?.apply {
                                (activity as? MenuActivity)?.showMessage(error.toString())
                                return@connectServer
                            }
                            // The timestamp is written only after a reply with no error row, so
                            // failed requests are retried on the next call.
                            GlobalVar.lastNews = Date()
                            GlobalVar.listNews = ArrayList(this)

                            callback()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
    }

    /**
     * Fetched only while viewModel.listKartu is empty; otherwise the callback runs at once. Both
     * onViewStateRestored and loadBarangData call it, so two requests can be in flight together.
     */
    private fun getKartuWarna(callback: () -> Unit) {
        if (viewModel.listKartu.isEmpty()) {
            (activity as? MenuActivity)?.connectServer(
                "getc_kartu_warna",
                FormBody.Builder().build(),
                false
            ) {
                if (pageNotExist())
                    return@connectServer

                try {
                    Gson().fromJson(it, Array<SimpleModel>::class.java).toList().apply {
                        firstOrNull { !it.error.isNullOrEmpty() }?.apply {
                            (activity as? MenuActivity)?.showMessage(error.toString())
                            return@connectServer
                        }

                        // Clearing before addAll keeps the list from doubling when both
                        // overlapping requests complete.
                        viewModel.listKartu.clear()
                        viewModel.listKartu.addAll(this)
                        callback()
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            callback()
        }
    }

    /**
     * Shows the variants in pList for adding to the cart; the first variant supplies the name and
     * both images. The dialog starts with nothing chosen, so the price label reads Rp 0 until
     * variants are added through the picker.
     */
    fun showBarangDialog(pList: ArrayList<BarangModel>) {
        if (pList.isEmpty()) {
            (activity as? MenuActivity)?.showMessage("Data barang tidak ada!")
            return
        }

        // Variants chosen in this dialog together with their quantities; submit moves them into
        // GlobalVar.listCart.
        val listBarang = ArrayList<BarangModel>()
        // Holds the same listBarang instance, so ShowBarangDialogItemAction works on the list this
        // dialog sums and submits.
        val listBarangRef = Ref.ObjectRef<ArrayList<BarangModel>>()
        listBarangRef.element = listBarang
        val listImage = ArrayList<Image64Model>()
        val mBarang = pList.first()

        val mBinding = BottomSheetBarangBinding.inflate(layoutInflater)
        val mDialog = BottomSheetDialog(requireContext())

        mDialog.setContentView(mBinding.root)
        mDialog.setOnShowListener {
            mDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        mBinding.btmSheetBarangBtnClose.setOnClickListener {
            mDialog.dismiss()
        }


        mBinding.btmSheetBarangLblNama.text = mBarang.nama_barang
        mBinding.btmSheetBarangLblHarga.text =
            "Rp "+ NumberFormat.getIntegerInstance().format(
                listBarang.sumOf { (it.jumlah?:0) * (it.harga?:0) }
            )

        //LOAD IMAGE
        val imgBarang = GlobalVar.list_img64.firstOrNull { it.img_id == mBarang.img_barang.toString() }?.img64 ?: ""
        if (imgBarang != "")
            Glide.with(requireContext()).load(imgBarang.toBitmap()).into(mBinding.btmSheetBarangImgFoto)
        else
            (activity as? MenuActivity)?.getImage(mBarang.img_barang.toString()) {
                if (pageNotExist())
                    return@getImage

                ShowBarangDialogImageFoto(mBinding, this).invoke(it)
            }
        val imgMerk = GlobalVar.news_img64.firstOrNull { it.img_id == mBarang.img_merk.toString() }?.img64 ?: ""
        if (imgMerk != "")
            Glide.with(requireContext()).load(imgMerk.toBitmap()).into(mBinding.btmSheetBarangImgMerk)
        else
            (activity as? MenuActivity)?.getImage(mBarang.img_merk.toString(), true) {
                if (pageNotExist())
                    return@getImage

                ShowBarangDialogImageMerk(mBinding, this).invoke(it)
            }

        // Notes are capped at 200 characters.
        mBinding.btmSheetBarangTxtNote.filters = arrayOf(InputFilter.LengthFilter(200))

        mBinding.btmSheetBarangBtnVarian.setOnClickListener {
            if (onProgress)
                return@setOnClickListener

            // cList holds the same BarangModel objects as pList, so clearing isSelected also
            // resets the flags on pList's elements.
            val cList = ArrayList<BarangModel>()
            cList.addAll(pList)
            cList.onEach {
                it.isSelected = false
            }

            DialogRvBinding.inflate(layoutInflater).apply {
                dialogRvRvData.apply {
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    adapter = VarianCellAdapter(cList, VarianSelectHandler(cList))

                    MaterialAlertDialogBuilder(requireContext()).apply {
                        setTitle("Pilih Varian")
                        setView(root)
                        setPositiveButton("Tambah") { dialog, _ ->
                            //START SEARCHING MATCHING VARIAN BARANG
                            cList.filter { it.isSelected }.onEach {
                                listBarang.firstOrNull { item ->
                                    item.kode_barang == it.kode_barang
                                } ?: run {
                                    listBarang.add(
                                        BarangModel(it).apply {
                                            jumlah = 1
                                        }
                                    )
                                    //CALL TO ADD NEW ITEM TO VARIANT ADAPTER
                                    mBinding.btmSheetBarangRvData.apply {
                                        layoutManager = LinearLayoutManager(
                                            requireContext(),
                                            LinearLayoutManager.VERTICAL,
                                            false
                                        )
                                        adapter = VarianAdapter(
                                            listBarang,
                                            ShowBarangDialogItemAction(listBarangRef, mBinding, this@MOrderFragment)
                                        )
                                    }
                                    mBinding.btmSheetBarangLblHarga.text =
                                        "Rp "+ NumberFormat.getIntegerInstance().format(
                                            listBarang.sumOf { (it.jumlah?:0) * (it.harga?:0) }
                                        )
                                }
                            }

                            dialog.dismiss()
                        }
                        setNegativeButton("Tutup") { dialog, _ -> dialog.dismiss() }
                    }.also {
                        it.show()
                    }
                }
            }
        }

        mBinding.btmSheetBarangBtnSubmit.setOnClickListener {
            // The total of all chosen quantities must be positive, so a dialog with no variants,
            // or only zero quantities, is rejected.
            val result = listBarang.sumOf { it.jumlah ?: 0 }
            if (result <= 0) {
                (activity as? MenuActivity)?.showMessage("Masukkan jumlah barang.")
                return@setOnClickListener
            }

            // Merges by kode_barang. When the cart already holds the item with a quantity above
            // zero, the quantities are added (3 in the cart plus 2 here gives 5), and the note
            // replaces the old one only if it is non-empty. Otherwise the chosen object itself is
            // appended, carrying the note even when that note is empty.
            listBarang.onEach {
                val mCart = GlobalVar.listCart.firstOrNull { item ->
                    item.kode_barang == it.kode_barang
                }?.jumlah ?: 0

                val note = mBinding.btmSheetBarangTxtNote.text.toString().trim()

                if (mCart > 0) {
                    GlobalVar.listCart.firstOrNull { item ->
                        item.kode_barang == it.kode_barang
                    }?.apply {
                        jumlah = mCart + (it.jumlah ?: 0)
                        if (note != "")
                            this.notes = note
                    }
                } else {
                    it.notes = note
                    GlobalVar.listCart.add(it)
                }
            }

            // The cart is written to preferences right away, so it does not depend on
            // onDestroyView running.
            ModelPreferencesManager.put(GlobalVar.listCart, getString(R.string.CART))

            refreshCart()

            (activity as? MenuActivity)?.showMessage("Berhasil ditambahkan kedalam keranjang.")
            mDialog.dismiss()
        }

        // The bottom padding comes from the activity, and the height is forced to the screen
        // height so that, together with STATE_EXPANDED, the sheet fills the screen.
        mBinding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        mBinding.root.layoutParams.apply {
            height = getScreenHeight()
        }

        mDialog.show()
    }

    /**
     * Recomputes the cart total as Σ jumlah × harga with nulls counted as 0, for example 2 × 15000
     * + 1 × 5000 = 35000. The label counts cart entries, not units.
     */
    fun refreshCart() {
        mTotal = GlobalVar.listCart.sumOf { (it.jumlah ?: 0) * (it.harga ?: 0) }
        binding?.frMOrderLblTotalCart?.text =
            "Rp " + NumberFormat.getIntegerInstance().format(mTotal)
        binding?.frMOrderLblCart?.text = "Cek Keranjang" +
                if (GlobalVar.listCart.size > 0) " (" + GlobalVar.listCart.size + " produk)" else ""
    }

    /**
     * Brands are cached per category in viewModel.listMerk, and the server is asked only when none
     * match the current kategori. If a request is already running, the method returns without
     * calling back.
     */
    private fun getMerkData(callback: (pList: ArrayList<BarangModel>)->Unit) {
        ArrayList(viewModel.listMerk.filter { it.kategori == viewModel.kategori }).apply {
            if (isEmpty()) {
                if (onProgress)
                    return

                onProgress = true
                binding?.frMOrderProgressBar?.visibility = View.VISIBLE

                FormBody.Builder()
                    .add("jenis", "MERK")
                    .add("filter", viewModel.kategori)
                    .build()
                    .apply {
                        (activity as? MenuActivity)?.connectServer(
                            "getc_barang_grup",
                            this,
                            mask = false
                        ) {
                            if (pageNotExist())
                                return@connectServer

                            // The flag and progress bar are cleared before parsing, so a malformed
                            // reply does not leave the screen blocked; the return above skips this
                            // when the fragment is gone.
                            onProgress = false
                            binding?.frMOrderProgressBar?.visibility = View.INVISIBLE

                            try {
                                Gson().fromJson(it, Array<BarangModel>::class.java).toList().apply {
                                    firstOrNull { !it.error.isNullOrEmpty() }?.apply {
                                        (activity as? MenuActivity)?.showMessage(error.toString())
                                        return@connectServer
                                    }

                                    // Appended without a duplicate check; readers filter by
                                    // kategori, so each category is fetched once while its brands
                                    // stay cached.
                                    viewModel.listMerk.addAll(this)
                                    callback(ArrayList(this))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
            }
            else
                callback(ArrayList(this))
        }
    }

    /**
     * A single busy flag shared by brand, goods, variant and order requests and by the UI guards.
     * It is set when a request starts and cleared in its response lambda, except when pageNotExist
     * ends that lambda first.
     */
    var onProgress = false
    /**
     * Runs two independent pagings on one endpoint. Search (isFilter) uses page2, endOfData2 and
     * listFilter and sends only the filter text. Browsing uses page, endOfData and listBarang and
     * sends kategori and merk. The call refuses with callback(false) when the chosen paging has
     * ended or another request is running. A result of true means a reply was processed, even an
     * empty one.
     */
    fun getBarangData(isFilter: Boolean = false, callback:(pFinish: Boolean)->Unit) {
        if (isFilter && viewModel.endOfData2) {
            callback(false)
            return
        }
        if (!isFilter && viewModel.endOfData) {
            callback(false)
            return
        }
        if (onProgress) {
            callback(false)
            return
        }

        onProgress = true

        FormBody.Builder()
            .add("jenis", "SEARCH")
            .add("kategori", if (isFilter) "" else viewModel.kategori)
            .add("merk", if (isFilter) "" else viewModel.merk)
            .add("filter", if (isFilter) viewModel.filter else "")
            .add("page", (if (isFilter) viewModel.page2 else viewModel.page).toString())
            .add("offset", viewModel.offset.toString())
            .build()
            .apply {
                (activity as? MenuActivity)?.connectServer(
                    "getc_barang_grup",
                    this,
                    mask = false
                ) {
                    if (pageNotExist())
                        return@connectServer

                    onProgress = false

                    try {
                        Gson().fromJson(it, Array<BarangModel>::class.java)?.toList()?.apply {
                            firstOrNull { !it.error.isNullOrEmpty() }?.apply {
                                // Server errors are shown only for the first page, so an error on
                                // a later page ends quietly with false.
                                if ((if (isFilter) viewModel.page2 else viewModel.page) == 0)
                                    (activity as? MenuActivity)?.showMessage(error.toString())
                                callback(false)
                                return@connectServer
                            }

                            if (isFilter) {
                                if (isNotEmpty()) {
                                    viewModel.listFilter.also {
                                        // Rows whose kode_barang is already listed are dropped, so
                                        // overlapping pages add no duplicates.
                                        filter { pData ->
                                            !(it.map { item -> item.kode_barang }).contains(
                                                pData.kode_barang
                                            )
                                        }.also {
                                            viewModel.listFilter.addAll(it)
                                        }
                                    }
                                } else { // SET ENDOFDATA IF listBarang.size == 0
                                    // An empty page marks the end of the search results, and later
                                    // calls stop at the check above.
                                    viewModel.endOfData2 = true
                                }

                                // The next page is taken from the page field of the last returned
                                // row, plus one, instead of counting calls: a last row with page 3
                                // makes the next request page 4. An empty reply sets the counter
                                // to 1, after the end flag has been set.
                                viewModel.page2 = (lastOrNull()?.page ?: 0) + 1
                                callback(true)
                            } else {
                                if (isNotEmpty()) {
                                    viewModel.listBarang.also {
                                        filter { pData ->
                                            !(it.map { item -> item.kode_barang }).contains(
                                                pData.kode_barang
                                            )
                                        }.also {
                                            viewModel.listBarang.addAll(it)
                                        }
                                    }
                                } else { // SET ENDOFDATA IF listBarang.size == 0
                                    // An empty page marks the end of browsing for this category
                                    // and brand until loadBarangData resets it.
                                    viewModel.endOfData = true
                                }

                                viewModel.page = (lastOrNull()?.page ?: 0) + 1
                                callback(true)
                            }
                        } ?: callback(false)
                    } catch (e: Exception) {
                        callback(false)
                    }
                }
            }
    }

    /**
     * Marks the fragment busy without checking the flag itself, so callers must check it. Once a
     * reply arrives for a fragment that still exists, the callback runs exactly once: with true
     * and the variants, or with false and an empty list on a server error, a null parse or an
     * exception.
     */
    fun getBarangVarian(pInvgol: String, callback:(pFinish: Boolean, pList: ArrayList<BarangModel>)->Unit) {
        onProgress = true

        FormBody.Builder()
            .add("invgol", pInvgol)
            .build()
            .apply {
                (activity as? MenuActivity)?.connectServer(
                    "getc_barang_varian",
                    this,
                    mask = false
                ) {
                    if (pageNotExist())
                        return@connectServer

                    onProgress = false

                    try {
                        Gson().fromJson(it, Array<BarangModel>::class.java)?.toList()?.apply {
                            firstOrNull { !it.error.isNullOrEmpty() }?.apply {
                                (activity as? MenuActivity)?.showMessage(error.toString())
                                callback(false, ArrayList())
                                return@connectServer
                            }

                            callback(true, ArrayList(this))
                        } ?: callback(false, ArrayList())
                    } catch (e: Exception) {
                        callback(false, ArrayList())
                    }
                }
            }
    }

    /**
     * Replaces viewModel.listKategori with the server's categories. A null parse result fails the
     * cast to a List, the catch swallows it, and the callback never runs, so setup stops before
     * brands are loaded.
     */
    private fun getKategoriData(callback: () -> Unit) {
        FormBody.Builder()
            .add("jenis", "KATEGORI")
            .build()
            .apply {
                (activity as? MenuActivity)?.connectServer(
                    "getc_barang_grup",
                    this,
                    mask = false
                ) {
                    if (pageNotExist())
                        return@connectServer

                    try {
                        Gson().fromJson(it, Array<BarangModel>::class.java)?.toList().apply {
                            this?.firstOrNull { !it.error.isNullOrEmpty() }?.apply {
                                (activity as? MenuActivity)?.showMessage(error.toString())
                                return@connectServer
                            }

                            viewModel.listKategori = ArrayList(this as List<BarangModel>)
                            callback()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
    }

    private fun prepareSearch() {
        binding?.frMOrderTxtSearch?.apply {
            // Search text is forced to upper case, and Next or Done on the keyboard presses the
            // search button. Returning true consumes every editor action.
            filters = arrayOf(InputFilter.AllCaps())
            setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE) {
                    binding?.frMOrderBtnSearch?.performClick()
                }
                true
            }
        }
        binding?.frMOrderImgSearchClear?.setOnClickListener {
            // Clears the stored filter and the field; results already shown are left as they are.
            viewModel.filter = ""
            binding?.frMOrderTxtSearch?.setText("")
        }
        binding?.frMOrderBtnSearch?.setOnClickListener {
            // The filter is stored even when the search is refused because another request is
            // busy.
            viewModel.filter = binding?.frMOrderTxtSearch?.text?.toString()?.trim() ?: ""

            if (onProgress)
                return@setOnClickListener

            // An empty query opens nothing. A new query resets the search paging, so the dialog
            // starts again from page 0 with an empty list.
            if (viewModel.filter != "") {
                viewModel.page2 = 0
                viewModel.endOfData2 = false
                viewModel.listFilter.clear()
                showFilterDialog()
            }
        }
    }

    /**
     * Reuses the order bottom sheet layout for search results, with its filter button hidden and
     * the query shown in the name label. The first results page is requested before the sheet is
     * shown.
     */
    private fun showFilterDialog() {
        val mBinding = BottomSheetOrderBinding.inflate(layoutInflater)
        val mDialog = BottomSheetDialog(requireContext())

        mDialog.setContentView(mBinding.root)
        mDialog.setOnShowListener {
            mDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        mBinding.btmSheetOrderBtnClose.setOnClickListener {
            mDialog.dismiss()
        }


        mBinding.btmSheetOrderBtnFilter.visibility = View.INVISIBLE
        mBinding.btmSheetOrderLblTitle.text = "Pencarian Barang"
        mBinding.btmSheetOrderLblNamaPel.text = viewModel.filter
        mBinding.btmSheetOrderProgressBar.visibility = View.VISIBLE
        getBarangData(true, ShowFilterDialog(mBinding, this))

        mBinding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        mBinding.root.layoutParams.apply {
            height = getScreenHeight()
        }

        mDialog.show()
    }

    private var mTotal = 0
    /**
     * Opens the cart sheet only when the cart has entries. Each line's subtotal counts a null
     * jumlah as 1 here, while refreshCart counts it as 0.
     */
    private fun prepareCart() {
        binding?.frMOrderBtnCart?.setOnClickListener {
            if (GlobalVar.listCart.isEmpty())
                return@setOnClickListener

            val mBinding = BottomSheetCartBinding.inflate(layoutInflater)
            val mDialog = BottomSheetDialog(requireContext())

            mDialog.setContentView(mBinding.root)
            mDialog.setOnShowListener {
                mDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            GlobalVar.listCart.onEach {
                it.subtotal = (it.jumlah ?: 1) * (it.harga ?: 0)
            }

            mBinding.btmSheetCartBtnClose.setOnClickListener {
                mDialog.dismiss()
            }

            mBinding.btmSheetCartLblTitle.text =
                "Keranjang (" + GlobalVar.listCart.size + ")"

            mBinding.btmSheetCartLblNamaPel.text = GlobalVar.user.nama_pel

            val diskon1 = GlobalVar.user.disc ?: 0
            val diskon2 = GlobalVar.user.disc_dua ?: 0
            var subtotal = GlobalVar.listCart.sumOf {
                it.subtotal?:0
            }
            // the second discount applies to what is left after the first one
            var diskon = if (diskon1 <= 0) 0 else (subtotal * diskon1 / 100) + if (diskon2 <= 0) 0 else (subtotal - (subtotal * diskon1 / 100)) * diskon2 / 100

            // The subtotal and discount rows are shown only when a discount applies.
            mBinding.btmSheetCartClSubtotal.visibility = if (diskon > 0) View.VISIBLE else View.GONE
            mBinding.btmSheetCartLblSubtotal.text = "Rp " + NumberFormat.getNumberInstance().format(subtotal)
            mBinding.btmSheetCartLblDiskon.text = "Rp " + NumberFormat.getNumberInstance().format(diskon)
            mBinding.btmSheetCartLblSubmit.text = "Proses Pemesanan " +
                    "(Rp " + NumberFormat.getNumberInstance().format(subtotal - diskon) + ")"
            mBinding.btmSheetCartRvData.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The adapter gets the live GlobalVar.listCart, and the handler gets both
                // percentages plus the current subtotal and discount, each wrapped in a new
                // IntRef.
                adapter = CartAdapter(
                    GlobalVar.listCart,
                    CartActionHandler(
                        mBinding,
                        this@MOrderFragment,
                        Ref.IntRef().apply { element = subtotal },
                        Ref.IntRef().apply { element = diskon },
                        diskon1,
                        diskon2
                    )
                )
            }

            mBinding.btmSheetCartLblSubmit.setOnClickListener {
                // Tapping the total label submits the same way as the button.
                mBinding.btmSheetCartBtnSubmit.performClick()
            }
            mBinding.btmSheetCartBtnSubmit.setOnClickListener {
                // While another request is running the order cannot be sent, so it is not sent
                // twice from repeated taps.
                if (onProgress)
                    return@setOnClickListener

                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle("Pesan Sekarang")
                    setMessage("Apakah anda akan mengirimkan pemesanan sekarang?")
                    setPositiveButton("Ya") { dialog, _ ->
                        onProgress = true

                        // Only lines with a quantity above zero go into json_data; the user's
                        // username, kode_pel, nama_pel and sal go with them.
                        // CheckoutResponseHandler handles the reply with this sheet.
                        val listCart = GlobalVar.listCart.filter {
                            (it.jumlah ?: 0) > 0
                        }
                        FormBody.Builder()
                            .add("username", GlobalVar.user.username.toString())
                            .add("json_data", Gson().toJson(listCart))
                            .add("kode_pel", GlobalVar.user.kode_pel.toString())
                            .add("nama_pel", GlobalVar.user.nama_pel.toString())
                            .add("sal", GlobalVar.user.sal.toString())
                            .build()
                            .apply {
                                (activity as? MenuActivity)?.connectServer(
                                    "setc_barang_order",
                                    this,
                                    mask = true,
                                    callback = CheckoutResponseHandler(this@MOrderFragment, mDialog)
                                )
                            }
                        dialog.dismiss()
                    }
                    setNegativeButton("Tidak") { dialog, _ ->
                        dialog.dismiss()
                    }
                }.also {
                    it.show()
                }
            }

            mBinding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
            mBinding.root.layoutParams.apply {
                height = getScreenHeight()
            }

            mDialog.show()
        }
    }

    /**
     * Asks for a number of up to five characters and passes it back as a string. An empty field
     * yields "1", and other input goes through toInt, so "007" comes back as "7". Five digits
     * always fit in an Int.
     */
    fun showEditTextNumber(pData: String, pTitle: String, callback: (String) -> Unit) {
        val mBinding = DialogEdittextNumberBinding.inflate(layoutInflater)
        mBinding.dialogEdittextNumberTxtData.filters = arrayOf(InputFilter.LengthFilter(5))
        mBinding.dialogEdittextNumberTxtData.setText(pData)
        mBinding.dialogEdittextNumberTxtData.requestFocus()

        val mDialog: AlertDialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(pTitle)
            setView(mBinding.root)
            setPositiveButton("Selesai") { dialog, _ ->
                // an empty input counts as 1
                callback(
                    (if (mBinding.dialogEdittextNumberTxtData.text.toString() == "") 1
                    else mBinding.dialogEdittextNumberTxtData.text.toString().toInt()).toString()
                )
                dialog.dismiss()
            }
            setNegativeButton("Batal") { dialog, _ -> dialog.dismiss() }
        }.create()

        // Opens the keyboard together with the dialog, since the field already has focus.
        mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mDialog.show()
    }

    /**
     * Picks the height source by API level: system resource metrics above API 33, current window
     * bounds from API 30 to 33, and default display metrics below API 30.
     */
    private fun getScreenHeight(): Int {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Resources.getSystem().displayMetrics.heightPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
    }

    /**
     * Returns null when the string is not valid Base64 (the exception is swallowed) or when
     * BitmapFactory cannot decode the bytes.
     */
    fun String.toBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bs = Base64.decode(this, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size)
        } catch (e: Exception) {
        }
        return bitmap
    }

    // The cached image (Base64) whose img_id is the given number; "" while it is not cached
    fun bantex(pImgId: Int): String {
        return GlobalVar.list_img64.firstOrNull { it.img_id == pImgId.toString() }?.img64 ?: ""
    }

    /**
     * Response lambdas use it to drop results once the fragment is detached, being removed or has
     * no context.
     */
    fun pageNotExist(): Boolean {
        return isDetached || isRemoving || context == null
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Most uses go through ?., so late
     * callbacks skip their UI updates.
     */
    var binding: FragmentMOrderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs before any preference read or write in this class.
        ModelPreferencesManager.with(requireContext())
        // Scoped to this fragment, so selections, lists and paging survive configuration changes
        // but not the fragment's removal.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = FragmentMOrderBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the brand-image cache and the cart so onViewStateRestored can restore them when
        // the view is created again.
        ModelPreferencesManager.put(GlobalVar.news_img64, getString(R.string.NEWS))
        ModelPreferencesManager.put(GlobalVar.listCart, getString(R.string.CART))
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? MenuActivity)?.showToolbar(false)
        (activity as? MenuActivity)?.showHeaderBlock(false)
    }

    /**
     * Setup runs each time the view is restored. Stored data is loaded only when the in-memory
     * list is empty, so the copy in memory wins. A missing key yields null from getString, Gson
     * returns null for it, and nothing is assigned.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        //GET LAST NEWS IF AVAILABLE
        if (GlobalVar.news_img64.isEmpty()) {
            val listTemp = ModelPreferencesManager.preferences
                .getString(getString(R.string.NEWS), null)
                .let {
                    Gson().fromJson(it, Array<Image64Model>::class.java)
                }
            if (listTemp != null)
                GlobalVar.news_img64 = ArrayList(listTemp.toList())
        }

        //GET CART ITEM IF AVAILABLE
        if (GlobalVar.listCart.isEmpty()) {
            val listTemp = ModelPreferencesManager.preferences
                .getString(getString(R.string.CART), null)
                .let {
                    Gson().fromJson(it, Array<BarangModel>::class.java)
                }
            if (listTemp != null)
                GlobalVar.listCart = ArrayList(listTemp.toList())
        }


        //PREPARE CART
        refreshCart()
        // The cart totals and buttons are ready, and an empty list is in place, before any network
        // data arrives.
        prepareCart()
        prepareSearch()
        setRecyclerView()

        //NEXT PAGE OF BARANG WHEN SCROLLED TO THE END
        binding?.frMOrderRvData?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page when scrolling down hits the bottom, unless a request is
                // running or browsing has ended.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !onProgress && !viewModel.endOfData)
                    getBarangData {
                        if (it) {
                            // the colour card stays the last row
                            viewModel.listBarang.sortBy { b -> b.invgol == "KW" }
                            (recyclerView.adapter as? MOrderAdapter)?.updateBarang(viewModel.listBarang)
                        }
                    }
            }
        })

        //GET THE DATA
        getKategoriData {
            // Browsing restarts from page 0 for the category about to be selected.
            viewModel.page = 0
            viewModel.endOfData = false
            viewModel.listBarang.clear()

            // Cleared so loadMerkData can start its brand request even if an earlier request left
            // the flag set.
            onProgress = false

            //MAKE THE FIRST ITEM OF KATEGORI SELECTED TRUE
            viewModel.listKategori.onEach { it.isSelected = false }.firstOrNull()?.apply {
                isSelected = true
                viewModel.kategori = kategori.toString()
            }
            setRecyclerView()

            //LOAD MERK
            loadMerkData()
        }

        //TO GET VALID TOKEN FOR ANY TRANSACTIONS
        (activity as? MenuActivity)?.updateToken {
            //LOAD KARTU
            getKartuWarna { }
        }
    }
}
