package com.zalrorix.myindana.Fragments

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PayTypeModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetBayarAddBinding
import com.zalrorix.myindana.databinding.FragmentNewsBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

class NewsFragment : Fragment() {

    /**
     * Null outside the span from onCreateView to onDestroyView.
     */
    var binding: FragmentNewsBinding? = null
    lateinit var viewModel: NewsViewModel

    var onProgress = false

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    var mDialogPay: BottomSheetBayarAddBinding? = null

    private var mPicFrom: String = ""
    var mImg64 = ""

    var updateBadge: TextView? = null
    var listJenisBayar = java.util.ArrayList<PayTypeModel>()
    private var tempFileImage: File? = null

    init {


        // Registering in init happens before the fragment reaches CREATED, which
        // registerForActivityResult requires; registering later would throw.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == Activity.RESULT_OK) {

                    // skip if the page no longer exists
                    if (pageNotExist()) {
                        return@registerForActivityResult
                    }

                    val data = result.data


                    data?.data?.let { returnUri ->


                        activity?.contentResolver?.let { ctr ->

                            ctr.openFileDescriptor(returnUri, "r", null)?.let {
                                val fileDescriptor = it.fileDescriptor
                                var inputPFD: InputStream? = FileInputStream(fileDescriptor)
                                //into temp file
                                var cursor: Cursor? = null
                                activity?.let { act ->
                                    act.contentResolver?.let { crt ->
                                        cursor = crt.query(returnUri, null, null, null, null)
                                    }
                                }

                                cursor?.let {

                                    // An empty cursor leaves tempFileImage unset, so the steps
                                    // below get an empty path.
                                    if (it.moveToFirst()) {
                                        val nameIndex =
                                            it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                        val name = it.getString(nameIndex)

                                        inputPFD?.let { inputStrem ->
                                            val cacheDir = requireContext().cacheDir
                                            // File(name).name keeps only the last path segment of
                                            // the provider's display name, so "../x.jpg" becomes
                                            // "x.jpg".
                                            val target = File(cacheDir, File(name).name)
                                            // A name such as ".." still resolves outside the cache
                                            // directory; only files directly inside it are
                                            // written.
                                            if (target.canonicalFile.parentFile == cacheDir.canonicalFile) {
                                                tempFileImage = target
                                                val out = FileOutputStream(tempFileImage!!)
                                                inputStrem.copyTo(out, bufferSize = 8 * 1024)
                                            }


                                        }
                                    }
                                }

                                cursor?.close()

                            }

                        }


                    }

                    // This runs even when nothing was copied, with "" as the path.
                    val deSignItui = activity as? MenuActivity
                    deSignItui?.portraitImageFile(
                        tempFileImage?.path ?: ""
                    )?.let {

                        it.resize(1024)?.let { im ->

                            val baos = ByteArrayOutputStream()
                            // JPEG quality 60 keeps the Base64 string small.
                            im.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                            val byteArray = baos.toByteArray()
                            baos.flush()
                            baos.close()

                            // Base64.DEFAULT inserts line breaks every 76 characters.
                            mImg64 = Base64.encodeToString(byteArray, Base64.DEFAULT)

                            if (mPicFrom == "AddPay") {
                                mDialogPay?.btmSheetBayarAddImgGambar?.let { img ->

                                    img.visibility = View.VISIBLE
                                    Glide.with(this).load(mImg64.toBitmap()).into(
                                        img
                                    )
                                }

                                // Cleared so a later pick is not shown in the payment sheet again.
                                mPicFrom = ""
                            }





                        }

                    }

                    // The cached copy is only needed for decoding, so it is removed whether or not
                    // an image was produced.
                    tempFileImage?.delete()


                }

            }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ModelPreferencesManager.with(requireContext())

        // Scoped to this fragment, so it survives configuration changes but not removal.
        viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
        binding = FragmentNewsBinding.inflate(layoutInflater, container, false)


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        ModelPreferencesManager.put(GlobalVar.news_img64, getString(R.string.NEWS))

        // The fragment can outlive its view; releasing the binding lets the old view be collected.
        binding = null
    }


}
