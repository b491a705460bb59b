package com.zalrorix.myindana.Fragments

import android.Manifest.permission
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import okhttp3.FormBody
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// This file shows part 9 of 10 of the NewsFragment class. This part holds the camera
// preparation, the invoice filter dialog, the invoice and invoice PDF requests, PDF
// display, and the helpers that open the Play Store and a file.
// Members used here but declared in other parts of the class:
//   fun pageNotExist(): Boolean
class NewsFragment : Fragment() {
    private val REQUEST_CAMERA_ACCESS = 72

    lateinit var viewModel: NewsViewModel
    var onProgress: Boolean = false
    private var tempFileImage: File? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun prepareCamera() {
        val activity = (activity as? MenuActivity) ?: return
        // API 33 and above: MediaStore.ACTION_PICK_IMAGES exists here, so only CAMERA is
        // requested. Older versions also ask for WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (context != null) {
                if (!activity.checkPermission(
                        arrayOf(
                            permission.CAMERA,
                        ), REQUEST_CAMERA_ACCESS
                    )
                ) {
                    // Nothing is launched when checkPermission returns false.
                    return
                }
                // The path is the same on every call, so each capture overwrites the previous
                // image. The result handler reads the camera photo from tempFileImage, because
                // EXTRA_OUTPUT makes the camera write there instead of returning data.
                tempFileImage = File(
                    requireContext().filesDir,
                    "sementara.jpeg"
                )
                tempFileImage!!.deleteOnExit()
                // The camera app gets a content URI rather than a file path. The authority string
                // must match the FileProvider declared for the app.
                val fileuri = FileProvider.getUriForFile(
                    requireContext(),
                    getString(R.string.file_provider_authority),
                    tempFileImage!!
                )

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileuri)

