package com.zalrorix.myindana.Fragments

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.InputFilter
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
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
import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.Adapters.TagihanAdapter
import com.zalrorix.myindana.Adapters.VAAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.PayTypeModel
import com.zalrorix.myindana.Models.PoinModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetBayarAddBinding
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import com.zalrorix.myindana.databinding.DialogEdittextNumberBinding
import com.zalrorix.myindana.databinding.DialogInvDlBinding
import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import com.zalrorix.myindana.databinding.DialogRvBinding
import com.zalrorix.myindana.databinding.FragmentMInvoiceBinding
import okhttp3.FormBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The invoice tab (nav_invoice): open bills or the paid history of a period, the invoice PDFs,
 * and paying ticked bills. The flows are NewsFragment's invoice sheet on this screen's own views.
 */
class MInvoiceFragment : Fragment(), AddPaymentHost {
    var binding: FragmentMInvoiceBinding? = null
    lateinit var viewModel: NewsViewModel
    override var onProgress = false
    override var mDialogPay: BottomSheetBayarAddBinding? = null
    var mImg64 = ""

    private val REQUEST_CAMERA_ACCESS = 72
    private var mPicFrom: String = ""
    private var tempFileImage: File? = null
    private val listData = arrayListOf<TagihanModel>()
    private var resultLauncher: ActivityResultLauncher<Intent>

    init {
        // Registered in init, before the fragment is CREATED, as registerForActivityResult needs.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (pageNotExist()) {
                        return@registerForActivityResult
                    }
                    // A picked image is copied into the cache; a camera photo is already in
                    // tempFileImage (EXTRA_OUTPUT) and the result carries no data.
                    result.data?.data?.let { returnUri ->
                        activity?.contentResolver?.let { ctr ->
                            ctr.openFileDescriptor(returnUri, "r", null)?.let {
                                val inputPFD: InputStream = FileInputStream(it.fileDescriptor)
                                val cursor: Cursor? = ctr.query(returnUri, null, null, null, null)
                                cursor?.let { c ->
                                    if (c.moveToFirst()) {
                                        val name = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                        val cacheDir = requireContext().cacheDir
                                        val target = File(cacheDir, File(name).name)
                                        if (target.canonicalFile.parentFile == cacheDir.canonicalFile) {
                                            tempFileImage = target
                                            val out = FileOutputStream(tempFileImage!!)
                                            inputPFD.copyTo(out, bufferSize = 8 * 1024)
                                            out.close()
                                        }
                                    }
                                }
                                cursor?.close()
                                inputPFD.close()
                                it.close()
                            }
                        }
                    }

