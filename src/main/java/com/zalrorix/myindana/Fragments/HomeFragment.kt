/*
 * Runs the home screen of an ordering flow. It shows categories, a grid of brands for the chosen
 * category, paged product lists in bottom sheets, a text search sheet, a variant picker and a cart
 * sheet, all loaded through MenuActivity.connectServer. Data moves from category to brand to paged
 * products to chosen variants, and the chosen variants are merged into the shared
 * GlobalVar.listCart. HomeViewModel holds the lists and two separate paging tracks, one for
 * browsing and one for search. GlobalVar holds the cart, the user and the image caches, and the
 * single onProgress flag blocks overlapping loads in the methods that check it. The cart is read
 * from preferences when the view state is restored, and saved after each add and when the view is
 * destroyed; each server callback first checks pageNotExist so that late responses do nothing.
 */
package com.zalrorix.myindana.Fragments

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.CartAdapter
import com.zalrorix.myindana.Adapters.KategoriAdapter
import com.zalrorix.myindana.Adapters.MerkAdapter
import com.zalrorix.myindana.Adapters.NewsAdapter
import com.zalrorix.myindana.Adapters.VarianAdapter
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
import com.zalrorix.myindana.databinding.BottomSheetMerkBinding
import com.zalrorix.myindana.databinding.BottomSheetSearchBinding
import com.zalrorix.myindana.databinding.DialogEdittextNumberBinding
import com.zalrorix.myindana.databinding.FragmentHomeBinding

import java.text.NumberFormat
import java.util.Date

import kotlin.jvm.internal.Ref

