/*
 * Runs a screen with a navigation drawer whose items open bottom sheets for point history,
 * profile, password change, account switching, orders and invoices, and which also handles logout,
 * account deletion and opening the store page. Requests go to the hosting MenuActivity's
 * connectServer, and most response lambdas first call pageNotExist, so that replies arriving after
 * the fragment is gone are dropped. Shared state lives in NewsViewModel (settings, point balance,
 * order paging and filters) and in GlobalVar (current user, account list, cached base64 images).
 * The onProgress flag is set before many requests and cleared when their responses arrive, and
 * several buttons refuse to act while it is set. Payment runs from the invoice sheet, through a
 * detail sheet that spreads an amount over the selected bills, to an add-payment sheet that can
 * attach a proof photo through resultLauncher before setc_pembayaran is posted.
 */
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
import android.Manifest
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.SetModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Adapters.ProfileAdapter
import com.zalrorix.myindana.Adapters.PoinAdapter
import com.zalrorix.myindana.Models.PiutangModel
import com.zalrorix.myindana.Models.PoinModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding
import com.zalrorix.myindana.databinding.BottomSheetOrderBinding
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding
import okhttp3.FormBody
import java.text.NumberFormat
import android.util.DisplayMetrics
import android.view.Gravity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrorix.myindana.Adapters.OrderAdapter
import com.zalrorix.myindana.Models.OrderModel
import com.zalrorix.myindana.databinding.BottomSheetOrderDataBinding
import com.zalrorix.myindana.databinding.DialogOrderFilterBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import com.zalrorix.myindana.databinding.BottomSheetPassBinding
import com.zalrorix.myindana.Adapters.TagihanAdapter
import com.zalrorix.myindana.Adapters.BayarDetailAdapter
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.Models.TagihanModel
import com.zalrorix.myindana.databinding.BottomSheetBayarDetailBinding
import com.zalrorix.myindana.databinding.BottomSheetInvBinding
import com.zalrorix.myindana.Adapters.VAAdapter
import com.zalrorix.myindana.databinding.DialogRvBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import com.zalrorix.myindana.Adapters.BayarPendingAdapter
import com.zalrorix.myindana.GlobalVar.Companion.key
import com.zalrorix.myindana.GlobalVar.Companion.list_img64
import com.zalrorix.myindana.GlobalVar.Companion.user
import com.zalrorix.myindana.databinding.DialogBayarPendingBinding
import kotlin.jvm.internal.Ref
import android.Manifest.permission
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.text.InputFilter
import android.view.WindowManager
import androidx.core.content.edit
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Adapters.UserAdapter
import com.zalrorix.myindana.Models.BalasModel
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.databinding.DialogEdittextNumberBinding

/**
 * The members marked override (onProgress, mDialogPay and pageNotExist) are what AddPaymentHost
 * requires. The helper callback objects built further down, such as SendPaymentCallback and
 * PendingPaymentListCallback, receive this fragment as their host.
 */
class NewsFragment : Fragment(), AddPaymentHost {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every later access goes through ?. so that
     * a server reply arriving after the view is destroyed touches nothing.
     */
    var binding: FragmentNewsBinding? = null
    /**
     * Assigned in onCreateView, so any method below that reads it must not run before the view is
     * created.
     */
    lateinit var viewModel: NewsViewModel

    /**
     * Busy flag shared by several requests. Many requests set it before posting and clear it in
     * their response lambda. The password, invoice filter, pending-row and payment submit handlers
     * return early while it is true.
     */
    override var onProgress = false

    /**
     * Assigned in init because registerForActivityResult must be called before the fragment
     * reaches the CREATED state. prepareCamera launches it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Binding of the add-payment sheet currently open. showAddPayment replaces it each time, and
     * the image result handler writes the proof preview into it.
     */
    override var mDialogPay: BottomSheetBayarAddBinding? = null

    /**
     * prepareCamera's caller sets this to "AddPay" so the result handler knows to show a preview.
     * The handler resets it to empty after use, so a later result with no marker only fills
     * mImg64.
     */
    private var mPicFrom: String = ""
    /**
     * Base64 JPEG of the last image picked or captured, posted as img64 by confirmAddPayment. It
     * is cleared on each invoice search and each payment-method change, so an old photo is never
     * sent with a new choice.
     */
    var mImg64 = ""

    /**
     * Action view of the update drawer item. It is shown once checkNewUpdate reports back in
     * onViewStateRestored.
     */
    var updateBadge: TextView? = null
    /**
     * Payment types from getc_jenis_bayar. getJenisBayar only fetches while this is empty, so the
     * first successful load is reused for the fragment's lifetime.
     */
    var listJenisBayar = ArrayList<PayTypeModel>()
    /**
     * Holds either the camera output file chosen in prepareCamera or the cache copy of a picked
     * file. The result handler reads it and then deletes it.
     */
    private var tempFileImage: File? = null

