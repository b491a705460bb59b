/*
 * Builds the home screen of MenuActivity: customer name, point balance, a rotating news image, a
 * WhatsApp contact card, monthly sales figures and the app version. onViewStateRestored starts the
 * settings, social media, news and sales requests through MenuActivity.connectServer, parses each
 * reply with Gson and caches it in GlobalVar or the view model, so later visits either skip the
 * request or repeat it only after a time limit. News images rotate every six seconds on a Timer
 * whose ticks switch to the UI thread. Every connectServer callback checks pageNotExist first, and
 * binding is nulled in onDestroyView, so replies that arrive late do nothing. The point card opens
 * a bottom sheet that loads point history in pages of 30.
 */
package com.zalrorix.myindana.Fragments

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.PoinAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.NewsModel
import com.zalrorix.myindana.Models.PoinModel
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.SosmedModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetBayarPendingBinding
import com.zalrorix.myindana.databinding.FragmentMHomeBinding
import okhttp3.FormBody
import java.text.NumberFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class MHomeFragment : Fragment() {
    /**
     * Null from onDestroyView until the next onCreateView, which is why every view access below
     * goes through ?. and late callbacks quietly do nothing.
     */
    internal var binding: FragmentMHomeBinding? = null
    private lateinit var viewModel: NewsViewModel
    /**
     * -1 means rotation has not started. The field belongs to the fragment, not the view, so it
     * survives view recreation and stops a second timer from being started.
     */
    internal var idxNews = -1
    private var timer: Timer? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs before the preference read in onViewStateRestored and the write in onDestroyView.
        ModelPreferencesManager.with(requireContext())
        // Scoped to the fragment, so listSetting survives view recreation and getSettingData can
        // skip the request on later visits.
        viewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        binding = FragmentMHomeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the decoded news images under the NEWS key so onViewStateRestored can read them
        // back when GlobalVar.news_img64 is empty.
        ModelPreferencesManager.put(GlobalVar.news_img64, getString(R.string.NEWS))
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rotation timer lives as long as this fragment instance.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MenuActivity)?.showToolbar(false)
        (activity as? MenuActivity)?.showHeaderBlock(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The saved preference is read only when the in-memory list is empty.
        if (GlobalVar.news_img64.isEmpty()) {
            val storedNews = ModelPreferencesManager.preferences.getString(
                getString(R.string.NEWS), null
            )
            // Gson returns null for a null string, so a missing preference falls through the ?.
            // chain and leaves the list untouched.
            Gson().fromJson(storedNews, Array<Image64Model>::class.java)
                ?.toList()?.also {
                    GlobalVar.news_img64 = ArrayList(it)
                }
        }
        // An empty keterangan keeps the title already in the layout.
        getSettingData {
            //Ambil judul kalo ada
            viewModel.listSetting.firstOrNull { it.result == "MyHomeTitle" }?.also {
                if (it.keterangan != "") {
                    binding?.frMHomeLblTitle?.text = it.keterangan
                }
            }
        }
        binding?.frMHomeLblVer?.text = String.format("Versi %s", GlobalVar.app_ver)
        // The WhatsApp card stays hidden unless the social media list has an entry with code "WA".
        binding?.frMHomeClWA?.visibility = View.GONE
        getSosmedData {
            //Ambil data kalo ada
            GlobalVar.listSosmed.firstOrNull { it.kode == "WA" }?.also { pData ->
                binding?.frMHomeLblWA?.text = pData.nama
                binding?.frMHomeClWA?.visibility = View.VISIBLE
                binding?.frMHomeCvWA?.setOnClickListener {
                    try {
                        // Any exception here, such as no app able to open the link, is swallowed
                        // so a tap never crashes the screen.
                        activity?.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(pData.link)
                            )
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
        // INVISIBLE rather than GONE keeps the image's layout space until showImageNews loads the
        // first picture.
        binding?.frMHomeImgNews?.visibility = View.INVISIBLE
        getNewsData {
            if (GlobalVar.listNews.isNotEmpty()) {
                // First run with data: show index 0, then advance after 6000 ms and every 6000 ms
                // after that. With 3 news items the indices go 0, 1, 2, 0, and so on.
                if (idxNews < 0) {
                    idxNews = 0
                    showImageNews()
                    Timer().also { timer = it }.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so views are only touched
                            // inside runOnUiThread. When activity is null, that tick is skipped.
                            activity?.runOnUiThread {
                                idxNews++
                                if (idxNews >= GlobalVar.listNews.size) {
                                    idxNews = 0
                                }
                                showImageNews()
                            }
                        }
                    }, 6000, 6000)
                } else if (idxNews < GlobalVar.listNews.size) {
                    // After view recreation the timer is already running, so the current image is
                    // shown again without scheduling a new timer.
                    showImageNews()
                }
            }
        }
        // Cached sales figures are shown at once and then replaced by whatever getOmzetData
        // returns.
        binding?.frMHomeLblOzBulan?.text = GlobalVar.dataOmzet.kode
        binding?.frMHomeLblOzTotal?.text = GlobalVar.dataOmzet.nama
        binding?.frMHomeClOmzet?.visibility =
            if (GlobalVar.dataOmzet.kode.isNullOrEmpty()) View.GONE else View.VISIBLE
        getOmzetData {
            binding?.frMHomeLblOzBulan?.text = GlobalVar.dataOmzet.kode
            binding?.frMHomeLblOzTotal?.text = GlobalVar.dataOmzet.nama
            binding?.frMHomeClOmzet?.visibility =
                if (GlobalVar.dataOmzet.kode.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding?.frMHomeClRPesan?.setOnClickListener {
            binding?.root?.findNavController()?.navigate(R.id.action_home_to_listOrder)
        }
        binding?.frMHomeClRBayar?.setOnClickListener {
            binding?.root?.findNavController()?.navigate(R.id.action_home_to_listInvoice)
        }
    }

    override fun onStart() {
        super.onStart()
        // A null code or name becomes an empty string, so a missing code shows as " - name".
        binding?.frMHomeLblNamaPel?.text =
            "${GlobalVar.user.kode_pel ?: ""} - ${GlobalVar.user.nama_pel ?: ""}"
        preparePoin()
    }

    private fun preparePoin() {
        // The point card is shown only when the user's point flag is the string "1".
        if (GlobalVar.user.point == "1") {
            // The cached total is shown at once; getPointData replaces it when the server replies.
            binding?.frMHomeLblPoin?.text =
                NumberFormat.getIntegerInstance().format(GlobalVar.jmlPoin) + " Poin"
            getPointData {
                binding?.frMHomeLblPoin?.text =
                    NumberFormat.getIntegerInstance().format(GlobalVar.jmlPoin) + " Poin"
            }
            binding?.frMHomeCvPoin?.setOnClickListener {
                showMyPoint()
            }
            binding?.frMHomeCvPoin?.visibility = View.VISIBLE
        } else {
            binding?.frMHomeCvPoin?.visibility = View.GONE
        }

    }

    /**
     * Paging state lives in these locals and is captured by the callbacks and the scroll listener,
     * so each opening of the sheet starts again from page 0.
     */
    private fun showMyPoint() {
        var listData = arrayListOf<PoinModel>()
        var onProgresPoin = false
        var endOfData = false
        var page = 0
        val bdBinding = BottomSheetBayarPendingBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(bdBinding.root)
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bdBinding.btmSheetBayarPendingBtnClose.setOnClickListener {
            dialog.dismiss()
        }

        bdBinding.btmSheetBayarPendingLblTitle.text = "Riwayat Poin"
        bdBinding.btmSheetBayarPendingLblNamaPel.text = GlobalVar.user.nama_pel
        //Ambil data
        bdBinding.btmSheetBayarPendingProgressBar.visibility = View.VISIBLE
        // The first request asks for page 0 with 30 rows. The scroll listener is attached inside
        // this callback, and only when rows came back.
        getPointDetail(page, 30) {
            bdBinding.btmSheetBayarPendingProgressBar.visibility = View.GONE
            it?.also { ar ->
                listData = ar
                val lastElem = ar.lastOrNull()
                // The next page number comes from the last row's page field plus one. For example,
                // a last row on page 0 gives page 1, and a missing page field also gives 1.
                page = (lastElem?.page ?: 0) + 1
                // Fewer than 30 rows means the server has no more pages.
                endOfData = listData.size < 30
                bdBinding.btmSheetBayarPendingRvData.also { rv ->
                    rv.layoutManager = LinearLayoutManager(
                        rv.context, LinearLayoutManager.VERTICAL, false
                    )
                    rv.adapter = PoinAdapter(listData)
                    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            val layoutManager =
                                bdBinding.btmSheetBayarPendingRvData.layoutManager as? LinearLayoutManager
                            val totalItemCount = layoutManager?.itemCount
                            val lastVisibleItemPosition =
                                layoutManager?.findLastCompletelyVisibleItemPosition()
                            // Loads the next page once the last fully visible row is at or past
                            // itemCount - 5. With 30 rows that is position 25. onProgresPoin
                            // blocks a second request while one is in flight, and endOfData stops
                            // paging.
                            if (!onProgresPoin && (lastVisibleItemPosition ?: -1) >= (totalItemCount ?: 0) - 5 && !endOfData) {
                                onProgresPoin = true
                                bdBinding.btmSheetBayarPendingProgressBar.visibility = View.VISIBLE
                                getPointDetail(page, 30) { llPoinData ->
                                    onProgresPoin = false
                                    bdBinding.btmSheetBayarPendingProgressBar.visibility =
                                        View.GONE
                                    llPoinData?.also { nextPoin ->
                                        if (nextPoin.isNotEmpty()) {
                                            // Rows whose field_id is already listed are dropped,
                                            // so overlapping pages do not show duplicates.
                                            val ids = listData.map { it.field_id }
                                            listData.addAll(
                                                nextPoin.filter { !ids.contains(it.field_id) })
                                            val lastElem = nextPoin.lastOrNull()
                                            page = (lastElem?.page ?: 0) + 1
                                            (bdBinding.btmSheetBayarPendingRvData.adapter as? PoinAdapter)?.refresh(
                                                listData
                                            )
                                        } else {
                                            // An empty page also ends paging, which covers a total
                                            // that is an exact multiple of 30.
                                            endOfData = true
                                        }

                                    }
                                }
                            }
                        }
                    })
                }
            }
            // The first row's qty_total becomes the balance on the home card. A null result,
            // including a failed request, sets it to 0.
            GlobalVar.jmlPoin = it?.firstOrNull()?.qty_total ?: 0
            binding?.frMHomeLblPoin?.text =
                NumberFormat.getIntegerInstance().format(GlobalVar.jmlPoin) + " Poin"
        }
        // Bottom padding from the activity keeps the sheet's content clear of whatever
        // MenuActivity reserves through bottomDialogPadding.
        val p = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
        bdBinding.root.setPadding(0, 0, 0, p)
        // Sets the sheet to full screen height so the expanded state fills the display.
        bdBinding.root.layoutParams.height = getScreenHeight()
        dialog.show()
    }

    internal fun showImageNews() {
        // Guards against an index left over from a longer list after listNews was replaced.
        if (GlobalVar.listNews.size > idxNews) {
            (activity as? MenuActivity)?.getImage(
                GlobalVar.listNews[idxNews].img_id.toString()
            ) {
                // getImage returns a Base64 string, which toBitmap decodes. Glide is tied to this
                // fragment's lifecycle, and a failed decode passes null to load.
                binding?.frMHomeImgNews?.also { img ->
                    Glide.with(this@MHomeFragment).load(it.toBitmap())
                        .into(img)
                    img.visibility = View.VISIBLE
                }
            }
        } else {
            // With no valid index, the view is made visible anyway and shows whatever it already
            // holds.
            binding?.frMHomeImgNews?.visibility = View.VISIBLE
        }
    }

    private fun getSettingData(callback: () -> Unit) {
        // Settings are fetched once per view model. After that the callback runs at once.
        if (viewModel.listSetting.isEmpty()) {
            val activity = (activity as? MenuActivity)
            activity?.connectServer(
                "getc_setting", FormBody.Builder().build(), mask = false,
                progress = false
            ) { response ->
                if (!pageNotExist()) try {
                    val llData = Gson().fromJson(response, Array<SetModel>::class.java).toList()
                    // A non-empty error on any row rejects the whole list, and the callback is
                    // then not invoked.
                    val ercod = llData.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                    if (ercod == "") {
                        viewModel.listSetting = ArrayList(llData)
                        callback.invoke()
                    }
                } catch (_: Exception) {
                }
            }

        } else {
            callback.invoke()
        }
    }

    /**
     * Points are not cached, so each onStart with the point flag set asks the server again.
     */
    private fun getPointData(callback: () -> Unit) {
        val activity = (activity as? MenuActivity)
        activity?.connectServer(
            "getc_poin", FormBody.Builder().build(), mask = false,
            progress = false
        ) { response ->
            if (!pageNotExist()) try {
                val llData = Gson().fromJson(response, PoinModel::class.java)
                if (llData != null) {
                    val ercod = llData.error ?: ""
                    if (ercod == "") {
                        GlobalVar.jmlPoin = llData.qty_total ?: 0
                        callback.invoke()
                    }
                }
            } catch (_: Exception) {
            }
        }

    }

    /**
     * offset is used as the page size; showMyPoint passes 30.
     */
    internal fun getPointDetail(page: Int, offset: Int, callback: (ArrayList<PoinModel>?) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", GlobalVar.user.kode_pel.toString())
            .add("page", page.toString()).add("offset", offset.toString()).build()
        (activity as? MenuActivity)?.also { activity ->
            activity.connectServer(
                "getc_point_data", body, mask = false, progress = false
            ) {
                if (!pageNotExist()) try {
                    val models =
                        Gson().fromJson(it, Array<PoinModel>::class.java)?.toList()
                    if (models != null) {
                        val ercod = models.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                        // A server error is shown as a message and reported as null, so the caller
                        // hides its progress bar and clears its in-flight flag.
                        if (ercod != "") {
                            (this@MHomeFragment.activity as? MenuActivity)?.showMessage(ercod)
                            callback.invoke(null)
                        } else {
                            callback.invoke(ArrayList(models))
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures are also reported as null, so the paging state in showMyPoint
                    // is released.
                    callback.invoke(null)
                }
            }
        }

    }

    private fun getSosmedData(callback: () -> Unit) {
        // Social media links are fetched once per process and then kept in GlobalVar.
        if (GlobalVar.listSosmed.isEmpty()) {
            val activity = (activity as? MenuActivity)
            activity?.connectServer(
                "getc_sosmed_data", FormBody.Builder().build(), mask = false,
                progress = false
            ) { response ->
                if (!pageNotExist()) try {
                    val llData = Gson().fromJson(response, Array<SosmedModel>::class.java).toList()
                    val ercod = llData.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                    if (ercod == "") {
                        GlobalVar.listSosmed = ArrayList(llData)
                        callback.invoke()
                    }
                } catch (_: Exception) {
                }
            }

        } else {
            callback.invoke()
        }
    }

    private fun getNewsData(callback: () -> Unit) {
        //tes lagi setelah 10 jam
        if (GlobalVar.lastNews != null &&
            (Date().time - GlobalVar.lastNews!!.time) / 1000 / 60 <= 600
        ) {
            callback.invoke()
            return
        }
        val body = FormBody.Builder().build()
        (activity as? MenuActivity)?.also { activity ->
            activity.connectServer(
                "getc_news", body, mask = false
            ) {
                if (!pageNotExist()) try {
                    val models =
                        Gson().fromJson(it, Array<NewsModel>::class.java)?.toList()
                    if (models != null) {
                        val ercod =
                            models.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                        if (ercod != "") {
                            (this@MHomeFragment.activity as? MenuActivity)?.showMessage(ercod)
                        } else {
                            // The timestamp is set only on success, so a failed request is tried
                            // again on the next visit.
                            GlobalVar.lastNews = Date()
                            GlobalVar.listNews = ArrayList(models)
                            callback.invoke()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun getOmzetData(callback: () -> Unit) {
        //tes lagi setelah 60 jam
        if (GlobalVar.lastOmzet != null &&
            (Date().time - GlobalVar.lastOmzet!!.time) / 1000 / 60 <= 3600
        ) {
            callback.invoke()
            return
        }
        val body = FormBody.Builder().build()
        (activity as? MenuActivity)?.also { activity ->
            activity.connectServer(
                "getc_omzet_data", body, mask = false
            ) {
                if (!pageNotExist()) try {
                    Gson().fromJson(it, SimpleModel::class.java)?.also { models ->
                        if (models.error.isNullOrEmpty() && !models.kode.isNullOrEmpty()) {
                            GlobalVar.dataOmzet = models
                            callback.invoke()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun getScreenHeight(): Int {
        // Above API 33 the height comes from the system display metrics. Below API 30 it comes
        // from the deprecated defaultDisplay. From API 30 to 33 it comes from the current window
        // bounds.
        val height = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            val met = Resources.getSystem().displayMetrics
            met.heightPixels
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        } else {
            requireActivity().windowManager.currentWindowMetrics.bounds.height()
        }
        return height
    }

    private fun String.toBitmap(): Bitmap? {
        return try {
            // Invalid Base64 throws IllegalArgumentException and yields null. Bytes that are not
            // an image make decodeByteArray return null.
            val encodeByte: ByteArray = Base64.decode(this, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            null
        }
    }

    private fun pageNotExist(): Boolean {
        // True once the fragment is detached, being removed or has no context; server callbacks
        // check it before touching views or the activity.
        return isDetached || isRemoving || context == null
    }
}