import okhttp3.FormBody

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView before any other method reads it. It is scoped to this fragment, so
     * its lists and page counters outlive a single view and are reused when the view is recreated.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * Null before onCreateView and after onDestroyView. Every access goes through ?. so that
     * server callbacks arriving while no view exists leave the UI alone.
     */
    private var binding: FragmentHomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before ModelPreferencesManager.preferences is read in onViewStateRestored and
        // before put is called in onDestroyView and after cart changes.
        ModelPreferencesManager.with(requireContext())

        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The cart held in memory takes priority; the stored copy under the CART key is read only
        // when listCart is empty.
        if (GlobalVar.listCart.isEmpty()) {
            val data = ModelPreferencesManager.preferences.getString(getString(R.string.CART), null)
            // Gson returns null for a null string, so when nothing has been saved list stays null
            // and listCart stays empty.
            val list: Array<BarangModel>? = Gson().fromJson(data, Array<BarangModel>::class.java)

            if (list != null) {
                GlobalVar.listCart = ArrayList(list.toList())
            }
        }

        prepareData()

        // span data for barang recycler view
        mSpan = when (getScreenWidthSize()) {
            2 -> 5
            1 -> 3
            else -> 2
        }

        // get kartu warna data
        (activity as? MenuActivity)?.updateToken {
            // get kartu warna
            getKartuWarna()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both caches are written under string resource keys; the CART key is the one
        // onViewStateRestored reads back.
        ModelPreferencesManager.put(GlobalVar.news_img64, getString(R.string.NEWS))
        ModelPreferencesManager.put(GlobalVar.listCart, getString(R.string.CART))

        // After this point any pending server callback that touches binding does nothing, because
        // every call uses ?. on binding.
        binding = null
    }

    /**
     * Busy flag shared by the loaders in this class. It is set before a request and cleared when
     * the response arrives. getMerkData, getBarangData and the cart submit return early while it
     * is true, and the merk and search taps force it to false before starting a fresh load.
     */
    var onProgress = false
    /**
     * Column count for the brand grid. It keeps 2 until onViewStateRestored computes it from the
     * screen width.
     */
    var mSpan = 2

    /**
     * Hides the home panel and the product grid, then chains the loads: categories first, and only
     * after they succeed, brands for the first category. It also wires the search, back and cart
     * buttons and refreshes the cart badge.
     */
    private fun prepareData() {
        binding?.frHomeClHome?.visibility = View.GONE
        binding?.frHomeRvBarang?.visibility = View.GONE
        binding?.frHomeLblNamaPel?.text = GlobalVar.user.nama_pel

        // This callback runs only after a parsed response without a server error, so a failed
        // category load leaves the lists and the paging state untouched.
        getKategoriData {
            // reset param
            viewModel.page = 0
            viewModel.endOfData = false
            viewModel.listBarang.clear()
            onProgress = false

            // set selected item
            viewModel.listKategori.forEach { kategori -> kategori.isSelected = false }
            // On an empty category list nothing is selected, and viewModel.kategori keeps its
            // previous value.
            viewModel.listKategori.firstOrNull()?.let { kategori ->
                kategori.isSelected = true
                viewModel.kategori = kategori.kategori.toString()
            }

            // set recycler view
            setRecyclerViewKategori()

            // prepare data merk
            binding?.frHomeRvBarang?.visibility = View.GONE

            getMerkData { listMerk -> setRecyclerViewMerk(listMerk) }
        }

        binding?.frHomeBtnSearch?.setOnClickListener { showFilterDialog() }

        binding?.frHomeClHomeNav?.setOnClickListener { (activity as? MenuActivity)?.onBackPressed() }

        // The badge is set again on every prepareData, so it matches a cart that was restored from
        // preferences just before.
        checkCart()
        setCartListener()
    }

    /**
     * Posts the key and the image id to get_stored_file. It passes img64 to the callback only when
     * the response has an empty error. Parse exceptions are swallowed, so in that case the
     * callback never runs.
     */
    private fun getFile(pImgID: String, callback: (String) -> Unit) {
        onProgress = true
        val json = FormBody.Builder()
            .add("key", GlobalVar.key)
            .add("img_id", pImgID)
            .build()

        (activity as? MenuActivity?)?.connectServer("get_stored_file", json, false, true) {

            // check page exist
            if (pageNotExist()) return@connectServer

            onProgress = false
            try {
                // fetch data into class
                val dataJson = Gson().fromJson(it, Image64Model::class.java)
                dataJson?.let { image ->
                    if (image.error.orEmpty() == "") {
                        callback.invoke(image.img64.toString())
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    //#region News handling
    private fun getNewsData(callback: () -> Unit) {

        // check date last fetching
        if (GlobalVar.lastNews != null) {
            // Milliseconds since the last successful news fetch.
            val duration: Long = Date().time - GlobalVar.lastNews!!.time
            // Uses integer minutes: 45 minutes or 60 minutes 59 seconds count as fresh and reuse
            // GlobalVar.listNews, while 61 minutes triggers a new request.
            if ((duration / 1000) / 60 <= 60) {
                callback.invoke()
                return
            }
        }


        // The news endpoint takes an empty form body.
        val json = FormBody.Builder()
            .build()

        (activity as? MenuActivity?)?.connectServer("getc_news", json, false) {

            // check page exist
            if (pageNotExist()) return@connectServer

            try {
                // fetch data into class
                val dataJson: Array<NewsModel>? = Gson().fromJson(it, Array<NewsModel>::class.java)
                dataJson?.let { list ->

                    // check exist error
                    val error = list.find { x -> (x.error ?: "") != "" }?.error ?: ""
                    if (error != "") {
                        (activity as? MenuActivity?)?.showMessage(error)
                        return@connectServer
                    }

                    // lastNews is stamped only after a successful response, so failed requests are
                    // retried on the next call instead of being cached.
                    GlobalVar.lastNews = Date()
                    GlobalVar.listNews = ArrayList(list.toList())
                    callback.invoke()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Tapping a news item looks up its image in GlobalVar.list_img64 by img_id and opens it
     * through the activity. When the image is not cached, the tap does nothing.
     */
    private fun setRecyclerViewNews() {
        binding?.let { b ->
            b.frHomeRvNews.let { rv ->

                rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
                rv.adapter = NewsAdapter(GlobalVar.listNews) { pData ->

                    // get image
                    val image = GlobalVar.list_img64.find { x -> x.img_id == pData.img_id }
                    image?.let { img ->
                        (activity as? MenuActivity?)?.viewImage(img)
                    }
                }
            }
        }
    }
    //#endregion

    //#region Kategori handling
    private fun getKategoriData(callback: () -> Unit) {
        // Requests the category list. jenis selects the group type on the same getc_barang_grup
        // endpoint that serves brands and product searches.
        val json = FormBody.Builder()
            .add("jenis", "KATEGORI")
            .build()

        (activity as? MenuActivity?)?.connectServer("getc_barang_grup", json, false) {

            // check page exist
            if (pageNotExist()) return@connectServer

            try {
                // fetch data into class
                val dataJson: Array<BarangModel>? = Gson().fromJson(it, Array<BarangModel>::class.java)
                dataJson?.let { list ->

                    // check exist error
                    val error = list.find { x -> (x.error ?: "") != "" }?.error ?: ""
                    if (error != "") {
                        (activity as? MenuActivity?)?.showMessage(error)
                        return@connectServer
                    }

                    // set data into view model
                    viewModel.listKategori = ArrayList(list.toList())
                    callback.invoke()
                }
            } catch (e: Exception) {
                (activity as? MenuActivity?)?.showMessage("Tidak dapat terhubung ke server.")
            }
        }
    }

    /**
     * A category tap sets the category filter, hides the product grid and shows the brands of that
     * category, from the cache or from the server. Browsing paging is reset later, when a brand is
     * tapped.
     */
    private fun setRecyclerViewKategori() {
        binding?.let { b ->
            b.frHomeRvKategori.let { rv ->

                // set adapter
                rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
                rv.adapter = KategoriAdapter(viewModel.listKategori) { pData ->

                    // set filter kategori
                    viewModel.kategori = pData.kategori.toString()

                    // reset recycler view
                    binding?.frHomeRvBarang?.visibility = View.GONE

                    // get merk data
                    getMerkData { listMerk -> setRecyclerViewMerk(listMerk) }
                }
            }
        }
    }
    //#endregion

    //#region Merk handling
    private fun getMerkData(callback: (ArrayList<BarangModel>) -> Unit) {
        // get from local storage
        val list = viewModel.listMerk.filter { x -> x.kategori == viewModel.kategori }

        // check data from local storage
        if (list.isEmpty()) {

            // check multiple click
            if (onProgress) return

            onProgress = true
            binding?.frHomeProgressBar?.visibility = View.VISIBLE

            // get data from server
            val json = FormBody.Builder()
                .add("jenis", "MERK")
                .add("filter", viewModel.kategori)
                .build()

            (activity as? MenuActivity?)?.connectServer("getc_barang_grup", json, false) {

                // check page exist
                if (pageNotExist()) return@connectServer

                onProgress = false
                binding?.frHomeProgressBar?.visibility = View.INVISIBLE

                try {
                    // fetch data into class
                    val dataJson: Array<BarangModel>? = Gson().fromJson(it, Array<BarangModel>::class.java)
                    dataJson?.let { result ->

                        // check exist error
                        val error = result.find { x -> (x.error ?: "") != "" }?.error ?: ""
                        if (error != "") {
                            (activity as? MenuActivity?)?.showMessage(error)
                            return@connectServer
                        }

                        // Appended to the shared cache, so the next selection of this category
                        // takes the else branch below.
                        viewModel.listMerk.addAll(result.toList())
                        callback.invoke(ArrayList(result.toList()))
                    }
                } catch (e: Exception) {
                    (activity as? MenuActivity?)?.showMessage("Tidak dapat terhubung ke server.")
                }
            }
        } else
            callback.invoke(ArrayList(list.toList()))
    }

    /**
     * Builds the brand grid with mSpan columns and makes it visible. The click handler resets the
     * browsing track and stores the brand before the dialog loads products.
     */
    fun setRecyclerViewMerk(listData: ArrayList<BarangModel>) {
        binding?.let { b ->
            b.frHomeRvBarang.let { rv ->

                // setup recycler view
                rv.layoutManager = GridLayoutManager(rv.context, mSpan)
                rv.adapter = MerkAdapter(listData) { pData ->

                    // reset viewModel
                    viewModel.page = 0
                    viewModel.endOfData = false
                    viewModel.listBarang.clear()
                    onProgress = false

                    // set merk
                    viewModel.merk = pData.merk.toString()

                    // show merk dialog
                    showMerkDialog(pData)
                }
                rv.visibility = View.VISIBLE
            }
        }
    }
    //#endregion

    //#region Merk dialog handling
    private fun showMerkDialog(pData: BarangModel) {
        // Opens a full-height sheet for one brand, fills the header from the tapped item and loads
        // the first product page for viewModel.kategori and viewModel.merk.
        val merkBinding = BottomSheetMerkBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(merkBinding.root)
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }

        // init module
        merkBinding.btmSheetMerkBtnClose.setOnClickListener { dialog.dismiss() }

        // init header
        merkBinding.btmSheetMerkLblTitle.text = pData.kategori
        merkBinding.btmSheetMerkLblSubtitle.text = pData.merk

        // check image in local storage
        val searchImage = GlobalVar.news_img64.find { x -> x.img_id == pData.img_merk.toString() }
        searchImage?.img64?.let { img64 ->
            Glide.with(requireContext()).load(img64.toBitmap()).into(merkBinding.btmSheetMerkImgIcon)
        }

        // get data barang
        getBarangData { isSuccess ->
            if (pageNotExist()) return@getBarangData

            // bind list barang
            ShowMerkDialogCallback(merkBinding, this).invoke(isSuccess)
        }

        // set padding
        val padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        merkBinding.root.setPadding(0, 0, 0, padding)

        // set height
        merkBinding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }

    /**
     * Loads one page of products into one of two independent tracks. isFilter false uses kategori,
     * merk, page, endOfData and listBarang; isFilter true uses filter, page2, endOfData2 and
     * listFilter. The callback gets true only when a page was parsed and merged.
     */
    fun getBarangData(isFilter: Boolean = false, callback: (Boolean) -> Unit) {
        // check filter
        if (isFilter && viewModel.endOfData2) {
            callback.invoke(false)
            return
        } else if (!isFilter && viewModel.endOfData) {
            callback.invoke(false)
            return
        }

        // check multiple click
        if (onProgress) {
            callback.invoke(false)
            return
        }

        onProgress = true

        // get data from server
        val json = FormBody.Builder()
            .add("jenis", "SEARCH")
            .add("kategori", if (isFilter) "" else viewModel.kategori)
            .add("merk", if (isFilter) "" else viewModel.merk)
            .add("filter", if (isFilter) viewModel.filter else "")
            .add("page", if (isFilter) viewModel.page2.toString() else viewModel.page.toString())
            .add("offset", viewModel.offset.toString())
            .build()

        (activity as? MenuActivity?)?.connectServer("getc_barang_grup", json, false) {

            // check page exist
            if (pageNotExist()) return@connectServer

            onProgress = false

            try {
                // fetch data into class
                val dataJson: Array<BarangModel>? = Gson().fromJson(it, Array<BarangModel>::class.java)
                dataJson?.let { result ->

                    // check exist error
                    val error = result.find { x -> (x.error ?: "") != "" }?.error ?: ""
                    if (error != "") {
                        // The server error is shown only while the page being loaded (page2 for a
                        // search) is 0. Failures on later pages end quietly and the callback still
                        // gets false.
                        if ((if (isFilter) viewModel.page2 else viewModel.page) == 0)
                            (activity as? MenuActivity?)?.showMessage(error)
                        callback.invoke(false)
                        return@connectServer
                    }

                    // Merges without duplicates and moves the page forward. An empty result only
                    // sets the end flag for the active track.
                    if (isFilter) {
                        // get filter data
                        if (result.isNotEmpty()) {

                            // check duplicate data
                            val listOld: List<String?> = viewModel.listFilter.map { x -> x.kode_barang }
                            // Items whose kode_barang is already in the list are skipped: if
                            // listFilter has A and B and the page returns B and C, only C is
                            // added.
                            val listNew = result.filter { x -> !listOld.contains(x.kode_barang) }

                            viewModel.listFilter.addAll(listNew)
                        } else
                            viewModel.endOfData2 = true

                        // set page
                        viewModel.page2 = (result.lastOrNull()?.page ?: 0) + 1
                        callback.invoke(true)
                    } else {
                        if (result.isNotEmpty()) {

                            // check duplicate data
                            val listOld: List<String?> = viewModel.listBarang.map { x -> x.kode_barang }
                            val listNew = result.filter { x -> !listOld.contains(x.kode_barang) }

                            viewModel.listBarang.addAll(listNew)
                        } else
                            viewModel.endOfData = true

                        // set page
                        viewModel.page = (result.lastOrNull()?.page ?: 0) + 1
                        callback.invoke(true)
                    }
                }
            } catch (e: Exception) {
                callback.invoke(false)
            }
        }
    }
    //#endregion

    //region Filter dialog handling
    private fun showFilterDialog() {
        // Opens a full-height search sheet with the keyboard shown. The typed text is upper-cased,
        // and submitting runs a fresh search from page 0 on the search track.
        val srcBinding = BottomSheetSearchBinding.inflate(layoutInflater)

        // create dialog
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(srcBinding.root)
        dialog.setOnShowListener {
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging the sheet drops focus from the text field; a second callback object
                // receives the same sheet state changes.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING)
                            srcBinding.btmSheetSearchTxtFilter.clearFocus()
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
                addBottomSheetCallback(SearchSheetCallback(srcBinding))
            }
        }

        // show keyboard when open dialog
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // init module
        srcBinding.btmSheetSearchBtnClose.setOnClickListener { dialog.dismiss() }

        // init component
        srcBinding.btmSheetSearchTxtFilter.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        // NEXT and DONE both trigger the search icon. Returning true consumes every editor action,
        // including ones that start no search.
        srcBinding.btmSheetSearchTxtFilter.setOnEditorActionListener { _, actionId, _ ->

            // perform click icon
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)
                srcBinding.btmSheetSearchClIcon.performClick()

            true
        }
        srcBinding.btmSheetSearchTxtFilter.requestFocus()

        srcBinding.btmSheetSearchClIcon.setOnClickListener {

            // reset filter
            viewModel.page2 = 0
            viewModel.endOfData2 = false
            viewModel.listFilter.clear()
            onProgress = false

            // hide keyboard
            (activity as? MenuActivity?)?.hideKeyboard(srcBinding.btmSheetSearchTxtFilter)

            // get data based on filter
            viewModel.filter = srcBinding.btmSheetSearchTxtFilter.text.toString()
            srcBinding.btmSheetSearchProgressBar.visibility = View.VISIBLE
            getBarangData(true) { isSuccess ->
                if (pageNotExist()) return@getBarangData
                FilterSearchSetup(srcBinding, this).invoke(isSuccess)
            }
        }
        // END init component

        // set padding
        val padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        srcBinding.root.setPadding(0, 0, 0, padding)

        // set height
        srcBinding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }
    //endregion

    //region Barang handling
    fun showBarangDialog(pList: ArrayList<BarangModel>) {

        if (pList.isEmpty()) {
            (activity as? MenuActivity?)?.showMessage("Data barang tidak ada!")
            return
        }

        // declared variable
        var listVarian = ArrayList<BarangModel>()
        val listChecked = arrayListOf<Int>()
        val firstItem = pList.first()

        // declared ui
        val dialogBinding = BottomSheetBarangBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(dialogBinding.root)
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }

        // init module
        dialogBinding.btmSheetBarangBtnClose.setOnClickListener { dialog.dismiss() }

        // init data
        dialogBinding.btmSheetBarangLblNama.text = firstItem.nama_barang
        // listVarian is still empty here, so the label starts as the formatted sum 0.
        dialogBinding.btmSheetBarangLblHarga.text = "Rp ${NumberFormat.getIntegerInstance().format(listVarian.sumOf { x -> (x.jumlah ?: 0) * (x.harga ?: 0) })}"

        // init event
        dialogBinding.btmSheetBarangBtnVarian.setOnClickListener {
            // Cleared on each open. The picker is built with no preset checks, so only indices
            // checked in this run are added.
            listChecked.clear()

            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle("Pilih Varian")
                setMultiChoiceItems(pList.map { x -> x.warna.toString() }.toTypedArray(), null) { dialog2, which, isChecked ->
                    if (isChecked) {
                        listChecked.add(which)
                    } else if (listChecked.contains(which)) {
                        listChecked.remove(which)
                    }

                }
                setPositiveButton("Tambah") { dialog2, _ ->
                    listChecked.forEach { x ->

                        val varian = listVarian.find { xx -> xx.kode_barang == pList[x].kode_barang }
                        if (varian == null) {
                            // The new line starts at quantity 1 and is built from the variant at
                            // the checked index.
                            listVarian.add(BarangModel(pList[x]).also { y -> y.jumlah = 1 })

                            // init recycler view
                            dialogBinding.btmSheetBarangRvData.let { rv ->
                                rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                                rv.adapter = VarianAdapter(listVarian) { pTipe, pPos, pData ->
                                    // apply the action and refresh total price
                                    BarangItemActionCallback(Ref.ObjectRef<ArrayList<BarangModel>>().also { y -> y.element = listVarian }, dialogBinding, this@HomeFragment).invoke(pTipe, pPos, pData)
                                }
                            }
                            // Total is the sum of quantity times price: variants at 25000 and
                            // 30000 with quantity 1 each give 55000, grouped by the default
                            // locale's integer format.
                            dialogBinding.btmSheetBarangLblHarga.text = "Rp ${NumberFormat.getIntegerInstance().format(listVarian.sumOf { x -> (x.jumlah ?: 0) * (x.harga ?: 0) })}"
                        }
                    }

                    // dismiss
                    dialog2.dismiss()
                }
                setNegativeButton("Batal") { dialog2, _ ->
                    dialog2.dismiss()
                }
                show()
            }
        }

        // The product photo is taken from list_img64 when cached there; otherwise the activity's
        // getImage fetches it and Glide loads it when it arrives.
        var img64 = GlobalVar.list_img64.find { x -> x.img_id == firstItem.img_barang.toString() }?.img64 ?: ""
        if (img64 != "") {
            Glide.with(requireContext()).load(img64.toBitmap()).into(dialogBinding.btmSheetBarangImgFoto)
        } else {
            (activity as? MenuActivity?)?.getImage(firstItem.img_barang.toString()) { img ->
                Glide.with(requireContext()).load(img.toBitmap()).into(dialogBinding.btmSheetBarangImgFoto)
            }
        }

        // The brand logo uses the news_img64 cache, and the fallback request passes true to
        // getImage for this image.
        img64 = GlobalVar.news_img64.find { x -> x.img_id == firstItem.img_merk.toString() }?.img64 ?: ""
        if (img64 != "") {
            Glide.with(requireContext()).load(img64.toBitmap()).into(dialogBinding.btmSheetBarangImgMerk)
        } else {
            (activity as? MenuActivity?)?.getImage(firstItem.img_merk.toString(), true) { img ->
                Glide.with(requireContext()).load(img.toBitmap()).into(dialogBinding.btmSheetBarangImgMerk)
            }
        }

        // The order note is capped at 200 characters; it is applied to every variant submitted
        // from this sheet.
        dialogBinding.btmSheetBarangTxtNote.filters = arrayOf(InputFilter.LengthFilter(200))
        dialogBinding.btmSheetBarangBtnSubmit.setOnClickListener {
            // check total order
            if (listVarian.sumOf { x -> x.jumlah ?: 0 } <= 0) {
                (activity as? MenuActivity?)?.showMessage("Masukkan jumlah barang.")
                return@setOnClickListener
            }

            // insert order into list cart
            for (i in 0 until listVarian.size) {
                // A product already in the cart with a positive quantity is increased rather than
                // added again: a cart line at 2 plus a variant at 3 becomes 5, and the note is
                // replaced only when a non-empty note was typed.
                val barang = GlobalVar.listCart.find { x -> x.kode_barang == listVarian[i].kode_barang }
                val totalOrder = barang?.jumlah ?: 0
                val note: String = dialogBinding.btmSheetBarangTxtNote.text.toString().trim()

                // check barang yang sudah ada
                if (totalOrder > 0) {
                    GlobalVar.listCart.find { x -> x.kode_barang == listVarian[i].kode_barang }?.let { y ->
                        y.jumlah = totalOrder + (listVarian[i].jumlah ?: 0)
                        if (note != "") y.notes = note
                    }
                } else {
                    listVarian[i].notes = note
                    // New lines are added as the listVarian objects themselves, carrying the
                    // quantity and note set in this sheet.
                    GlobalVar.listCart.add(listVarian[i])
                }
            }

            // save list cart
            ModelPreferencesManager.put(GlobalVar.listCart, getString(R.string.CART))
            checkCart()

            // show message
            (activity as? MenuActivity?)?.showMessage("Berhasil ditambahkan kedalam keranjang.")

            dialog.dismiss()
        }

        val padding = (activity as? MenuActivity?)?.bottomDialogPadding ?: 0
        dialogBinding.root.setPadding(0, 0, 0, padding)

        // set height
        dialogBinding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }

    /**
     * Fetches the variants of one product group by invgol. The callback gets true with the list on
     * success, and false with an empty list on a server error or a parse failure. onProgress is
     * raised for the duration of the request.
     */
    fun getBarangVarian(pInvgol: String, callback: (Boolean, ArrayList<BarangModel>) -> Unit) {

        onProgress = true

        // get data from server
        val json = FormBody.Builder()
            .add("invgol", pInvgol)
            .build()

        (activity as? MenuActivity?)?.connectServer("getc_barang_varian", json, false) {

            // check page exist
            if (pageNotExist()) return@connectServer

            onProgress = false

            try {
                // fetch data into class
                val dataJson: Array<BarangModel>? = Gson().fromJson(it, Array<BarangModel>::class.java)
                dataJson?.let { result ->

                    // check exist error
                    val error = result.find { x -> (x.error ?: "") != "" }?.error ?: ""
                    if (error != "") {
                        (activity as? MenuActivity?)?.showMessage(error)
                        callback.invoke(false, arrayListOf())
                        return@connectServer
                    }

                    // run after processing
                    callback.invoke(true, ArrayList(result.toList()))
                }
            } catch (e: Exception) {
                callback.invoke(false, arrayListOf())
            }
        }
    }

    /**
     * Loads the colour card list once: when viewModel.listKartu already has entries, no request is
     * made.
     */
    private fun getKartuWarna() {
        // check kartu warna
        if (viewModel.listKartu.isEmpty()) {

            val json = FormBody.Builder()
                .build()

            (activity as? MenuActivity?)?.connectServer("getc_kartu_warna", json, false) {

                // check page exist
                if (pageNotExist()) return@connectServer

                try {
                    val dataJson: Array<SimpleModel>? = Gson().fromJson(it, Array<SimpleModel>::class.java)
                    dataJson?.let { listKartu ->

                        // check exist error
                        val error = listKartu.find { x -> (x.error ?: "") != "" }?.error ?: ""
                        if (error != "") {
                            (activity as? MenuActivity?)?.showMessage(error)
                            return@connectServer
                        }

                        // Clearing first replaces any earlier contents instead of appending to
                        // them.
                        viewModel.listKartu.clear()
                        viewModel.listKartu.addAll(listKartu.toList())
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Shows a number field, at most 5 characters, prefilled with pData. It hands the result to the
     * callback as text when Selesai is pressed.
     */
    fun showEditTextNumber(pData: String, pTitle: String, callback: (String) -> Unit) {

        val numberBinding = DialogEdittextNumberBinding.inflate(layoutInflater)
        numberBinding.dialogEdittextNumberTxtData.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        numberBinding.dialogEdittextNumberTxtData.setText(pData)
        numberBinding.dialogEdittextNumberTxtData.requestFocus()

        with(MaterialAlertDialogBuilder(requireContext())) {
            setTitle(pTitle)
            setView(numberBinding.root)
            setPositiveButton("Selesai") { dialog, _ ->
                val input = numberBinding.dialogEdittextNumberTxtData.text.toString()
                // Empty input yields "1", and other input passes through toInt and back, so "007"
                // becomes "7".
                callback.invoke((if (input == "") 1 else input.toInt()).toString())
                dialog.dismiss()
            }
            setNegativeButton("Batal") { dialog, _ ->
                dialog.dismiss()
            }
        }.create().apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            show()
        }
    }
    //#endregion

    //region Cart handling
    fun checkCart() {
        // The badge shows the number of cart lines, capped at "99": 120 lines still display 99. An
        // empty cart hides it.
        if (GlobalVar.listCart.isNotEmpty()) {
            binding?.frHomeLblCartBadge?.visibility = View.VISIBLE
            binding?.frHomeLblCartBadge?.text = if (GlobalVar.listCart.size <= 99)
                GlobalVar.listCart.size.toString()
            else
                "99"
        } else binding?.frHomeLblCartBadge?.visibility = View.GONE
    }

    /**
     * Wires the cart button to a full-height sheet listing GlobalVar.listCart with subtotal,
     * discount and order total. It recomputes those after every item action, and sends the order
     * after a confirmation dialog. An empty cart makes the button do nothing.
     */
    private fun setCartListener() {

        binding?.let { b ->
            b.frHomeBtnCart.setOnClickListener {

                // check cart
                if (GlobalVar.listCart.isEmpty()) return@setOnClickListener

                val dialogBinding = BottomSheetCartBinding.inflate(layoutInflater)
                val dialog = BottomSheetDialog(requireContext())
                dialog.setContentView(dialogBinding.root)
                dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }

                // set subtotal
                // check discount
                val disc = GlobalVar.user.disc ?: 0
                val discAdd = GlobalVar.user.disc_dua ?: 0
                // Line subtotals are stored on the items, with a missing quantity counted as 1 and
                // a missing price as 0.
                GlobalVar.listCart.forEach { x ->
                    x.subtotal = (x.jumlah ?: 1) * (x.harga ?: 0)
                }
                var subtotal = GlobalVar.listCart.sumOf { x -> x.subtotal ?: 0 }
                // Two stacked integer percentages, the second taken from what remains after the
                // first: subtotal 100000 with disc 10 and disc_dua 5 gives 10000 + 90000*5/100 =
                // 14500, and a total of 85500. Without disc there is no discount, even when
                // disc_dua is set.
                var diskon = if (disc > 0) (subtotal * disc / 100) + (if (discAdd > 0) ((subtotal - (subtotal * disc / 100)) * discAdd / 100) else 0) else 0

                // init module
                dialogBinding.btmSheetCartBtnClose.setOnClickListener { dialog.dismiss() }

                // init data
                dialogBinding.btmSheetCartLblTitle.text = "Keranjang (${GlobalVar.listCart.size})"
                dialogBinding.btmSheetCartLblNamaPel.text = GlobalVar.user.nama_pel
                dialogBinding.btmSheetCartClSubtotal.visibility = if (diskon > 0) View.VISIBLE else View.GONE
                dialogBinding.btmSheetCartLblSubtotal.text = "Rp ${NumberFormat.getNumberInstance().format(subtotal)}"
                dialogBinding.btmSheetCartLblDiskon.text = "Rp ${NumberFormat.getNumberInstance().format(diskon)}"

                dialogBinding.btmSheetCartLblSubmit.text = "Proses Pemesanan (Rp ${NumberFormat.getNumberInstance().format(subtotal - diskon)})"
                dialogBinding.btmSheetCartRvData.let { rv ->
                    rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
                    // The action handler gets the current totals wrapped in IntRefs plus both
                    // rates. Afterwards the totals, title, labels and badge are recomputed here
                    // from GlobalVar.listCart, so they reflect whatever the action changed.
                    rv.adapter = CartAdapter(GlobalVar.listCart) { pTipe, pPos ->
                        // apply the item action
                        CartItemActionCallback(dialogBinding, this@HomeFragment, Ref.IntRef().also { x -> x.element = subtotal }, Ref.IntRef().also { x -> x.element = diskon }, disc, discAdd).invoke(pTipe, pPos)
                        // recalculate total after the cart changed
                        subtotal = GlobalVar.listCart.sumOf { x -> x.subtotal ?: 0 }
                        diskon = if (disc > 0) (subtotal * disc / 100) + (if (discAdd > 0) ((subtotal - (subtotal * disc / 100)) * discAdd / 100) else 0) else 0

                        dialogBinding.btmSheetCartLblTitle.text = "Keranjang (${GlobalVar.listCart.size})"
                        dialogBinding.btmSheetCartLblSubtotal.text = "Rp ${NumberFormat.getNumberInstance().format(subtotal)}"
                        dialogBinding.btmSheetCartLblDiskon.text = "Rp ${NumberFormat.getNumberInstance().format(diskon)}"
                        dialogBinding.btmSheetCartLblSubmit.text = "Proses Pemesanan (Rp ${NumberFormat.getNumberInstance().format(subtotal - diskon)})"
                        checkCart()
                    }
                }
                // The submit label forwards to the button, so both share the onProgress guard and
                // the confirmation.
                dialogBinding.btmSheetCartLblSubmit.setOnClickListener {
                    dialogBinding.btmSheetCartBtnSubmit.performClick()
                }
                dialogBinding.btmSheetCartBtnSubmit.setOnClickListener {

                    // check multiple click
                    if (onProgress) return@setOnClickListener

                    MaterialAlertDialogBuilder(requireContext()).apply {
                        setTitle("Pesan Sekarang")
                        setMessage("Apakah anda akan mengirimkan pemesanan sekarang?")
                        setPositiveButton("Ya") { dialog2, _ ->

                            onProgress = true

                            // send data order to server
                            val dataJson = FormBody.Builder()
                                .add("username", GlobalVar.user.username.toString())
                                .add("json_data", Gson().toJson(GlobalVar.listCart.filter { x -> (x.jumlah ?: 0) > 0 }.toList()))
                                .add("kode_pel", GlobalVar.user.kode_pel.toString())
                                .add("nama_pel", GlobalVar.user.nama_pel.toString())
                                .add("sal", GlobalVar.user.sal.toString())
                                .build()

                            (activity as? MenuActivity?)?.connectServer("setc_barang_order", dataJson, true) { body ->
                                // clear cart only when the server accepts the order
                                CartOrderResponseCallback(this@HomeFragment, dialog).invoke(body)
                            }

                            dialog2.dismiss()
                        }
                        setNegativeButton("Tidak") { dialog2, _ ->
                            dialog2.dismiss()
                        }
                        show()
                    }
                }

                val padding = (activity as? MenuActivity?)?.bottomDialogPadding ?: 0
                dialogBinding.root.setPadding(0, 0, 0, padding)

                // set height
                dialogBinding.root.layoutParams.height = getScreenHeight()
                dialog.show()
            }
        }
    }
    //#endregion

    //#region Global function
    private fun getScreenHeight(): Int {
        // Three API paths: above Android 13 the system display metrics are used, below Android 11
        // the deprecated default display metrics, and in between the current window bounds. None
        // of them subtracts system bars, unlike the width check below.
        return when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> {
                val metrics = Resources.getSystem().displayMetrics
                metrics.heightPixels
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
            else -> {
                requireActivity().windowManager.currentWindowMetrics.bounds.height()
            }
        }
    }

    /**
     * @return 0:small, 1:normal, 2:large
     */
    private fun getScreenWidthSize(): Int {

        // screen width get dpi
        val dp: Float

        // Width is converted from pixels to dp by dividing by density: 1080 px at density 2.75 is
        // about 392.7 dp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            dp = displayMetrics.widthPixels / resources.displayMetrics.density
        } else {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // On Android 11 and above the left and right system bar insets are removed before
            // conversion, so only the usable width is classified.
            dp = (windowMetrics.bounds.width() - insets.left - insets.right) / resources.displayMetrics.density
        }

        // Thresholds of 600 and 840 dp: 392 dp is class 0, 700 dp is class 1, and 900 dp is class
        // 2.
        return when {
            dp < 600 -> 0
            dp < 840 -> 1
            else -> 2
        }
    }

    /**
     * Decodes a Base64 image string into a Bitmap. Invalid Base64 throws and yields null, and
     * bytes that are no image make BitmapFactory return null.
     */
    fun String.toBitmap(): Bitmap? {
        return try {
            val bytes = Base64.decode(this, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    fun pageNotExist(): Boolean {
        // True once the fragment is detached, being removed or has no context. Server callbacks
        // return at once when it is true, so they never touch views or the ViewModel of a fragment
        // that has left the screen.
        return isDetached || isRemoving || context == null
    }
    //#endregion
}
