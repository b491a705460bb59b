/*
 * Exercises the account tab of MenuActivity end to end under Robolectric. Each test logs in
 * through loginAs, selects the account item of the bottom navigation, and clicks the tab's rows.
 * It then checks the result through the latest ShadowDialog sheet, the latest toast, the requests
 * recorded by server, GlobalVar, and the token kept in the app's private preferences. Tests that
 * change the session pass through restart, which replays the launch from MainActivity back into a
 * MenuActivity. This shows that the token written to preferences is the one the next launch logs
 * in with.
 */
package com.zalrorix.myindana

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.NumberFormat

/**
 * Robolectric runs the activities on the JVM, so the looper has to be idled by hand, as restart
 * and the receivables loop do.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    private fun openAccount(user: String, pass: String): MenuActivity = openAccount(loginAs(user, pass))

    /**
     * settle runs on both sides of the tab change, so the account fragment's views exist before a
     * test looks them up. The same activity is returned so a test can chain from it.
     */
    private fun openAccount(activity: MenuActivity): MenuActivity {
        settle()
        activity.view<BottomNavigationView>(R.id.menu_btmNavView).selectedItemId = R.id.nav_account
        settle()
        return activity
    }

    /**
     * Throws at once if the id is not in the dialog, rather than failing later on a null view.
     */
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Takes the most recent dialog, which is the sheet the preceding click opened, and fails
     * immediately if it is not showing.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Collects text depth-first from the dialog's whole window, so a sheet's rows and labels are
     * read in layout order.
     */
    private fun dialogTexts(d: Dialog): List<String> {
        val out = arrayListOf<String>()
        fun walk(v: View) {
            // Hidden views and their whole subtrees are skipped, so text in a gone section does
            // not count. Blank TextViews are left out as well.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(d.window!!.decorView)
        return out
    }

    /** Clicks the list row whose title is [title] in the showing sheet. */
    private fun pickRow(d: Dialog, title: String) {
        // Waiting first ensures the row has been bound before the tree is searched. Unlike
        // dialogTexts, the search below does not skip hidden views, and a later match replaces an
        // earlier one.
        waitFor("row $title") { dialogTexts(d).contains(title) }
        var row: View? = null
        fun walk(v: View) {
            // The click goes to the label's parent, the row container, not to the TextView itself.
            if (v is TextView && v.text == title) row = v.parent as View
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(d.window!!.decorView)
        row!!.performClick()
    }

    /**
     * Reads the same preference file and key the app uses, both named by string resources. The !!
     * means the test fails if no token was ever written; an empty string is returned as-is, which
     * the logout tests rely on.
     */
    private fun storedToken(): String {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        return app.getSharedPreferences(app.getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE)
            .getString(app.getString(R.string.TOKEN), null)!!
    }

    /** The app's restart: MainActivity starts a second later, logs in with the stored token and opens MenuActivity. */
    private fun restart(from: MenuActivity): MenuActivity {
        // Advances the main looper by one second so the delayed start of MainActivity has fired
        // before the next started activity is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // MainActivity's token login runs asynchronously, so its start of MenuActivity is waited
        // on rather than read at once.
        waitFor("MenuActivity after the restart") { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(MenuActivity::class.java.name, next!!.component?.className)
        return openAccount(Robolectric.buildActivity(MenuActivity::class.java, next).setup().get())
    }

    @Test
    fun headerAndProfileSheetWithReceivables() {
        val a = openAccount("081234567801", "maju123")
        assertEquals("C001", a.view<TextView>(R.id.fr_m_account_lblKode).text)
        assertEquals("TOKO MAJU JAYA", a.view<TextView>(R.id.fr_m_account_lblNama).text)
        assertEquals("081234567801", a.view<TextView>(R.id.fr_m_account_lblTelp).text)
        assertTrue(server.requests().any { it.endpoint == "get_stored_file" && it.form["img_id"] == "profile_c001" })

        a.view<View>(R.id.fr_m_account_cvProfil).performClick()
        val d = sheet()
        val rv = d.v<RecyclerView>(R.id.btm_sheet_profile_rvData)
        // The sheet's adapter fills asynchronously; the test waits for all 12 rows.
        waitFor("the receivables rows") { rv.adapter?.itemCount == 12 }
        val texts = arrayListOf<String>()
        // A RecyclerView lays out only rows near the visible area, so each position is scrolled to
        // and the looper idled before the sheet's text is collected. Duplicate texts from
        // overlapping screens are harmless because only containment is checked.
        for (i in 0 until 12) {
            rv.scrollToPosition(i)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            texts += dialogTexts(d)
        }
        // The expected total is 2750000 + 1200000 + 480000 + 1400000 = 5830000. It is formatted
        // with the default locale's NumberFormat, the same way the limit of 50000000 is, so the
        // grouping separator follows the runtime locale and is not hard-coded.
        for (t in listOf("NAMA", "TOKO MAJU JAYA", "JL. RAYA DARMO 12", "SURABAYA / JAWA TIMUR", "60241",
                "PT MAJU JAYA ABADI", "Rp " + NumberFormat.getNumberInstance().format(50000000L),
                "JT TEMPO", "MARKETING", "BUDI SANTOSO",
                "Rp " + NumberFormat.getNumberInstance().format(2750000L + 1200000 + 480000 + 1400000)))
            assertTrue("$t in $texts", texts.contains(t))
        // getc_total_piutang must be asked for the logged-in customer's kode_pel, C001.
        assertEquals("C001", server.last("getc_total_piutang")?.form?.get("kode_pel"))
        assertTrue(d.v<View>(R.id.btm_sheet_profile_imgFoto).isShown)
    }

    @Test
    fun changePasswordTellsErrorFromSuccess() {
        val a = openAccount("081234567801", "maju123")
        a.view<View>(R.id.fr_m_account_clPass).performClick()
        val d = sheet()
        val save = d.v<View>(R.id.btm_sheet_pass_btnSimpan)
        // A mismatched confirmation keeps save disabled, and matching text enables it, so the
        // check happens as the text changes.
        d.v<EditText>(R.id.btm_sheet_pass_txtNewPass).setText("abc")
        d.v<EditText>(R.id.btm_sheet_pass_txtReNewPass).setText("abd")
        assertFalse(save.isEnabled)
        d.v<EditText>(R.id.btm_sheet_pass_txtReNewPass).setText("abc")
        assertTrue(save.isEnabled)
        // The three-character password passes the client's check and is refused by the server. The
        // waitFor label expects the server's error toast, and the sheet stays open.
        save.performClick()
        waitFor("the server's error") { ShadowToast.getTextOfLatestToast() == "Password minimal 6 karakter." }
        assertTrue(d.isShowing)

        // An eight-character password succeeds: the success toast shows, the sheet closes, and
        // setc_password carried the new value in pass.
        d.v<EditText>(R.id.btm_sheet_pass_txtNewPass).setText("rahasia1")
        d.v<EditText>(R.id.btm_sheet_pass_txtReNewPass).setText("rahasia1")
        save.performClick()
        waitFor("the success") { ShadowToast.getTextOfLatestToast() == "Password berhasil diganti." }
        assertFalse(d.isShowing)
        assertEquals("rahasia1", server.last("setc_password")?.form?.get("pass"))
    }

    @Test
    fun switchAccountStoresThePickedTokenAndRestartsIntoIt() {
        val a = openAccount("081234567801", "maju123")
        // The group list is fetched for the login user as soon as the tab opens, which is what
        // makes the switch row visible.
        assertEquals("081234567801", server.last("getc_group_account")?.form?.get("user"))
        assertTrue(a.view<View>(R.id.fr_m_account_clAkun).isShown)
        a.view<View>(R.id.fr_m_account_clAkun).performClick()
        val d = sheet()
        pickRow(d, "C001 - TOKO MAJU JAYA")
        // Picking the account already in use only shows a toast, and the sheet stays open for
        // another choice.
        assertEquals("Akun masih sama", ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)

        pickRow(d, "C002 - TOKO MAJU JAYA 2")
        // The chosen account's token must be both in GlobalVar and in preferences before the
        // restart, since restart logs in from preferences alone.
        val picked = GlobalVar.list_user.first { it.kode_pel == "C002" }.token
        assertEquals(picked, storedToken())
        assertEquals(picked, GlobalVar.token)

        val b = restart(a)
        assertEquals("C002", GlobalVar.user.kode_pel)
        assertEquals("C002", b.view<TextView>(R.id.fr_m_account_lblKode).text)
        assertEquals("TOKO MAJU JAYA 2", b.view<TextView>(R.id.fr_m_account_lblNama).text)
    }

    @Test
    fun searchAccountForPercentUser() {
        val a = openAccount("081234567800", "admin123")
        // "%" users get the search row, and neither the password row nor the switch row.
        assertFalse(a.view<View>(R.id.fr_m_account_clPass).isShown)
        assertFalse(a.view<View>(R.id.fr_m_account_clAkun).isShown)
        // This user's sheet searches accounts instead of listing a fixed group.
        a.view<View>(R.id.fr_m_account_clCariAkun).performClick()
        val d = sheet()
        val search = d.v<View>(R.id.btm_sheet_search2_btnSearch)
        // Two letters are rejected before any waiting, so the toast is checked immediately after
        // the click.
        d.v<EditText>(R.id.btm_sheet_search2_txtSearch).setText("si")
        search.performClick()
        assertEquals("Dibutuhkan minimal 3 huruf untuk pencarian data.", ShadowToast.getTextOfLatestToast())

        d.v<EditText>(R.id.btm_sheet_search2_txtSearch).setText("sinar")
        search.performClick()
        pickRow(d, "C004 - TOKO SINAR BARU")
        // The search text "sinar" reaches the server as SINAR, so the query is upper-cased before
        // it is sent.
        assertEquals("SINAR", server.last("getc_group_account")?.form?.get("filter"))
        assertEquals("C004", GlobalVar.user.kode_pel)
        assertEquals(GlobalVar.token, storedToken())

        restart(a)
        assertEquals("C004", GlobalVar.user.kode_pel)
    }

    @Test
    fun privacySosmedAndHistoryLinks() {
        val a = openAccount("081234567801", "maju123")
        val shadow = shadowOf(a)
        a.view<View>(R.id.fr_m_account_clPrivasi).performClick()
        assertEquals("https://zalrorix.example/privacy", shadow.nextStartedActivity.dataString)

        // The social cards appear only after loading, so the test waits for the fifth card before
        // clicking any of them.
        waitFor("the social cards") { a.view<View>(R.id.fr_m_account_cvSM5).isShown }
        assertNotNull(a.view<android.widget.ImageView>(R.id.fr_m_account_imgSM1).drawable)
        a.view<View>(R.id.fr_m_account_cvSM1).performClick()
        val link = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://instagram.com/zalrorix.id", link.dataString)
        a.view<View>(R.id.fr_m_account_cvSM5).performClick()
        assertEquals("https://zalrorix.example", shadow.nextStartedActivity.dataString)

        // opens clicks a history row, checks that the nav graph moved to the expected destination,
        // then pops back so the next row is clicked from the account tab.
        val nav = Navigation.findNavController(a, R.id.menu_container)
        fun opens(row: Int, dest: Int) {
            a.view<View>(row).performClick()
            settle()
            assertEquals(dest, nav.currentDestination?.id)
            nav.popBackStack()
            settle()
        }
        opens(R.id.fr_m_account_clHistOrder, R.id.fr_listOrder)
        opens(R.id.fr_m_account_clHistInv, R.id.fr_listInvoice)
    }

    @Test
    fun logoutClearsTheSession() {
        val a = openAccount("081234567801", "maju123")
        val token = GlobalVar.token
        a.view<View>(R.id.fr_m_account_clLogout).performClick()
        // These three checks run straight after the click, with no wait, so the session is cleared
        // locally before the logout request completes. Preferences keep an empty string rather
        // than losing the key.
        assertEquals("", GlobalVar.user.kode_pel)
        assertEquals("", GlobalVar.token)
        assertEquals("", storedToken())
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The logout request is sent asynchronously and must carry the token from before the
        // clear, saved in token above.
        waitFor("setc_logout") { server.last("setc_logout") != null }
        assertEquals(token, server.last("setc_logout")!!.token)

        // After logout MainActivity shows its own bottom navigation, the home for a user who is
        // not logged in.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor("the logged-out home") { main.view<View>(R.id.main_btmNavView).isShown }

        // The next customer, with one account, gets their own group list: no switch row.
        val b = openAccount("081234567804", "sinar123")
        assertEquals("081234567804", server.last("getc_group_account")?.form?.get("user"))
        assertFalse(b.view<View>(R.id.fr_m_account_clAkun).isShown)
    }

    @Test
    fun deleteAccountAsksThenEndsTheSession() {
        val a = openAccount("081234567804", "sinar123")
        a.view<View>(R.id.fr_m_account_btnHapus).performClick()
        // Deleting asks first; only the positive button of the AlertDialog goes on.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogTexts(dialog).contains("Apakah anda akan menghapus akun MyZalrorix ini?"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The session ends only after the delete request is answered, so the test waits on the
        // token rather than checking it at once.
        waitFor("the session to end") { GlobalVar.token == "" }
        assertEquals("C004", server.last("setc_delete_account")?.form?.get("kode_pel"))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Anda berhasil menghapus akun!"))
        assertEquals("", GlobalVar.user.kode_pel)
        assertEquals("", storedToken())
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun searchAccountShowsTheServersError() {
        val a = openAccount("081234567800", "admin123")
        a.view<View>(R.id.fr_m_account_clCariAkun).performClick()
        val d = sheet()
        d.v<EditText>(R.id.btm_sheet_search2_txtSearch).setText("sinar")
        // An invalid token makes the search request fail at the server. The test then expects the
        // session-ended toast and the progress bar hidden again.
        GlobalVar.token = "expired"
        d.v<View>(R.id.btm_sheet_search2_btnSearch).performClick()
        waitFor("the server's error") { ShadowToast.getTextOfLatestToast() == "Sesi anda telah berakhir, silakan login kembali." }
        assertFalse(d.v<View>(R.id.btm_sheet_search2_rvProgressBar).isShown)
    }
}
