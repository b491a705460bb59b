/*
 * Tests the logged-out side of the app under Robolectric: startup with a stored token, the
 * catalogue, login with a forced password change, sign-up and password reset. Each test checks
 * both the screens and the forms the test server received. Every test launches its own
 * MainActivity and reads the same private preference file the app writes. Screen text is gathered
 * by texts(), which walks only shown views, so lists compare as a user would see them. Results
 * that arrive later, such as toasts, views and started activities, are polled with waitFor before
 * they are asserted.
 */
package com.zalrorix.myindana

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoggedOutTest : AppTest() {
    /**
     * These are getters, so every access reads the current application and its preference file
     * anew.
     */
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()
    private val pref get() = app.getSharedPreferences(app.getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE)

    /**
     * setup() takes the activity through create, start and resume, so it is on screen when
     * returned.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The order of branches matters. Buttons and EditTexts are TextViews and are read as one
     * string each, and a hidden view drops its whole subtree.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This only compares the newest toast, so an earlier toast with the same text would also
     * satisfy it.
     */
    private fun toast(text: String) = waitFor("toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    private fun startedMenu(activity: MainActivity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept when found.
        // Only the first started activity is checked to be MenuActivity.
        waitFor("MenuActivity to start") { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(MenuActivity::class.java.name, intent!!.component?.className)
        return intent!!
    }

    private fun openLogin(): MainActivity {
        val activity = launch()
        settle()
        activity.view<View>(R.id.fr_l_home_btnLogin).performClick()
        // Navigation to login is not immediate, so the test waits until the login button exists.
        waitFor("the login screen") { activity.findViewById<View>(R.id.fr_login_btnLogin) != null }
        return activity
    }

    private fun openCatalogue(): MainActivity {
        val activity = launch()
        settle()
        // The order tab shows the catalogue without logging in.
        activity.view<View>(R.id.nav_order).performClick()
        settle()
        return activity
    }

    /** The list inside row [pos] of the catalogue, scrolled into view. */
    private fun catalogueList(activity: MainActivity, pos: Int): RecyclerView {
        val rv = activity.view<RecyclerView>(R.id.fr_l_order_rvData)
        // The outer list recycles its rows, so it is scrolled to pos and the looper is run before
        // the holder lookup, which returns null for an unbound row. Position 3 uses the second
        // body layout, while positions 1 and 5 use the first.
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
            .findViewById<RecyclerView>(if (pos == 3) R.id.rv_m_order_body2_rvData else R.id.rv_m_order_body1_rvData)!!
    }

    @Test
    fun storedTokenOpensMenuAndRefusedTokenStaysLoggedOut() {
        // commit() writes synchronously, so the launch reads the stored token.
        pref.edit().putString(app.getString(R.string.TOKEN), "seed-token-c001")
            .putString(app.getString(R.string.USERNAME), "081234567801").commit()
        val activity = launch()
        startedMenu(activity)
        val sent = server.last("getc_login")!!
        assertEquals("seed-token-c001", sent.token)
        assertEquals("081234567801", sent.form["user"])
        assertEquals(GlobalVar.app_ver, sent.form["app_ver"])
        assertEquals("C001", GlobalVar.user.kode_pel)
        // Login with a stored token replaces it with the token from the reply, which is kept both
        // in GlobalVar.token and on the user.
        assertNotEquals("seed-token-c001", GlobalVar.token)
        assertEquals(GlobalVar.user.token, GlobalVar.token)

        pref.edit().putString(app.getString(R.string.TOKEN), "expired-token").commit()
        val again = launch()
        // A refused token still closes the splash and shows the logged-out navigation, and no
        // activity is started.
        waitFor("the splash to close") { again.view<View>(R.id.main_clSplash).visibility == View.GONE }
        settle()
        assertEquals("expired-token", server.last("getc_login")!!.token)
        assertEquals(View.VISIBLE, again.view<View>(R.id.main_btmNavView).visibility)
        assertNull(shadowOf(again).nextStartedActivity)

        // With no reply at all the splash closes too.
        server.stop()
        val offline = launch()
        waitFor("the splash to close offline") { offline.view<View>(R.id.main_clSplash).visibility == View.GONE }
        assertEquals(View.VISIBLE, offline.view<View>(R.id.main_btmNavView).visibility)
    }

    @Test
    fun catalogueShowsCategoriesBrandsProductsColourCardAndSearch() {
        val activity = openCatalogue()
        val kategori = catalogueList(activity, 1)
        assertEquals(listOf("CAT TEMBOK", "CAT KAYU & BESI", "CAT GENTENG", "PELAPIS ANTI BOCOR"), texts(kategori))
        assertTrue(texts(catalogueList(activity, 3)).containsAll(listOf("ZALTEX", "ZALCOAT")))
        val search = server.last("getc_barang_grup")!!.form
        // The first load asks for page 0 of the first category and brand, 30 items at a time.
        assertEquals(mapOf("kategori" to "CAT TEMBOK", "merk" to "ZALTEX", "page" to "0", "offset" to "30"),
            search.filterKeys { it in setOf("kategori", "merk", "page", "offset") })
        var barang = catalogueList(activity, 5)
        // The 31 rows are the 30 products of page 0 plus the colour card row.
        assertEquals(31, barang.adapter!!.itemCount)
        val rows = texts(barang)
        assertEquals("ZALTEX INTERIOR 1KG", rows.first())
        assertEquals("KARTU WARNA", rows.last { it.isNotBlank() })

        // Adapter position 30 is the colour card, which opens its PDF link in a viewer.
        barang.findViewHolderForAdapterPosition(30)!!.itemView.performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://zalrorix.example/kartu-warna/zaltex.pdf", link.dataString)

        // Scrolling to the end loads the brand's next page; the colour card stays last.
        activity.view<RecyclerView>(R.id.fr_l_order_rvData).run { scrollToPosition(0); idle(); scrollBy(0, 100000) }
        settle()
        assertEquals("1", server.last("getc_barang_grup")!!.form["page"])
        barang = catalogueList(activity, 5)
        assertEquals(36, barang.adapter!!.itemCount)
        assertEquals("KARTU WARNA", texts(barang).last { it.isNotBlank() })

        // Another category lists its brands; a tapped brand lists its products (FERROX has no colour card).
        catalogueList(activity, 1).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("CAT KAYU & BESI", server.last("getc_barang_grup")!!.form["kategori"])
        val merk = catalogueList(activity, 3)
        assertEquals(listOf("ZALGLOSS", "FERROX"), texts(merk))
        merk.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("FERROX", server.last("getc_barang_grup")!!.form["merk"])
        barang = catalogueList(activity, 5)
        assertEquals(listOf("FERROX ANTI KARAT 1KG", "FERROX ANTI KARAT 4KG", "FERROX ZINC CHROMATE 1KG"),
            texts(barang).filter { it.isNotBlank() })

        // The search box writes capitals; the sheet lists the hits and loads the next page at the end.
        activity.view<EditText>(R.id.fr_l_order_txtSearch).setText("zaltex")
        activity.view<View>(R.id.fr_l_order_btnSearch).performClick()
        settle()
        assertEquals("ZALTEX", server.last("getc_barang_grup")!!.form["filter"])
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Pencarian Barang", sheet.v<TextView>(R.id.btm_sheet_order_lblTitle).text)
        assertEquals("ZALTEX", sheet.v<TextView>(R.id.btm_sheet_order_lblNamaPel).text)
        val hits = sheet.v<RecyclerView>(R.id.btm_sheet_order_rvData)
        // A page holds 30 hits. Scrolling to the last one requests page 1, which adds 5 more for
        // 35.
        assertEquals(30, hits.adapter!!.itemCount)
        hits.scrollToPosition(29)
        settle()
        assertEquals("1", server.last("getc_barang_grup")!!.form["page"])
        assertEquals(35, hits.adapter!!.itemCount)
        sheet.v<View>(R.id.btm_sheet_order_btnClose).performClick()

        activity.view<View>(R.id.fr_l_order_btnLogin).performClick()
        idle()
        // The catalogue's login button navigates to the login destination.
        assertEquals(R.id.fr_login, Navigation.findNavController(activity, R.id.main_container).currentDestination?.id)
    }

    @Test
    fun loginShowsErrorsStoresSessionAndChangesResetPassword() {
        val activity = openLogin()
        activity.view<EditText>(R.id.fr_login_txtUser).setText("081234567801")
        activity.view<EditText>(R.id.fr_login_txtPass).setText("salah")
        activity.view<View>(R.id.fr_login_btnLogin).performClick()
        // A wrong password only shows a toast, and nothing is started.
        toast("Password salah.")
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.view<EditText>(R.id.fr_login_txtPass).setText("maju123")
        activity.view<View>(R.id.fr_login_btnLogin).performClick()
        startedMenu(activity)
        assertEquals("C001", GlobalVar.user.kode_pel)
        // A successful login stores the token, the user name and the device id in preferences.
        assertEquals(GlobalVar.token, pref.getString(app.getString(R.string.TOKEN), ""))
        assertEquals("081234567801", pref.getString(app.getString(R.string.USERNAME), ""))
        assertEquals(activity.mDeviceID, pref.getString(app.getString(R.string.DEVICE_ID), null))
        val c001Token = GlobalVar.token

        // An account flagged for reset first sets a new password with the login reply's token.
        activity.view<EditText>(R.id.fr_login_txtUser).setText("081234567804")
        activity.view<EditText>(R.id.fr_login_txtPass).setText("sinar123")
        activity.view<View>(R.id.fr_login_btnLogin).performClick()
        // Instead of starting the menu, login for this account opens the new-password sheet.
        waitFor("the new-password sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btm_sheet_pass_btnSimpan) != null }
        val sheet = ShadowDialog.getLatestDialog()
        assertNull(shadowOf(activity).nextStartedActivity)
        val simpan = sheet.v<Button>(R.id.btm_sheet_pass_btnSimpan)
        sheet.v<EditText>(R.id.btm_sheet_pass_txtNewPass).setText("baru123")
        sheet.v<EditText>(R.id.btm_sheet_pass_txtReNewPass).setText("baru124")
        // Simpan stays disabled while the two password fields differ.
        assertFalse(simpan.isEnabled)
        sheet.v<EditText>(R.id.btm_sheet_pass_txtReNewPass).setText("baru123")
        assertTrue(simpan.isEnabled)
        simpan.performClick()
        startedMenu(activity)
        assertFalse(sheet.isShowing)
        val sent = server.last("setc_password")!!
        assertEquals("baru123", sent.form["pass"])
        // The password request carries the token from this login's reply, not C001's, and the menu
        // starts only after saving.
        assertEquals(GlobalVar.token, sent.token)
        assertNotEquals(c001Token, sent.token)
        assertEquals("C004", GlobalVar.user.kode_pel)
        assertEquals("081234567804", pref.getString(app.getString(R.string.USERNAME), ""))
    }

    @Test
    fun categoryTappedWhileProductsLoadListsItsBrandsAndProducts() {
        val activity = openCatalogue()
        val kategori = catalogueList(activity, 1)
        catalogueList(activity, 3).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The looper is not run until the category is tapped, so ZALCOAT's reply waits in its queue.
        for (i in 0..500) if (server.last("getc_barang_grup")?.form?.get("merk") == "ZALCOAT") break else Thread.sleep(20)
        Thread.sleep(300)
        kategori.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        // The settled lists belong to the tapped category, so the ZALCOAT reply handled afterwards
        // did not replace them.
        assertEquals(listOf("ZALGLOSS", "FERROX"), texts(catalogueList(activity, 3)))
        assertEquals(listOf("ZALGLOSS KAYU & BESI 0.5L", "ZALGLOSS KAYU & BESI 1L", "ZALGLOSS KAYU & BESI 4L", "ZALGLOSS DEMPUL 1KG", "KARTU WARNA"),
            texts(catalogueList(activity, 5)).filter { it.isNotBlank() })
    }

    @Test
    fun signUpFlagsEmptyFieldsAndClosesOnSuccess() {
        val activity = openLogin()
        activity.view<View>(R.id.fr_login_lblDaftar).performClick()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val kode = dialog.v<EditText>(R.id.dialog_signup_txtKode)
        val wa = dialog.v<EditText>(R.id.dialog_signup_txtWa)
        val daftar = dialog.v<View>(R.id.dialog_signup_btnDaftar)
        // Each click flags the first empty field with an error and sends nothing.
        daftar.performClick()
        assertEquals("Masukkan kode pelanggan anda!", kode.error)
        kode.setText("c005")
        daftar.performClick()
        assertEquals("Masukkan nomor WhatsApp anda yang telah terdaftar!", wa.error)
        assertNull(server.last("setc_signup"))

        wa.setText("081299999999")
        daftar.performClick()
        // A number that does not match the customer code shows a toast and keeps the dialog open.
        toast("Nomor WhatsApp tidak sesuai dengan data pelanggan C005.")
        assertTrue(dialog.isShowing)

        wa.setText("081234567805")
        daftar.performClick()
        toast("Pendaftaran berhasil. Password sementara dikirim melalui WhatsApp ke 081234567805.")
        // The code typed as c005 is sent upper-cased, and the form has exactly the key, user and
        // kode_pel fields.
        assertEquals(mapOf("key" to GlobalVar.key, "user" to "081234567805", "kode_pel" to "C005"), server.last("setc_signup")!!.form)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun forgotPasswordNeedsUserAndConfirmation() {
        val activity = openLogin()
        activity.view<EditText>(R.id.fr_login_txtUser).setText("")
        activity.view<View>(R.id.fr_login_lblForgot).performClick()
        // An empty phone number shows a toast before any dialog opens.
        toast("Nomor telepon tidak boleh kosong!")

        activity.view<EditText>(R.id.fr_login_txtUser).setText("081234567801")
        activity.view<View>(R.id.fr_login_lblForgot).performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(confirm.window!!.decorView).contains(
            "Link untuk reset password akan dikirim melalui WhatsApp ke nomor 081234567801"))
        // Nothing is sent until the confirmation's positive button is pressed.
        assertNull(server.last("setc_reset_pass"))
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        toast("Link reset password telah dikirim melalui WhatsApp ke 081234567801.")
        assertEquals("081234567801", server.last("setc_reset_pass")!!.form["user"])
    }
}
