package com.zalrorix.myindana.Fragments

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.OrderModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.ViewModels.NewsViewModel
import com.zalrorix.myindana.databinding.BottomSheetPassBinding
import com.zalrorix.myindana.databinding.FragmentNewsBinding
import okhttp3.FormBody

class NewsFragment : Fragment() {

    private var _binding: FragmentNewsBinding? = null

    var onProgress = false

    private val binding get() = _binding!!

    private lateinit var viewModel: NewsViewModel

    lateinit var layoutManager: RemoteCollectionItems.LayoutManager

    private var getData:(() -> Unit)? = null

    private fun getMyOrderData(callback: (Boolean) -> Unit) {
        // A load already in flight or a list already marked ended answers false at once, with no
        // request, so scroll triggers can call this freely.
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
            // Cleared before parsing, so a malformed response still lets the next load start.
            onProgress = false
            try {
                val listPost = Gson().fromJson(mResult, Array<OrderModel>::class.java)?.toList()
                if (listPost != null) {
                    // The server reports an error as a row with a non-empty error field; the first
                    // such row wins and the rest of the list is dropped.
                    val errMsg = listPost.firstOrNull { (it.error ?: "") != "" }?.error ?: ""
                    if (errMsg != "")
                    {
                        // The message is shown only for the first page, so a failed later page
                        // fails quietly.
                        if (viewModel.page == 0) (activity as? MenuActivity)?.showMessage(errMsg)
                        callback(false)
                        return@connectServer
                    }
                    // Unlike getOrderData, rows are appended without de-duplication and neither
                    // page nor endOfData changes.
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

    internal fun getOrderData(callback: (Boolean) -> Unit) {
        // Same guard as getMyOrderData; both share onProgress, so only one of them runs at a time.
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
                        // Pages can overlap, so rows whose kode_order is already listed are
                        // skipped: with A and B held, a reply of B and C adds only C.
                        val nonDupPay = listPost.filter { model -> !viewModel.listOrder.map { model2 -> model2.kode_order }.contains(model.kode_order) }
                        viewModel.listOrder.addAll(nonDupPay)
                    } else {
                        // An empty page ends paging; later calls return false without a request.
                        viewModel.endOfData = true
                    }
                    // The next page comes from the last row's own page number: a last row on page
                    // 3 gives 4, and an empty reply gives 1.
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
     * This call has no in-flight guard but still sets onProgress, which blocks list loads and
     * password saves until it answers.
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
                    // Copied into a new ArrayList to match the callback type.
                    callback(true, ArrayList(listPost))
                    return@connectServer
                }

            } catch (e: Exception) {
                callback(false, arrayListOf())
            }
        }
    }

    private fun showChangePassword()
    {
        val bottomSheetActivity = BottomSheetPassBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(bottomSheetActivity.root)
        // Opens fully expanded instead of at the peek height.
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        var newPass = ""
        var reEnterPass = ""

        bottomSheetActivity.btmSheetPassBtnClose.setOnClickListener {
            dialog.dismiss()
        }

        // The old password field is hidden; only the new password is sent.
        bottomSheetActivity.btmSheetPassClOldPass.visibility = View.GONE

        bottomSheetActivity.btmSheetPassBtnSimpan.isEnabled = false

        fun changeButtonStatus()
        {
            // Save is enabled only when both fields are non-blank and equal.
            if (newPass.isBlank() || reEnterPass.isBlank() || newPass != reEnterPass)
                bottomSheetActivity.btmSheetPassBtnSimpan.isEnabled = false
            else
                bottomSheetActivity.btmSheetPassBtnSimpan.isEnabled = true
        }

        bottomSheetActivity.btmSheetPassTxtNewPass.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    newPass = s.toString()
                    changeButtonStatus()
                }
            }
        )

        bottomSheetActivity.btmSheetPassTxtReNewPass.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    reEnterPass = s.toString()
                    changeButtonStatus()
                }
            }
        )

        bottomSheetActivity.btmSheetPassBtnSimpan.setOnClickListener {
            // onProgress also covers the order loads, so a tap during a list load is ignored.
            if (onProgress) return@setOnClickListener

            onProgress = true

            bottomSheetActivity.btmSheetPassProgressBar.visibility = View.VISIBLE
            bottomSheetActivity.btmSheetPassTxtNewPass.isEnabled = false
            bottomSheetActivity.btmSheetPassTxtReNewPass.isEnabled = false

            val requestBody: FormBody = FormBody.Builder()
                .add("kode_pel", GlobalVar.user.kode_pel.toString())
                .add("user", GlobalVar.user.username.toString())
                .add("pass", newPass)
                .build()

            (activity as? MenuActivity)?.connectServer("setc_password", requestBody, false, false) {
                if (pageNotExist()) return@connectServer
                bottomSheetActivity.btmSheetPassProgressBar.visibility = View.GONE
                onProgress = false
                dialog.dismiss()
                (activity as? MenuActivity)?.showMessage(getString(R.string.success))
            }
        }

        // Falls back to 0 when the host is not a MenuActivity.
        val bottomPadding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0

        bottomSheetActivity.root.setPadding(0, 0, 0, bottomPadding)
        bottomSheetActivity.root.layoutParams.height = getScreenHeight()

        dialog.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var listPadding = 0
        // Branches on the orientation the activity requested, not on newConfig.orientation.
        if (activity?.requestedOrientation ==  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            binding.scrollMain.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            binding.newsLayoutOrder.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // In portrait, the scroll area spans the full width and gets news_rv_end as bottom
            // padding.
            listPadding =  resources.getDimensionPixelSize(R.dimen.news_rv_end)
        } else {
            // Otherwise a zero width with weight 1 makes it share the row, and its bottom padding
            // becomes 0.
            binding.scrollMain.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            binding.newsLayoutOrder.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        binding.scrollMain.setPadding(binding.scrollMain.paddingLeft, binding.scrollMain.paddingTop, binding.scrollMain.paddingRight, listPadding)

        // The layout manager is set again after the layout params change.
        binding.newsSL.layoutManager = layoutManager
    }
}