    init {


        // On RESULT_OK, a returned content URI is copied into cacheDir and that copy becomes
        // tempFileImage. With no URI, tempFileImage still points at the camera file from
        // prepareCamera. Either file then goes through portraitImageFile, resize to at most 1024
        // px, JPEG at quality 60 and Base64 into mImg64.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == Activity.RESULT_OK) {

                    // skip if the page no longer exists
                    if (pageNotExist()) {
                        return@registerForActivityResult
                    }

                    // Whether a URI is present decides the source. When it is null, the copy block
                    // below is skipped and the camera target file set in prepareCamera is used as
                    // it stands.
                    val data = result.data


                    data?.data?.let { returnUri ->


                        activity?.contentResolver?.let { ctr ->

                            ctr.openFileDescriptor(returnUri, "r", null)?.let {
                                val fileDescriptor = it.fileDescriptor
                                // The stream reads straight from the descriptor opened in "r"
                                // mode. The descriptor, the stream and the cursor are all closed
                                // after the copy, below.
                                var inputPFD: InputStream? = FileInputStream(fileDescriptor)
                                //into temp file
                                var cursor: Cursor? = null
                                // The provider is queried for all columns so that DISPLAY_NAME can
                                // be read and used as the cache file name.
                                activity?.let { act ->
                                    act.contentResolver?.let { crt ->
                                        cursor = crt.query(returnUri, null, null, null, null)
                                    }
                                }

                                cursor?.let {

                                    // An empty cursor makes moveToFirst false. Nothing is copied
                                    // then, and tempFileImage keeps whatever value it had before.
                                    if (it.moveToFirst()) {
                                        val nameIndex =
                                            it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                        val name = it.getString(nameIndex)

                                        inputPFD?.let { inputStrem ->
                                            val cacheDir = requireContext().cacheDir
                                            // File(name).name keeps only the last path segment, so
                                            // a display name such as "a/b/photo.jpg" becomes
                                            // "photo.jpg". The canonical parent check then lets
                                            // the copy happen only when the target sits directly
                                            // in cacheDir.
                                            val target = File(cacheDir, File(name).name)
                                            if (target.canonicalFile.parentFile == cacheDir.canonicalFile) {
                                                tempFileImage = target
                                                val out = FileOutputStream(tempFileImage!!)
                                                // Streams the whole picked file into the cache copy
                                                // in 8 * 1024 = 8192 byte chunks.
                                                inputStrem.copyTo(out, bufferSize = 8 * 1024)
                                                out.close()
                                            }


                                        }
                                    }
                                }

                                cursor?.close()
                                inputPFD?.close()
                                it.close()

                            }

                        }


                    }

                    (activity as? MenuActivity)?.portraitImageFile(
                        tempFileImage?.path ?: ""
                    )?.let {

                        // The result of portraitImageFile is scaled by resize so its longer side
                        // is at most 1024 px. For example, 3000×4000 becomes 768×1024 (see
                        // resize).
                        resize(it, 1024).let { im ->

                            val baos = ByteArrayOutputStream()
                            // Quality 60 on a 0–100 scale trades image detail for a smaller upload
                            // in the img64 form field.
                            im.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                            val byteArray = baos.toByteArray()
                            baos.flush()
                            baos.close()

                            // Base64.DEFAULT inserts line breaks. toBitmap decodes with the same
                            // flag, so the preview below reads the exact string that will be
                            // uploaded.
                            mImg64 = Base64.encodeToString(byteArray, Base64.DEFAULT)

                            // Only the add-payment sheet gets a preview. For any other value of
                            // mPicFrom, only mImg64 is updated.
                            if (mPicFrom == "AddPay") {
                                mDialogPay?.btmSheetBayarAddImgGambar?.let { img ->

                                    img.visibility = View.VISIBLE
                                    Glide.with(this).load(toBitmap(mImg64)).into(
                                        img
                                    )
                                }

                                mPicFrom = ""
                            }





                        }

                    }

                    // Removes the temporary file, whether it was the camera target or the cache
                    // copy, once it has been encoded.
                    tempFileImage?.delete()


                }

            }


    }

    /**
     * Creates the view model and inflates the layout only. All listeners and requests are wired in
     * onViewStateRestored, which runs after this.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before anything else here, so the ModelPreferencesManager.get in
        // onViewStateRestored and the put in onDestroyView come after it.
        ModelPreferencesManager.with(requireContext())

        viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
        binding = FragmentNewsBinding.inflate(layoutInflater, container, false)


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Saves GlobalVar.news_img64 under the NEWS string key. onViewStateRestored reads it back
        // when the in-memory list is empty, before binding is dropped below.
        ModelPreferencesManager.put(GlobalVar.news_img64, getString(R.string.NEWS))

        binding = null
    }



    /**
     * Runs each time the view is created again, so every listener and request below is set up anew
     * for the new binding. Drawer items dispatch to the show* and do* methods further down.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding?.frNewsClPesan?.setOnClickListener {
            try{
                // A failed navigate is swallowed. NavController throws, for example, when the
                // action is not defined for the current destination.
                binding?.root?.findNavController()?.navigate(R.id.action_main_news_to_home)
            }catch (ex: Exception){
                //do Nothing
            }
        }

        // Reloads the image cache only when memory is empty. A populated list from earlier in the
        // process is kept and not overwritten by the stored copy.
        if (GlobalVar.news_img64.isEmpty()) {
            val img64 = ModelPreferencesManager.get<Array<Image64Model>>(getString(R.string.NEWS))
            img64?.toList()?.let { GlobalVar.news_img64 = ArrayList(it) }
        }

        // Runs only after settings are available, whether cached or fetched successfully. The
        // "MyHomeTitle" entry's keterangan replaces the title text. The "MyHomeImage" keterangan
        // is an image id, looked up in news_img64 first and fetched through getImage only when it
        // is missing there.
        getSettingData {
            val modelMyHomeTitle: SetModel? =
                viewModel.listSetting.firstOrNull { it.result == "MyHomeTitle" }
            if (modelMyHomeTitle != null) {
                if (modelMyHomeTitle.keterangan != "") {
                    binding?.frNewsLblTitle?.text = modelMyHomeTitle.keterangan
                }
            }
            val modelMyHomeImage: SetModel? =
                viewModel.listSetting.firstOrNull { it.result == "MyHomeImage" }
            if (modelMyHomeImage != null) {
                if (modelMyHomeImage.keterangan != "") {
                    var img =
                        GlobalVar.news_img64.firstOrNull { it.img_id == modelMyHomeImage.keterangan.toString() }?.img64
                            ?: ""
                    if (img != "") {
                        binding?.frNewsImgHome?.let {
                            Glide.with(requireContext()).load(toBitmap(img))
                                .into(it)
                        }
                        binding?.frNewsImgHome?.visibility = View.VISIBLE
                    } else {
                        (activity as? MenuActivity)?.getImage(
                            modelMyHomeImage.keterangan.toString(),
                            true
                        ) { result ->
                            binding?.frNewsImgHome?.let {
                                Glide.with(requireContext()).load(toBitmap(result))
                                    .into(it)
                            }
                            binding?.frNewsImgHome?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // The menu icon opens the drawer from the start edge. The header's close button below
        // closes it again.
        binding?.frNewsImgMenu?.setOnClickListener {
            binding?.frNewsDrawerLayout?.openDrawer(GravityCompat.START)
        }

        // The header view is index 0 of the NavigationView, the same one prepareData reads the
        // subtitle and photo from.
        binding?.frNewsNavView?.getHeaderView(0)?.findViewById<Button>(R.id.head_nav_draw_btnClose)
            ?.setOnClickListener {
                binding?.frNewsDrawerLayout?.closeDrawer(GravityCompat.START)
            }

        val txtTitle: TextView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_lblTitle)
        val txtVer: TextView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_lblVersion)
        txtTitle?.text = "Hello, Welcome"
        txtVer?.text = "Ver " + GlobalVar.app_ver
        // prepareData also shows the point item only when the user's point flag is exactly "1".
        prepareData()

        val btnUpdate: MenuItem? =
            binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_update)
        // The cast is ?-safe. If the item has no TextView action view, updateBadge stays null and
        // the update check only invokes UpdateBadgeAction.
        updateBadge = btnUpdate?.actionView as? TextView

        val menuChange: MenuItem? = binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_change)
        // Hidden until getGrupAkun has an account list. With one account it stays hidden; with two
        // or more it is shown.
        menuChange?.isVisible = false
        getGrupAkun {
            val menuChange1: MenuItem? =
                binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_change)
            menuChange1?.isVisible = GlobalVar.list_user.size > 1
        }

        // The span covers 0 to s.length, so the whole title is drawn in material_red_700.
        val s = SpannableString("Hapus Akun MyZalrorix")
        s.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.material_red_700
                )
            ), 0, s.length, 0
        )
        val btnDelete: MenuItem? =
            binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_delete)
        btnDelete?.title = s

        // Dispatches on the menu id. Returning true tells NavigationView to show the item as
        // selected. Any unmatched id just shows its title as a message.
        binding?.frNewsNavView?.setNavigationItemSelectedListener { menuItem ->
            val id = menuItem.itemId
            if (id == R.id.menu_home_point) {
                showMyPoint()
            } else if (id == R.id.menu_home_profile) {
                showProfile()
            } else if (id == R.id.menu_home_pass) {
                showChangePassword()
            } else if (id == R.id.menu_home_change) {
                showChangeAccount()
            } else if (id == R.id.menu_home_product) {
                binding?.frNewsDrawerLayout?.closeDrawer(GravityCompat.START)
                try{
                    binding?.root?.findNavController()?.navigate(R.id.action_main_news_to_home)
                }catch (ex: Exception){
                    //do Nothing
                }
            } else if (id == R.id.menu_home_order) {
                showOrderDialog()
            } else if (id == R.id.menu_home_inv) {
                showInvoiceDialog()
            } else if (id == R.id.menu_home_update) {
                openPlayStore()
            } else if (id == R.id.menu_home_logout) {
                doLogout()
            } else if (id == R.id.menu_home_delete) {
                doDeleteAccount()
            } else {
                (activity as? MenuActivity)?.showMessage(menuItem.title.toString())
            }
            return@setNavigationItemSelectedListener true
        }

        (activity as? MenuActivity)?.updateToken {
            (activity as? MenuActivity)?.checkNewUpdate {
                // Runs only after updateToken and then checkNewUpdate have called back. The badge
                // is made visible before UpdateBadgeAction is invoked with this fragment.
                updateBadge?.visibility = View.VISIBLE
                UpdateBadgeAction(this)()
            }
        }

        // Notification permission must be requested at runtime from API 33 on
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            (activity as? MenuActivity)?.checkPermission(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                72
            )
        }
    }

    /**
     * Fills the drawer header and the page label with "nama_pel (kode_pel)". It loads the user
     * photo through getImage when img_pel is non-empty; otherwise it hides the photo but keeps its
     * space (INVISIBLE). It also sets the point item as described below.
     */
    fun prepareData() {
        val txtSubtitle: TextView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_lblSubtitle)
        val imgFoto: ImageView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_imgFoto)

        binding?.frNewsLblNama?.text =
            GlobalVar.user.nama_pel + " (" + GlobalVar.user.kode_pel + ")"
        txtSubtitle?.text = GlobalVar.user.nama_pel + " (" + GlobalVar.user.kode_pel + ")"

        if ((GlobalVar.user.img_pel ?: "") != "") {
            (this.activity as? MenuActivity)?.getImage(
                GlobalVar.user.img_pel!!, true
            ) { result ->
                imgFoto?.let {
                    Glide.with(requireContext()).load(toBitmap(result))
                        .into(it)
                }
            }
        } else {
            imgFoto?.visibility = View.INVISIBLE
        }

        // The point item shows only when the user's point flag is exactly "1". The title is set
        // at once from the current point value, then set again when fresh point data arrives.
        binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)?.isVisible = GlobalVar.user.point == "1"
        if (GlobalVar.user.point == "1") {
            binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)
                ?.setTitle(getSpanPoint())

            getPointData {
                binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)
                    ?.setTitle(getSpanPoint())
            }
        } else {
            // Forcing the balance to 0 makes getSpanPoint render "My Poin: 0" even if an earlier
            // account had points.
            viewModel.jmlPoin = 0
            binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)
                ?.setTitle(getSpanPoint())
        }
    }

    /**
     * Formats jmlPoin with the default locale's integer grouping and colours the whole string
     * material_blue_600. For example, 12500 gives "My Poin: 12,500" in an English locale or "My
     * Poin: 12.500" in an Indonesian one.
     */
    fun getSpanPoint(): SpannableString {
        val formatter = NumberFormat.getIntegerInstance()
        val newText = "My Poin: ${formatter.format(viewModel.jmlPoin)}"
        val spannable = SpannableString(newText)
        val color = ContextCompat.getColor(requireContext(), R.color.material_blue_600)
        spannable.setSpan(
            ForegroundColorSpan(color), 0, spannable.length, 0
        )

        return spannable
    }
    /**
     * Ref wrappers let PointListLoadedCallback share mutable paging state with this method. page
     * starts at 0 (IntRef default), the page size is 30, and both flags start false. The first
     * page is requested at once while the progress bar shows. The pending-payment sheet layout is
     * reused with the title changed.
     */
    private fun showMyPoint() {
        val listData = Ref.ObjectRef<ArrayList<PoinModel>>().apply { element = arrayListOf() }
        val page = Ref.IntRef()
        val offset = 30
        val isEndOfData = Ref.BooleanRef()
        val isFetchingData = Ref.BooleanRef()
        val bindingDialog = BottomSheetBayarPendingBinding.inflate(layoutInflater)
        val dialog1 = BottomSheetDialog(requireContext())
        dialog1.setContentView(bindingDialog.root)
        dialog1.setOnShowListener {
            dialog1.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bindingDialog.btmSheetBayarPendingBtnClose.setOnClickListener {
            dialog1.dismiss()
        }
        bindingDialog.btmSheetBayarPendingLblTitle.text = "Riwayat Poin"
        bindingDialog.btmSheetBayarPendingLblNamaPel.text = GlobalVar.user.nama_pel
        bindingDialog.btmSheetBayarPendingProgressBar.visibility = View.VISIBLE
        getPointDetail(page.element, offset, PointListLoadedCallback(bindingDialog, listData, page, isEndOfData, offset, this, isFetchingData))
        val bsParent = activity as? MenuActivity
        val bottomDialogPadding = bsParent?.bottomDialogPadding ?: 0
        // The bottom padding comes from the activity's bottomDialogPadding, or 0 when the host is
        // not a MenuActivity. The root is then stretched to the full getScreenHeight value so the
        // expanded sheet fills the screen.
        bindingDialog.root.setPadding(0,0,0,bottomDialogPadding)
        bindingDialog.root.layoutParams.height = getScreenHeight()
        dialog1.show()
    }
    /**
     * Settings are cached in listSetting. The network is used only while that list is empty. An
     * error entry, a null parse or an exception stores nothing and skips the callback, so the next
     * view restore simply tries again.
     */
    private fun getSettingData(callback: () -> Unit) {
        if (viewModel.listSetting.isEmpty()) {
            (activity as? MenuActivity)?.connectServer("getc_setting", FormBody.Builder().build(), mask = false, progress = false) {
                if (pageNotExist()) return@connectServer
                try {
                    val parsed = Gson().fromJson(it, Array<SetModel>::class.java)
                    if (parsed != null) {
                        val listData = parsed.toList()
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
    /**
     * Always hits the server. On success, jmlPoin becomes qty_total, with null read as 0, before
     * the callback runs. On any failure, the old balance stays and the callback is skipped.
     */
    private fun getPointData(callback: () -> Unit) {
        (activity as? MenuActivity)?.connectServer("getc_poin", FormBody.Builder().build(), mask = false, progress = false) {
            if (pageNotExist()) return@connectServer
            try {
                val parsed = Gson().fromJson(it, PoinModel::class.java)
                if (parsed != null) {
                    val error = parsed.error ?: ""
                    if (error == "") {
                        viewModel.jmlPoin = parsed.qty_total ?: 0
                        callback()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
    /**
     * Posts kode_pel, page and offset. A server error shows its message and calls back with null,
     * as does a parse exception. A null parse (Gson yields null for an empty body) calls back with
     * nothing at all.
     */
    internal fun getPointDetail(page: Int, offset: Int, callback: (ArrayList<PoinModel>?) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .add("page", page.toString())
            .add("offset", offset.toString())
            .build()
        (activity as? MenuActivity)?.connectServer("getc_point_data", body, mask = false, progress = false) {
            if (pageNotExist()) return@connectServer
            try {
                val parsed = Gson().fromJson(it, Array<PoinModel>::class.java)
                if (parsed != null) {
                    val listData = parsed.toList()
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
    /**
     * The local binding shadows the fragment's view binding throughout this method. Rows are kept
     * in listPel, the very list given to ProfileAdapter, so the rows that getTotalPiutang adds
     * later show after notifyDataSetChanged.
     */
    private fun showProfile() {
        val binding = BottomSheetProfileBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.btmSheetProfileBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        // Elvis binds tighter than ==, so this reads (img_pel ?: "") == "". Both null and empty
        // hide the photo block.
        if (GlobalVar.user.img_pel ?: "" == "") {
            binding.btmSheetProfileClFoto.visibility = View.GONE
        } else {
            binding.btmSheetProfileClFoto.visibility = View.VISIBLE
            binding.btmSheetProfileImgFoto.scaleType = ImageView.ScaleType.FIT_CENTER
            (getActivity() as? MenuActivity)?.getImage(GlobalVar.user.img_pel!!, true) {
                if (pageNotExist()) return@getImage
                ProfileImageCallback(binding, this) { s -> toBitmap(s) }(it)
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
        // piutang_max is formatted with locale grouping, e.g. 5000000 shows as "Rp 5,000,000" in
        // an English locale.
        listPel.add(SimpleModel("PLAFON", "Rp ${NumberFormat.getNumberInstance().format(GlobalVar.user.piutang_max)}"))
        binding.btmSheetProfileRvData.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.btmSheetProfileRvData.adapter = ProfileAdapter(listPel)

        // total piutang
        binding.btmSheetProfileProgressBar.visibility = View.VISIBLE
        // Rows are appended only when the total is above zero. If there are monthly entries, a
        // "Jth. Tempo" row comes first, then PIUTANG and SISA PIUTANG, then one "[date] kode" row
        // per entry. Two entries therefore add 1 + 2 + 2 = 5 rows.
        getTotalPiutang { hasPiutang, piutang ->
            if (hasPiutang) {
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
    /**
     * Calls back true only when piutang is above 0. A null or non-positive value, or an exception,
     * calls back false with an empty PiutangModel. A null parse skips the callback entirely.
     */
    private fun getTotalPiutang(callback: (Boolean, PiutangModel) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .build()
        (getActivity() as? MenuActivity)?.connectServer("getc_total_piutang", body, mask = false, progress = false) {
            if (pageNotExist()) return@connectServer
            try {
                val parsed = Gson().fromJson(it, PiutangModel::class.java)
                if (parsed != null) {
                    if ((parsed.piutang ?: 0L) > 0) callback(true, parsed)
                    else callback(false, PiutangModel())
                }
            } catch (e: Exception) {
                callback(false, PiutangModel())
            }
        }
    }
    /**
     * Each opening resets the status and date filters to empty. Submit clears the list, sets page
     * 0 and endOfData false, then reloads. performClick on submit does the first load at once, and
     * the filter dialog re-runs submit when it is applied.
     */
    private fun showOrderDialog() {
        viewModel.filterStat = ""
        viewModel.tglAwal = ""
        viewModel.tglAkhir = ""
        val binding = BottomSheetOrderBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.btmSheetOrderLblNamaPel.text = "${GlobalVar.user.nama_pel} (${GlobalVar.user.kode_pel})"
        binding.btmSheetOrderBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btmSheetOrderBtnSubmit.setOnClickListener {
            binding.btmSheetOrderProgressBar.visibility = View.VISIBLE
            binding.btmSheetOrderRvData.visibility = View.GONE
            viewModel.listOrder.clear()
            viewModel.page = 0
            viewModel.endOfData = false
            // getMyOrderData posts only kode_pel. The filter fields kept in the view model are
            // posted by getOrderData. A false result also comes from the busy or endOfData guard,
            // and then the no-data message is shown too.
            getMyOrderData { isSuccess ->
                binding.btmSheetOrderProgressBar.visibility = View.GONE
                binding.btmSheetOrderRvData.visibility = View.VISIBLE
                if (isSuccess) OrderDialogRefreshCallback(this, binding)(isSuccess)
                else (getActivity() as? MenuActivity)?.showMessage("Tidak Ada Data Order")
            }
        }
        binding.btmSheetOrderBtnSubmit.performClick()
        binding.btmSheetOrderBtnFilter.setOnClickListener {
            showOrderFilterDialog {
                binding.btmSheetOrderBtnSubmit.performClick()
            }
        }
        val bsParent = activity as? MenuActivity
        val bottomDialogPadding = bsParent?.bottomDialogPadding ?: 0
        binding.root.setPadding(0,0,0,bottomDialogPadding)
        binding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }

    /**
     * Status labels map to codes: "" ↔ "Semua Data", "0" ↔ "Sedang Diproses", "1" ↔ "Sudah
     * Diproses", and anything else shows as "Dibatalkan" and is saved back as "2". The date range
     * defaults to one month before today up to today, in "dd MMM yyyy" with English month names.
     * Submit writes the result into the view model and then runs the callback.
     */
    private fun showOrderFilterDialog(callback:()->Unit){
        val _binding = DialogOrderFilterBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setTitle("Filter Data")
        dialog.setView(_binding.root)
        val alert = dialog.create()

        // Set data status
        val lsStat: Array<String> = arrayOf("Semua Data","Sedang Diproses","Sudah Diproses","Dibatalkan")
        var selectedStat: String = "Semua Data"
        when(viewModel.filterStat){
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
            // The list opens on the current label's index. Tapping an item updates selectedStat
            // and the label, but this dialog has no dismiss on selection, so it stays open until
            // "Batal" or outside dismissal.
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

        // Fixed at dialog creation; both date pickers receive its time in milliseconds as their
        // third argument.
        var _calendar = Calendar.getInstance()
        val _dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        // Stored dates count only when both are non-empty. One blank date sends the dialog back to
        // the default range.
        val isDefaultTgl = !(viewModel.tglAwal != "" && viewModel.tglAkhir != "")
        var _tgl_awal = ""
        var _tgl_akhir = ""
        if(isDefaultTgl){
            val _cal1 = Calendar.getInstance()
            _cal1.add(Calendar.MONTH,-1)
            _tgl_awal = _dateFormat.format(_cal1.time)
            _tgl_akhir = _dateFormat.format(_calendar.time)
        }else{
            _tgl_awal = viewModel.tglAwal
            _tgl_akhir = viewModel.tglAkhir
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
        // performClick on the radio button checks it and runs the listener above, so the manual
        // panel's visibility matches the stored choice from the start.
        if(isDefaultTgl){
            _binding.dialogOrderFilterRbDefault.performClick()
        }else{
            _binding.dialogOrderFilterRbManual.performClick()
        }

        _binding.dialogOrderFilterLblTglAwal.setOnClickListener {
            (activity as? MenuActivity)?.datePicker(_binding.dialogOrderFilterLblTglAwal.text.toString(),
                null,
                _calendar.timeInMillis, "Tanggal Awal") { selected ->
                _tgl_awal = selected
                _binding.dialogOrderFilterLblTglAwal.text = _tgl_awal
                // Keep the end date from falling before the start date
                val awal = _dateFormat.parse(_tgl_awal)
                val akhir = _dateFormat.parse(_tgl_akhir)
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
                _tgl_akhir = selected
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
        // The label goes back to its code through the inverse of the mapping above. When the
        // default radio is checked, the dates are cleared to empty strings, so the picked dates
        // are stored only for the manual range.
        _binding.dialogOrderFilterBtnASubmit.setOnClickListener {
            viewModel.filterStat = (when(selectedStat){
                "Semua Data" -> ""
                "Sedang Diproses" -> "0"
                "Sudah Diproses" -> "1"
                else -> "2"
            })
            if(_binding.dialogOrderFilterRbDefault.isChecked){
                viewModel.tglAwal = ""
                viewModel.tglAkhir = ""
            }else{
                viewModel.tglAwal = _tgl_awal
                viewModel.tglAkhir = _tgl_akhir
            }
            callback()
            alert.cancel()
        }
        alert.show()
        // The gravity is applied after show, which places the dialog at the top of the window.
        alert.window?.setGravity(Gravity.TOP)
    }

    /**
     * Rows are built in this order: one header built from pData's order fields, every item in
     * pList, a "Total Pembelian" row, then the discount rows and "Netto". The footer rows reuse
     * the ITEM_VIEW_TYPE_LOADING view type, and OrderAdapter decides how to draw them.
     */
    fun showOrderDataDialog(pData: OrderModel, pList:ArrayList<OrderModel>){
        val _binding = BottomSheetOrderDataBinding.inflate(layoutInflater)
        val _bottomSheetDialog = BottomSheetDialog(requireContext())
        _bottomSheetDialog.setContentView(_binding.root)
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
        var _data = arrayListOf(
            OrderModel(kode_order = pData.kode_order, kode_inv = pData.kode_inv, tanggal = pData.tanggal, nama_status = pData.nama_status, view_type = GlobalVar.ITEM_VIEW_TYPE_HEADER)
        )
        _data.addAll(pList)
        _data.add(OrderModel(view_type = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _Harga, notes = "Total Pembelian"))
        var _disc1:Int = 0
        var _disc2:Int = 0

        // The second discount applies to what is left after the first, and Int division truncates.
        // With harga 100000, disc 10 and disc_dua 5: disc1 = 10 * 100000 / 100 = 10000, disc2 =
        // 90000 * 5 / 100 = 4500, and Netto = 85500.
        if(_Disc1 > 0){
            _disc1 = _Disc1 * _Harga / 100
        }
        if(_Disc2 > 0){
            _disc2 = (_Harga - _disc1) * _Disc2 / 100
        }
        // Discount and Netto rows appear only when the first discount is positive. With disc 0, no
        // discount rows are added even if disc_dua is set.
        if(_disc1 > 0){
            if(_disc2 > 0){
                _data.add(OrderModel(view_type = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _disc1, notes = "Diskon 1"))
                _data.add(OrderModel(view_type = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _disc2, notes = "Diskon 2"))
            }else{
                _data.add(OrderModel(view_type = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _disc1, notes = "Diskon"))
            }
            val _hrgTotal = _Harga - _disc1 - _disc2
            _data.add(OrderModel(view_type = GlobalVar.ITEM_VIEW_TYPE_LOADING, harga = _hrgTotal, notes = "Netto"))
        }

        // Set List
        with(_binding.btmSheetOrderDataRvData){
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The false flag and the empty lambda are passed to OrderAdapter; the lambda does
            // nothing, so tapping a detail row has no effect from this side.
            adapter = OrderAdapter(_data, false) {
            }
        }
        // Setting padding
        var _bottomPad = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        _binding.root.setPadding(0, 0, 0, _bottomPad)
        // Setting Screen Height
        _binding.root.layoutParams.height = getScreenHeight()
        _bottomSheetDialog.show()
    }

    /**
     * The guard returns false without a request when data has ended or another request is running.
     * A reply appends every row and calls back true, even when the list is empty. It changes
     * neither page nor endOfData. An error message is shown only while page is 0.
     */
    private fun getMyOrderData(callback: (Boolean) -> Unit) {
        if (viewModel.endOfData || onProgress)
        {
            callback(false)
            return
        }

        onProgress = true

        val requestBody: FormBody = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .build()

        (activity as? MenuActivity)?.connectServer("getc_barang_order_my", requestBody, false) { mResult ->
            if (pageNotExist()) return@connectServer
            onProgress = false
            try {
                val listPost = Gson().fromJson(mResult, Array<OrderModel>::class.java)?.toList()
                if (listPost != null) {
                    val errMsg = listPost.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                    if (errMsg != "")
                    {
                        if (viewModel.page == 0) (activity as? MenuActivity)?.showMessage(errMsg)
                        callback(false)
                        return@connectServer
                    }
                    if (listPost.isNotEmpty()) {
                        viewModel.listOrder.addAll(listPost)
                    }
                    callback(true)
                    return@connectServer
                }

            } catch (e: Exception) {
                callback(false)
            }
        }
    }

    /**
     * A paging loader. Rows whose kode_order is already in listOrder are dropped. An empty page
     * sets endOfData. The next page is the last row's page + 1, so rows tagged page 2 give 3, and
     * an empty reply gives 1.
     */
    internal fun getOrderData(callback: (Boolean) -> Unit) {
        if (viewModel.endOfData || onProgress)
        {
            callback(false)
            return
        }

        onProgress = true

        val requestBody: FormBody = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .add("status", viewModel.filterStat)
            .add("tgl_awal", viewModel.tglAwal)
            .add("tgl_akhir", viewModel.tglAkhir)
            .add("page", viewModel.page.toString())
            .add("offset", viewModel.offset.toString())
            .build()

        (activity as? MenuActivity)?.connectServer("getc_barang_order", requestBody, false) { mResult ->
            if (pageNotExist()) return@connectServer
            onProgress = false
            try {
                val listPost = Gson().fromJson(mResult, Array<OrderModel>::class.java)?.toList()
                if (listPost != null) {
                    val errMsg = listPost.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                    if (errMsg != "")
                    {
                        if (viewModel.page == 0) (activity as? MenuActivity)?.showMessage(errMsg)
                        callback(false)
                        return@connectServer
                    }

                    if (listPost.isNotEmpty()) {
                        // For each incoming row, the whole list of existing kode_order values is
                        // rebuilt, so the cost grows with both list sizes.
                        val nonDupOrder = listPost.filter { model -> !viewModel.listOrder.map { model2 -> model2.kode_order }.contains(model.kode_order) }
                        viewModel.listOrder.addAll(nonDupOrder)
                    } else {
                        viewModel.endOfData = true
                    }
                    viewModel.page = (listPost.lastOrNull()?.page ?: 0) + 1
                    callback(true)
                    return@connectServer
                }

            } catch (e: Exception) {
                callback(false)
            }
        }
    }

    /**
     * Unlike the two loaders above, this has no busy guard. It always posts kode_order, shows any
     * error, and calls back with false and an empty list on error or exception.
     */
    internal fun getOrderDetail(pKode:String, callback: (Boolean, ArrayList<OrderModel>) -> Unit) {
        onProgress = true

        val requestBody: FormBody = FormBody.Builder()
            .add("kode_order", pKode)
            .build()

        (activity as? MenuActivity)?.connectServer("getc_barang_order_data", requestBody, false) { mResult ->
            if (pageNotExist()) return@connectServer
            onProgress = false
            try {
                val listPost = Gson().fromJson(mResult, Array<OrderModel>::class.java)?.toList()
                if (listPost != null) {
                    val errMsg = listPost.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                    if (errMsg != "") {
                        (activity as? MenuActivity)?.showMessage(errMsg)
                        callback(false, arrayListOf())
                        return@connectServer
                    }
                    callback(true, ArrayList(listPost))
                    return@connectServer
                }

            } catch (e: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    /**
     * The old-password row is hidden, so only the new password is posted, together with kode_pel
     * and username. Both text watchers update captured locals and re-evaluate the save button. The
     * reply goes to ChangePasswordResultCallback with this sheet and dialog.
     */
    private fun showChangePassword()
    {
        val passBinding = BottomSheetPassBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(passBinding.root)
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        var newPass = ""
        var reEnterPass = ""

        passBinding.btmSheetPassBtnClose.setOnClickListener {
            dialog.dismiss()
        }

        passBinding.btmSheetPassClOldPass.visibility = View.GONE

        passBinding.btmSheetPassBtnSimpan.isEnabled = false

        // Save is enabled only when both fields are non-blank and equal. "abc"/"abc" enables it,
        // "abc"/"ab" does not, and whitespace-only text counts as blank.
        fun changeButtonStatus()
        {
            if (newPass.isBlank() || reEnterPass.isBlank() || newPass != reEnterPass)
                passBinding.btmSheetPassBtnSimpan.isEnabled = false
            else
                passBinding.btmSheetPassBtnSimpan.isEnabled = true
        }

        passBinding.btmSheetPassTxtNewPass.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    newPass = s.toString()
                    changeButtonStatus()
                }
            }
        )

        passBinding.btmSheetPassTxtReNewPass.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    reEnterPass = s.toString()
                    changeButtonStatus()
                }
            }
        )

        passBinding.btmSheetPassBtnSimpan.setOnClickListener {
            // The busy check, followed by disabling both fields, keeps a second tap from posting
            // twice while setc_password is running.
            if (onProgress) return@setOnClickListener

            onProgress = true

            passBinding.btmSheetPassProgressBar.visibility = View.VISIBLE
            passBinding.btmSheetPassTxtNewPass.isEnabled = false
            passBinding.btmSheetPassTxtReNewPass.isEnabled = false

            val requestBody: FormBody = FormBody.Builder()
                .add("kode_pel", GlobalVar.user.kode_pel.toString())
                .add("user", GlobalVar.user.username.toString())
                .add("pass", newPass)
                .build()

            (activity as? MenuActivity)?.connectServer("setc_password", requestBody, false, false) {
                if (pageNotExist()) return@connectServer
                ChangePasswordResultCallback(this, passBinding, dialog)(it)
            }
        }

        val bottomPadding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0

        passBinding.root.setPadding(0, 0, 0, bottomPadding)
        passBinding.root.layoutParams.height = getScreenHeight()

        dialog.show()
    }

    private fun showInvoiceDialog() {
        val binding = BottomSheetInvBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)

        dialog.setOnShowListener {
            dialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        // Closing the sheet refetches the point balance and rewrites the drawer's point title from
        // it.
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
        // Three cases: not history gives "Tagihan"; history with both dates gives "Riwayat: awal -
        // akhir"; history without dates gives "Riwayat: 3 Bulan Terakhir". When the sheet opens,
        // mHistory is false, so it reads "Tagihan".
        binding.btmSheetInvLblSubtitle.text =
            if (!mHistory) "Tagihan" else if (mHistory && mTglAwal != "" && mTglAkhir != "") "Riwayat: $mTglAwal - $mTglAkhir" else "Riwayat: 3 Bulan Terakhir"

        binding.btmSheetInvBtnFilter.setOnClickListener {
            if (onProgress) return@setOnClickListener
            // Ignored while a request is in progress. Applying the filter stores its choice,
            // refreshes the subtitle and runs a new search through performClick.
            showInvoiceFilterDialog(mHistory, mTglAwal, mTglAkhir) { pHistory, pAwal, pAkhir ->
                mHistory = pHistory
                mTglAwal = pAwal
                mTglAkhir = pAkhir
                binding.btmSheetInvLblSubtitle.text =
                    if (!mHistory) "Tagihan" else if (mHistory && mTglAwal != "" && mTglAkhir != "") "Riwayat: $mTglAwal - $mTglAkhir" else "Riwayat: 3 Bulan Terakhir"
                binding.btmSheetInvBtnSearch.performClick()
            }
        }
        binding.btmSheetInvBtnSearch.setOnClickListener {
            binding.btmSheetInvProgressBar.visibility = View.VISIBLE
            binding.btmSheetInvRvData.visibility = View.GONE
            // The pay button is shown only in bill mode and starts disabled with its default
            // label. mImg64 is cleared, so no earlier proof photo carries over.
            binding.btnSheetInvBtnBayar.visibility = if (!mHistory) View.VISIBLE else View.GONE
            binding.btnSheetInvBtnBayar.isEnabled = false
            binding.btnSheetInvBtnBayar.text = "Lanjut Pembayaran"
            mImg64 = ""
            // A new BooleanRef holds mHistory as it is at the moment of the search. Changing the
            // filter later does not alter what an already-running load sees.
            getInvoiceData(mHistory, mTglAwal, mTglAkhir, InvoiceDataLoadedCallback(binding, listData, Ref.BooleanRef().apply { element = mHistory }, this))
        }
        binding.btmSheetInvBtnSearch.performClick()
        binding.btnSheetInvBtnBayar.setOnClickListener {
            // Only rows with is_selected go to the detail sheet, as a new list.
            // InvoiceSearchCallback also receives listPending.
            showDetailInvoiceDialog(ArrayList(listData.filter { data -> data.is_selected }), InvoiceSearchCallback(binding, this, listPending))
        }
        // listPending was created empty just above, so the label starts at "0" until
        // PendingListRefreshCallback refills the list.
        val jmlPending = listPending.size
        binding.btmSheetInvLblPending.text = jmlPending.toString()
        // The card is shown only when there are pending payments. getBayarData calls back only on
        // success, so on a failed load the card keeps its current visibility.
        getBayarData {
            PendingListRefreshCallback(listPending, binding)(it)

            if (it.isEmpty()) binding.btmSheetInvCvPending.visibility = View.GONE
            else binding.btmSheetInvCvPending.visibility = View.VISIBLE
        }
        binding.btmSheetInvCvPending.setOnClickListener {
            // Closing the pending sheet triggers its dismiss callback, which reloads the pending
            // list and re-applies the card's visibility.
            showPendingPaymentDialog(listPending) {
                getBayarData {
                    PendingListRefreshCallback(listPending, binding)(it)

                    if (it.isEmpty()) binding.btmSheetInvCvPending.visibility = View.GONE
                    else binding.btmSheetInvCvPending.visibility = View.VISIBLE
                }
            }
        }

        binding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        binding.root.layoutParams.height = getScreenHeight()

        dialog.show()
    }
    /**
     * total is the sum of the selected bills' sisa, with null read as 0. Every bill's amount is
     * reset to 0 and all three Refs start at 0, so submit starts disabled. getJenisBayar {}
     * preloads payment types for the submit step.
     */
    private fun showDetailInvoiceDialog(listData: ArrayList<TagihanModel>, callback: (String) -> Unit) {
        val binding = BottomSheetBayarDetailBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        val total = listData.sumOf { it.sisa ?: 0 }
        // Shared with the sheet's listeners: cash amount, points used, and what is not yet
        // allocated over the bills.
        val mAmount = Ref.IntRef()
        val mPoin = Ref.IntRef()
        val mSisa = Ref.IntRef()

        //reset amount pembayaran
        listData.forEach { it.amount = 0 }

        getJenisBayar {}

        binding.btmSheetBayarDetailBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btmSheetBayarDetailLblNamaPel.text =
            "${GlobalVar.user.nama_pel} (${GlobalVar.user.kode_pel})"
        binding.btmSheetBayarDetailLblTotal.text =
            "Rp ${NumberFormat.getNumberInstance().format(total.toLong())}"
        binding.btmSheetBayarDetailLblAmount.text =
            "Rp ${NumberFormat.getNumberInstance().format(mAmount.element.toLong())}"
        binding.btmSheetBayarDetailLblSisa.text =
            "Rp ${NumberFormat.getNumberInstance().format(mSisa.element.toLong())}"
        binding.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0

        // The points row shows only for users whose point flag is exactly "1". Its checkbox gets a
        // listener only after the balance arrives below.
        binding.btmSheetBayarDetailClPoin.visibility = if (GlobalVar.user.point == "1") View.VISIBLE else View.GONE

        getPointData {
            this@NewsFragment.binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)?.title = getSpanPoint()
            // Points used are capped at the total. With a balance of 50000 and a total of 30000,
            // the label shows "Rp 30,000" and checking the box sets mPoin to 30000.
            binding.btmSheetBayarDetailCbPoin.text = "Rp ${
                NumberFormat.getIntegerInstance()
                    .format(if (viewModel.jmlPoin <= total) viewModel.jmlPoin else total)
            }"
            binding.btmSheetBayarDetailCbPoin.setOnCheckedChangeListener { _, isChecked ->
                mPoin.element = if (isChecked) if (viewModel.jmlPoin <= total) viewModel.jmlPoin else total else 0

                // The unallocated pool restarts at amount plus points, e.g. 70000 + 30000 =
                // 100000. Every allocation is cleared at the same time, so the bills must be
                // allocated again before submit (which needs mSisa 0) becomes enabled.
                mSisa.element = mAmount.element + mPoin.element
                binding.btmSheetBayarDetailLblSisa.text =
                    "Rp ${NumberFormat.getNumberInstance().format(mSisa.element.toLong())}"
                binding.btmSheetBayarDetailBtnSubmit.isEnabled = mSisa.element == 0 && mAmount.element != 0

                listData.forEach { it.amount = 0 }
                (binding.btmSheetBayarDetailRvData.adapter as? BayarDetailAdapter)?.notifyDataSetChanged()

                binding.btmSheetBayarDetailClSisaInv.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            // Shows what remains of the total after points: a balance of 10000 against a total of
            // 30000 leaves "Rp 20,000", and any balance of 30000 or more leaves 0.
            binding.btmSheetBayarDetailLblSisaInv.text = "Rp ${
                NumberFormat.getNumberInstance()
                    .format(total - if (viewModel.jmlPoin <= total) viewModel.jmlPoin else total)
            }"
        }
        // The listener receives the same Refs, bills and sheet binding that the row handler and
        // onBayarDetailClick work on.
        binding.btmSheetBayarDetailBtnAmount.setOnClickListener(
            NewsFragmentClickListener(this, mAmount, total, mPoin, mSisa, listData, binding)
        )
        binding.btmSheetBayarDetailRvData.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A row tap allocates to (or clears) that bill out of the amount plus points.
        binding.btmSheetBayarDetailRvData.adapter =
            BayarDetailAdapter(listData, DetailInvoiceItemChangeHandler(listData, mAmount, mPoin, mSisa, binding))
        // Only bills with a positive amount go into the payload as (kode_inv, amount) pairs. Bills
        // at 20000 and 0 give one pair. If payment types are still missing, they are fetched
        // first, and nothing opens if that fetch returns none.
        binding.btmSheetBayarDetailBtnSubmit.setOnClickListener {
            //pay
            val arrInv = arrayListOf<SimpleModel>()
            listData.filter { it.amount ?: 0 > 0 }.forEach { data ->
                arrInv.add(SimpleModel(data.kode_inv, data.amount.toString()))
            }
            //cekJenisBayar
            if (listJenisBayar.isEmpty()) {
                getJenisBayar {
                    if (listJenisBayar.isEmpty()) return@getJenisBayar
                    showAddPayment(mAmount.element, mPoin.element, arrInv) {
                        dialog.dismiss()
                        callback.invoke(it)
                    }
                }
            } else {
                showAddPayment(mAmount.element, mPoin.element, arrInv) {
                    dialog.dismiss()
                    callback.invoke(it)
                }
            }
        }

        binding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        binding.root.layoutParams.height = getScreenHeight()

        dialog.show()
    }

    /** The "Ubah" amount button: the typed amount clears the allocations (DetailInvoiceAmountChangeHandler). */
    fun onBayarDetailClick(mAmount: Ref.IntRef, total: Int, mPoin: Ref.IntRef, mSisa: Ref.IntRef, listData: ArrayList<TagihanModel>, binding: BottomSheetBayarDetailBinding, view: View) {
        // The dialog starts at the current amount and accepts at most 9 characters, so the largest
        // value is 999,999,999, which still fits in an Int. The typed value goes to
        // DetailInvoiceAmountChangeHandler.
        showEditTextNumber(
            "${mAmount.element}", "Nominal Pembayaran", 9,
            DetailInvoiceAmountChangeHandler(total, mPoin, mAmount, mSisa, listData, binding)
        )
    }

    /**
     * pTotal is the cash amount and pPoin the points. Subtotal shows pTotal + pPoin, while the
     * payable total is pTotal + adminFee. With 70000 cash, 30000 points and no fee, the subtotal
     * is 100,000 and the total is 70,000.
     */
    internal fun showAddPayment(pTotal: Int, pPoin: Int, pJson: ArrayList<SimpleModel>, callback: (String) -> Unit) {
        val fragment = this@NewsFragment
        mDialogPay = BottomSheetBayarAddBinding.inflate(layoutInflater)
        val mBottomSheetDialog = BottomSheetDialog(requireContext())
        mBottomSheetDialog.setContentView(mDialogPay!!.root)
        mBottomSheetDialog.setOnShowListener {
            mBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The default is the jenis of the first type whose is_va is "0", or empty when there is
        // none. Submit rejects an empty value.
        var selectedJenis: String =
            listJenisBayar.filter { it2 -> it2.is_va == "0" }.firstOrNull()?.jenis ?: ""
        var adminFee = 0
        mDialogPay!!.btmSheetBayarAddProgressBar.visibility = View.GONE
        mDialogPay!!.btmSheetBayarAddBtnClose.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mDialogPay!!.btmSheetBayarAddLblNamaPel.text =
            GlobalVar.user.nama_pel + " (" + GlobalVar.user.kode_pel + ")"
        mDialogPay!!.btmSheetBayarAddLblSubtotal.text =
            "Rp " + NumberFormat.getIntegerInstance().format((pTotal + pPoin).toLong())
        mDialogPay!!.btmSheetBayarAddLblTotal.text =
            "Rp " + NumberFormat.getIntegerInstance().format((adminFee + pTotal).toLong())
        mDialogPay!!.btmSheetBayarAddClPoin.visibility = if (pPoin > 0) View.VISIBLE else View.GONE
        mDialogPay!!.btmSheetBayarAddLblPoin.text =
            "Rp " + NumberFormat.getIntegerInstance().format(pPoin.toLong())
        // Elvis binds tighter than >, so a type with no biaya_admin counts as 0 and hides the
        // admin row.
        mDialogPay!!.btmSheetBayarAddClAdmin.visibility =
            if (listJenisBayar.filter { it.jenis == selectedJenis }.firstOrNull()?.biaya_admin ?: 0 > 0)
                View.VISIBLE
            else
                View.GONE
        // Only the "TRANSFER" type shows the proof-photo block, and submit requires mImg64 only
        // for that type.
        mDialogPay!!.btmSheetBayarAddClGambar.visibility =
            if (selectedJenis == "TRANSFER") View.VISIBLE else View.GONE
        mDialogPay!!.btmSheetBayarAddLblJenis.text = listJenisBayar.firstOrNull()?.nama
        mDialogPay!!.btmSheetBayarAddLblJenis.setOnClickListener {
            fragment.mDialogPay!!.btmSheetBayarAddBtnJenis.performClick()
        }
        // distinctBy keeps the first type for each is_va value. With two non-VA types A and B and
        // two VA types C and D, the list is [A's nama, "Virtual Account"], and the banks are
        // chosen later from the VA list.
        mDialogPay!!.btmSheetBayarAddBtnJenis.setOnClickListener {
            val result = ArrayList<String>()
            listJenisBayar.distinctBy { it2 -> it2.is_va }.forEach {
                if (it.is_va == "1")
                    result.add("Virtual Account")
                else
                    result.add(it.nama.toString())
            }
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Metode Pembayaran")
                .setSingleChoiceItems(result.toTypedArray(), -1) { b, c ->
                    if (fragment.mDialogPay!!.btmSheetBayarAddLblJenis.text.toString() != result[c]) {
                        selectedJenis = ""
                        listJenisBayar.filter { it2 -> it2.nama == result[c] }.firstOrNull()
                            ?.let { jenis ->
                                selectedJenis = jenis.jenis.toString()
                            }
                        fragment.mImg64 = ""
                        fragment.mDialogPay!!.btmSheetBayarAddLblJenis.text = result[c]
                        fragment.mDialogPay!!.btmSheetBayarAddClVa.visibility =
                            if (result[c] == "Virtual Account") View.VISIBLE else View.GONE
                        fragment.mDialogPay!!.btmSheetBayarAddLblVa.text = ""
                        fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.INVISIBLE
                        fragment.mDialogPay!!.btmSheetBayarAddClAdmin.visibility =
                            if (listJenisBayar.filter { it2 -> it2.jenis == selectedJenis }
                                    .firstOrNull()?.biaya_admin ?: 0 > 0)
                                View.VISIBLE
                            else
                                View.GONE
                        fragment.mDialogPay!!.btmSheetBayarAddClGambar.visibility =
                            if (selectedJenis == "TRANSFER") View.VISIBLE else View.GONE
                        fragment.mDialogPay!!.btmSheetBayarAddImgGambar.visibility = View.INVISIBLE
                        adminFee = 0
                        fragment.mDialogPay!!.btmSheetBayarAddLblAdmin.text =
                            "Rp " + NumberFormat.getIntegerInstance().format(adminFee.toLong())
                        fragment.mDialogPay!!.btmSheetBayarAddLblTotal.text =
                            "Rp " + NumberFormat.getIntegerInstance()
                                .format((pTotal + adminFee).toLong())
                    }
                    // Any selection closes the chooser, including one that matches the current
                    // label.
                    b.dismiss()
                }
                .setNegativeButton("Batal") { b, _ -> b.dismiss() }
                .show()
        }
        mDialogPay!!.btmSheetBayarAddClVa.visibility =
            if (mDialogPay!!.btmSheetBayarAddLblJenis.text == "Virtual Account") View.VISIBLE else View.GONE
        mDialogPay!!.btmSheetBayarAddLblVa.text = ""
        mDialogPay!!.btmSheetBayarAddLblVa.setOnClickListener {
            fragment.mDialogPay!!.btmSheetBayarAddBtnVa.performClick()
        }
        // Lists the types with is_va "1". Picking a bank relabels the method "Payment Gateway",
        // shows the bank name and its icon from list_img64, sets adminFee to biaya_admin and sets
        // selectedJenis to the bank's jenis. A 70000 payment with a 4000 fee shows a total of
        // 74,000.
        mDialogPay!!.btmSheetBayarAddBtnVa.setOnClickListener {
            val listVA = listJenisBayar.filter { it.is_va == "1" }
            val mBuilderVa = MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Bank VA")
            val mDialog = mBuilderVa.create()
            val mDialogRvBinding = DialogRvBinding.inflate(layoutInflater)
            mDialogRvBinding.dialogRvRvData.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            mDialogRvBinding.dialogRvRvData.adapter =
                VAAdapter(ArrayList(listVA)) { vaBank ->
                    fragment.mDialogPay!!.btmSheetBayarAddLblJenis.text = "Payment Gateway"
                    fragment.mDialogPay!!.btmSheetBayarAddLblVa.text = vaBank.nama
                    fragment.mDialogPay!!.btmSheetBayarAddImgVa.visibility = View.VISIBLE
                    Glide.with(fragment.requireContext()).load(toBitmap(list_img64.firstOrNull { it.img_id == vaBank.img_id }?.img64 ?: ""))
                        .into(fragment.mDialogPay!!.btmSheetBayarAddImgVa)
                    fragment.mDialogPay!!.btmSheetBayarAddClAdmin.visibility = View.VISIBLE
                    adminFee = vaBank.biaya_admin?.toInt()!!
                    fragment.mDialogPay!!.btmSheetBayarAddLblAdmin.text =
                        "Rp " + NumberFormat.getIntegerInstance().format(adminFee.toLong())
                    fragment.mDialogPay!!.btmSheetBayarAddLblTotal.text =
                        "Rp " + NumberFormat.getIntegerInstance()
                            .format((pTotal + vaBank.biaya_admin?.toInt()!!).toLong())
                    selectedJenis = vaBank.jenis.toString()
                    mDialog.dismiss()
                }
            mDialog.setView(mDialogRvBinding.root)
            mDialog.show()
        }
        // The "AddPay" marker makes the image result handler put its preview into this sheet's
        // image view.
        mDialogPay!!.btmSheetBayarAddBtnGambar.setOnClickListener {
            fragment.mPicFrom = "AddPay"
            fragment.prepareCamera()
        }
        // Checks run in this order: busy, then a missing photo for "TRANSFER", then no method
        // chosen. Only then does the confirmation dialog open, and its "Ya" button calls
        // confirmAddPayment.
        mDialogPay!!.btmSheetBayarAddBtnSubmit.setOnClickListener {
            if (onProgress)
                return@setOnClickListener
            if (selectedJenis == "TRANSFER" && fragment.mImg64 == "")
                (fragment.activity as? MenuActivity)?.showMessage("Foto bukti pembayaran belum diupload!")
            else if (selectedJenis == "")
                (fragment.activity as? MenuActivity)?.showMessage("Jenis pembayaran belum dipilih!")
            else {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle("Konfirmasi")
                    .setMessage("Apakah data pembayaran yang akan anda kirim sudah sesuai?")
                    .setPositiveButton("Ya") { b, which ->
                        // Sends the confirmed payment
                        fragment.confirmAddPayment(
                            fragment,
                            selectedJenis,
                            pTotal,
                            adminFee,
                            pPoin,
                            pJson,
                            callback,
                            mBottomSheetDialog,
                            b,
                            which
                        )
                    }
                    .setNegativeButton("Tidak") { b, _ -> b.dismiss() }
                    .show()
            }
        }
        mDialogPay!!.root.setPadding(
            0,
            0,
            0,
            (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        )
        mDialogPay!!.root.layoutParams.height = getScreenHeight()
        mBottomSheetDialog.show()
    }

    // Sends the new payment to the server once the user confirms it.
    private fun confirmAddPayment(
        fragment: NewsFragment,
        mJenis: String,
        amount: Int,
        mAdmin: Int,
        poin: Int,
        pJson: ArrayList<SimpleModel>,
        callback: (String) -> Unit,
        btmDialog: BottomSheetDialog,
        di: DialogInterface,
        which: Int
    ) {
        // Posts the cash amount, admin fee, points, mImg64 (empty when no photo was taken) and the
        // bill pairs as Gson JSON in json_data, with mask = true. SendPaymentCallback receives
        // jenis in a Ref, the caller's callback and the sheet. The confirm dialog closes right
        // away without waiting for the reply.
        onProgress = true
        mDialogPay?.btmSheetBayarAddProgressBar?.visibility = View.VISIBLE
        val body = FormBody.Builder()
            .add("username", user.username.toString())
            .add("kode_pel", user.kode_pel.toString())
            .add("nama_pel", user.nama_pel.toString())
            .add("jenis", mJenis)
            .add("amount", amount.toString())
            .add("admin_fee", mAdmin.toString())
            .add("poin", poin.toString())
            .add("img64", mImg64)
            .add("json_data", Gson().toJson(pJson))
            .build()
        (activity as? MenuActivity)?.connectServer("setc_pembayaran", body, mask = true,
            callback = SendPaymentCallback(this, Ref.ObjectRef<String>().apply { element = mJenis }, callback, btmDialog))
        di.dismiss()
    }

    /**
     * When the list is already loaded, neither a request nor the callback happens, so the submit
     * handler checks isEmpty before relying on the callback. On a reply, the first error entry's
     * message is shown and the list stays empty; otherwise the list is replaced and the callback
     * runs.
     */
    private fun getJenisBayar(callback: () -> Unit) {
        if (listJenisBayar.isEmpty()) {
            val body = FormBody.Builder()
                .add("key", key)
                .add("is_new", "1")
                .build()
            (activity as? MenuActivity)?.connectServer("getc_jenis_bayar", body, mask = false, progress = false) { jsonResult ->
                if (pageNotExist()) return@connectServer

                onProgress = false
                try {
                    Gson().fromJson(jsonResult, Array<PayTypeModel>::class.java)?.toList()?.let { list ->
                        if ((list.firstOrNull { it.error ?: "" != "" }?.error ?: "") != "") (activity as? MenuActivity)?.showMessage(
                            list.first { it.error ?: "" != "" }.error.toString()
                        ) else {
                            listJenisBayar = arrayListOf<PayTypeModel>().apply { addAll(list) }
                            callback()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Calls back with all rows only when none carries an error. Errors, null parses and exceptions
     * produce no callback, so callers keep their previous list.
     */
    fun getBayarData(callback: (ArrayList<PembayaranModel>) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", user.kode_pel.toString())
            .build()
        (activity as? MenuActivity)?.connectServer("getc_pembayaran", body, mask = false, progress = false) { jsonResult ->
            if (pageNotExist()) return@connectServer

            try {
                Gson().fromJson(jsonResult, Array<PembayaranModel>::class.java)?.let { arr ->
                    val data = arr.toList()
                    if ((data.firstOrNull { it.error ?: "" != "" }?.error ?: "") == "") callback(arrayListOf<PembayaranModel>().apply { addAll(data) })
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Calls back false with an empty list on an error entry or an exception. A null parse skips
     * the callback, and in that case onProgress is already cleared.
     */
    private fun getBayarDetail(pKode: String, callback: (Boolean, ArrayList<TagihanModel>) -> Unit) {
        onProgress = true
        val body = FormBody.Builder()
            .add("kode_bayar", pKode)
            .build()
        (activity as? MenuActivity)?.connectServer("getc_pembayaran_detail", body, mask = false, progress = false) { jsonResult ->
            if (pageNotExist()) return@connectServer

            onProgress = false
            try {
                Gson().fromJson(jsonResult, Array<TagihanModel>::class.java)?.let { arr ->
                    val data = arr.toList()
                    if ((data.firstOrNull { it.error ?: "" != "" }?.error ?: "") != "") callback(false, arrayListOf()) else {
                        callback(true, arrayListOf<TagihanModel>().apply { addAll(data) })
                    }
                }
            } catch (e: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    /**
     * Dismissing this sheet runs the caller's callback, which reloads the pending list. A row with
     * status "-1" opens the VA dialog. Rows with status "0" or "1" load their bills unless a
     * request is busy. Any other status does nothing.
     */
    private fun showPendingPaymentDialog(listData: ArrayList<PembayaranModel>, callback: () -> Unit) {
        val pendingBinding = BottomSheetBayarPendingBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(pendingBinding.root)
        dialog.setOnShowListener { di: DialogInterface ->
            if (di is BottomSheetDialog) di.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setOnDismissListener { callback() }

        pendingBinding.btmSheetBayarPendingBtnClose.setOnClickListener { dialog.dismiss() }
        pendingBinding.btmSheetBayarPendingProgressBar.visibility = View.INVISIBLE
        pendingBinding.btmSheetBayarPendingLblNamaPel.text = "${user.nama_pel} (${user.kode_pel})"
        pendingBinding.btmSheetBayarPendingRvData.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter =
                BayarPendingAdapter(listData) { pData ->
                    if (pData.status == "-1") showPendingVADialog(pData)
                    else if (pData.status == "0" || pData.status == "1") {
                        if (onProgress) return@BayarPendingAdapter

                        pendingBinding.btmSheetBayarPendingProgressBar.visibility = View.VISIBLE
                        getBayarDetail(pData.kode_bayar.toString(), PendingPaymentListCallback(pendingBinding, this@NewsFragment, pData))
                    }
                }
        }
        pendingBinding.root.setPadding(0, 0, 0, (activity as? MenuActivity)?.bottomDialogPadding ?: 0)
        pendingBinding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }

    /**
     * Posts key and link_id to getc_payment_flip, and calls back with the SetModel only when its
     * error is empty. Failures produce no callback, though onProgress is still cleared on any
     * reply.
     */
    private fun getPaymentLink(pId: String, callback: (SetModel) -> Unit) {
        onProgress = true
        val body = FormBody.Builder()
            .add("key", key)
            .add("link_id", pId)
            .build()
        (activity as? MenuActivity)?.connectServer("getc_payment_flip", body, mask = false, progress = false) { jsonResult ->
            if (pageNotExist()) return@connectServer

            onProgress = false
            try {
                Gson().fromJson(jsonResult, SetModel::class.java)?.let { data ->
                    if ((data.error ?: "") == "") callback(data)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * setCancelable(false) blocks the back key and outside taps, so only the close button ends it.
     * The icon comes from list_img64, or from getImage when it is not cached. The copy button puts
     * no_va on the clipboard.
     */
    fun showPendingVADialog(pData: PembayaranModel) {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setCancelable(false)
        }
        val dialog = builder.create()
        val mView = DialogBayarPendingBinding.inflate(layoutInflater)
        mView.dialogBayarPendingLblJenis.text = pData.jenis
        mView.dialogBayarPendingLblNama.text = pData.nama_pel
        mView.dialogBayarPendingLblInv.text = pData.note
        mView.dialogBayarPendingLblTotal.text = "Rp ${NumberFormat.getIntegerInstance().format(pData.total)}"
        mView.dialogBayarPendingLblVA.text = pData.no_va
        mView.dialogBayarPendingLblValid.text = pData.valid
        mView.dialogBayarPendingImgIcon.visibility = View.INVISIBLE
        if ((pData.img_id ?: "") != "") {
            val fImg64 = list_img64.firstOrNull { it.img_id == pData.img_id }?.img64 ?: ""
            if (fImg64 != "") {
                Glide.with(requireContext()).load(toBitmap(fImg64)).into(mView.dialogBayarPendingImgIcon)
                mView.dialogBayarPendingImgIcon.visibility = View.VISIBLE
            } else {
                (activity as? MenuActivity)?.getImage(pData.img_id.toString()) { pImg64 ->
                    try {
                        Glide.with(requireContext()).load(toBitmap(pImg64)).into(mView.dialogBayarPendingImgIcon)
                        mView.dialogBayarPendingImgIcon.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }
        }

        mView.dialogBayarPendingBtnClose.setOnClickListener { dialog.cancel() }
        mView.dialogBayarPendingBtnVA.setOnClickListener {
            try {
                val mClipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Nomor VA", pData.no_va)
                mClipboard.setPrimaryClip(clip)
                // From API 33 the system shows its own clipboard confirmation, so the message is
                // shown only up to API 32.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) (activity as? MenuActivity)?.showMessage("Nomor VA telah disalin.")
            } catch (e: Exception) {
            }
        }
        mView.dialogBayarPendingLblVA.setOnClickListener { mView.dialogBayarPendingBtnVA.performClick() }
        dialog.setView(mView.root)
        dialog.show()
    }

    /**
     * The same value, 72, is passed for the notification-permission request in
     * onViewStateRestored, so both requests reach the activity under one request code.
     */
    private val REQUEST_CAMERA_ACCESS = 72


    /**
     * Quits when the host is not a MenuActivity or checkPermission returns false. Otherwise it
     * points tempFileImage at filesDir/"sementara.jpeg", shares it through FileProvider as the
     * camera's EXTRA_OUTPUT, and launches a chooser that offers picking and capture together.
     */
    private fun prepareCamera() {
        val activity = (activity as? MenuActivity) ?: return
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (context != null) {
                if (!activity.checkPermission(
                        arrayOf(
                            permission.CAMERA,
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

                // On API 33 and above, the picker is ACTION_PICK_IMAGES and only CAMERA is
                // requested. The chooser wraps an empty Intent, and the real options go in
                // EXTRA_INITIAL_INTENTS.
                var getContent = Intent(MediaStore.ACTION_PICK_IMAGES)
                getContent.type = "image/*"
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
                    // Below API 24 no chooser is built, and only the camera intent is launched.
                    resultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Reuses the order filter layout with a "Jenis" choice of "Tagihan" or "Riwayat". The period
     * controls show only for "Riwayat". Unlike the order filter, picking an item here closes the
     * chooser. Submit reports whether history was chosen plus the dates, which are empty for the
     * default range.
     */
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
        // setSingleChoiceItems takes a CharSequence array. indexOf(jenis) still finds the item
        // because the elements are Strings.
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
            builder.setSingleChoiceItems(
                listStatus, listStatus.indexOf(
                    jenis
                )
            ) { dialogInterface, i ->
                jenis = listStatus[i].toString()
                binding.dialogOrderFilterLblStatus.text = jenis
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

        // Date picks are bounded from one year ago (calendarMin) to now (dateToday). The default
        // shown range runs from three months back to today.
        val dateToday = Calendar.getInstance()
        val calendarMin = Calendar.getInstance()
        val dateFilterDisplay = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        var datePicked = false
        var tglAwal = ""
        var tglAkhir = ""
        // Stored dates count only when both are set. Otherwise the three-month default is shown,
        // and the default radio is checked below.
        datePicked = if (pTglAwal == "" || pTglAkhir == "") false else true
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
            // The default range is sent as two empty strings, which the invoice sheet shows as
            // "Riwayat: 3 Bulan Terakhir".
            if (binding.dialogOrderFilterRbDefault.isChecked) {
                tglAwal = ""
                tglAkhir = ""
            }
            callback(jenis == listStatus[1].toString(), tglAwal, tglAkhir)
            dialog.cancel()
        }

        dialog.show()
        dialog.window?.setGravity(Gravity.TOP)
    }

    /**
     * Posts the dates to getc_riwayat_tagihan when pHistory is true, else to getc_tagihan. An
     * error entry or an exception calls back false with an empty list, and a null parse skips the
     * callback. The message is shown only while viewModel.page is 0, the counter that getOrderData
     * advances.
     */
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
                val getModel = Gson().fromJson(
                    responseBody,
                    Array<TagihanModel>::class.java
                )
                if (getModel != null) {
                    val listData = getModel.toList()
                    val error = listData.firstOrNull {
                        !it.error.isNullOrEmpty()
                    }?.error
                    val errMsg = error ?: ""
                    if (errMsg != "") {
                        if (viewModel.page == 0)
                            (activity as? MenuActivity)?.showMessage(errMsg)
                        callback(false, arrayListOf())
                        return@connectServer
                    }
                    callback(true, ArrayList(listData))
                }
            } catch (e: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    /**
     * Calls back before opening the PDF on success, and also on an error entry or an exception. A
     * null parse or a vanished page skips the callback.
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
                    callback()
                    showPdfFile(getModel, pId)
                }
            } catch (e: Exception) {
                callback()
            }
        }
    }

    /**
     * The decode sits outside the try, so an invalid Base64 string throws IllegalArgumentException
     * up to the caller. The file prefix is pId, and File.createTempFile throws for prefixes
     * shorter than three characters; that case is swallowed by the catch here.
     */
    fun showPdfFile(file: Image64Model, pId: String) {
        val document_base64_decoded: ByteArray = Base64.decode(file.img64, Base64.DEFAULT)

        try {
            if (context != null) {
                val temp = File.createTempFile(pId, ".pdf", context?.cacheDir)
                val fos = FileOutputStream(temp)
                fos.write(document_base64_decoded)
                fos.close()

                val fileuri = FileProvider.getUriForFile(
                    requireContext(),
                    getString(R.string.file_provider_authority),
                    temp
                )
                // The viewer gets only read access to the FileProvider URI, through
                // FLAG_GRANT_READ_URI_PERMISSION.
                val intent = Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileuri, "application/pdf");
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                activity?.startActivity(intent);
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the app's store listing through ACTION_VIEW. If no activity handles the intent, the
     * exception is swallowed and nothing happens.
     */
    private fun openPlayStore() {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.setDataAndType(
                Uri.parse("http://play.google.com/store/apps/details?id=com.zalrorix.myindana"), "text/html"
            )
            startActivity(browserIntent)
        } catch (e: Exception) {
        }
    }

    /**
     * Hands the file to an installer as an APK through a FileProvider URI with read permission.
     * startActivity is not wrapped in a try here.
     */
    private fun openFile(file:File){
        val fileuri = FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider_authority),
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileuri, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(intent)
    }

    /**
     * The logout request is posted with LogoutCallback and not awaited. The user, token and
     * account list are cleared at once, and the empty token is saved in PRIVATE_PREF. MainActivity
     * is then started with NEW_TASK | CLEAR_TASK, which removes the current task's activities.
     */
    private fun doLogout() {
        val form = FormBody.Builder()
            .add("key", GlobalVar.key)
            .add("kode_pel", "${GlobalVar.user.kode_pel}")
            .build()
        (activity as? MenuActivity)?.connectServer(
            "setc_logout",
            form,
            false,
            false,
            callback = LogoutCallback
        )

        GlobalVar.user = UserModel()
        GlobalVar.token = ""
        GlobalVar.list_user.clear()
        requireContext().getSharedPreferences(
            getString(R.string.PRIVATE_PREF),
            Context.MODE_PRIVATE
        ).edit {
            putString(getString(R.string.TOKEN), GlobalVar.token)
        }

        val i = Intent(requireContext(), MainActivity::class.java)
        i.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        activity?.startActivity(i)
    }

    /**
     * Nothing is sent until the user answers "Ya". The reply is read as a BalasModel array and its
     * first non-null entry is taken; an empty list makes [0] throw, and the catch absorbs it. A
     * null error counts as none, and only then is DeleteAccountCallback run. The confirmation
     * closes right after posting.
     */
    private fun doDeleteAccount() {
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("Peringatan")
            setMessage("Apakah anda akan menghapus akun MyZalrorix ini?")
            setPositiveButton("Ya") { i, _ ->
                val form = FormBody.Builder()
                    .add("key", GlobalVar.key)
                    .add("kode_pel", "${GlobalVar.user.kode_pel}")
                    .build()
                (activity as? MenuActivity)?.connectServer(
                    "setc_delete_account",
                    form,
                    false,
                    false
                ) { data ->
                    if (pageNotExist()) return@connectServer
                    try {
                        val p = Gson().fromJson(
                            data,
                            Array<BalasModel>::class.java
                        )?.toList()
                        if (p != null) {
                            val p_balas = p.filter { a -> a != null }[0]
                            if (p_balas.error == null) p_balas.error = ""
                            if (p_balas.error == "") {
                                DeleteAccountCallback(this@NewsFragment, ::pageNotExist)(data)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                i.dismiss()
            }
            setNegativeButton("Tidak") { i, _ ->
                i.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The account list is cached in GlobalVar.list_user and fetched only while it is empty. The
     * request posts username and list_pel. The list is stored, and the callback runs, only when no
     * entry has an error.
     */
    private fun getGrupAkun(callback: () -> Unit) {
        if (GlobalVar.list_user.isEmpty()) {
            val form = FormBody.Builder()
                .add("user", "${GlobalVar.user.username}")
                .add("list_pel", "${GlobalVar.user.list_pel}")
                .build()
            (activity as? MenuActivity)?.connectServer(
                "getc_group_account",
                form,
                mask = false
            ) { s ->
                if (pageNotExist()) return@connectServer
                try {
                    val p = Gson().fromJson(
                        s,
                        Array<UserModel>::class.java
                    )?.toList()
                    if (p != null) {
                        // The list is only accepted when no entry carries an error
                        val p_balas = p.firstOrNull { a -> (a.error ?: "") != "" }
                        if ((p_balas?.error ?: "") == "") {
                            GlobalVar.list_user = ArrayList(p)
                            callback()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            callback()
        }
    }

    /**
     * Reuses the order-data sheet layout, titled "Ganti Akun". Picking an account replaces
     * GlobalVar.user and zeroes jmlPoin. It then calls updateToken and, once that returns and the
     * page still exists, ChangeAccountAction. The sheet closes right after the pick, without
     * waiting.
     */
    private fun showChangeAccount() {
        val _view = BottomSheetOrderDataBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(_view.root)
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        _view.btmSheetOrderDataLblTitle.text = "Ganti Akun"
        _view.btmSheetOrderDataBtnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val userAdapter = UserAdapter(
            GlobalVar.list_user
        ) {
            GlobalVar.user = it
            viewModel.jmlPoin = 0
            (activity as? MenuActivity)?.updateToken {
                if (pageNotExist()) return@updateToken
                ChangeAccountAction(this)()
            }
            bottomSheetDialog.dismiss()
        }

        _view.btmSheetOrderDataRvData.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = userAdapter
        }
        val _dialog_padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        _view.root.setPadding(0, 0, 0, _dialog_padding)
        _view.root.layoutParams.height = getScreenHeight()
        bottomSheetDialog.show()
    }

    /**
     * Returns null when the string is not valid Base64 (the exception is caught), or when
     * BitmapFactory cannot decode the bytes; an empty string also ends in null.
     */
    fun toBitmap(img64: String): Bitmap? {
        return try {
            val encodeByte: ByteArray =
                Base64.decode(
                    img64,
                    Base64.DEFAULT
                )
            BitmapFactory.decodeByteArray(
                encodeByte,
                0,
                encodeByte.size
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Above API 33, the system Resources display metrics are used. From API 30, the window bounds
     * are used, which include system bars. Older versions fall back to defaultDisplay metrics.
     * Each bottom sheet root is set to this height.
     */
    private fun getScreenHeight(): Int {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Resources.getSystem().displayMetrics.heightPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            displayMetrics.heightPixels
        }
    }

    /**
     * Scales down in two passes: width first, then height, each keeping the aspect ratio. A
     * 3000×4000 image becomes 1024×1365 and then 768×1024. An image already within bounds comes
     * back as a mutable ARGB_8888 copy. The false flag skips bilinear filtering when scaling.
     */
    private fun resize(
        _image: Bitmap?,
        MAX_IMAGE_SIZE: Int
    ): Bitmap {
        var image = _image!!
        if (image.width > MAX_IMAGE_SIZE) {
            val ratio =
                image.height.toDouble() / image.width

            val newWidth = MAX_IMAGE_SIZE
            val newHeight =
                (newWidth * ratio).toInt()

            image = Bitmap.createScaledBitmap(
                image,
                newWidth,
                newHeight,
                false
            )
        }

        if (image.height > MAX_IMAGE_SIZE) {
            val ratio =
                image.width.toDouble() / image.height

            val newHeight = MAX_IMAGE_SIZE
            val newWidth =
                (newHeight * ratio).toInt()

            return Bitmap.createScaledBitmap(
                image,
                newWidth,
                newHeight,
                false
            )
        }

        return image.copy(
            Bitmap.Config.ARGB_8888,
            true
        )
    }

    /**
     * The LengthFilter caps the number of characters typed, three by default. "Selesai" sends the
     * number as a string, and empty input sends "1". The soft keyboard is asked to show as the
     * dialog opens.
     */
    private fun showEditTextNumber(
        pData: String,
        pTitle: String,
        pLength: Int = 3,
        callback: (p: String) -> Unit,
    ) {
        val binding = DialogEdittextNumberBinding.inflate(layoutInflater)
        binding.dialogEdittextNumberTxtData.apply {
            filters = arrayOf(
                InputFilter
                    .LengthFilter(pLength)
            )
            setText(pData)
            requestFocus()
        }
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(pTitle)
            setView(binding.root)
            setPositiveButton("Selesai") { i, _ ->
                callback(
                    "${
                        if (binding.dialogEdittextNumberTxtData.text.toString() == "") 1 else binding
                            .dialogEdittextNumberTxtData.text.toString().toInt()
                    }"
                )
                i.dismiss()
            }
            setNegativeButton("Batal") { i, _ ->
                i.dismiss()
            }
        }.create()
        val window = dialog.window
        window?.setSoftInputMode(
            WindowManager
                .LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        dialog.show()
    }

    /**
     * True once the fragment is detached, being removed, or has no context. Response lambdas
     * return early on it, so they never touch views or requireContext after the page has left.
     */
    override fun pageNotExist(): Boolean {
        return isDetached ||
                isRemoving ||
                this.context == null
    }
}
