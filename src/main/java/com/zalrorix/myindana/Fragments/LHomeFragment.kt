/*
 * Fills a home screen with a title from server settings, the app version, a WA contact row, up to
 * five social media cards, a rotating news image and a login button. Each time the view state is
 * restored, getSettingData, getSosmedData and getNewsData either reuse cached lists or call
 * MainActivity.connectServer, and then run a callback that fills the views. Settings are kept in
 * this fragment's NewsViewModel, while social media, news and news images live in GlobalVar, so
 * they outlast the fragment. A Timer started once per fragment instance advances idxNews every six
 * seconds and redraws the news image.
 */
package com.zalrorix.myindana.Fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.NewsModel
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.Models.SosmedModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.FragmentLHomeBinding
import okhttp3.FormBody
import okhttp3.RequestBody
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class LHomeFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so server
     * callbacks and timer ticks that arrive while there is no view change nothing on screen.
     */
    private var binding: FragmentLHomeBinding? = null
    private lateinit var viewModel: NewsViewModel
    /**
     * -1 means the slideshow has not started. Otherwise it is the index into GlobalVar.listNews of
     * the image shown now.
     */
    var idxNews = -1
    private var timer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before any other ModelPreferencesManager call in this fragment, including the
        // preferences read in onViewStateRestored and the put in onDestroyView.
        ModelPreferencesManager.with(requireContext())
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so listSetting lasts as
        // long as the fragment does, across its view recreations.
        viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
        binding= FragmentLHomeBinding.inflate(layoutInflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stores GlobalVar.news_img64 under the R.string.NEWS key. onViewStateRestored reads the
        // same key back when the global list is empty.
        ModelPreferencesManager.put(GlobalVar.news_img64,getString(R.string.NEWS))
        binding= null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The slideshow runs once per instance, so it ends with the fragment.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showToolbar(false)
        (activity as? MainActivity)?.showHeaderBlock(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only reloads from preferences when the in-memory list is empty. Gson returns null for a
        // null string, so a missing key leaves the list untouched.
        if(GlobalVar.news_img64.isEmpty()) {
            val json_data = ModelPreferencesManager.preferences.getString(getString(R.string.NEWS), null)
            Gson().fromJson(json_data, Array<Image64Model>::class.java)?.let {
                GlobalVar.news_img64 = ArrayList(it.toList())
            }
        }

        // The first setting whose result is "MyHomeTitle" supplies the title. An empty keterangan
        // keeps the title from the layout.
        getSettingData() {
            viewModel.listSetting.firstOrNull { it.result == "MyHomeTitle" }?.let {
                if(it.keterangan != "") {
                    binding?.frLHomeLblTitle?.text=it.keterangan
                }
            }
        }

        binding?.frLHomeLblVer?.text=String.format("Versi %s",GlobalVar.app_ver)

        binding?.frLHomeClWA?.visibility=View.GONE // Default design ga ada WA
        binding?.frLHomeClSosmed?.visibility=View.GONE
        // Only the first entry with kode "WA" is used. prepareSosmed runs whether or not a WA
        // entry exists.
        getSosmedData() {
            GlobalVar.listSosmed.firstOrNull { it.kode=="WA"}?.let { data ->
                binding?.frLHomeLblWA?.text=data.nama
                binding?.frLHomeClWA?.visibility=View.VISIBLE
                binding?.frLHomeClWA?.setOnClickListener {
                    try {
                        // startActivity throws when no app can handle the link. That exception is
                        // swallowed, so the tap does nothing.
                        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
                    } catch (e: Exception) {
                    }
                }
            }
            prepareSosmed()
        }

        // INVISIBLE rather than GONE keeps the image's space in the layout until the first image
        // arrives.
        binding?.frLHomeImgNews?.visibility=View.INVISIBLE
        getNewsData() {
            if(GlobalVar.listNews.isNotEmpty()) {
                // The timer is created only on the first successful load for this instance. When
                // the view is recreated later, idxNews is already 0 or more, so no second timer is
                // started.
                if(idxNews<0) {
                    idxNews=0
                    showImageNews()
                    timer = Timer()
                    // The first tick comes 6000 ms after the first image is shown, and then every
                    // 6000 ms. The task runs on the Timer thread, so it posts the work to the UI
                    // thread and skips the tick when activity is null.
                    timer?.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            activity?.runOnUiThread {
                                run {
                                    idxNews+=1
                                    // Wraps around the list. With 3 news items the index runs 0,
                                    // 1, 2, 0, and so on.
                                    if(idxNews>=GlobalVar.listNews.size) {
                                        idxNews=0
                                    }
                                    showImageNews()
                                }
                            }
                        }
                    }, 6000, 6000)
                } else if(idxNews<GlobalVar.listNews.size) {
                    // The view was recreated while the timer is running, so this redraws the
                    // current item. If the list has shrunk so that idxNews is out of range, the
                    // image stays hidden until the next tick wraps the index to 0.
                    showImageNews()
                }
            }
        }

        binding?.frLHomeBtnLogin?.setOnClickListener {
            try {
                binding?.root?.findNavController()?.navigate(R.id.action_lhome_to_login)
            } catch (e: Exception) {
            }
        }
    }

    fun showImageNews() {
        // When the index is out of range, the view is shown with its layout default and no image
        // is loaded.
        if(GlobalVar.listNews.size>idxNews) {
            (activity as? MainActivity)?.getImage(GlobalVar.listNews[idxNews].img_id.toString()) {
                binding?.frLHomeImgNews?.let { u ->
                    Glide.with(this).load(toBitmap(it)).into(u)
                    u.visibility=View.VISIBLE
                }
            }
        } else {
            binding?.frLHomeImgNews?.visibility=View.VISIBLE // Display default design
        }
    }

    private fun prepareSosmed() {
        // Shows the social block only if at least one of the five codes SOSMED_A to SOSMED_E is
        // present. Any other codes do not count.
        if(GlobalVar.listSosmed.map { it.kode }.contains("SOSMED_A") || GlobalVar.listSosmed.map { it.kode }.contains("SOSMED_B") || GlobalVar.listSosmed.map { it.kode }.contains("SOSMED_C") || GlobalVar.listSosmed.map { it.kode }.contains("SOSMED_D") || GlobalVar.listSosmed.map { it.kode }.contains("SOSMED_E")) {
            binding?.frLHomeClSosmed?.visibility=View.VISIBLE

            // Hides all five cards first. Each card then becomes visible only after its own image
            // callback fires, so entries that are missing or whose images never arrive stay
            // hidden.
            binding?.frLHomeCvSM1?.visibility=View.GONE
            binding?.frLHomeCvSM2?.visibility=View.GONE
            binding?.frLHomeCvSM3?.visibility=View.GONE
            binding?.frLHomeCvSM4?.visibility=View.GONE
            binding?.frLHomeCvSM5?.visibility=View.GONE

            // If several entries share a code, only the first one is used.
            GlobalVar.listSosmed.firstOrNull { it.kode=="SOSMED_A"}?.let { data ->
                (activity as? MainActivity)?.getImage(data.img_id.toString()) {
                    binding?.frLHomeImgSM1?.let { u ->
                        Glide.with(this).load(toBitmap(it)).into(u)
                        binding?.frLHomeCvSM1?.visibility=View.VISIBLE
                        binding?.frLHomeCvSM1?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            GlobalVar.listSosmed.firstOrNull { it.kode=="SOSMED_B"}?.let { data ->
                (activity as? MainActivity)?.getImage(data.img_id.toString()) {
                    binding?.frLHomeImgSM2?.let { u ->
                        Glide.with(this).load(toBitmap(it)).into(u)
                        binding?.frLHomeCvSM2?.visibility=View.VISIBLE
                        binding?.frLHomeCvSM2?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            GlobalVar.listSosmed.firstOrNull { it.kode=="SOSMED_C"}?.let { data ->
                (activity as? MainActivity)?.getImage(data.img_id.toString()) {
                    binding?.frLHomeImgSM3?.let { u ->
                        Glide.with(this).load(toBitmap(it)).into(u)
                        binding?.frLHomeCvSM3?.visibility=View.VISIBLE
                        binding?.frLHomeCvSM3?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            GlobalVar.listSosmed.firstOrNull { it.kode=="SOSMED_D"}?.let { data ->
                (activity as? MainActivity)?.getImage(data.img_id.toString()) {
                    binding?.frLHomeImgSM4?.let { u ->
                        Glide.with(this).load(toBitmap(it)).into(u)
                        binding?.frLHomeCvSM4?.visibility=View.VISIBLE
                        binding?.frLHomeCvSM4?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            GlobalVar.listSosmed.firstOrNull { it.kode=="SOSMED_E"}?.let { data ->
                (activity as? MainActivity)?.getImage(data.img_id.toString()) {
                    binding?.frLHomeImgSM5?.let { u ->
                        Glide.with(this).load(toBitmap(it)).into(u)
                        binding?.frLHomeCvSM5?.visibility=View.VISIBLE
                        binding?.frLHomeCvSM5?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link)))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        } else {
            binding?.frLHomeClSosmed?.visibility=View.GONE
        }
    }

    /**
     * Calls callback only when settings are available. On a null parse result, an error entry or
     * an exception, nothing happens and the title keeps its default.
     */
    private fun getSettingData(callback : ()->Unit) {
        // Fetches only once per ViewModel. After that, the cached listSetting is reused.
        if(viewModel.listSetting.isEmpty()) {
            val formBody: FormBody = FormBody.Builder()
                .add(
                    "key",
                    GlobalVar.key
                ).build()
            (activity as? MainActivity)?.connectServer("getc_setting",formBody,false,false) {

                // Cancel jika Page sudah tidak tampil
                if(pageNotExist()) {
                    return@connectServer
                }
                try {
                    val postReturn: Array<SetModel>? = Gson().fromJson(it, Array<SetModel>::class.java)
                    postReturn?.let { array ->
                        val datasetting: List<SetModel> = array.toList()
                        // A single element with a non-empty error rejects the whole response.
                        val error = datasetting.firstOrNull { !it.error.isNullOrEmpty() }?.error ?: ""
                        if(error == "") {
                            viewModel.listSetting = ArrayList(datasetting)
                            callback()
                        }
                    }
                } catch (e: Exception) {}
            }
        } else {
            callback()
        }
    }

    private fun getSosmedData(callback : ()->Unit) {
        // GlobalVar.listSosmed is shared across fragment instances, so after the first success no
        // further request is sent.
        if(GlobalVar.listSosmed.isEmpty()) {
            (activity as? MainActivity)?.connectServer("getc_sosmed_data",FormBody.Builder().build(),false,false) {

                // Cancel jika Page sudah tidak tampil
                if(pageNotExist()) {
                    return@connectServer
                }
                try {
                    val postReturn: Array<SosmedModel>? = Gson().fromJson(it, Array<SosmedModel>::class.java)
                    postReturn?.let { array ->
                        val datasosmed: List<SosmedModel> = array.toList()
                        val p = datasosmed.firstOrNull { !it.error.isNullOrEmpty() }
                        val error = p?.error ?: ""
                        if(error == "") {
                            GlobalVar.listSosmed = ArrayList(datasosmed)
                            callback()
                        }
                    }
                } catch (e: Exception) {}
            }
        } else {
            callback()
        }
    }

    private fun getNewsData(callback : ()->Unit) {
        // Cached news is reused for up to 600 minutes (10 hours). The integer division truncates,
        // so data that is 600 minutes and 59 seconds old still counts as fresh, while data that is
        // 601 minutes old triggers a new request.
        if(GlobalVar.lastNews!=null && (((Date()).time-GlobalVar.lastNews!!.time) / 1000 / 60 <= (10 * 60))) {
            callback()
        } else {
            val formBody: FormBody = FormBody.Builder()
                .add(
                    "key",
                    GlobalVar.key
                ).build()
            (activity as? MainActivity)?.connectServer("getc_news",formBody,false) {

                // Cancel jika Page sudah tidak tampil
                if(pageNotExist()) {
                    return@connectServer
                }
                try {
                    val postReturn: Array<NewsModel>? = Gson().fromJson(it, Array<NewsModel>::class.java)
                    postReturn?.let { array->
                        val listreturn= array.toList()
                        val p = listreturn.firstOrNull { !it.error.isNullOrEmpty() }
                        val error = p?.error ?: ""
                        // Unlike the settings and social media loaders, a server error here is
                        // shown to the user, and the old listNews and lastNews are kept.
                        if(error != "") {
                            (activity as? MainActivity)?.showMessage(error)
                        } else {
                            // Records the time only on success, which restarts the 10-hour window
                            // checked above.
                            GlobalVar.lastNews=Date() //Jadikan waktu terakhir
                            GlobalVar.listNews = ArrayList(listreturn)
                            callback()
                        }
                    }
                } catch (e: Exception) {
                    (activity as? MainActivity)?.showMessage("Tidak dapat terhubung ke server.")
                }
            }
        }
    }

    // Decode base64 ke Bitmap, null jika gagal
    private fun toBitmap(img64: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Base64.decode throws on malformed input, and decodeByteArray returns null for bytes
            // it cannot decode. In both cases null is returned.
            val decodedBytes = Base64.decode(img64, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
        }
        return bitmap
    }

    private fun pageNotExist() : Boolean {
        // Server callbacks check this first, so they skip their work once the fragment is leaving
        // or has no context.
        return isDetached || isRemoving || context == null
    }
}
