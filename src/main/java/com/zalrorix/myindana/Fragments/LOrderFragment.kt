/*
 * Drives an ordering screen that browses goods by category and brand and searches them in a bottom
 * sheet, with all data fetched through MainActivity.connectServer. Loading runs as a chain:
 * categories load and the first is selected, then its brands load (cached in the view model per
 * category) and the first brand is selected, then the first page of items loads and a colour card
 * row for that brand is appended. Lists, pages and selections live in HomeViewModel, so the
 * adapter's click callback and both scroll listeners change that shared state. The onProgress flag
 * lets only one brand or item request run at a time, and each reply handler checks pageNotExist
 * before touching anything.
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
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Adapters.BarangAdapter
import com.zalrorix.myindana.Adapters.MOrderAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager
import com.zalrorix.myindana.ViewModels.HomeViewModel
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding
import com.zalrorix.myindana.databinding.FragmentLOrderBinding
import okhttp3.FormBody
import java.util.Timer
import java.util.TimerTask

/**
 * Apart from the view binding, it keeps only the request flag; lists, pages and selections sit in
 * the fragment-scoped HomeViewModel.
 */
class LOrderFragment : Fragment() {
    private lateinit var viewModel : HomeViewModel
    /**
     * Nullable so it can be dropped in onDestroyView; accesses outside onCreateView go through ?.
     * so a server reply arriving after the view is gone changes nothing on screen.
     */
    private var binding : FragmentLOrderBinding? = null
    /**
     * True while a brand or item request is out; getMerkData and getBarangData refuse to start
     * another while it is set, and their reply handlers clear it before parsing.
     */
    private var onProgress = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /** SETUP CLASS **/
        ModelPreferencesManager.with(requireContext())
        // Scoped to this fragment, so category, brand and paging state outlive a view recreation
        // but not the fragment itself.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        binding = FragmentLOrderBinding.inflate(layoutInflater,container,false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stores the in-memory news images under the NEWS key so onViewStateRestored can reload
        // them when GlobalVar.news_img64 is empty.
        ModelPreferencesManager.put(GlobalVar.news_img64,getString(R.string.NEWS))
        binding = null
    }

    /**
     * Hides the activity toolbar and header block each time this screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showToolbar(false)
        (activity as? MainActivity)?.showHeaderBlock(false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        /** SETUP SLIDER : Sekali Saja Di Onload **/
        if(GlobalVar.news_img64.isEmpty()){
            // A missing key gives null, Gson returns null for a null string, and the ?. chain then
            // leaves listImg null, so nothing is assigned.
            val strImage = ModelPreferencesManager.preferences.getString(getString(R.string.NEWS), null)
            val listImg = Gson().fromJson(strImage,Array<Image64Model>::class.java)?.toList()

            if(listImg!=null){
                GlobalVar.news_img64 = ArrayList(listImg)
            }
        }

        /** INITIALIZE **/
        prepareSearch()
        // Builds the adapter at once with whatever lists the view model already holds; it is
        // rebuilt after categories arrive.
        setRecyclerView()

        /** NEXT PAGE OF BARANG WHEN SCROLLED TO THE END **/
        binding?.frLOrderRvData?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The next browse page loads only when a downward scroll has hit the bottom,
                // nothing is loading and no empty reply has ended the list.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !onProgress && !viewModel.endOfData)
                    getBarangData {
                        // sortBy is stable and false sorts before true, so items appended after a
                        // KW row move ahead of it while keeping their order; for example [A, KW,
                        // B] becomes [A, B, KW].
                        if (it) {
                            // the colour card stays the last row
                            viewModel.listBarang.sortBy { b -> b.invgol == "KW" }
                            (recyclerView.adapter as? MOrderAdapter)?.updateBarang(viewModel.listBarang)
                        }
                    }
            }
        })

        // Runs only after categories parse with no error; it resets browse paging, selects the
        // first category and rebuilds the adapter so the header row carries the new category
        // before brands load.
        getKategoriData(){
            viewModel.page = 0
            viewModel.endOfData = false
            viewModel.listBarang.clear()
            // Clears any flag left by a request for the earlier state so the brand load below is
            // not refused.
            onProgress = false

            viewModel.listKategori.forEach { it.isSelected = false }
            viewModel.listKategori.firstOrNull()?.apply {
                isSelected = true
                viewModel.kategori = "$kategori"
            }

            setRecyclerView()
            loadMerkData()
        }

        // Fills listKartu ahead of the first item load; getKartuWarna skips the request once that
        // list is non-empty.
        getKartuWarna {  }
        binding?.frLOrderBtnLogin?.setOnClickListener {
            // navigate throws when the current destination has no such action, for example after a
            // quick second tap has already left this screen; the exception is swallowed.
            try{
                binding?.root?.findNavController()?.navigate(R.id.action_lorder_to_login)
            }catch (_:Exception){}
        }
    }

    /** RECYCLERVIEW **/
    private fun setRecyclerView(){
        // Six header rows for MOrderAdapter; only the third carries data, the current category.
        val listHeaderData = arrayListOf(
            SimpleModel(),
            SimpleModel(),
            SimpleModel(null,viewModel.kategori),
            SimpleModel(),
            SimpleModel(),
            SimpleModel()
        )

        binding?.frLOrderRvData?.apply {
            layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            // Each call builds a new adapter around the view model's live category and item lists
            // plus a copy of the brands filtered to the current category; the lambda receives the
            // clicked row's type and model.
            adapter = MOrderAdapter(listHeaderData,
                viewModel.listKategori,
                ArrayList(viewModel.listMerk.filter { it.kategori == viewModel.kategori }),
                viewModel.listBarang){ pJenis,pData ->
                when(pJenis){
                    "kategori" -> {
                        // Switching category drops the brand and the loaded items before
                        // loadMerkData picks the first brand of the new category.
                        viewModel.kategori = "${pData.kategori}"
                        viewModel.merk = ""
                        viewModel.listBarang.clear()
                        // A page still loading belongs to the old category; the brands load anyway.
                        onProgress = false

                        loadMerkData()
                    }
                    "merk" -> {
                        viewModel.merk = "${pData.merk}"
                        // Reloads items from page 0 and, once loaded, scrolls so adapter position
                        // 5 snaps to the top.
                        loadBarangData(true)
                    }
                    "barang" -> {
                        // Only the colour card row reacts to taps, and not while a request is out;
                        // its nama is opened as a PDF and, if no app handles that, as an HTML
                        // page.
                        if(!onProgress && pData.invgol == "KW"){
                            try{
                                startActivity( Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(pData.nama),"application/pdf") } )
                            }catch (e : Exception){
                                try {
                                    startActivity( Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(pData.nama),"text/html") } )
                                }catch (e : Exception){}
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadMerkData(){
        // The passed list is ignored; brands are re-filtered from listMerk by the current
        // category, which both the cached and the fetched path have filled.
        getMerkData{ pList ->
            val tempList = ArrayList<BarangModel>().apply { addAll(viewModel.listMerk.filter { it.kategori == viewModel.kategori }) }
            // filter copies the list but not the models, so clearing and setting isSelected here
            // marks the same objects held in listMerk.
            tempList.forEach { it.isSelected = false }
            // With no brands for this category nothing is selected and viewModel.merk keeps its
            // earlier value.
            tempList.firstOrNull()?.apply {
                isSelected = true
                viewModel.merk = "${merk}"
            }

            // The adapter gets its own copy of the brand list.
            binding?.frLOrderRvData?.adapter?.let { if(it is MOrderAdapter) it.updateMerk(ArrayList(tempList)) }
            loadBarangData()
        }
    }

    private fun loadBarangData(pScroll : Boolean = false){
        // Every item load starts over at page 0 with an empty list; only the scroll listener in
        // onViewStateRestored appends further pages.
        viewModel.page = 0
        viewModel.endOfData = false
        viewModel.listBarang.clear()

        /** MENAMPILKAN LOADING **/
        binding?.frLOrderProgressBar?.visibility = View.VISIBLE

        // The callback's flag, true only when a page parsed without error, decides below whether a
        // colour card row is added; the loading bar is hidden either way.
        getBarangData{
            /** HIDE LOADING **/
            binding?.frLOrderProgressBar?.visibility = View.INVISIBLE

            /** KARTU WARNA **/
            getKartuWarna {
                /** KARTU WARNA DI AKHIR LIST BARANG & UPDATE UI **/
                val kartuWarna = viewModel.listKartu.firstOrNull { it.kode == viewModel.merk }
                // The colour card for the current merk goes after all fetched items as an "KW" row
                // whose nama holds the address opened when it is tapped; a skipped or failed load
                // adds none.
                if(it && kartuWarna!=null) viewModel.listBarang.add(BarangModel(invgol = "KW",nama_barang = "KARTU WARNA",nama = kartuWarna.nama))
                binding?.frLOrderRvData?.adapter?.let { if(it is MOrderAdapter) it.updateBarang(viewModel.listBarang) }

                // TimerTask runs on a background thread, so the scroll is posted back with
                // runOnUiThread 200 ms later; once detached, activity is null and nothing happens.
                if(pScroll) Timer().schedule(object : TimerTask(){
                    override fun run() {
                        activity?.runOnUiThread { binding?.frLOrderRvData?.layoutManager?.startSmoothScroll(
                            object : LinearSmoothScroller(context){
                                // SNAP_TO_START aligns the target row with the top of the list
                                // instead of the nearest edge.
                                override fun getVerticalSnapPreference(): Int {
                                    return SNAP_TO_START
                                }
                            }.apply { targetPosition = 5 }
                        ) }
                    }
                },200)
            }
        }
    }

    /**
     * Fetches the category list; the callback runs only when the reply parsed and no element
     * carries an error.
     */
    private fun getKategoriData(pCallback : () -> Unit){
        val postData = FormBody.Builder()
            .add("key", GlobalVar.key)
            .add("jenis","KATEGORI")
            .build()

        (activity as? MainActivity)?.connectServer("getc_barang_grup",postData,false){
            if(pageNotExist()) return@connectServer
            try{
                // Gson returns null for an empty reply; the !! below then throws and the catch
                // shows the connection message instead of calling back.
                val listData = Gson().fromJson(it,Array<BarangModel>::class.java)?.toList()

                /** ERROR + SELESAI EKSEKUSI **/
                val error = listData?.find { z -> z.error.isNullOrEmpty().not() }?.error ?: ""
                if(error !="") {
                    (activity as? MainActivity)?.showMessage(error)
                    return@connectServer
                }

                /** MENAMPILKAN DATA BERDASARKAN KATEGORI TERSEBUT **/
                viewModel.listKategori = ArrayList(listData!!)
                pCallback.invoke()
            }catch (_:Exception){ (activity as? MainActivity)?.showMessage("Tidak dapat terhubung ke server.") }
        }
    }

    /**
     * Serves brands for the current category from listMerk when any are cached; otherwise fetches
     * them, and while another request is out it returns without calling back.
     */
    private fun getMerkData(pCallback : (ArrayList<BarangModel>) -> Unit){
        val tempList = viewModel.listMerk.filter { it.kategori == viewModel.kategori }
        // An empty brand reply adds nothing to listMerk, so the next visit to that category asks
        // the server again.
        if (tempList.isEmpty()) {
            if (onProgress) return
            onProgress = true

            /** MENAMPILKAN LOADING **/
            binding?.frLOrderProgressBar?.visibility = View.VISIBLE

            val postData = FormBody.Builder()
                .add("key", GlobalVar.key)
                .add("jenis", "MERK")
                .add("filter", viewModel.kategori) //NOTE : filter = kategori
                .build()

            (activity as? MainActivity)?.connectServer(
                "getc_barang_grup",
                postData,
                false) {
                if(pageNotExist()) return@connectServer
                // Cleared before parsing, so an error reply or a failed parse still lets the next
                // request start.
                onProgress = false

                /** HIDE LOADING **/
                binding?.frLOrderProgressBar?.visibility = View.INVISIBLE

                try {
                    val listData = Gson().fromJson(it,Array<BarangModel>::class.java)?.toList()

                    /** ERROR + SELESAI EKSEKUSI **/
                    val error = listData?.find { z -> z.error.isNullOrEmpty().not() }?.error ?: ""
                    if (error != "") {
                        (activity as? MainActivity)?.showMessage(error)
                        return@connectServer
                    }
                    // Appended, not replaced: listMerk gathers the brands of every category
                    // fetched so far, and the kategori filter tells them apart.
                    viewModel.listMerk.addAll(listData!!)
                    pCallback.invoke(ArrayList(listData))
                }catch (_:Exception){ (activity as? MainActivity)?.showMessage("Tidak dapat terhubung ke server.") }
            }
        } else pCallback.invoke(ArrayList(tempList))
    }

    /**
     * Serves two separate pagers: pIsFilter true pages the search text into listFilter with page2
     * and endOfData2, false pages the current category and brand into listBarang with page and
     * endOfData. The callback gets true only when a page parsed without error, and false when that
     * pager has ended, another request is out, the reply carried an error or parsing threw.
     */
    fun getBarangData(pIsFilter : Boolean = false,pCallback : (Boolean) -> Unit){
        if(pIsFilter){ if(viewModel.endOfData2){ pCallback.invoke(false);return } }
        if(!pIsFilter){ if(viewModel.endOfData){ pCallback.invoke(false);return } }

        if(onProgress){
            pCallback.invoke(false)
            return
        }
        onProgress = true

        // In search mode kategori and merk are sent empty, in browse mode the filter is; offset is
        // shared by both.
        val postData = FormBody.Builder()
            .add("key",GlobalVar.key)
            .add("jenis","SEARCH")
            .add("kategori",if(pIsFilter) "" else viewModel.kategori)
            .add("merk",if(pIsFilter) "" else viewModel.merk)
            .add("filter", if(pIsFilter) viewModel.filter else "")
            .add("page","${if(pIsFilter) viewModel.page2 else viewModel.page}")
            .add("offset","${viewModel.offset}").build()

        (activity as? MainActivity)?.connectServer("getc_barang_grup",postData,false){
            if(pageNotExist()) return@connectServer
            onProgress = false

            try{
                // A null parse ends here without calling back; onProgress is already cleared.
                val listBarang = Gson().fromJson(it,Array<BarangModel>::class.java)?.toList() ?: return@connectServer

                val error = listBarang.find { z -> z.error.isNullOrEmpty().not() }?.error ?: ""
                if(error !="") {
                    // The error message is shown only on the first page of the list or search
                    // asked for; errors on later pages are silent and report false.
                    if((if(pIsFilter) viewModel.page2 else viewModel.page) == 0) (activity as? MainActivity)?.showMessage(error)
                    return@connectServer pCallback.invoke(false)
                }

                if(pIsFilter){
                    if(listBarang.isNotEmpty()) {
                        // Rows whose kode_barang is already listed are dropped, so a page
                        // overlapping the earlier one adds no duplicates.
                        val tempList = viewModel.listFilter.map { z -> z.kode_barang }
                        val tempListBarang = listBarang.filter { z-> tempList.contains(z.kode_barang).not() }
                        viewModel.listFilter.addAll(tempListBarang)
                    }else{
                        viewModel.endOfData2 = true
                    }
                    // The next page follows the page number on the last returned row, not a local
                    // counter: a last row with page 3 makes the next request ask for page 4. An
                    // empty reply gives 0 + 1, but the end flag set above stops further requests
                    // in this mode until reset.
                    val newPage = listBarang.lastOrNull()?.page ?: 0
                    viewModel.page2 = newPage + 1
                    return@connectServer pCallback.invoke(true)
                }

                if(listBarang.isNotEmpty()){
                    val tempList = viewModel.listBarang.map { z -> z.kode_barang }
                    val tempListBarang = listBarang.filter { z -> tempList.contains(z.kode_barang).not() }
                    viewModel.listBarang.addAll(tempListBarang)
                }else{
                    viewModel.endOfData = true
                }
                // Browsing uses the same rule: the next page is the last row's page plus one.
                val newPage = listBarang.lastOrNull()?.page ?: 0
                viewModel.page = newPage + 1
                pCallback.invoke(true)
            }catch (e:Exception){ pCallback.invoke(false) }
        }
    }

    private fun getKartuWarna(pCallback : () -> Unit){
        // Colour cards are fetched once and reused. On an error reply or a parse failure the
        // callback still runs with no cards, so the caller's follow-up UI update shows the items.
        if(viewModel.listKartu.isEmpty()){
            // The request carries only the key; cards are matched later by kode against the
            // selected merk.
            val postData = FormBody.Builder().add("key", GlobalVar.key).build()
            (activity as? MainActivity)?.connectServer("getc_kartu_warna",postData,false){
                if(pageNotExist()) return@connectServer
                try{
                    /** LOAD DATA **/
                    val listData = Gson().fromJson(it,Array<SimpleModel>::class.java)?.toList()

                    /** ERROR + SELESAI  **/
                    val error = listData?.find { z -> z.error.isNullOrEmpty().not() }?.error ?: ""
                    if(error !="") {
                        (activity as? MainActivity)?.showMessage(error)
                        return@connectServer pCallback.invoke()
                    }
                    // Cleared before filling, so the list holds only this reply's cards.
                    viewModel.listKartu.clear()
                    viewModel.listKartu.addAll(listData!!)
                    pCallback.invoke()
                }catch (_:Exception){ pCallback.invoke() }
            }
        }else pCallback.invoke()
    }

    /** SEARCHBOX **/
    private fun prepareSearch(){
        // AllCaps upper-cases everything entered, so the search text sent to the server is upper
        // case.
        binding?.frLOrderTxtSearch?.filters = arrayOf(InputFilter.AllCaps())
        // NEXT and DONE from the keyboard act as a tap on the search button; returning true
        // consumes every editor action, so the keyboard does not move focus by itself.
        binding?.frLOrderTxtSearch?.setOnEditorActionListener { txtView, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE){
                binding?.frLOrderBtnSearch?.performClick()
            }
            true
        }

        // Only resets the text; results in listFilter stay until the next search clears them.
        binding?.frLOrderImgSearchClear?.setOnClickListener {
            viewModel.filter = ""
            binding?.frLOrderTxtSearch?.setText("")
        }
        binding?.frLOrderBtnSearch?.setOnClickListener {
            val text = binding?.frLOrderTxtSearch?.text?.toString()?.trim() ?: ""
            // The filter is stored even when the search is then refused as busy or empty.
            viewModel.filter = text

            /** TOUCH BUTTON **/
            if(onProgress) return@setOnClickListener
            if(viewModel.filter == "") return@setOnClickListener

            /** MENAMPILKAN DIALOG **/
            viewModel.page2 = 0
            // A new search restarts the search pager at page 0 with an empty result list before
            // the dialog asks for the first page.
            viewModel.endOfData2 = false
            viewModel.listFilter.clear()

            showFilterDialog()
        }
    }

    /**
     * Builds a bottom sheet that shows the first search page in a three-column grid and loads more
     * as its last row comes fully into view.
     */
    private fun showFilterDialog(){
        /** LAYOUT DIALOG **/
        val bindingDialog = BottomSheetOrderBinding.inflate(layoutInflater)
        val filterDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(bindingDialog.root)
            setOnShowListener {
                val dialog  = it as? BottomSheetDialog
                // Opens fully expanded instead of at the peek height.
                dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        bindingDialog.btmSheetOrderBtnClose.setOnClickListener { filterDialog.dismiss() }
        bindingDialog.btmSheetOrderBtnFilter.visibility = View.INVISIBLE
        bindingDialog.btmSheetOrderLblTitle.text = "Pencarian Barang"
        bindingDialog.btmSheetOrderLblNamaPel.text = viewModel.filter
        bindingDialog.btmSheetOrderProgressBar.visibility = View.VISIBLE
        // If this first page fails, the grid gets no adapter or scroll listener and the sheet
        // stays empty until closed.
        getBarangData(true){
            bindingDialog.btmSheetOrderProgressBar.visibility = View.GONE

            /** LIST DATA PENCARIAN **/
            if(it){
                bindingDialog.btmSheetOrderRvData.apply {
                    layoutManager = GridLayoutManager(context,3)
                    // Tapping a found item does nothing.
                    adapter = BarangAdapter(viewModel.listFilter){ pBarang ->  }
                    addOnScrollListener(object : RecyclerView.OnScrollListener(){
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            val mLayoutManager = bindingDialog.btmSheetOrderRvData.layoutManager as? GridLayoutManager
                            val totalItemCount = mLayoutManager?.itemCount
                            val lastVisibleItemPosition = mLayoutManager?.findLastCompletelyVisibleItemPosition()
                            // True when the last fully visible position is the final item, for
                            // example 12 items with position 11 fully shown.
                            val isLastItem = (totalItemCount?.minus(1) == lastVisibleItemPosition)

                            /** LOAD LAGI **/
                            if(!onProgress && isLastItem){
                                if(!viewModel.endOfData2) {
                                    getBarangData(true){
                                        // The adapter is refreshed with the same listFilter that
                                        // getBarangData appended to.
                                        if(it) bindingDialog.btmSheetOrderRvData.adapter.let { initAdapter -> if(initAdapter is BarangAdapter) initAdapter.refresh(viewModel.listFilter) }
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }

        /** KHUSUS INSET **/
        val systemInset = (activity as? MainActivity)?.bottomDialogPadding ?: 0
        // Bottom padding comes from MainActivity.bottomDialogPadding, or 0 when the host is
        // another activity.
        bindingDialog.root.setPadding(0,0,0,systemInset)

        /** FULL HEIGHT **/
        bindingDialog.root.layoutParams.height = screenHeight

        // Shown at once while the first page is still loading; the progress bar covers the wait.
        filterDialog.show()
    }

    /** EXTENSION **/
    private val screenHeight: Int
        get() = when{
            // Above Android 13 the system display metrics give the height, from Android 11 the
            // current window bounds, and earlier versions read the default display's metrics.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Resources.getSystem().displayMetrics.heightPixels
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> requireActivity().windowManager.currentWindowMetrics.bounds.height()
            else -> {
                val dm = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(dm)
                dm.heightPixels
            }
        }

    private fun String.toBitmap() : Bitmap? {
        return try {
            // Bad Base64 returns null through the catch, and bytes that are not an image come back
            // null from decodeByteArray.
            val decodedBytes = Base64.decode(this, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes,0, decodedBytes.size)
        } catch (_:Exception){
            null
        }
    }

    private fun pageNotExist():Boolean{
        // Checked at the top of each reply handler: true once the fragment is detached, being
        // removed or without a context, and the handler then returns without touching views, state
        // or callbacks.
        return isDetached || isRemoving || context == null
    }
}
