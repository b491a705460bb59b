package com.zalrorix.myindana.Fragments

import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.OrderAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.OrderModel
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetOrderDataBinding
import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class NewsFragment : Fragment() {
    private lateinit var viewModel: NewsViewModel

    private fun showOrderFilterDialog(callback:()->Unit){
        val _binding = DialogOrderFilterBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setTitle("Filter Data")
        dialog.setView(_binding.root)
        val alert = dialog.create()

        // Set data status
        val lsStat: Array<String> = arrayOf("Semua Data","Sedang Diproses","Sudah Diproses","Dibatalkan")
        var selectedStat: String = "Semua Data"
        when(viewModel.getFilterStat()){
            "" -> selectedStat = "Semua Data"
            "0" -> selectedStat = "Sedang Diproses"
            "1" -> selectedStat = "Sudah Diproses"
            else -> selectedStat = "Dibatalkan"
        }
        _binding.dialogOrderFilterLblStatus.text = selectedStat
        _binding.dialogOrderFilterLblStatus.setOnClickListener {
            _binding.dialogOrderFilterBtnStatus.performClick()
        }
        _binding.dialogOrderFilterBtnStatus.setOnClickListener {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle("Pilih Status")
            // The current status is preselected. indexOf returns -1 only for a label outside
            // lsStat, which leaves no item checked.
            builder.setSingleChoiceItems(lsStat,lsStat.indexOf(selectedStat)
            ){dialog, which ->
                selectedStat = lsStat[which]
                _binding.dialogOrderFilterLblStatus.text = selectedStat
            }
            builder.setNegativeButton("Batal"){dialog, which ->
                dialog.dismiss()
            }
            builder.show()
        }

        var _calendar = Calendar.getInstance()
        val _dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        // Default mode applies unless both stored dates are non-empty. Its range runs from one
        // month ago to today.
        val isDefaultTgl = !(viewModel.getTglAwal() != "" && viewModel.getTglAkhir() != "")
        var _tgl_awal = ""
        var _tgl_akhir = ""
        if(isDefaultTgl){
            val _cal1 = Calendar.getInstance()
            _cal1.add(Calendar.MONTH,-1)
            _tgl_awal = _dateFormat.format(_cal1.time)
            _tgl_akhir = _dateFormat.format(_calendar.time)
        }else{
            _tgl_awal = viewModel.getTglAwal()
            _tgl_akhir = viewModel.getTglAkhir()
        }
        // Setting data tgl
        _binding.dialogOrderFilterLblTglAwal.text = _tgl_awal
        _binding.dialogOrderFilterLblTglAkhir.text = _tgl_akhir
        _binding.dialogOrderFilterRbDefault.setOnClickListener {
            _binding.dialogOrderFilterClManual.visibility = View.GONE
        }
        _binding.dialogOrderFilterRbManual.setOnClickListener {
            _binding.dialogOrderFilterClManual.visibility = View.VISIBLE
        }
        // Clicking the radio button sets the manual panel's visibility through the listeners
        // above, so the panel matches the stored mode.
        if(isDefaultTgl){
            _binding.dialogOrderFilterRbDefault.performClick()
        }else{
            _binding.dialogOrderFilterRbManual.performClick()
        }

        _binding.dialogOrderFilterLblTglAwal.setOnClickListener {
            (activity as? MenuActivity)?.datePicker(_binding.dialogOrderFilterLblTglAwal.text.toString(),
                null,
                _calendar.timeInMillis, "Tanggal Awal") { selected ->
                _tgl_awal = _dateFormat.format(selected)
                _binding.dialogOrderFilterLblTglAwal.text = _tgl_awal
                // Keep the end date from falling before the start date
                val awal = _dateFormat.parse(_tgl_awal)
                val akhir = _dateFormat.parse(_tgl_akhir)
                // Dates are compared only when both parse, and equal dates are left as they are.
                if(awal != null && akhir != null && awal.after(akhir)){
                    _tgl_akhir = _tgl_awal
                    _binding.dialogOrderFilterLblTglAkhir.text = _tgl_akhir
                }
            }
        }
        _binding.dialogOrderFilterLblTglAkhir.setOnClickListener {
            (activity as? MenuActivity)?.datePicker(_binding.dialogOrderFilterLblTglAkhir.text.toString(),
                null,
                _calendar.timeInMillis, "Tanggal Akhir") { selected ->
                _tgl_akhir = _dateFormat.format(selected)
                _binding.dialogOrderFilterLblTglAkhir.text = _tgl_akhir
                // Keep the start date from falling after the end date
                val awal = _dateFormat.parse(_tgl_awal)
                val akhir = _dateFormat.parse(_tgl_akhir)
                if(awal != null && akhir != null && akhir.before(awal)){
                    _tgl_awal = _tgl_akhir
                    _binding.dialogOrderFilterLblTglAwal.text = _tgl_awal
                }
            }
        }
        _binding.dialogOrderFilterBtnACancel.setOnClickListener {
            alert.cancel()
        }
        _binding.dialogOrderFilterBtnASubmit.setOnClickListener {
            // This mapping must stay the reverse of the one used when the dialog opens. Any
            // unknown code shows as "Dibatalkan" and is saved back as "2".
            viewModel.setFilterStat(when(selectedStat){
                "Semua Data" -> ""
                "Sedang Diproses" -> "0"
                "Sudah Diproses" -> "1"
                else -> "2"
            })
            // Default mode stores empty dates, so the next time the dialog opens it rebuilds the
            // one-month range.
            if(_binding.dialogOrderFilterRbDefault.isChecked){
                viewModel.setTglAwal("")
                viewModel.setTglAkhir("")
            }else{
                viewModel.setTglAwal(_tgl_awal)
                viewModel.setTglAkhir(_tgl_akhir)
            }
            callback()
            alert.cancel()
        }
        alert.show()
        // Gravity is set after show(), so it only applies when the window exists.
        alert.window?.setGravity(Gravity.TOP)
    }

    fun showOrderDataDialog(pData: OrderModel, pList:ArrayList<OrderModel>){
        val _binding = BottomSheetOrderDataBinding.inflate(layoutInflater)
        val _bottomSheetDialog = BottomSheetDialog(requireContext())
        _bottomSheetDialog.setContentView(_binding.root)
        // The sheet is expanded when shown so the whole list is visible, not only the peek height.
        _bottomSheetDialog.setOnShowListener {
            _bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Set Action Button
        _binding.btmSheetOrderDataBtnClose.setOnClickListener{
            _bottomSheetDialog.dismiss()
        }

        // Perhitungan
        val _Harga = pData.harga ?: 0
        val _Disc1 = GlobalVar.user.disc ?: 0
        val _Disc2:Int = GlobalVar.user.disc_dua ?: 0
        // The header row comes first, then the items, then summary rows that reuse the loading
        // view type.
        var _data = arrayListOf(
            OrderModel(kode_order = pData.kode_order, kode_inv = pData.kode_inv, tanggal = pData.tanggal, nama_status = pData.nama_status, viewType = GlobalVar.ITEM_VIEW_TYPE_HEADER)
        )
        _data.addAll(pList)
        _data.add(OrderModel(viewType = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _Harga, keterangan = "Total Pembelian"))
        var _disc1:Int = 0
        var _disc2:Int = 0

        if(_Disc1 > 0){
            // Both discounts are whole percentages and integer division drops any fraction. The
            // second applies to the price left after the first: harga 100000, disc 10, disc_dua 5
            // gives 10000, then 90000 * 5 / 100 = 4500, so Netto is 85500. The product is an Int,
            // so price times percent must stay within Int range.
            _disc1 = _Disc1 * _Harga / 100
        }
        if(_Disc2 > 0){
            _disc2 = (_Harga - _disc1) * _Disc2 / 100
        }
        // Discount and Netto rows are added only when the first discount is positive, so a second
        // discount on its own adds no rows.
        if(_disc1 > 0){
            if(_disc2 > 0){
                _data.add(OrderModel(viewType = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _disc1, keterangan = "Diskon 1"))
                _data.add(OrderModel(viewType = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _disc2, keterangan = "Diskon 2"))
            }else{
                _data.add(OrderModel(viewType = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _disc1, keterangan = "Diskon"))
            }
            val _hrgTotal = _Harga - _disc1 - _disc2
            _data.add(OrderModel(viewType = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _hrgTotal, keterangan = "Netto"))
        }

        // Set List
        with(_binding.btmSheetOrderDataRvData){
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = OrderAdapter(_data, false) {
            }
        }
        // Setting padding
        var _bottomPad = (activity as? MenuActivity)?.getBottomDialogPadding() ?: 0
        _binding.root.setPadding(0, 0, 0, _bottomPad)
        // Setting Screen Height
        _binding.root.layoutParams.height = getScreenHeight()
        _bottomSheetDialog.show()
    }

    private fun getScreenHeight(): Int{
        val _displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            (activity as MenuActivity).display?.getRealMetrics(_displayMetrics)
        }else{
            (activity as MenuActivity).windowManager.defaultDisplay.getMetrics(_displayMetrics)
        }
        // 48dp is subtracted from the full height: a 2400px screen at density 3 gives 2400 - 144 =
        // 2256.
        return _displayMetrics.heightPixels - (48 * resources.displayMetrics.density).toInt()
    }
}
