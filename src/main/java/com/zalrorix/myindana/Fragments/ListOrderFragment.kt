/*
 * Shows the signed-in customer's order history as a paged list, with a filter dialog and a bottom
 * sheet of order details. Each time the view state is restored, searchData resets the view model's
 * list, page and end flag. It then calls getMyOrderData and, only if that succeeds, getOrderData,
 * so both server results are merged into viewModel.listOrder before the RecyclerView is built.
 * Scrolling to the last row pages in more results. Tapping a row calls getOrderDetail, which feeds
 * showOrderDataDialog. The onProgress flag is shared by all requests so that a new list request
 * cannot start while one is pending.
 */
package com.zalrorix.myindana.Fragments

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.OrderAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.OrderModel
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetOrderDataBinding
import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import com.zalrorix.myindana.databinding.FragmentListOrderBinding
import okhttp3.FormBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ListOrderFragment : Fragment() {

    /**
     * Obtained with this fragment as owner, so the list, paging and filter values live in the view
     * model and are reused when the fragment's view is rebuilt.
     */
    lateinit var viewModel : NewsViewModel
    /**
     * Nullable because it is cleared in onDestroyView, and every access goes through safe calls,
     * so server callbacks that arrive after the view is gone do nothing to the UI.
     */
    var binding: FragmentListOrderBinding? = null

    /**
     * Set to true just before each connectServer call and back to false when it answers.
     * getMyOrderData, getOrderData, the scroll listener and the filter button all refuse to start
     * anything while it is true.
     */
    var onProgress:Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        binding = FragmentListOrderBinding.inflate(layoutInflater,container,false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not held by this fragment.
        binding = null
    }

    /**
     * Runs each time a view is created for this fragment, so every new view triggers a full reload
     * through searchData and sets up the action bar button again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (activity as? MenuActivity)?.showToolbar(true)
        (activity as? MenuActivity)?.setToolbarTitle("Riwayat Pesanan")

        // get data
        searchData()

        // prepare action bar
        (activity as? MenuActivity)?.prepareActionBar1(true){ btnACB1 ->

            btnACB1.setOnClickListener {
                // Filter taps are ignored while a request is running.
                if (onProgress) return@setOnClickListener

                // The callback runs only after the filter is submitted, and it reloads from the
                // first page with the new filter values.
                showOrderFilterDialog { searchData() }
            }
        }

    }

    /**
     * Rebuilds the list from scratch. The progress bar stays visible until both requests answer,
     * and the RecyclerView is shown again only if both succeed.
     */
    fun searchData(){

        // prepare view
        binding?.frListOrderProgressBar?.visibility = View.VISIBLE
        binding?.frListOrderRvData?.visibility = View.GONE

        // reset viewmodel
        viewModel.listOrder.clear()
        // Page 0 makes getOrderData ask for the first page and lets error messages be shown, since
        // they are shown only while page is 0.
        viewModel.page = 0
        // Clearing endOfData is needed, otherwise both loaders would return false immediately
        // after an earlier request reached the last page.
        viewModel.endOfData = false

        // get my order data
        getMyOrderData {boolMyOrder ->

            if (boolMyOrder){

                // get order data
                getOrderData { bool ->

                    binding?.frListOrderProgressBar?.visibility = View.GONE

                    // If either request failed, the list stays hidden and only the progress bar is
                    // removed.
                    if (bool && binding?.frListOrderRvData != null){

                        // Non-null was checked in the condition just above.
                        val recyclerView = binding?.frListOrderRvData!!

                        // sort
                        if (viewModel.listOrder.size > 1){
                            // Sorting interleaves the rows from both requests by periode, newest
                            // first. Later pages added by the scroll listener are appended without
                            // this sort.
                            viewModel.listOrder.sortByDescending { it.periode }
                        }

                        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        // The adapter gets the same listOrder instance that the loaders append to.
                        // A row tap shows the progress bar and fetches that order's items by
                        // kode_order before opening the bottom sheet.
                        recyclerView.adapter = OrderAdapter(viewModel.listOrder){ model ->

                            binding?.frListOrderProgressBar?.visibility = View.VISIBLE

                            // get order detail
                            getOrderDetail(model.kode_order.toString()){ boolOrderDetail, pItems ->

                                binding?.frListOrderProgressBar?.visibility = View.GONE

                                if (boolOrderDetail){

                                    // show order data
                                    showOrderDataDialog(model,pItems)
                                }
                            }
                        }
                        // The list becomes visible only after its adapter and layout manager are
                        // in place.
                        recyclerView.visibility = View.VISIBLE

                        // listener
                        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)

                                // The manager is read again from the binding so the listener does
                                // nothing once the binding is cleared.
                                val layoutManager = binding?.frListOrderRvData?.layoutManager as? LinearLayoutManager
                                val totalRecord = layoutManager?.itemCount
                                // For example, with 20 rows the end is reached when the last
                                // completely visible position is 19.
                                val endHasBeenReached = totalRecord?.minus(1) == layoutManager?.findLastCompletelyVisibleItemPosition()

                                // onScrolled fires many times per gesture, so onProgress keeps a
                                // second page request from starting while one is in flight.
                                if (!onProgress && endHasBeenReached) {

                                    if (!viewModel.endOfData){

                                        binding?.frListOrderProgressBar?.visibility = View.VISIBLE

                                        getOrderData { bolGetOrder ->

                                            binding?.frListOrderProgressBar?.visibility = View.GONE

                                            // On failure or an empty page, the adapter is left as
                                            // it is.
                                            if (bolGetOrder){
                                                // Refresh the adapter
                                                (binding?.frListOrderRvData?.adapter as? OrderAdapter)?.refresh(viewModel.listOrder)
                                            }
                                        }
                                    }
                                }

                            }
                        })
                    }
                }
            }
            else{
                binding?.frListOrderProgressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * The dialog edits local copies of status and dates. The view model is written only when
     * Submit is pressed, so Cancel leaves the current filter untouched.
     */
    private fun showOrderFilterDialog(callback: () -> Unit){

        val bindingDialog = DialogOrderFilterBinding.inflate(layoutInflater)
        val modalDialog = MaterialAlertDialogBuilder(requireContext())

        modalDialog.setTitle("Filter Data")
        modalDialog.setView(bindingDialog.root)
        val dialog = modalDialog.create()

        val statusOptions = arrayOf(
            "Semua Data",
            "Sedang Diproses",
            "Sudah Diproses",
            "Dibatalkan",
        )
        // Maps the stored status code to its label: "0" shows Sedang Diproses, "1" Sudah Diproses,
        // an empty code Semua Data, and any other code, such as "2", shows Dibatalkan. Submit
        // applies the reverse mapping.
        var orderStatus = when (viewModel.filterStat) {
            "0" -> statusOptions[1]
            "1" -> statusOptions[2]
            "" -> statusOptions[0]
            else -> statusOptions[3]
        }
        bindingDialog.dialogOrderFilterLblStatus.text = orderStatus

        // Tapping the label opens the same picker as the button.
        bindingDialog.dialogOrderFilterLblStatus.setOnClickListener { // order status
            bindingDialog.dialogOrderFilterBtnStatus.performClick()
        }

        bindingDialog.dialogOrderFilterBtnStatus.setOnClickListener { // order status

            val statusDialog = MaterialAlertDialogBuilder(requireContext())
            statusDialog.setTitle("Pilih Status")
            // The current label's index preselects the radio item, and a choice updates the local
            // status and label at once.
            statusDialog.setSingleChoiceItems(statusOptions, statusOptions.indexOf(orderStatus)) { _: DialogInterface, which: Int ->

                orderStatus = statusOptions[which]
                bindingDialog.dialogOrderFilterLblStatus.text = orderStatus
            }
            statusDialog.setNegativeButton("Batal") { dialog, which ->

                dialog.dismiss()
            }
            statusDialog.show()
        }

        val today = Calendar.getInstance()
        // Labels use a two-digit day, a three-letter English month and a four-digit year. The same
        // format is used to parse them back for the range checks below.
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

        var startDate = ""
        var endDate = ""

        // If either stored date is blank, the fields show a default range from one month ago to
        // today.
        if (viewModel.tglAwal == "" || viewModel.tglAkhir == ""){
            startDate = dateFormat.format(Calendar.getInstance().apply {add(Calendar.MONTH,-1)}.time)
            endDate = dateFormat.format(today.time)
        }
        else{
            startDate = viewModel.tglAwal
            endDate = viewModel.tglAkhir
        }

        bindingDialog.dialogOrderFilterLblTglAwal.text = startDate
        bindingDialog.dialogOrderFilterLblTglAkhir.text = endDate

        // manual date range is shown only for the manual option
        bindingDialog.dialogOrderFilterRbDefault.setOnClickListener {
            bindingDialog.dialogOrderFilterClManual.visibility = View.GONE
        }
        bindingDialog.dialogOrderFilterRbManual.setOnClickListener {
            bindingDialog.dialogOrderFilterClManual.visibility = View.VISIBLE
        }

        // set default rb
        if (viewModel.tglAwal == "" || viewModel.tglAkhir == ""){
            // performClick both checks the radio button and runs its listener, so the manual date
            // panel starts hidden or shown to match the stored filter.
            bindingDialog.dialogOrderFilterRbDefault.performClick()
        }
        else{
            bindingDialog.dialogOrderFilterRbManual.performClick()
        }

        // Opens the activity's date picker with the current label text and today's time, and
        // writes the picked start date into the label.
        bindingDialog.dialogOrderFilterLblTglAwal.setOnClickListener {

            (activity as? MenuActivity)?.datePicker(bindingDialog.dialogOrderFilterLblTglAwal.text.toString(),
            null,
            today.timeInMillis,
            "Tanggal Awal"){

                    pFromDate->

                startDate = pFromDate
                bindingDialog.dialogOrderFilterLblTglAwal.text = startDate

                // keep the end date not before the start date
                val cal1 = Calendar.getInstance()
                val cal2 = Calendar.getInstance()
                dateFormat.parse(startDate)?.let { cal1.time = it }
                dateFormat.parse(endDate)?.let { cal2.time = it }
                // For example, if the end date is 10 Jan and the user picks 15 Jan as the start,
                // the end date is moved to 15 Jan as well.
                if (cal1.compareTo(cal2) > 0) {
                    endDate = pFromDate
                    bindingDialog.dialogOrderFilterLblTglAkhir.text = endDate
                }

            }
        }

        bindingDialog.dialogOrderFilterLblTglAkhir.setOnClickListener {

            (activity as? MenuActivity)?.datePicker(
                bindingDialog.dialogOrderFilterLblTglAkhir.text.toString(),
                null,
                today.timeInMillis,
                "Tanggal Akhir"
            ) {

                pToDate ->

                endDate = pToDate
                bindingDialog.dialogOrderFilterLblTglAkhir.text = endDate

                // keep the start date not after the end date
                val cal1 = Calendar.getInstance()
                val cal2 = Calendar.getInstance()
                dateFormat.parse(startDate)?.let { cal1.time = it }
                dateFormat.parse(endDate)?.let { cal2.time = it }
                // This mirrors the start-date check: picking an end date before the current start
                // moves the start date to that same day.
                if (cal1.compareTo(cal2) > 0) {
                    startDate = pToDate
                    bindingDialog.dialogOrderFilterLblTglAwal.text = startDate
                }

            }
        }

        // cancel
        bindingDialog.dialogOrderFilterBtnACancel.setOnClickListener {
            // Closes the dialog without writing anything to the view model.
            dialog.cancel()
        }

        // submit
        bindingDialog.dialogOrderFilterBtnASubmit.setOnClickListener {

            // status
            viewModel.filterStat = when(orderStatus){
                "Semua Data" -> ""
                "Sedang Diproses" -> "0"
                "Sudah Diproses" -> "1"
                else -> "2"
            }

            // default
            if (bindingDialog.dialogOrderFilterRbDefault.isChecked){

                // With the default option, both dates are sent to the server as empty strings, and
                // reopening the dialog shows the one-month range again.
                viewModel.tglAwal = ""
                viewModel.tglAkhir = ""
            }
            else { // manual

                // The manual dates are stored in the displayed format and sent to the server as
                // tgl_awal and tgl_akhir.
                viewModel.tglAwal = startDate
                viewModel.tglAkhir = endDate
            }

            // The reload starts before the dialog closes and reads the values just stored.
            callback()
            dialog.cancel()
        }

        dialog.show()
        // Set after show, once the dialog's window has been created.
        dialog.window?.setGravity(Gravity.TOP)
    }

    /**
     * Builds the rows for the bottom sheet in order: a header with order code, invoice, date and
     * status, then the product rows from getOrderDetail, then summary rows with a label and an
     * amount.
     */
    fun showOrderDataDialog(pData: OrderModel,pList: ArrayList<OrderModel>) {

        val bindingDialog = BottomSheetOrderDataBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        bottomSheetDialog.setContentView(bindingDialog.root)
        // Opening the sheet already expanded, together with the screen-height root below, makes it
        // fill the screen instead of stopping at its peek height.
        bottomSheetDialog.setOnShowListener {

            // do something with the bottom sheet
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }

        // counting
        val harga = pData.harga ?: 0

        // pricing
        val disc = GlobalVar.user.disc ?: 0
        // Both discount percentages come from the signed-in user, and a missing value counts as 0.
        val discDua = GlobalVar.user.disc_dua ?: 0

        // dialog items
        val listItemSubview = ArrayList<OrderModel>()

        // header
        listItemSubview.add(OrderModel(pData.kode_order,pData.kode_inv,pData.tanggal,null,pData.nama_status,null,null,null,null,null,null,null,null,null,GlobalVar.ITEM_VIEW_TYPE_HEADER, null))
        // product
        listItemSubview.addAll(pList)

        // summary
        listItemSubview.add(OrderModel(null,null,null,null,null,null,null,null,harga,null,null,"Total Pembelian",null,null,GlobalVar.ITEM_VIEW_TYPE_LOADING, null))

        // The second discount applies to the price after the first one. For example, with harga
        // 200000, disc 10 and discDua 5: discValue1 is 20000, discValue2 is 180000*5/100 = 9000,
        // and netto is 171000.
        val discValue1 = if (disc > 0) (disc*harga / 100) else 0
        val discValue2 = if (discDua > 0) ((harga - discValue1)*discDua / 100) else 0

        // Discount and Netto rows are added only when the first discount is positive. With disc at
        // 0, only the Total Pembelian row is shown.
        if (discValue1 > 0){

            // With two discounts, the rows are labelled Diskon 1 and Diskon 2. With only the
            // first, one row is labelled Diskon.
            if (discValue2 > 0){
                listItemSubview.add(OrderModel(null,null,null,null,null,null,null,null,discValue1,null,null,"Diskon 1",null,null,GlobalVar.ITEM_VIEW_TYPE_LOADING, null))
                listItemSubview.add(OrderModel(null,null,null,null,null,null,null,null,discValue2,null,null,"Diskon 2",null,null,GlobalVar.ITEM_VIEW_TYPE_LOADING, null))
            }
            else{
                listItemSubview.add(OrderModel(null,null,null,null,null,null,null,null,discValue1,null,null,"Diskon",null,null,GlobalVar.ITEM_VIEW_TYPE_LOADING, null))
            }

            val netto = harga - discValue1 - discValue2
            listItemSubview.add(OrderModel(null,null,null,null,null,null,null,null,netto,null,null,"Netto",null,null,GlobalVar.ITEM_VIEW_TYPE_LOADING, null))
        }

        // button close
        bindingDialog.btmSheetOrderDataBtnClose.setOnClickListener {

            bottomSheetDialog.dismiss()
        }

        val recyclerView = bindingDialog.btmSheetOrderDataRvData
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = OrderAdapter(listItemSubview,false){}

        // bottom padding and full screen height
        val bottomPadding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        bindingDialog.root.setPadding(0, 0, 0, bottomPadding)
        // The root is sized to the full screen height from getScreenHeight, with the activity's
        // bottom padding applied first.
        bindingDialog.root.layoutParams.height = getScreenHeight()

        bottomSheetDialog.show()
    }

    /**
     * Fetches the customer's own orders with kode_pel only. Results are appended to listOrder
     * without de-duplication, and page and endOfData are left unchanged.
     */
    private fun getMyOrderData(callback: (Boolean) -> Unit) {

        if (viewModel.endOfData || onProgress) {
            callback(false)
            return
        }

        // Set before the request, so the getOrderData call made from this callback sees it cleared
        // again.
        onProgress = true

        val myRequest = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .build()

        (activity as? MenuActivity)?.connectServer("getc_barang_order_my", myRequest,false) { pesan ->

            onProgress = false

            // check fragment status to prevent app from crashing
            if (pageNotExist()) { return@connectServer }

            // A null parse result or a response that is not valid JSON both end in
            // callback(false). If the fragment is gone, the callback is not invoked at all.
            try {
                // convert json to array
                val listModel = Gson().fromJson(pesan, Array<OrderModel>::class.java)?.toList() ?: run { callback(false); return@connectServer }

                // err checking
                val err = listModel.firstOrNull { it.error.isNullOrEmpty() == false }?.error ?: ""
                // The server reports a failure as an array element with a non-empty error field.
                // The first such element's text is used.
                if (err != ""){

                    // show error message
                    if (viewModel.page == 0){
                        (activity as? MenuActivity)?.showMessage(err)
                    }
                    callback(false)
                    return@connectServer
                }

                // save temp data
                if (listModel.isNotEmpty()){
                    viewModel.listOrder.addAll(listModel)
                }

                callback(true)
            } catch (e: Exception) {
                callback(false)
            }
        }
    }

    /**
     * Loads one page of orders using the stored status, date range, page and offset.
     */
    fun getOrderData(callback: (Boolean) -> Unit) {

        if (viewModel.endOfData || onProgress) {
            callback(false)
            return
        }

        onProgress = true

        val myRequest = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .add("status", viewModel.filterStat)
            .add("tgl_awal", viewModel.tglAwal)
            .add("tgl_akhir", viewModel.tglAkhir)
            .add("page", viewModel.page.toString())
            .add("offset", viewModel.offset.toString())
            .build()

        (activity as? MenuActivity)?.connectServer("getc_barang_order", myRequest,false) { pesan ->

            onProgress = false

            // check fragment status to prevent app from crashing
            if (pageNotExist()) { return@connectServer }

            try {
                // convert json to array
                val listModel = Gson().fromJson(pesan, Array<OrderModel>::class.java)?.toList() ?: run { callback(false); return@connectServer }

                // err checking
                val err = listModel.firstOrNull { it.error.isNullOrEmpty() == false }?.error ?: ""
                if (err != ""){

                    // show error message
                    if (viewModel.page == 0){
                        (activity as? MenuActivity)?.showMessage(err)
                    }
                    callback(false)
                    return@connectServer
                }

                // save temp data
                if (listModel.isNotEmpty()){
                    // Filter models to add only those with unique IDs
                    val existingIds = viewModel.listOrder.map { it.kode_order }
                    // Skips orders whose kode_order is already listed, including rows from
                    // getMyOrderData. For example, with A and B listed and a page of B and C, only
                    // C is added.
                    val uniqueModels = listModel.filterNot { it.kode_order in existingIds }
                    viewModel.listOrder.addAll(uniqueModels)
                }
                else{ // end of data
                    // An empty page stops further paging until searchData resets the flag.
                    viewModel.endOfData = true
                }

                // pagination data
                val page = listModel.lastOrNull()?.page ?: 0
                // The next page is one past the page number on the last returned row. For example,
                // a last row with page 2 gives page 3, and an empty response gives page 1.
                viewModel.page = page + 1

                callback(true)
            } catch (e: Exception) {
                callback(false)
            }
        }
    }

    /**
     * Fetches the item rows of one order. This method does not check onProgress but still sets it
     * while waiting, and it always shows server errors, whatever the page.
     */
    fun getOrderDetail(pKode: String,callback: (Boolean,ArrayList<OrderModel>) -> Unit){

        onProgress = true

        val myRequest = FormBody.Builder()
            .add("kode_order", pKode)
            .build()

        (activity as? MenuActivity)?.connectServer("getc_barang_order_data", myRequest,false) { pesan ->

            onProgress = false

            // check fragment status to prevent app from crashing
            if (pageNotExist()) { return@connectServer }

            try {
                // convert json to array
                val listModel = Gson().fromJson(pesan, Array<OrderModel>::class.java)?.toList() ?: run { callback(false, arrayListOf()); return@connectServer }

                // err checking
                val err = listModel.firstOrNull { it.error.isNullOrEmpty() == false }?.error ?: ""
                if (err != ""){

                    // show error message
                    (activity as? MenuActivity)?.showMessage(err)
                    callback(false, arrayListOf())
                    return@connectServer
                }

                // Copied into an ArrayList because showOrderDataDialog takes an ArrayList.
                callback(true, ArrayList(listModel))
            } catch (e: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    // -------- helper -------- //

    private fun getScreenHeight(): Int {
        // Above API 33 the system display metrics are used. From API 30 through 33 the activity's
        // current window bounds are used, and older versions read the default display's metrics.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU){

            Resources.getSystem().displayMetrics.heightPixels
        }
        else{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                requireActivity().windowManager.currentWindowMetrics.bounds.height()
            }
            else {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

                displayMetrics.heightPixels
            }
        }
    }

    // -------- checking -------- //

    // page not exist
    private fun pageNotExist(): Boolean{

        // True when the fragment is detached, being removed or has no context. Server callbacks
        // check this first and then return before touching views or the view model.
        return isDetached || isRemoving || context == null
    }
}