                    (activity as? MenuActivity)?.portraitImageFile(tempFileImage?.path ?: "")?.let {
                        resize(it, 1024).let { im ->
                            val baos = ByteArrayOutputStream()
                            im.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                            val byteArray = baos.toByteArray()
                            baos.flush()
                            baos.close()
                            mImg64 = Base64.encodeToString(byteArray, Base64.DEFAULT)

                            if (mPicFrom == "AddPay") {
                                mDialogPay?.btmSheetBayarAddImgGambar?.let { img ->
                                    img.visibility = View.VISIBLE
                                    Glide.with(this).load(toBitmap(mImg64)).into(img)
                                }
                                mPicFrom = ""
                            }
                        }
                    }
                    tempFileImage?.delete()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        binding = FragmentMInvoiceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? MenuActivity)?.showToolbar(false)
        (activity as? MenuActivity)?.showHeaderBlock(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.frMInvoiceRvData?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.frMInvoiceBtnFilter?.setOnClickListener {
            // Filter taps are ignored while a request is running.
            if (onProgress) return@setOnClickListener
            showInvoiceFilterDialog(viewModel.history, viewModel.tglAwal, viewModel.tglAkhir, PrepareFilterCallback(this))
        }
        binding?.frMInvoiceBtnBayar?.setOnClickListener {
            // Only the ticked bills go to the sheet; the list is new, its elements are the rows.
            showDetailInvoiceDialog(ArrayList(listData.filter { data -> data.is_selected }), NavigateToListCallback(this))
        }
        prepareHeader()
    }

    /** Shows the filter in the header ("Tagihan", or "Riwayat" with its period) and reloads. */
    fun prepareHeader() {
        binding?.frMInvoiceLblJenis?.text = if (!viewModel.history) "Tagihan" else "Riwayat"
        binding?.frMInvoiceLblPeriode?.text =
            if (viewModel.tglAwal != "" && viewModel.tglAkhir != "") "${viewModel.tglAwal} - ${viewModel.tglAkhir}" else "3 Bulan Terakhir"
        binding?.frMInvoiceLblPeriode?.visibility = if (viewModel.history) View.VISIBLE else View.GONE
        searchData()
    }

    private fun searchData() {
        val mHistory = viewModel.history
        binding?.frMInvoiceProgressBar?.visibility = View.VISIBLE
        binding?.frMInvoiceRvData?.visibility = View.GONE
        // The pay button is shown only for bills, and stays disabled until a row is ticked.
        binding?.frMInvoiceBtnBayar?.visibility = if (!mHistory) View.VISIBLE else View.GONE
        binding?.frMInvoiceBtnBayar?.isEnabled = false
        binding?.frMInvoiceBtnBayar?.text = "Tambah Pembayaran"
        mImg64 = ""
        getInvoiceData(mHistory, viewModel.tglAwal, viewModel.tglAkhir) { success, pData ->
            binding?.frMInvoiceProgressBar?.visibility = View.GONE
            if (success) {
                pData.forEach { it.is_selected = false }
                listData.clear()
                // A header row per status, in order of first appearance, followed by its bills.
                pData.map { it.status.toString() }.distinct().onEach {
                    listData.add(TagihanModel(status = it, view_type = GlobalVar.ITEM_VIEW_TYPE_HEADER))
                    listData.addAll(pData.filter { s -> s.status == it })
                }
                // Bills end with a total row carrying the sum of their sisa in amount.
                if (!mHistory) {
                    listData.add(
                        TagihanModel(
                            amount = pData.sumOf { it.sisa ?: 0 },
                            view_type = GlobalVar.ITEM_VIEW_TYPE_LOADING
                        )
                    )
                }
                binding?.frMInvoiceRvData?.adapter = TagihanAdapter(listData, mHistory) { pTipe, pTagihan ->
                    onInvoiceClick(pTipe, pTagihan)
                }
                binding?.frMInvoiceRvData?.visibility = View.VISIBLE
            }
        }
    }

    /** "Inv" opens the invoice (or offers invoice and tax document); "Check" updates the pay button. */
    private fun onInvoiceClick(pTipe: String, pTagihan: TagihanModel) {
        if (pTipe == "Inv") {
            if (onProgress) return
            if ((pTagihan.img_fp ?: "") != "") {
                val bindDLInv = DialogInvDlBinding.inflate(layoutInflater)
                bindDLInv.dialogInvDlImgInv.setOnClickListener {
                    binding?.frMInvoiceProgressBar?.visibility = View.VISIBLE
                    getFakturPdf(pTagihan.kode_inv.toString(), HideProgressCallback(this))
                }
                bindDLInv.dialogInvDlImgTax.setOnClickListener {
                    binding?.frMInvoiceProgressBar?.visibility = View.VISIBLE
                    (activity as? MenuActivity)?.getImage(pTagihan.img_fp.toString()) { ShowPdfCallback(this, pTagihan)(it) }
                }
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Download")
                    .setView(bindDLInv.root)
                    .setNegativeButton("Batal") { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                binding?.frMInvoiceProgressBar?.visibility = View.VISIBLE
                getFakturPdf(pTagihan.kode_inv.toString(), HideProgressCallback(this))
            }
        } else if (pTipe == "Check") {
            val sumSisa: Int = listData.filter { it.is_selected }.sumOf { it.sisa ?: 0 }
            binding?.frMInvoiceBtnBayar?.isEnabled = sumSisa > 0
            binding?.frMInvoiceBtnBayar?.text =
                if (sumSisa > 0) "Bayar (${NumberFormat.getNumberInstance().format(sumSisa)})" else "Tambah Pembayaran"
        }
    }

    private fun showDetailInvoiceDialog(listData: ArrayList<TagihanModel>, callback: (String) -> Unit) {
        val mDialog = BottomSheetBayarDetailBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(mDialog.root)
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val total = listData.sumOf { it.sisa ?: 0 }
        // Shared with the sheet's listeners: cash amount, points used, and what is not yet
        // allocated over the bills.
        val mAmount = Ref.IntRef()
        val mPoin = Ref.IntRef()
        val mSisa = Ref.IntRef()

        listData.forEach { it.amount = 0 }

        // Payment types are fetched early so submit can usually skip the fetch.
        getJenisBayar {}

        mDialog.btmSheetBayarDetailBtnClose.setOnClickListener { dialog.dismiss() }
        mDialog.btmSheetBayarDetailLblNamaPel.text =
            "${GlobalVar.user.nama_pel} (${GlobalVar.user.kode_pel})"
        mDialog.btmSheetBayarDetailLblTotal.text =
            "Rp ${NumberFormat.getNumberInstance().format(total.toLong())}"
        mDialog.btmSheetBayarDetailLblAmount.text =
            "Rp ${NumberFormat.getNumberInstance().format(mAmount.element.toLong())}"
        mDialog.btmSheetBayarDetailLblSisa.text =
            "Rp ${NumberFormat.getNumberInstance().format(mSisa.element.toLong())}"
        mDialog.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0

        // The points section appears only when user.point is "1".
        mDialog.btmSheetBayarDetailClPoin.visibility = if (GlobalVar.user.point == "1") View.VISIBLE else View.GONE
        getPointData {
            DetailInvoiceSetup(mDialog, this, total, mPoin, mSisa, mAmount, listData)()
        }

        mDialog.btmSheetBayarDetailBtnAmount.setOnClickListener(
            BayarDetailClickListener(this, mAmount, total, mPoin, mSisa, listData, mDialog)
        )
        mDialog.btmSheetBayarDetailRvData.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDialog.btmSheetBayarDetailRvData.adapter =
            BayarDetailAdapter(listData, TagihanChangedListener(listData, mAmount, mPoin, mSisa, mDialog))

        mDialog.btmSheetBayarDetailBtnSubmit.setOnClickListener {
            // Only bills with a positive allocation are sent: kode_inv with the amount as text.
            val arrInv = arrayListOf<SimpleModel>()
            listData.filter { (it.amount ?: 0) > 0 }.forEach { data ->
                arrInv.add(SimpleModel(kode = data.kode_inv, nama = data.amount.toString()))
            }
            if (viewModel.listJenisBayar.isEmpty()) {
                getJenisBayar {
                    // With still no payment types, submit does nothing.
                    if (viewModel.listJenisBayar.isEmpty()) return@getJenisBayar
                    AddPaymentAction(this, mAmount, mPoin, arrInv, dialog, callback)()
                }
            } else {
                AddPaymentAction(this, mAmount, mPoin, arrInv, dialog, callback)()
            }
        }

        mDialog.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        mDialog.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }

    /** The "Ubah" amount button of the pay-detail sheet. */
    fun onBayarDetailClick(mAmount: Ref.IntRef, total: Int, mPoin: Ref.IntRef, mSisa: Ref.IntRef, listData: ArrayList<TagihanModel>, mDialog: BottomSheetBayarDetailBinding, view: View?) {
        // The 9-digit limit keeps the input below Int's maximum.
        showEditTextNumber(
            "${mAmount.element}", "Nominal Pembayaran", 9,
            AmountTextListener(total, mPoin, mAmount, mSisa, listData, mDialog)
        )
    }

    /**
     * pTotal is the cash amount and pPoin the points; the subtotal shows both, the total the cash
     * plus the admin fee of the chosen payment type.
     */
    fun showAddPayment(pTotal: Int, pPoin: Int, pJson: ArrayList<SimpleModel>, callback: (String) -> Unit) {
        mDialogPay = BottomSheetBayarAddBinding.inflate(layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(requireContext())
        mBottomSheetDialog.setContentView(mDialogPay!!.root)
        mBottomSheetDialog.setOnShowListener {
            mBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // No type is chosen yet, which blocks submit until one is picked.
        val mJenis = Ref.ObjectRef<String>()
        mJenis.element = ""
        val mAdmin = Ref.IntRef()
        mImg64 = ""

        mDialogPay!!.btmSheetBayarAddProgressBar.visibility = View.GONE
        mDialogPay!!.btmSheetBayarAddBtnClose.setOnClickListener { mBottomSheetDialog.dismiss() }
        mDialogPay!!.btmSheetBayarAddLblNamaPel.text =
            GlobalVar.user.nama_pel + " (" + GlobalVar.user.kode_pel + ")"
        mDialogPay!!.btmSheetBayarAddLblSubtotal.text =
            "Rp " + NumberFormat.getIntegerInstance().format((pTotal + pPoin).toLong())
        mDialogPay!!.btmSheetBayarAddLblTotal.text =
            "Rp " + NumberFormat.getIntegerInstance().format((mAdmin.element + pTotal).toLong())
        mDialogPay!!.btmSheetBayarAddClPoin.visibility = if (pPoin > 0) View.VISIBLE else View.GONE
        mDialogPay!!.btmSheetBayarAddLblPoin.text =
            "Rp " + NumberFormat.getIntegerInstance().format(pPoin.toLong())
        mDialogPay!!.btmSheetBayarAddClAdmin.visibility = View.GONE
        mDialogPay!!.btmSheetBayarAddClGambar.visibility = View.GONE
        mDialogPay!!.btmSheetBayarAddLblVa.text = ""
        mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.INVISIBLE
        mDialogPay!!.btmSheetBayarAddLblJenis.setOnClickListener {
            mDialogPay!!.btmSheetBayarAddBtnJenis.performClick()
        }
        mDialogPay!!.btmSheetBayarAddLblVa.setOnClickListener {
            mDialogPay!!.btmSheetBayarAddBtnJenis.performClick()
        }
        mDialogPay!!.btmSheetBayarAddBtnJenis.setOnClickListener {
            // Every payment type with its icon; the pick sets the fee, labels and proof section.
            val mDialogRvBinding = DialogRvBinding.inflate(layoutInflater)
            val alert = MaterialAlertDialogBuilder(requireContext())
                .setTitle("Metode Pembayaran")
                .setView(mDialogRvBinding.root)
                .create()
            mDialogRvBinding.dialogRvRvData.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mDialogRvBinding.dialogRvRvData.adapter =
                VAAdapter(viewModel.listJenisBayar, ShowAddPaymentJenisCallback(mJenis, this, mAdmin, pTotal, alert))
            alert.show()
        }
        mDialogPay!!.btmSheetBayarAddBtnGambar.setOnClickListener {
            mPicFrom = "AddPay"
            prepareCamera()
        }
        mDialogPay!!.btmSheetBayarAddBtnSubmit.setOnClickListener {
            // Taps are ignored while a submission is running, so the payment is not sent twice.
            if (onProgress)
                return@setOnClickListener
            if (mJenis.element == "TRANSFER" && mImg64 == "")
                (activity as? MenuActivity)?.showMessage("Foto bukti pembayaran belum diupload!")
            else if (mJenis.element == "")
                (activity as? MenuActivity)?.showMessage("Jenis pembayaran belum dipilih!")
            else {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Konfirmasi")
                    .setMessage("Apakah data pembayaran yang akan anda kirim sudah sesuai?")
                    .setPositiveButton("Ya") { b, _ ->
                        confirmAddPayment(mJenis, pTotal, mAdmin, pPoin, pJson, callback, mBottomSheetDialog)
                        b.dismiss()
                    }
                    .setNegativeButton("Tidak") { b, _ -> b.dismiss() }
                    .show()
            }
        }
        mDialogPay!!.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        mDialogPay!!.root.layoutParams.height = getScreenHeight()
        mBottomSheetDialog.show()
    }

    // Sends the confirmed payment; SendPaymentCallback keeps the sheet open on an error.
    private fun confirmAddPayment(
        mJenis: Ref.ObjectRef<String>,
        amount: Int,
        mAdmin: Ref.IntRef,
        poin: Int,
        pJson: ArrayList<SimpleModel>,
        callback: (String) -> Unit,
        btmDialog: BottomSheetDialog
    ) {
        onProgress = true
        mDialogPay?.btmSheetBayarAddProgressBar?.visibility = View.VISIBLE
        val body = FormBody.Builder()
            .add("username", GlobalVar.user.username.toString())
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .add("nama_pel", GlobalVar.user.nama_pel.toString())
            .add("jenis", mJenis.element)
            .add("amount", amount.toString())
            .add("admin_fee", mAdmin.element.toString())
            .add("poin", poin.toString())
            .add("img64", mImg64)
            .add("json_data", Gson().toJson(pJson))
            .build()
        (activity as? MenuActivity)?.connectServer("setc_pembayaran", body, true,
            callback = SendPaymentCallback(this, mJenis, callback, btmDialog))
    }

    private fun getJenisBayar(callback: () -> Unit) {
        // The server is asked only while the list is empty; otherwise callback is not called.
        if (viewModel.listJenisBayar.isEmpty()) {
            val body = FormBody.Builder()
                .add("key", GlobalVar.key)
                .add("is_new", "1")
                .build()
            (activity as? MenuActivity)?.connectServer("getc_jenis_bayar", body, false, false) { jsonResult ->
                if (pageNotExist()) return@connectServer
                onProgress = false
                try {
                    Gson().fromJson(jsonResult, Array<PayTypeModel>::class.java)?.toList()?.let { list ->
                        if ((list.firstOrNull { (it.error ?: "") != "" }?.error ?: "") != "") (activity as? MenuActivity)?.showMessage(
                            list.first { (it.error ?: "") != "" }.error.toString()
                        ) else {
                            viewModel.listJenisBayar = arrayListOf<PayTypeModel>().apply { addAll(list) }
                            callback()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun getPointData(callback: () -> Unit) {
        (activity as? MenuActivity)?.connectServer("getc_poin", FormBody.Builder().build(), false, false) {
            if (pageNotExist()) return@connectServer
            try {
                val parsed = Gson().fromJson(it, PoinModel::class.java)
                if (parsed != null) {
                    val error = parsed.error ?: ""
                    if (error == "") {
                        GlobalVar.jmlPoin = parsed.qty_total ?: 0
                        callback()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun prepareCamera() {
        val activity = (activity as? MenuActivity) ?: return
        // API 33 and above asks only for CAMERA; older versions also for WRITE_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
            arrayOf(permission.CAMERA)
        else
            arrayOf(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE)
        if (context == null || !activity.checkPermission(permissions, REQUEST_CAMERA_ACCESS)) return

        // The camera writes its photo here (EXTRA_OUTPUT), read back by the result handler.
        tempFileImage = File(requireContext().filesDir, "sementara.jpeg")
        tempFileImage!!.deleteOnExit()
        val fileuri = FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider_authority),
            tempFileImage!!
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileuri)

        val getContent = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
            Intent(MediaStore.ACTION_PICK_IMAGES)
        else
            Intent(Intent.ACTION_GET_CONTENT)
        getContent.type = "image/*"
        // The chooser offers the gallery and the camera.
        val chooserIntent = Intent.createChooser(Intent(), "Select an action")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(getContent, intent))
        resultLauncher.launch(chooserIntent)
    }

    private fun showInvoiceFilterDialog(
        pHistory: Boolean,
        pTglAwal: String,
        pTglAkhir: String,
        callback: (Boolean, String, String) -> Unit
    ) {
        val binding = DialogOrderFilterBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("Filter Data")
        builder.setView(binding.root)
        val dialog = builder.create()
        // Index 0 is "Tagihan" and index 1 is "Riwayat".
        val listStatus = Array<CharSequence>(2) { "" }
        listStatus[0] = "Tagihan"
        listStatus[1] = "Riwayat"
        var jenis = if (pHistory) listStatus[1].toString() else listStatus[0].toString()

        binding.dialogOrderFilterLblHStatus.text = "Jenis"
        binding.dialogOrderFilterLblStatus.text = jenis
        binding.dialogOrderFilterLblStatus.setOnClickListener {
            binding.dialogOrderFilterBtnStatus.performClick()
        }
        binding.dialogOrderFilterBtnStatus.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Pilih Jenis")
                .setSingleChoiceItems(listStatus, listStatus.indexOf(jenis)) { dialogInterface, i ->
                    jenis = listStatus[i].toString()
                    binding.dialogOrderFilterLblStatus.text = jenis
                    // The period section is shown only for "Riwayat".
                    binding.dialogOrderFilterClPeriode.visibility =
                        if (jenis == listStatus[1].toString()) View.VISIBLE else View.GONE
                    binding.dialogOrderFilterMdPeriode.visibility =
                        if (jenis != listStatus[1].toString()) View.GONE else View.VISIBLE
                    dialogInterface.dismiss()
                }
                .setNegativeButton("Batal") { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }

        val dateToday = Calendar.getInstance()
        val calendarMin = Calendar.getInstance()
        // The pattern MenuActivity.datePicker returns and the listeners parse.
        val dateFilterDisplay = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        // Shared with the date listeners, which keep the range ordered.
        val tglAwal = Ref.ObjectRef<String>()
        val tglAkhir = Ref.ObjectRef<String>()
        // Without both dates the labels default to three months before today through today.
        val datePicked = !(pTglAwal == "" || pTglAkhir == "")
        calendarMin.add(Calendar.YEAR, -1)
        if (!datePicked) {
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -3)
            tglAwal.element = dateFilterDisplay.format(c.time)
            tglAkhir.element = dateFilterDisplay.format(dateToday.time)
        } else {
            tglAwal.element = pTglAwal
            tglAkhir.element = pTglAkhir
        }

        binding.dialogOrderFilterRbDefault.text = "3 Bulan Terakhir"
        binding.dialogOrderFilterClPeriode.visibility =
            if (jenis == listStatus[1].toString()) View.VISIBLE else View.GONE
        binding.dialogOrderFilterMdPeriode.visibility =
            if (jenis != listStatus[1].toString()) View.GONE else View.VISIBLE
        binding.dialogOrderFilterLblTglAwal.text = tglAwal.element
        binding.dialogOrderFilterLblTglAkhir.text = tglAkhir.element

        binding.dialogOrderFilterRbDefault.setOnClickListener {
            binding.dialogOrderFilterClManual.visibility = View.GONE
        }
        binding.dialogOrderFilterRbManual.setOnClickListener {
            binding.dialogOrderFilterClManual.visibility = View.VISIBLE
        }
        // performClick also checks the radio button, which submit reads.
        if (!datePicked) binding.dialogOrderFilterRbDefault.performClick()
        else binding.dialogOrderFilterRbManual.performClick()

        binding.dialogOrderFilterLblTglAwal.setOnClickListener {
            (activity as? MenuActivity)?.datePicker(
                binding.dialogOrderFilterLblTglAwal.text.toString(),
                calendarMin.timeInMillis,
                dateToday.timeInMillis,
                "Tanggal Awal",
                TglAwalChangedListener(tglAwal, binding, dateFilterDisplay, tglAkhir)
            )
        }
        binding.dialogOrderFilterLblTglAkhir.setOnClickListener {
            (activity as? MenuActivity)?.datePicker(
                binding.dialogOrderFilterLblTglAkhir.text.toString(),
                calendarMin.timeInMillis,
                dateToday.timeInMillis,
                "Tanggal Akhir",
                TglAkhirChangedListener(tglAkhir, binding, dateFilterDisplay, tglAwal)
            )
        }

        binding.dialogOrderFilterBtnACancel.setOnClickListener { dialog.cancel() }
        binding.dialogOrderFilterBtnASubmit.setOnClickListener {
            // The default range is sent as two empty dates.
            if (binding.dialogOrderFilterRbDefault.isChecked) {
                tglAwal.element = ""
                tglAkhir.element = ""
            }
            callback(jenis == listStatus[1].toString(), tglAwal.element, tglAkhir.element)
            dialog.cancel()
        }

        dialog.show()
        dialog.window?.setGravity(Gravity.TOP)
    }

    private fun getInvoiceData(
        pHistory: Boolean,
        pTglAwal: String,
        pTglAkhir: String,
        callback: (Boolean, ArrayList<TagihanModel>) -> Unit
    ) {
        val postData: FormBody = FormBody.Builder()
            .add("tgl_awal", pTglAwal)
            .add("tgl_akhir", pTglAkhir)
            .build()
        onProgress = true
        (activity as? MenuActivity)?.connectServer(
            if (pHistory) "getc_riwayat_tagihan" else "getc_tagihan",
            postData,
            false,
            false
        ) { responseBody ->
            if (pageNotExist())
                return@connectServer
            onProgress = false
            try {
                val getModel = Gson().fromJson(responseBody, Array<TagihanModel>::class.java)
                if (getModel != null) {
                    val list = getModel.toList()
                    // A failure is a row with a non-empty error; its message is shown.
                    val errMsg = list.firstOrNull { !it.error.isNullOrEmpty() }?.error ?: ""
                    if (errMsg != "") {
                        if (viewModel.page == 0)
                            (activity as? MenuActivity)?.showMessage(errMsg)
                        callback(false, arrayListOf())
                        return@connectServer
                    }
                    callback(true, ArrayList(list))
                } else {
                    callback(false, arrayListOf())
                }
            } catch (e: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    /** Requests the invoice PDF for pId and opens it; callback runs on success and on a server error. */
    fun getFakturPdf(pId: String, callback: () -> Unit) {
        val postData: FormBody = FormBody.Builder()
            .add("id", pId)
            .build()
        onProgress = true
        (activity as? MenuActivity)?.connectServer("getc_faktur_pdf", postData, false, false) { responseBody ->
            if (pageNotExist())
                return@connectServer
            onProgress = false
            try {
                val getModel = Gson().fromJson(responseBody, Image64Model::class.java)
                if (getModel != null) {
                    if (!getModel.error.isNullOrEmpty()) {
                        (activity as? MenuActivity)?.showMessage(getModel.error.toString())
                        callback()
                        return@connectServer
                    }
                    callback()
                    showPdfFile(getModel, pId)
                } else {
                    callback()
                }
            } catch (e: Exception) {
                callback()
            }
        }
    }

    /** Writes the Base64 file to a new cache file named after pId and opens it in a PDF viewer. */
    fun showPdfFile(file: Image64Model, pId: String) {
        try {
            val decoded: ByteArray = Base64.decode(file.img64, Base64.DEFAULT)
            if (context != null) {
                val temp = File.createTempFile(pId, ".pdf", context?.cacheDir)
                val fos = FileOutputStream(temp)
                fos.write(decoded)
                fos.close()

                val fileuri = FileProvider.getUriForFile(
                    requireContext(),
                    getString(R.string.file_provider_authority),
                    temp
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(fileuri, "application/pdf")
                // The external viewer needs the grant to read the content URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                activity?.startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }

    private fun showEditTextNumber(
        pData: String,
        pTitle: String,
        pLength: Int = 3,
        callback: (p: String) -> Unit,
    ) {
        val binding = DialogEdittextNumberBinding.inflate(layoutInflater)
        binding.dialogEdittextNumberTxtData.apply {
            filters = arrayOf(InputFilter.LengthFilter(pLength))
            setText(pData)
            requestFocus()
        }
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(pTitle)
            setView(binding.root)
            // An empty field yields "1"; otherwise leading zeros are dropped.
            setPositiveButton("Selesai") { i, _ ->
                callback(
                    "${
                        if (binding.dialogEdittextNumberTxtData.text.toString() == "") 1 else binding
                            .dialogEdittextNumberTxtData.text.toString().toInt()
                    }"
                )
                i.dismiss()
            }
            setNegativeButton("Batal") { i, _ -> i.dismiss() }
        }.create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }

    /** Invalid Base64, or bytes that are not an image, give null. */
    fun toBitmap(pImg64: String): Bitmap? {
        return try {
            val encodeByte: ByteArray = Base64.decode(pImg64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            null
        }
    }

    private fun resize(_image: Bitmap?, MAX_IMAGE_SIZE: Int): Bitmap {
        var image = _image!!
        if (image.width > MAX_IMAGE_SIZE) {
            val ratio = image.height.toDouble() / image.width
            image = Bitmap.createScaledBitmap(image, MAX_IMAGE_SIZE, (MAX_IMAGE_SIZE * ratio).toInt(), false)
        }
        if (image.height > MAX_IMAGE_SIZE) {
            val ratio = image.width.toDouble() / image.height
            return Bitmap.createScaledBitmap(image, (MAX_IMAGE_SIZE * ratio).toInt(), MAX_IMAGE_SIZE, false)
        }
        return image.copy(Bitmap.Config.ARGB_8888, true)
    }

    private fun getScreenHeight(): Int {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Resources.getSystem().displayMetrics.heightPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    /** Server callbacks check this first: true once detached, being removed or without context. */
    override fun pageNotExist(): Boolean {
        return isDetached || isRemoving || this.context == null
    }
}