                var getContent = Intent(MediaStore.ACTION_PICK_IMAGES)
                getContent.type = "image/*"
                // The chooser wraps an empty Intent, so the user only sees the choices in
                // EXTRA_INITIAL_INTENTS: the image picker and the camera.
                val pickIntent = Intent()
                val chooserIntent = Intent.createChooser(pickIntent, "Select an action")
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf(getContent, intent)
                )

                resultLauncher.launch(chooserIntent)
            }
        } else {
            if (context != null) {
                if (!activity.checkPermission(
                        arrayOf(
                            permission.CAMERA,
                            permission.WRITE_EXTERNAL_STORAGE
                        ), REQUEST_CAMERA_ACCESS
                    )
                ) {
                    return
                }
                tempFileImage = File(
                    requireContext().filesDir,
                    "sementara.jpeg"
                )
                tempFileImage!!.deleteOnExit()
                val fileuri = FileProvider.getUriForFile(
                    requireContext(),
                    getString(R.string.file_provider_authority),
                    tempFileImage!!
                )

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileuri)

                // Below API 24 there is no chooser, and the camera is launched directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    var getContent = Intent(Intent.ACTION_GET_CONTENT)
                    getContent.type = "image/*"
                    val pickIntent = Intent()
                    val chooserIntent = Intent.createChooser(pickIntent, "Select an action")
                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        arrayOf(getContent, intent)
                    )

                    resultLauncher.launch(chooserIntent)
                } else {
                    resultLauncher.launch(intent)
                }
            }
        }
    }

    private fun showInvoiceFilterDialog(
        pHistory: Boolean,
        pTglAwal: String,
        pTglAkhir: String,
        callback: (Boolean, String, String) -> Unit
    ) {
        val binding = DialogOrderFilterBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(
            requireContext()
        )
        builder.setTitle("Filter Data")
        builder.setView(binding.root)

        val dialog = builder.create()
        // Index 0 is "Tagihan" and index 1 is "Riwayat". The history flag passed to callback is
        // true only when "Riwayat" is selected.
        val listStatus = Array<CharSequence>(2) { "" }
        listStatus[0] = "Tagihan"
        listStatus[1] = "Riwayat"
        var jenis = if (pHistory) {
            listStatus[1].toString()
        } else {
            listStatus[0].toString()
        }

        binding.dialogOrderFilterLblHStatus.text = "Jenis"
        binding.dialogOrderFilterLblStatus.text = jenis
        binding.dialogOrderFilterLblStatus.setOnClickListener {
            binding.dialogOrderFilterBtnStatus.performClick()
        }
        binding.dialogOrderFilterBtnStatus.setOnClickListener {
            val builder = MaterialAlertDialogBuilder(
                requireContext()
            )
            builder.setTitle("Pilih Jenis")
            // The item matching the current jenis starts preselected.
            builder.setSingleChoiceItems(
                listStatus, listStatus.indexOf(
                    jenis
                )
            ) { dialogInterface, i ->
                jenis = listStatus[i].toString()
                binding.dialogOrderFilterLblStatus.text = jenis
                // The period section is shown only for "Riwayat".
                binding.dialogOrderFilterClPeriode.visibility =
                    if (jenis == listStatus[1].toString()) View.VISIBLE else View.GONE
                binding.dialogOrderFilterMdPeriode.visibility =
                    if (jenis != listStatus[1].toString()) View.GONE else View.VISIBLE

                dialogInterface.dismiss()
            }
            builder.setNegativeButton(
                "Batal"
            ) { dialogInterface, _ -> dialogInterface.dismiss() }
            builder.show()
        }

        val dateToday = Calendar.getInstance()
        val calendarMin = Calendar.getInstance()
        // Locale.ENGLISH keeps month abbreviations the same on every device. pTglAwal, pTglAkhir
        // and the picker results must use this exact pattern, because the date listeners parse
        // them with it.
        val dateFilterDisplay = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        var datePicked = false
        var tglAwal = ""
        var tglAkhir = ""
        // A range counts as chosen only when both dates are non-empty. Otherwise the labels
        // default to three months before today through today.
        datePicked = if (pTglAwal == "" || pTglAkhir == "") false else true
        // The pickers allow dates from one year ago up to today.
        calendarMin.add(Calendar.YEAR, -1)

        if (!datePicked) {
            var c = Calendar.getInstance()
            c.add(Calendar.MONTH, -3)
            tglAwal = dateFilterDisplay.format(c.time)
            tglAkhir = dateFilterDisplay.format(dateToday.time)
        } else {
            tglAwal = pTglAwal
            tglAkhir = pTglAkhir
        }

        binding.dialogOrderFilterRbDefault.text = "3 Bulan Terakhir"

        binding.dialogOrderFilterClPeriode.visibility =
            if (jenis == listStatus[1].toString()) View.VISIBLE else View.GONE
        binding.dialogOrderFilterMdPeriode.visibility =
            if (jenis != listStatus[1].toString()) View.GONE else View.VISIBLE

        binding.dialogOrderFilterLblTglAwal.text = tglAwal
        binding.dialogOrderFilterLblTglAkhir.text = tglAkhir

        binding.dialogOrderFilterRbDefault.setOnClickListener {
            binding.dialogOrderFilterClManual.visibility = View.GONE
        }
        binding.dialogOrderFilterRbManual.setOnClickListener {
            binding.dialogOrderFilterClManual.visibility = View.VISIBLE
        }

        // performClick on a radio button also checks it. Submit relies on that isChecked state,
        // and the click sets the manual section's visibility.
        if (!datePicked) {
            binding.dialogOrderFilterRbDefault.performClick()
        } else {
            binding.dialogOrderFilterRbManual.performClick()
        }

        binding.dialogOrderFilterLblTglAwal.setOnClickListener {
            (activity as? MenuActivity)?.datePicker(
                binding.dialogOrderFilterLblTglAwal.text.toString(),
                calendarMin.timeInMillis,
                dateToday.timeInMillis,
                "Tanggal Awal"
            ) { date: String ->
                tglAwal = date
                binding.dialogOrderFilterLblTglAwal.text = date

                // Keep the end date from falling before the start date
                val awal = dateFilterDisplay.parse(date)
                val akhir = dateFilterDisplay.parse(tglAkhir)
                if (awal != null && akhir != null && awal.after(akhir)) {
                    tglAkhir = date
                    binding.dialogOrderFilterLblTglAkhir.text = date
                }
            }
        }
        binding.dialogOrderFilterLblTglAkhir.setOnClickListener {
            (activity as? MenuActivity)?.datePicker(
                binding.dialogOrderFilterLblTglAkhir.text.toString(),
                calendarMin.timeInMillis,
                dateToday.timeInMillis,
                "Tanggal Akhir"
            ) { date: String ->
                tglAkhir = date
                binding.dialogOrderFilterLblTglAkhir.text = date

                // Keep the start date from falling after the end date
                val akhir = dateFilterDisplay.parse(date)
                val awal = dateFilterDisplay.parse(tglAwal)
                if (awal != null && akhir != null && akhir.before(awal)) {
                    tglAwal = date
                    binding.dialogOrderFilterLblTglAwal.text = date
                }
            }
        }

        binding.dialogOrderFilterBtnACancel.setOnClickListener {
            dialog.cancel()
        }
        binding.dialogOrderFilterBtnASubmit.setOnClickListener {
            // For the default range, both dates are sent empty. On the next open, empty dates
            // select the default mode again.
            if (binding.dialogOrderFilterRbDefault.isChecked) {
                tglAwal = ""
                tglAkhir = ""
            }
            callback(jenis == listStatus[1].toString(), tglAwal, tglAkhir)
            dialog.cancel()
        }

        dialog.show()
        // Gravity is set after show(), once the dialog window exists.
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
        // This stays true if the page is gone when the response arrives, because the early return
        // skips the reset.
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
                val getModel = Gson().fromJson(
                    responseBody,
                    Array<TagihanModel>::class.java
                )
                // A null parse result, for example from an empty body, never reaches callback.
                if (getModel != null) {
                    val mailErrorModel = getModel.toList()
                    // The server reports a failure as an element with a non-empty error. The first
                    // such message is used, and it is shown only while viewModel.page is 0. Every
                    // error case calls back with false and an empty list.
                    val error = mailErrorModel.firstOrNull {
                        !it.error.isNullOrEmpty()
                    }?.error
                    val title = error ?: ""
                    if (title != "") {
                        if (viewModel.page == 0)
                            (activity as? MenuActivity)?.showMessage(title)
                        callback(false, arrayListOf())
                        return@connectServer
                    }
                    val mailData = ArrayList(mailErrorModel)
                    callback(true, mailData)
                }
            } catch (e: Exception) {
                // Unparseable responses fail silently with an empty list.
                callback(false, arrayListOf())
            }
        }
    }

    /**
     * Requests the invoice PDF for pId and opens it. callback runs on both success and server
     * error, but not when the parse result is null.
     */
    fun getFakturPdf(pId: String, callback: () -> Unit) {
        val postData: FormBody = FormBody.Builder()
            .add("id", pId)
            .build()
        onProgress = true
        (activity as? MenuActivity)?.connectServer(
            "getc_faktur_pdf",
            postData,
            false,
            false
        ) { responseBody ->
            if (pageNotExist())
                return@connectServer
            onProgress = false
            try {
                val getModel = Gson().fromJson(
                    responseBody,
                    Image64Model::class.java
                )
                if (getModel != null) {
                    if (!getModel.error.isNullOrEmpty()) {
                        (activity as? MenuActivity)?.showMessage(getModel.error.toString())
                        callback()
                        return@connectServer
                    }
                    // callback runs before the file is written and opened.
                    callback()
                    showPdfFile(getModel, pId)
                }
            } catch (e: Exception) {
                callback()
            }
        }
    }

    fun showPdfFile(file: Image64Model, pId: String) {
        // img64 is standard Base64. Base64.decode throws IllegalArgumentException on malformed
        // input, and that happens outside this method's try.
        val decompressedBArr: ByteArray = Base64.decode(file.img64, Base64.DEFAULT)
        val document_base64_decoded = decompressedBArr

        try {
            if (context != null) {
                // File.createTempFile needs a prefix of at least three characters. A shorter pId
                // throws, and the catch below swallows it. Each call gets a new unique file in
                // cacheDir.
                val temp = File.createTempFile(pId, ".pdf", context?.cacheDir)
                val fos = FileOutputStream(temp)
                fos.write(document_base64_decoded)
                fos.close()

                val fileuri = FileProvider.getUriForFile(
                    requireContext(),
                    getString(R.string.file_provider_authority),
                    temp
                )
                val intent = Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileuri, "application/pdf");
                // Without this grant, the external viewer cannot read the content URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                // If no app handles PDFs, the ActivityNotFoundException is swallowed and nothing
                // is shown.
                activity?.startActivity(intent);
            }
        } catch (e: Exception) {
        }
    }

    private fun openPlayStore() {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            // The "text/html" type lets any browser-capable app take this URL. A missing handler
            // is ignored.
            browserIntent.setDataAndType(
                Uri.parse("http://play.google.com/store/apps/details?id=com.zalrorix.myindana"), "text/html"
            )
            startActivity(browserIntent)
        } catch (e: Exception) {
        }
    }

    private fun openFile(file:File){
        val fileuri = FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider_authority),
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileuri, "application/vnd.android.package-archive")
        // Assigning flags replaces any existing flags with the read grant alone. Unlike
        // showPdfFile, failures here are not caught.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(intent)
    }

}
