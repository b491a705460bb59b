/*
 * Builds the account screen of the menu activity: it shows the signed-in user from GlobalVar, then
 * wires each row to a bottom sheet, a navigation action, a browser intent or a server call made
 * through MenuActivity.connectServer. Every bottom sheet follows the same recipe: inflate its own
 * binding, force the expanded state on show, add the activity's bottom padding, stretch the root
 * to the full screen height, then call show(). Replies arrive later in callbacks, so each one
 * first checks pageNotExist() and reaches the screen only through the nullable binding. Switching
 * account, searching for an account and logging out all write a token to the private
 * SharedPreferences and restart MainActivity in a cleared task.
 */
package com.zalrorix.myindana.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.ProfileAdapter
import com.zalrorix.myindana.Adapters.UserAdapter
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PiutangModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.BottomSheetOrderDataBinding
import com.zalrorix.myindana.databinding.BottomSheetPassBinding
import com.zalrorix.myindana.databinding.BottomSheetProfileBinding
import com.zalrorix.myindana.databinding.BottomSheetSearch2Binding
import com.zalrorix.myindana.databinding.FragmentMAccountBinding
import okhttp3.FormBody
import java.text.NumberFormat

class MAccountFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * late callbacks read it with ?. and then do nothing instead of touching a destroyed view.
     */
    private var binding: FragmentMAccountBinding? = null
    /**
     * Shared busy flag for the password save button and the account search. getCariAkun sets it
     * and clears it when the reply arrives; the save button sets it before its request; opening
     * the search sheet resets it to false.
     */
    var onProgress = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMAccountBinding.inflate(
            layoutInflater, container, false
        )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment, which can outlive its view, holds no
        // destroyed views.
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs on every view creation, including a return from the back stack, after onCreateView.
        // The rows are therefore re-bound from the current GlobalVar state each time the view
        // comes back, and each listener is set on the new view.
        prepareData()

        binding?.frMAccountLblVersi?.text = "Versi ${GlobalVar.app_ver}"

        prepareProfil()
        preparePass()
        prepareAkun()
        prepareOrderHistory()
        prepareInvHistory()
        preparePrivasi()
        prepareSosmed()
        prepareLogout()
        prepareDelAccount()
    }

    /**
     * Repeated on each resume because other screens of MenuActivity may show the toolbar and
     * header again; as? leaves both calls out when the host is a different activity.
     */
    override fun onResume() {
        super.onResume()

        (activity as? MenuActivity)?.showToolbar(false)
        (getActivity() as? MenuActivity)?.showHeaderBlock(false)
    }

    /**
     * Fills the header with the user's code, name and username, then loads the photo in the
     * background if the user has an image id.
     */
    fun prepareData(){
        binding?.frMAccountLblKode?.text = GlobalVar.user.kode_pel
        binding?.frMAccountLblNama?.text = GlobalVar.user.nama_pel
        binding?.frMAccountLblTelp?.text = GlobalVar.user.username

        // The default icon is set first, so it stays when there is no image id, and it replaces
        // any photo left from an earlier account until the new one arrives.
        binding?.frMAccountImgFoto?.setImageResource(R.drawable.ic_baseline_account_circle_24)

        // Both null and "" mean no photo, and the !! below relies on the null check made here.
        if (GlobalVar.user.img_pel != "" && GlobalVar.user.img_pel != null) {
            val mainAct = getActivity() as? MenuActivity

            mainAct?.getImage(GlobalVar.user.img_pel!!) {
                val pImg64 = it
                binding?.let {
                    // The binding is read again inside the callback, so a reply that arrives after
                    // onDestroyView finds it null and is dropped. toBitmap may return null for bad
                    // Base64; that null is passed on to Glide as given.
                    Glide.with(requireContext()).load(toBitmap(pImg64)).into(it.frMAccountImgFoto)
                }
            }
        }
    }

    /**
     * The profile sheet shows nine fixed rows from GlobalVar.user at once, then adds three more
     * from the piutang request when that request reports a positive amount.
     */
    private fun prepareProfil(){
        binding?.let {
            it.frMAccountCvProfil.setOnClickListener { it ->
                val binding2 = BottomSheetProfileBinding.inflate(layoutInflater)
                val btmsheet = BottomSheetDialog(requireContext())

                btmsheet.setContentView(binding2.root)
                btmsheet.setOnShowListener {
                    // Without this the sheet opens at its peek height and a tall content would be
                    // cut off until dragged.
                    btmsheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                binding2.btmSheetProfileBtnClose.setOnClickListener {
                    btmsheet.dismiss()
                }

                // The elvis turns a null image id into "", so a null and an empty id both hide the
                // photo block, which keeps the !! on the next call from failing.
                if (GlobalVar.user.img_pel ?: "" != "") {
                    binding2.btmSheetProfileClFoto.visibility = View.VISIBLE
                    binding2.btmSheetProfileImgFoto.scaleType = ImageView.ScaleType.FIT_CENTER

                    val mainAct = getActivity() as? MenuActivity

                    mainAct?.getImage(GlobalVar.user.img_pel!!, true) {
                        val pImg64 = it

                        binding2.let {
                            it.btmSheetProfileImgFoto.setImageBitmap(toBitmap(pImg64))
                        }
                    }
                } else {
                    binding2.btmSheetProfileClFoto.visibility = View.GONE
                }

                // The list is created locally for each opening of the sheet, so rows never pile up
                // across openings, but the piutang callback below appends to this same list.
                val simple = ArrayList<SimpleModel>()
                simple.add(SimpleModel("NAMA", GlobalVar.user.nama_pel))
                simple.add(SimpleModel("TELEPON", GlobalVar.user.username))
                simple.add(SimpleModel("ALAMAT", GlobalVar.user.alamat_pel))
                simple.add(SimpleModel("LOKASI", "${GlobalVar.user.kota} / ${GlobalVar.user.propinsi}"))
                simple.add(SimpleModel("KODE POS", GlobalVar.user.kode_pos))
                simple.add(SimpleModel("NPWP", GlobalVar.user.npwp))
                simple.add(SimpleModel("NAMA WP", GlobalVar.user.nama_wp))
                simple.add(SimpleModel("ALAMAT WP", GlobalVar.user.alamat_wp))
                // getNumberInstance uses the device's default locale for grouping; for example
                // 15000000 shows as "Rp 15,000,000" in an English locale and "Rp 15.000.000" in an
                // Indonesian one.
                simple.add(SimpleModel("PLAFON", "Rp ${NumberFormat.getNumberInstance().format(GlobalVar.user.piutang_max)}"))

                binding2.let {
                    it.btmSheetProfileRvData.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    it.btmSheetProfileRvData.adapter = ProfileAdapter(simple)
                }

                // The spinner stays visible until the piutang reply arrives, whether it succeeds
                // or not, because getTotalPiutang calls back with false on every failure it
                // catches.
                binding2.btmSheetProfileProgressBar.visibility = View.VISIBLE
                // Example: a piutang of 0, a missing one or an unreadable reply gives b = false,
                // so only the nine base rows remain; a positive amount gives twelve rows.
                getTotalPiutang { b: Boolean, piutangModel: PiutangModel ->
                    if (b) {
                        simple.add(SimpleModel("JT TEMPO", piutangModel.jt_tempo.toString()))
                        simple.add(SimpleModel("MARKETING", piutangModel.salesname))
                        simple.add(SimpleModel("TOTAL PIUTANG", "Rp ${NumberFormat.getNumberInstance().format(piutangModel.piutang ?: 0L)}"))
                    }

                    binding2.let {
                        it.btmSheetProfileProgressBar.visibility = View.GONE

                        // A new adapter is set instead of a change notification; it rebuilds every
                        // row from the now-longer list, including the three appended ones.
                        it.btmSheetProfileRvData.layoutManager = LinearLayoutManager(it.root.context, LinearLayoutManager.VERTICAL, false)
                        it.btmSheetProfileRvData.adapter = ProfileAdapter(simple)
                    }
                }

                // The same three steps end every sheet in this file: padding from MenuActivity (0
                // when the host is another activity) and a height equal to the full screen from
                // getScreenHeight().
                val padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
                binding2.root.setPadding(0, 0, 0, padding)
                binding2.root.layoutParams.height = getScreenHeight()

                btmsheet.show()
            }
        }
    }

    private fun preparePass(){

        binding?.let {
            val tempList = GlobalVar.user.list_pel ?: ""
            // The change-password row is hidden for a user whose list_pel contains "%";
            // prepareAkun shows the account-search row in exactly that case, so one of the two is
            // visible.
            it.frMAccountClPass.visibility = if (tempList.contains("%")) { View.GONE } else { View.VISIBLE }

            it.frMAccountClPass.setOnClickListener {
                val binding2 = BottomSheetPassBinding.inflate(layoutInflater)
                val btmsheet = BottomSheetDialog(requireContext())

                // Both values live in the click closure, so each opening of the sheet starts from
                // empty strings and the two watchers below share them.
                var newPass = ""
                var reNewPass = ""

                btmsheet.setContentView(binding2.root)
                btmsheet.setOnShowListener {
                    btmsheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                binding2.btmSheetPassBtnClose.setOnClickListener {
                    btmsheet.dismiss()
                }

                // Only the new password and its repeat are asked for; no current password is
                // collected or sent.
                binding2.btmSheetPassClOldPass.visibility = View.GONE

                binding2.btmSheetPassBtnSimpan.isEnabled = false
                binding2.btmSheetPassTxtNewPass.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        newPass = s.toString()
                        // Each watcher re-checks both fields, so the button follows whichever
                        // field changed last. Example: new "abc" with repeat "ab" leaves it
                        // disabled; typing the final "c" in the repeat enables it; clearing either
                        // field disables it again.
                        binding2.btmSheetPassBtnSimpan.isEnabled = newPass != "" && newPass == reNewPass
                    }
                })
                binding2.btmSheetPassTxtReNewPass.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        reNewPass = s.toString()
                        binding2.btmSheetPassBtnSimpan.isEnabled = reNewPass != "" && reNewPass == newPass
                    }
                })

                binding2.btmSheetPassBtnSimpan.setOnClickListener click@{
                    // A second tap during the request does nothing, which keeps the server from
                    // getting the same change twice.
                    if (onProgress) { return@click }

                    onProgress = true

                    binding2.btmSheetPassProgressBar.visibility = View.VISIBLE
                    // The fields are locked so the text cannot change while the request that
                    // carries it is in flight.
                    binding2.btmSheetPassTxtNewPass.isEnabled = false
                    binding2.btmSheetPassTxtReNewPass.isEnabled = false

                    // The body uses the captured newPass, which by the enable rule above equals
                    // reNewPass and is non-empty.
                    val body = FormBody.Builder()
                        .add("kode_pel", "${GlobalVar.user.kode_pel}")
                        .add("user", "${GlobalVar.user.username}")
                        .add("pass", newPass)
                        .build()

                    val mainAct = getActivity() as? MenuActivity

                    // The guard inside the callback stops a reply that arrives after the fragment
                    // left the screen from reaching the sheet's views or the fragment context.
                    mainAct?.connectServer("setc_password", body, false, false) { result ->
                        if (pageNotExist()) { return@connectServer }

                        // The reply is a SetModel: an empty error is success, else the error is
                        // shown and the sheet stays open.
                        PassChangeCallback(this@MAccountFragment, binding2, btmsheet)(result)
                    }
                }

                val padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
                binding2.root.setPadding(0, 0, 0, padding)
                binding2.root.layoutParams.height = getScreenHeight()

                btmsheet.show()
            }
        }
    }

    private fun prepareAkun(){

        binding?.let {
            // The switch-account row starts hidden and only appears once the account group is
            // known to have more than one member.
            it.frMAccountClAkun.visibility = View.GONE

            getGrupAkun {
                // A group of one is the current account alone, so there is nothing to switch to
                // and the row stays hidden.
                if (GlobalVar.list_user.size > 1) {
                    binding?.frMAccountClAkun?.visibility = View.VISIBLE
                    binding?.frMAccountClAkun?.setOnClickListener {
                        val binding5 = BottomSheetOrderDataBinding.inflate(layoutInflater)
                        val btmsheet = BottomSheetDialog(requireContext())

                        btmsheet.setContentView(binding5.root)
                        btmsheet.setOnShowListener {
                            btmsheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }

                        binding5.let {
                            it.btmSheetOrderDataLblTitle.text = "Ganti Akun"

                            it.btmSheetOrderDataBtnClose.setOnClickListener {
                                btmsheet.dismiss()
                            }

                            it.btmSheetOrderDataRvData.let {
                                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                                it.adapter = UserAdapter(GlobalVar.list_user) {
                                    // kode_pel is converted with toString(), so a null code
                                    // compares as "null" against the picked entry's code.
                                    if (GlobalVar.user.kode_pel.toString() == it.kode_pel) {
                                        val mainAct = getActivity() as? MenuActivity

                                        mainAct?.showMessage("Akun masih sama")
                                    } else {
                                        // The picked account's token is stored in the private
                                        // preferences and in GlobalVar, so the restarted
                                        // MainActivity works with that token; GlobalVar.user is
                                        // not replaced on this path.
                                        val editor = requireActivity().getSharedPreferences(getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE).edit()

                                        editor.putString(getString(R.string.TOKEN), it.token)

                                        editor.apply()

                                        GlobalVar.token = it.token.toString()

                                        // accountSwitched is set to true here; it is read
                                        // elsewhere.
                                        GlobalVar.accountSwitched = true

                                        btmsheet.dismiss()

                                        // The restart is delayed by 1000 ms on the main looper,
                                        // after the sheet has been dismissed. The new task flags
                                        // clear the whole back stack, so this fragment's activity
                                        // is finished too.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            val intent = Intent(requireContext(), MainActivity::class.java)

                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                                            startActivity(intent)
                                        }, 1000)
                                    }
                                }
                            }
                        }

                        val padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
                        binding5.root.setPadding(0, 0, 0, padding)
                        binding5.root.layoutParams.height = getScreenHeight()

                        btmsheet.show()
                    }
                }
            }

            val tempList = GlobalVar.user.list_pel ?: ""
            // Visible exactly when list_pel contains "%", the opposite rule to the password row; a
            // null list_pel counts as "" and hides it.
            it.frMAccountClCariAkun.visibility = if (tempList.contains("%")) { View.VISIBLE } else { View.GONE }

            it.frMAccountClCariAkun.setOnClickListener {
                val binding3 = BottomSheetSearch2Binding.inflate(layoutInflater)
                val btmsheet = BottomSheetDialog(requireContext())

                btmsheet.setContentView(binding3.root)
                btmsheet.setOnShowListener {
                    btmsheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Opening the sheet clears the busy flag, so a search started in an earlier sheet
                // that never answered cannot block this one.
                onProgress = false

                binding3.btmSheetSearch2LblTitle.text = "Cari Akun"

                binding3.btmSheetSearch2BtnClose.setOnClickListener {
                    btmsheet.dismiss()
                }

                // Every typed letter is turned to upper case before it reaches the search text.
                binding3.btmSheetSearch2TxtSearch.filters = arrayOf(InputFilter.AllCaps())
                binding3.btmSheetSearch2TxtSearch.setOnEditorActionListener { textView, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        binding3.btmSheetSearch2BtnSearch.performClick()
                    }

                    // Returning true for every action consumes it, so the keyboard's own next or
                    // done handling never runs; only NEXT and DONE start a search.
                    true
                }

                binding3.btmSheetSearch2ImgSearchClear.setOnClickListener {
                    binding3.btmSheetSearch2TxtSearch.setText("")
                }

                binding3.btmSheetSearch2BtnSearch.setOnClickListener click@{
                    if (onProgress) { return@click }

                    val txtSearch = binding3.btmSheetSearch2TxtSearch.text.toString().trim()

                    // Example: "  ab " trims to "ab", two characters, so a message is shown and no
                    // request is sent; "abc" passes.
                    if (txtSearch.length < 3) {
                        val mainAct = getActivity() as? MenuActivity
                        mainAct?.showMessage("Dibutuhkan minimal 3 huruf untuk pencarian data.")
                        return@click
                    }

                    val mainAct = getActivity() as? MenuActivity
                    mainAct?.hideKeyboard(binding3.btmSheetSearch2TxtSearch)

                    // The old results are hidden and the spinner shown until getCariAkun calls
                    // back, which it does with an empty list on failure so the spinner is always
                    // cleared.
                    binding3.btmSheetSearch2RvData.visibility = View.GONE
                    binding3.btmSheetSearch2RvProgressBar.visibility = View.VISIBLE

                    getCariAkun(txtSearch) { listUser ->
                        binding3.let {
                            it.btmSheetSearch2RvProgressBar.visibility = View.GONE
                            it.btmSheetSearch2RvData.visibility = View.VISIBLE

                            it.btmSheetSearch2RvData.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                            // Picking a result dismisses the sheet at once; only a user with a
                            // non-empty code is then taken over.
                            it.btmSheetSearch2RvData.adapter = UserAdapter(listUser) { user ->
                                val kode = user.kode_pel

                                btmsheet.dismiss()

                                binding3.btmSheetSearch2RvData.visibility = View.GONE
                                binding3.btmSheetSearch2RvProgressBar.visibility = View.GONE

                                if (kode != "") {
                                    // Unlike the group switch, this path replaces the whole
                                    // GlobalVar.user with the picked entry before its token is
                                    // stored.
                                    GlobalVar.user = user

                                    val editor = requireActivity().getSharedPreferences(getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE).edit()

                                    editor.putString(getString(R.string.TOKEN), GlobalVar.user.token)

                                    editor.apply()

                                    GlobalVar.token = GlobalVar.user.token.toString()

                                    GlobalVar.accountSwitched = true

                                    Handler(Looper.getMainLooper()).postDelayed({
                                        val intent = Intent(requireContext(), MainActivity::class.java)

                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                                        startActivity(intent)
                                    }, 1000)
                                }
                            }
                        }
                    }
                }

                val padding = (activity as? MenuActivity)?.bottomDialogPadding ?: 0
                binding3.root.setPadding(0, 0, 0, padding)
                binding3.root.layoutParams.height = getScreenHeight()

                btmsheet.show()
            }
        }
    }

    private fun prepareOrderHistory(){
        binding?.frMAccountClHistOrder?.setOnClickListener {
            binding?.let {
                val navController = it.root.findNavController()

                navController.navigate(R.id.action_account_to_listOrder)
            }
        }
    }

    private fun prepareInvHistory(){
        binding?.frMAccountClHistInv?.setOnClickListener {
            binding?.let {
                val navController = it.root.findNavController()

                navController.navigate(R.id.action_account_to_listInvoice)
            }
        }
    }

    private fun preparePrivasi(){
        // A built-in default link is used unless the social-media list has an entry with code
        // "PRIVACY".
        var privacyLink = "https://www.vendor.example/privacy-policy/"
        val privacySosmed = GlobalVar.listSosmed.firstOrNull{ it.kode == "PRIVACY"}

        if (privacySosmed != null) {
            // A PRIVACY entry with a null link keeps the default, while an entry whose link is ""
            // makes the row hidden by the check below.
            privacyLink = privacySosmed.link ?: privacyLink
        }

        // The click listener is only set when a link exists, and the row's visibility follows the
        // same test.
        if (privacyLink != "") {
            binding?.frMAccountClPrivasi?.setOnClickListener {
                try {
                    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyLink)))
                } catch (e: Exception) {

                }
            }

            binding?.frMAccountClPrivasi?.visibility = View.VISIBLE
        } else {
            binding?.frMAccountClPrivasi?.visibility = View.GONE
        }
    }

    private fun prepareSosmed(){
        // kode is passed through toString(), so an entry with a null code becomes "null" and
        // matches none of the five codes.
        val listSosmed = GlobalVar.listSosmed.map { it.kode.toString() }

        // The block is shown when at least one of the five codes is present; the codes are checked
        // one by one below.
        if (listSosmed.contains("SOSMED_A") || listSosmed.contains("SOSMED_B") || listSosmed.contains("SOSMED_C") || listSosmed.contains("SOSMED_D") || listSosmed.contains("SOSMED_E")) {
            binding?.frMAccountClSosmed?.visibility = View.VISIBLE

            // All five cards start hidden; each one is made visible only inside its own image
            // callback, so a present code whose image never arrives leaves its card hidden.
            binding?.frMAccountCvSM1?.visibility = View.GONE
            binding?.frMAccountCvSM2?.visibility = View.GONE
            binding?.frMAccountCvSM3?.visibility = View.GONE
            binding?.frMAccountCvSM4?.visibility = View.GONE
            binding?.frMAccountCvSM5?.visibility = View.GONE

            val sosmedA = GlobalVar.listSosmed.firstOrNull{ it.kode == "SOSMED_A"}

            if (sosmedA != null) {
                val mainAct = getActivity() as? MenuActivity

                // The entry's image id goes through toString(); the returned Base64 text is
                // decoded by toBitmap and loaded with Glide.
                mainAct?.getImage(sosmedA.img_id.toString()) {
                    binding?.frMAccountImgSM1?.let { it1 ->
                        Glide.with(this).load(toBitmap(it)).into(it1)

                        binding?.frMAccountCvSM1?.visibility = View.VISIBLE

                        // The listener is set inside the image callback, so the card cannot be
                        // tapped before it is visible. Any exception from parsing the link or
                        // starting the view intent is caught and dropped.
                        binding?.frMAccountCvSM1?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sosmedA.link)))
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            // Same steps as SOSMED_A, applied to the second card and image.
            val sosmedB = GlobalVar.listSosmed.firstOrNull{ it.kode == "SOSMED_B"}

            if (sosmedB != null) {
                val mainAct = getActivity() as? MenuActivity

                mainAct?.getImage(sosmedB.img_id.toString()) {
                    binding?.frMAccountImgSM2?.let { it1 ->
                        Glide.with(this).load(toBitmap(it)).into(it1)

                        binding?.frMAccountCvSM2?.visibility = View.VISIBLE

                        binding?.frMAccountCvSM2?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sosmedB.link)))
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            // Same steps for SOSMED_C on the third card.
            val sosmedC = GlobalVar.listSosmed.firstOrNull{ it.kode == "SOSMED_C"}

            if (sosmedC != null) {
                val mainAct = getActivity() as? MenuActivity

                mainAct?.getImage(sosmedC.img_id.toString()) {
                    binding?.frMAccountImgSM3?.let { it1 ->
                        Glide.with(this).load(toBitmap(it)).into(it1)

                        binding?.frMAccountCvSM3?.visibility = View.VISIBLE

                        binding?.frMAccountCvSM3?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sosmedC.link)))
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            // Same steps for SOSMED_D on the fourth card.
            val sosmedD = GlobalVar.listSosmed.firstOrNull{ it.kode == "SOSMED_D"}

            if (sosmedD != null) {
                val mainAct = getActivity() as? MenuActivity

                mainAct?.getImage(sosmedD.img_id.toString()) {
                    binding?.frMAccountImgSM4?.let { it1 ->
                        Glide.with(this).load(toBitmap(it)).into(it1)

                        binding?.frMAccountCvSM4?.visibility = View.VISIBLE

                        binding?.frMAccountCvSM4?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sosmedD.link)))
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            // Same steps for SOSMED_E on the fifth card.
            val sosmedE = GlobalVar.listSosmed.firstOrNull{ it.kode == "SOSMED_E"}

            if (sosmedE != null) {
                val mainAct = getActivity() as? MenuActivity

                mainAct?.getImage(sosmedE.img_id.toString()) {
                    binding?.frMAccountImgSM5?.let { it1 ->
                        Glide.with(this).load(toBitmap(it)).into(it1)

                        binding?.frMAccountCvSM5?.visibility = View.VISIBLE

                        binding?.frMAccountCvSM5?.setOnClickListener {
                            try {
                                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sosmedE.link)))
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

        } else {
            // With none of the five codes present, the whole social-media block stays hidden.
            binding?.frMAccountClSosmed?.visibility = View.GONE
        }
    }

    /**
     * Logout signs out locally without waiting: the server call is sent and the local state is
     * cleared straight after it.
     */
    private fun prepareLogout(){

        binding?.frMAccountClLogout?.setOnClickListener {
            // The body is built before GlobalVar.user is reset, because it reads the current
            // kode_pel.
            val body = FormBody.Builder()
                .add("key", GlobalVar.key)
                .add("kode_pel", "${GlobalVar.user.kode_pel}")
                .build()

            val mainAct = getActivity() as? MenuActivity

            // The empty callback ignores the reply, so the local sign-out goes ahead whatever the
            // server answers.
            mainAct?.connectServer("setc_logout", body, false, false) { }

            // The user, token and cached account group are all cleared, so a later login starts
            // with getGrupAkun fetching the group again.
            GlobalVar.user = UserModel()

            GlobalVar.token = ""
            GlobalVar.list_user.clear()

            //SAVE TOKEN
            val editor = requireContext().getSharedPreferences(getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE).edit()

            // Stores the now-empty token, replacing the saved one so the next start finds no saved
            // session token.
            editor.putString(getString(R.string.TOKEN), GlobalVar.token)
            editor.apply()

            val intent = Intent(requireContext(), MainActivity::class.java)

            // The cleared task ends MenuActivity and its back stack, so Back cannot return to the
            // signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            activity?.startActivity(intent)
        }
    }

    /**
     * Deletion needs a confirmation dialog; only the positive button sends the request.
     */
    private fun prepareDelAccount(){

        binding?.let {
            it.frMAccountBtnHapus.setOnClickListener {
                val builder = MaterialAlertDialogBuilder(requireContext())

                builder.setTitle("Peringatan")
                builder.setMessage("Apakah anda akan menghapus akun MyZalrorix ini?")

                // The body is built when "Ya" is pressed, so it carries the user current at that
                // moment.
                builder.setPositiveButton("Ya") { dialog, which ->
                    val body = FormBody.Builder()
                        .add("key", GlobalVar.key)
                        .add("kode_pel", "${GlobalVar.user.kode_pel}")
                        .build()

                    val mainAct = getActivity() as? MenuActivity

                    // The reply goes through the pageNotExist() guard before the toast and the
                    // callback, since both need a live fragment.
                    mainAct?.connectServer("setc_delete_account", body, false, false) { result ->
                        if (pageNotExist()) { return@connectServer }

                        // The toast is shown for every reply that reaches this point, before
                        // DeleteAccountCallback handles the result.
                        Toast.makeText(requireContext(), "Anda berhasil menghapus akun! Terimakasih telah menggunakan Aplikasi MyZalrorix.", Toast.LENGTH_SHORT).show()

                        DeleteAccountCallback(this@MAccountFragment)(result)
                    }

                    // The dialog closes at once after the request is sent; the reply is handled
                    // later in the callback above.
                    dialog.dismiss()
                }

                builder.setNegativeButton("Tidak") { dialog, which ->
                    dialog.dismiss()
                }

                builder.show()
            }
        }
    }

    /**
     * Fetches the user's piutang summary and always reports back through the callback: true with
     * the parsed model, or false with an empty PiutangModel.
     */
    private fun getTotalPiutang(callback: (pSuccess: Boolean, pPiutang: PiutangModel) -> Unit) {
        val body = FormBody.Builder()
            .add("kode_pel", "${GlobalVar.user.kode_pel}")
            .build()

        val mainAct = getActivity() as? MenuActivity

        mainAct?.connectServer("getc_total_piutang", body, false, false) { result ->
            if (pageNotExist()) { return@connectServer }

            try {
                val piutangData = Gson().fromJson(result, PiutangModel::class.java)

                if (piutangData != null) {
                    // Only a strictly positive amount counts as success. Example: piutang = 250000
                    // gives true; 0, a negative value or null gives false, and the profile then
                    // shows no piutang rows.
                    if ((piutangData.piutang ?: 0L) > 0L) {
                        callback(true, piutangData)
                    } else {
                        callback(false, PiutangModel())
                    }
                } else {
                    callback(false, PiutangModel())
                }
            } catch (e: Exception) {
                // A reply Gson cannot parse, such as an HTML error page, lands here and is
                // reported as false like any other failure.
                callback(false, PiutangModel())
            }
        }
    }

    /**
     * Loads the account group once and caches it in GlobalVar.list_user. The callback runs at once
     * when the cache is filled, otherwise only after a reply that parses and carries no error.
     */
    private fun getGrupAkun(callback: () -> Unit) {
        if (GlobalVar.list_user.isEmpty()) {

            var list_pel = GlobalVar.user.list_pel

            // a list containing "%" is a search pattern, not a list of account codes
            if (list_pel != null && !list_pel.contains("%")) {
                list_pel = list_pel
            } else {
                // A null list or a "%" pattern is sent as "", so the request names no account
                // codes.
                list_pel = ""
            }

            val body = FormBody.Builder()
                .add("user", "${GlobalVar.user.username}")
                .add("list_pel", list_pel)
                .build()

            val mainAct = getActivity() as? MenuActivity

            // On a parse failure, an error entry or a detached fragment the callback never runs,
            // so prepareAkun's row simply stays hidden.
            mainAct?.connectServer("getc_group_account", body, false) { result ->
                if (pageNotExist()) { return@connectServer }

                try {
                    var userData = Gson().fromJson(result, Array<UserModel>::class.java)

                    if (userData != null) {
                        val user = userData.toList()
                        // The reply is an array of UserModel; the first entry with a non-empty
                        // error field marks the whole reply as failed. Example:
                        // [{error:""},{error:"x"}] gives err = "x".
                        val err = user.firstOrNull { (it.error ?: "") != "" }?.error ?: ""

                        if (err == "") {
                            // A copy of the list is stored, so later changes to list_user leave
                            // the parsed array alone.
                            GlobalVar.list_user = ArrayList(user)

                            callback()
                        }
                    }
                } catch (e: Exception) {

                }
            }
        } else {
            // With a cached group no request is made, so the group stays the same until logout
            // clears it.
            callback()
        }
    }

    /**
     * Searches the account group by a text filter on the same endpoint as getGrupAkun, sending a
     * filter field instead of list_pel.
     */
    private fun getCariAkun(pFilter: String, callback: (ArrayList<UserModel>) -> Unit) {

        // Set before the request is sent, so the search button ignores taps until the reply clears
        // it.
        onProgress = true

        val body = FormBody.Builder()
            .add("user", "${GlobalVar.user.username}")
            .add("filter", pFilter)
            .build()

        val mainAct = getActivity() as? MenuActivity

        mainAct?.connectServer("getc_group_account", body, false) { result ->
            if (pageNotExist()) { return@connectServer }

            // Cleared only after the page check, so a reply that arrives after the fragment is
            // gone leaves the flag set until the next search sheet resets it.
            onProgress = false

            try {
                var userData = Gson().fromJson(result, Array<UserModel>::class.java)

                if (userData != null) {
                    val user = userData.toList()
                    val err = user.firstOrNull { (it.error ?: "") != "" }?.error ?: ""

                    if (err == "") {
                        callback(ArrayList(user))
                    } else {
                        // The error is shown and the sheet gets an empty list, which hides its spinner.
                        (activity as? MenuActivity)?.showMessage(err)
                        callback(arrayListOf())
                    }
                } else {
                    // A null parse result, an empty body for example, gives an empty list, which
                    // still hides the spinner.
                    callback(arrayListOf())
                }
            } catch (e: Exception) {
                callback(arrayListOf())
            }
        }
    }

    /**
     * Gives the full screen height in pixels, which every bottom sheet uses as its root height.
     */
    private fun getScreenHeight(): Int {
        // Above API 33 it reads the system display metrics; on API 30 to 33 it uses the current
        // window bounds; older versions fill a DisplayMetrics from the default display.
        val height = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Resources.getSystem().displayMetrics.heightPixels
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().windowManager.currentWindowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()

                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

                displayMetrics.heightPixels
            }
        }

        return height
    }

    /**
     * Turns Base64 text into a Bitmap, or returns null. Text that is not valid Base64 makes decode
     * throw, which is caught; bytes that are not an image make decodeByteArray return null.
     */
    fun toBitmap(base64: String): Bitmap? {
        var bmp: Bitmap? = null

        try {
            var decodedString = Base64.decode(base64, Base64.DEFAULT)

            bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) { }

        return bmp
    }

    /**
     * Every server callback in this file calls this first; it is true once the fragment is
     * detached, being removed or has no context, so requireContext() and view access after it
     * cannot fail.
     */
    fun pageNotExist(): Boolean {
        return (isDetached || isRemoving || context == null)
    }
}
