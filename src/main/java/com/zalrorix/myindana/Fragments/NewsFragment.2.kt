package com.zalrorix.myindana.Fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.Utils.ModelPreferencesManager
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.FragmentNewsBinding

class NewsFragment : Fragment() {
    private var binding: FragmentNewsBinding? = null
    private var updateBadge: TextView? = null
    private lateinit var viewModel: NewsViewModel
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding?.frNewsClPesan?.setOnClickListener {
            try{
                // Any navigation failure is swallowed, so the tap just does nothing.
                binding?.root?.findNavController()?.navigate(R.id.action_main_news_to_home)
            }catch (ex: Exception){
                //do Nothing
            }
        }

        // The stored copy is read only when the in-memory list is empty, so later visits reuse the
        // list already in memory. If nothing is stored, the list stays empty and every image falls
        // back to the activity fetch below.
        if (GlobalVar.news_img64.isEmpty()) {
            val img64 = ModelPreferencesManager.get<Array<Image64Model>>(getString(R.string.NEWS))
            img64?.toList()?.let { GlobalVar.news_img64 = ArrayList(it) }
        }

        getSettingData {
            val modelMyHomeTitle: SetModel? =
                viewModel.listSetting.firstOrNull { it.result == "MyHomeTitle" }
            if (modelMyHomeTitle != null) {
                // An empty setting keeps the title from the layout.
                if (modelMyHomeTitle.keterangan != "") {
                    binding?.frNewsLblTitle?.text = modelMyHomeTitle.keterangan
                }
            }
            val modelMyHomeImage: SetModel? =
                viewModel.listSetting.firstOrNull { it.result == "MyHomeImage" }
            if (modelMyHomeImage != null) {
                if (modelMyHomeImage.keterangan != "") {
                    // A cached image whose id matches the setting is decoded directly. Otherwise
                    // the image is requested through the activity and shown once it arrives.
                    var img =
                        GlobalVar.news_img64.firstOrNull { it.img_id == modelMyHomeImage.keterangan.toString() }?.img64
                            ?: ""
                    if (img != "") {
                        binding?.frNewsImgHome?.let {
                            Glide.with(requireContext()).load(img.toBitmap())
                                .into(it)
                        }
                        binding?.frNewsImgHome?.visibility = View.VISIBLE
                    } else {
                        (activity as? MenuActivity)?.getImage(
                            modelMyHomeImage.keterangan.toString(),
                            true
                        ) { result ->
                            binding?.frNewsImgHome?.let {
                                Glide.with(requireContext()).load(result.toBitmap())
                                    .into(it)
                            }
                            binding?.frNewsImgHome?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        binding?.frNewsImgMenu?.setOnClickListener {
            binding?.frNewsDrawerLayout?.openDrawer(GravityCompat.START)
        }

        binding?.frNewsNavView?.getHeaderView(0)?.findViewById<Button>(R.id.head_nav_draw_btnClose)
            ?.setOnClickListener {
                binding?.frNewsDrawerLayout?.closeDrawer(GravityCompat.START)
            }

        val txtTitle: TextView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_lblTitle)
        val txtVer: TextView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_lblVersion)
        txtTitle?.text = "Hello, Welcome"
        // With app_ver "1.2", this shows "Ver 1.2".
        txtVer?.text = "Ver " + GlobalVar.app_ver
        prepareData()

        val menuPoint: MenuItem? = binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)
        // The point item shows only when the user's point flag is exactly "1".
        menuPoint?.isVisible = GlobalVar.user.point == "1"

        val btnUpdate: MenuItem? =
            binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_update)
        // The badge is the update item's action view. It is null when that view is not a TextView.
        updateBadge = btnUpdate?.actionView as? TextView

        val menuChange: MenuItem? = binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_change)
        menuChange?.isVisible = false
        // The change-account item starts hidden and is shown only after the account group loads,
        // and only when there is more than one account.
        getGrupAkun {
            val menuChange1: MenuItem? =
                binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_change)
            menuChange1?.isVisible = GlobalVar.list_user.size > 1
        }

        val s = SpannableString("Hapus Akun MyZalrorix")
        // Flags 0 with range 0 to length colors the whole label red.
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
            // Returning true marks every item as handled, including unknown ones that only show
            // their title.
            return@setNavigationItemSelectedListener true
        }

        (activity as? MenuActivity)?.updateToken {
            (activity as? MenuActivity)?.checkNewUpdate {
                updateBadge?.visibility = View.VISIBLE
            }
        }

        // Notification permission must be requested at runtime from API 33 on
        if (Build.VERSION.SDK_INT > 32) {
            (activity as? MenuActivity)?.checkPermission(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                72
            )
        }
    }

    fun prepareData() {
        val txtSubtitle: TextView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_lblSubtitle)
        val imgFoto: ImageView? =
            binding?.frNewsNavView?.getHeaderView(0)?.findViewById(R.id.head_nav_draw_imgFoto)

        // With name N and code K, this shows "N (K)".
        binding?.frNewsLblNama?.text =
            GlobalVar.user.nama_pel + " (" + GlobalVar.user.kode_pel + ")"
        txtSubtitle?.text = GlobalVar.user.nama_pel + " (" + GlobalVar.user.kode_pel + ")"

        // A null or empty photo id hides the photo. INVISIBLE keeps its space, so the header
        // layout does not shift.
        if ((GlobalVar.user.img_pel ?: "") != "") {
            (this.activity as? MenuActivity)?.getImage(
                GlobalVar.user.img_pel!!, true
            ) { result ->
                imgFoto?.let {
                    Glide.with(requireContext()).load(result.toBitmap())
                        .into(it)
                }
            }
        } else {
            imgFoto?.visibility = View.INVISIBLE
        }

        // The title is set at once from the current point value, then set again when fresh point
        // data arrives.
        if (GlobalVar.user.point == "1") {
            binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)
                ?.setTitle(getSpanPoint())

            getPointData {
                binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)
                    ?.setTitle(getSpanPoint())
            }
        } else {
            // With points off, the count is forced to zero so the title never shows a stale value.
            viewModel.jmlPoin = 0
            binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)
                ?.setTitle(getSpanPoint())
        }
    }

}
