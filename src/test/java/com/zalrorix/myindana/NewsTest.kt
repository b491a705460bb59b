/*
 * Checks the drawer-based home reached through the bottom navigation. It covers the header and the
 * drawer's points, profile, password, account-switch, orders, invoices, update, logout and delete
 * items, plus the notification permission request. open() logs in, selects the bottom item and
 * settles. pick() then opens the drawer, waits out its slide, lays out the menu list and taps the
 * item by its visible title, so a hidden item fails the test instead of being clicked. Tests read
 * results from the latest dialog, the test server's recorded requests, toasts, started intents and
 * GlobalVar.
 */
package com.zalrorix.myindana

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.Adapters.ProfileAdapter
import com.zalrorix.myindana.Adapters.TagihanAdapter
import com.zalrorix.myindana.AppTest.Companion.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older drawer home (NewsFragment), opened from the bottom navigation's Beranda item. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {
    /**
     * Logs in as the first seeded customer and switches the bottom navigation to the news
     * destination. settle() lets the fragment load before tests touch its views.
     */
    private fun open(): MenuActivity {
        val activity = loginAs("081234567801", "maju123")
        activity.view<BottomNavigationView>(R.id.menu_btmNavView).selectedItemId = R.id.newsFragment
        settle()
        return activity
    }

    private fun MenuActivity.nav() = view<NavigationView>(R.id.fr_news_navView)
    /**
     * Reads a text from the first header view, and throws when the header lacks that id.
     */
    private fun MenuActivity.header(id: Int) = nav().getHeaderView(0).findViewById<TextView>(id)!!.text.toString()
    /** Opens the drawer and taps the item showing [id]'s title, as a user does: a hidden item has no view. */
    private fun MenuActivity.pick(id: Int) {
        // The menu icon opens the drawer.
        view<View>(R.id.fr_news_imgMenu).performClick()
        // The drawer slides in over the next frames; the last one places it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // computeScroll applies the drawer's settled position, so its content counts as shown.
        view<View>(R.id.fr_news_drawerLayout).computeScroll()
        val title = nav().menu.findItem(id).title.toString()
        // NavigationView keeps its items in a RecyclerView at child 0. A 4000-pixel layout lets
        // items far down the menu be bound so the walk can reach them.
        val list = nav().getChildAt(0) as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        var item: View? = null
        fun walk(v: View) {
            // The parent of the matching TextView is the row that takes the click. A later match
            // overwrites an earlier one, so the last visible TextView with that title wins.
            if (v is TextView && v.isShown && v.text.toString() == title) item = v.parent as View
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        // Fails, naming the title, when the item is hidden or absent.
        assertNotNull("a visible '$title' item", item)
        item!!.performClick()
        settle()
    }

    /**
     * Returns the most recent dialog, so callers must hold on to a sheet before opening another
     * over it.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Gathers shown, non-blank texts depth-first. A hidden view hides its whole subtree.
     */
    private fun texts(d: Dialog): List<String> {
        val out = arrayListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(d.window!!.decorView)
        return out
    }
    /**
     * Clicks, then settles, so the click's requests and queued UI work finish before the next
     * step.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick().also { settle() }
    private fun Dialog.rv(id: Int) = findViewById<RecyclerView>(id)!!
    /**
     * Lays the list out at 1080x1920 before looking up the holder. A row outside that height has
     * no holder and the !! throws, which is why callers scroll or lay out taller first.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun headerTitleAndPesanOpenTheCatalogue() {
        val activity = open()
        assertEquals("Hello, Welcome", activity.header(R.id.head_nav_draw_lblTitle))
        assertEquals("Ver " + GlobalVar.app_ver, activity.header(R.id.head_nav_draw_lblVersion))
        assertEquals("TOKO MAJU JAYA (C001)", activity.header(R.id.head_nav_draw_lblSubtitle))
        assertEquals("Selamat Datang di MyZalrorix", activity.view<TextView>(R.id.fr_news_lblTitle).text)
        assertTrue(activity.view<ImageView>(R.id.fr_news_imgHome).isShown)
        // The header photo must have a drawable set.
        assertNotNull(activity.nav().getHeaderView(0).findViewById<ImageView>(R.id.head_nav_draw_imgFoto)!!.drawable)

        activity.view<View>(R.id.fr_news_clPesan).performClick()
        settle()
        // The Pesan card navigates to the catalogue destination, homeFragment.
        assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.menu_container).currentDestination?.id)
    }

    @Test
    fun pointTitleAndPagedHistory() {
        val activity = open()
        val balance = server.last("getc_point_data") // none yet: the title comes from getc_poin
        assertEquals(null, balance)
        val title = activity.nav().menu.findItem(R.id.menu_home_point).title.toString()
        // The title must read My Poin with a grouped number. The regex alone would also accept
        // zero, hence the second check.
        assertTrue(title, Regex("My Poin: [0-9.,]+").matches(title) && title != "My Poin: 0")

        activity.pick(R.id.menu_home_point)
        val d = sheet()
        assertTrue(texts(d).contains("Riwayat Poin"))
        val rv = d.rv(R.id.btm_sheet_bayar_pending_rvData)
        assertEquals(30, rv.adapter!!.itemCount)
        // Opening the sheet loads page 0 of the history.
        assertEquals("0", server.last("getc_point_data")!!.form["page"])
        // Binds the rows once before scrolling, so the list has a layout to scroll from.
        rv.row(0)
        rv.scrollToPosition(29) // past the fifth-from-last row in one go
        // Lays out again after the scroll so the list sees the new position. Page 1 then adds 7
        // rows, taking 30 to 37.
        rv.layout(0, 0, 1080, 1920)
        settle()
        assertEquals("1", server.last("getc_point_data")!!.form["page"])
        assertEquals(37, rv.adapter!!.itemCount)
    }

    @Test
    fun profileSheetShowsPhotoAndReceivables() {
        val activity = open()
        activity.pick(R.id.menu_home_profile)
        val d = sheet()
        // Reads the adapter's row keys rather than the views, so rows off screen count too.
        val rows = (d.rv(R.id.btm_sheet_profile_rvData).adapter as ProfileAdapter).listData.map { it.kode }
        assertTrue(rows.toString(), rows.containsAll(listOf("NAMA", "PLAFON", "PIUTANG", "SISA PIUTANG")))
        // The profile sheet must have asked for the receivables total.
        assertNotNull(server.last("getc_total_piutang"))
        assertNotNull(d.findViewById<ImageView>(R.id.btm_sheet_profile_imgFoto)!!.drawable)
    }

    @Test
    fun changePasswordTellsErrorFromSuccess() {
        val activity = open()
        activity.pick(R.id.menu_home_pass)
        val d = sheet()
        fun type(p: String) {
            d.findViewById<EditText>(R.id.btm_sheet_pass_txtNewPass)!!.setText(p)
            d.findViewById<EditText>(R.id.btm_sheet_pass_txtReNewPass)!!.setText(p)
            d.findViewById<View>(R.id.btm_sheet_pass_btnSimpan)!!.performClick()
            settle()
        }
        type("abc")
        // A 3-character password is refused with a toast and the sheet stays open. The toast
        // states a minimum of 6.
        assertEquals("Password minimal 6 karakter.", ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        type("baru123")
        // The accepted password goes out as pass. The success toast then shows and the sheet
        // closes.
        assertEquals("baru123", server.last("setc_password")!!.form["pass"])
        assertEquals("Password berhasil diganti.", ShadowToast.getTextOfLatestToast())
        assertFalse(d.isShowing)
    }

    @Test
    fun changeAccountMakesThePickTheSessionAndBack() {
        val activity = open()
        fun switchTo(kode: String) {
            activity.pick(R.id.menu_home_change)
            // Finds the account's row by its index in GlobalVar.list_user, so the test relies on
            // the sheet listing accounts in that order.
            sheet().rv(R.id.btm_sheet_order_data_rvData).row(GlobalVar.list_user.indexOfFirst { it.kode_pel == kode }).performClick()
            settle()
            // The follow-up login request must carry the picked account's token.
            assertEquals(GlobalVar.list_user.first { it.kode_pel == kode }.token, server.last("getc_login")!!.token)
        }
        switchTo("C002")
        assertEquals("C002", GlobalVar.user.kode_pel)
        assertEquals("TOKO MAJU JAYA 2 (C002)", activity.view<TextView>(R.id.fr_news_lblNama).text)
        assertEquals("TOKO MAJU JAYA 2 (C002)", activity.header(R.id.head_nav_draw_lblSubtitle))
        assertFalse(activity.nav().menu.findItem(R.id.menu_home_point).isVisible) // C002 has no points

        switchTo("C001")
        assertEquals("C001", GlobalVar.user.kode_pel)
        assertEquals("TOKO MAJU JAYA (C001)", activity.header(R.id.head_nav_draw_lblSubtitle))
        // After switching back to C001, the points item is visible again and opens its sheet.
        activity.pick(R.id.menu_home_point)
        assertTrue(texts(sheet()).contains("Riwayat Poin"))
    }

    @Test
    fun ordersSheetFiltersPagesAndOpensAnOrder() {
        val activity = open()
        activity.pick(R.id.menu_home_order)
        // Opening the orders sheet requests the user's own orders and page 0 of the order list.
        assertNotNull(server.last("getc_barang_order_my"))
        assertEquals("0", server.last("getc_barang_order")!!.form["page"])
        val d = sheet()
        val rv = d.rv(R.id.btm_sheet_order_rvData)
        assertTrue(rv.adapter!!.itemCount > 0)
        // Binds rows at phone size, then lays them out again 20000 pixels tall, so rows deep in
        // the list are bound before their texts are read.
        fun rows(): List<String> { rv.row(0); rv.layout(0, 0, 1080, 20000); return texts(d) }
        assertFalse(rows().contains("FJ-C001-050")) // five months back: outside the default range

        // A start date picked in the filter reloads the list from it.
        d.click(R.id.btm_sheet_order_btnFilter)
        val filter = sheet()
        filter.click(R.id.dialog_order_filter_rbManual)
        filter.click(R.id.dialog_order_filter_lblTglAwal)
        // The first day of the month five months back. A run in July, for example, gives the first
        // of February, and the filtered list must then contain FJ-C001-050.
        val start = java.time.LocalDate.now().minusMonths(5).withDayOfMonth(1)
        (sheet() as android.app.DatePickerDialog).run {
            // monthValue is 1-based and the picker's month is 0-based, hence the minus one.
            updateDate(start.year, start.monthValue - 1, 1)
            getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        settle()
        // Uses dd MMM yyyy with English month abbreviations, the form that both the label and the
        // request carry.
        val picked = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH).format(start)
        assertEquals(picked, filter.findViewById<TextView>(R.id.dialog_order_filter_lblTglAwal)!!.text)
        filter.click(R.id.dialog_order_filter_btnASubmit)
        // The request sends the start date in the same text form as the label.
        assertEquals(picked, server.last("getc_barang_order")!!.form["tgl_awal"])
        assertTrue(rows().contains("FJ-C001-050"))

        // The first row opens the order's detail sheet, which requests getc_barang_order_data.
        rv.row(0).performClick()
        settle()
        assertNotNull(server.last("getc_barang_order_data"))
        assertTrue(sheet().findViewById<View>(R.id.btm_sheet_order_data_rvData)!!.isShown)
    }

    @Test
    fun invoicesListPdfAndPendingVa() {
        val activity = open()
        activity.pick(R.id.menu_home_inv)
        assertNotNull(server.last("getc_tagihan"))
        val d = sheet()
        val bills = d.rv(R.id.btm_sheet_inv_rvData)
        // Locates the invoice in the adapter's data, since rows are reached by position.
        val i = (bills.adapter as TagihanAdapter).listData.indexOfFirst { it.kode_inv == "FJ-C001-101" }
        assertEquals("1", d.findViewById<TextView>(R.id.btm_sheet_inv_lblPending)!!.text) // one of seven waits

        // Scrolls before binding, so the position falls inside the 1920-pixel layout that row()
        // uses.
        bills.scrollToPosition(i)
        bills.row(i).findViewById<View>(R.id.rv_invoice_btnKwitansi)!!.performClick()
        // The receipt button opens a download dialog. Its image starts the PDF request for that
        // invoice, followed by a viewer intent of type application/pdf.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_inv_dl_imgInv)!!.performClick()
        settle()
        assertEquals("FJ-C001-101", server.last("getc_faktur_pdf")!!.form["id"])
        assertEquals("application/pdf", shadowOf(activity).nextStartedActivity.type)

        // The pending card opens the list of waiting payments. Its first row opens a dialog
        // showing a VA number with the prefix the assertion checks.
        d.findViewById<View>(R.id.btm_sheet_inv_cvPending)!!.performClick()
        settle()
        val pending = sheet()
        val rv = pending.rv(R.id.btm_sheet_bayar_pending_rvData)
        rv.row(0).performClick()
        settle()
        assertTrue(texts(sheet()).toString(), texts(sheet()).any { it.startsWith("39358") })

        // Pay two ticked bills by BCA VA: the sheets close, bills reload, the new VA shows.
        for (k in listOf("FJ-C001-097", "FJ-C001-095")) {
            val j = (bills.adapter as TagihanAdapter).listData.indexOfFirst { it.kode_inv == k }
            bills.scrollToPosition(j)
            // Tapping a bill row ticks it, and the pay button then shows the sum of the ticked
            // bills.
            bills.row(j).performClick()
        }
        // 1,880,000 is the total of the two ticked bills, grouped with commas.
        assertEquals("Bayar (1,880,000)", d.findViewById<TextView>(R.id.btn_sheet_inv_btnBayar)!!.text)
        d.click(R.id.btn_sheet_inv_btnBayar)
        val detail = sheet()
        // Opens the amount dialog, types the amount, confirms, then settles.
        fun amount(a: String) {
            detail.click(R.id.btm_sheet_bayar_detail_btnAmount)
            (sheet() as AlertDialog).run {
                findViewById<EditText>(R.id.dialog_edittext_number_txtData)!!.setText(a)
                getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            settle()
        }
        val lanjut = detail.findViewById<View>(R.id.btm_sheet_bayar_detail_btnSubmit)!!
        val rvDetail = detail.rv(R.id.btm_sheet_bayar_detail_rvData)
        // Taps the check on the first two detail rows, allocating the paid amount to each bill.
        fun allocate() = (0..1).forEach { rvDetail.row(it).findViewById<View>(R.id.rv_bayar_imgCheck)!!.performClick() }
        fun allocated() = (0..1).map { rvDetail.row(it).findViewById<TextView>(R.id.rv_bayar_lblAmount)!!.text.toString() }
        amount("1880000")
        assertFalse(lanjut.isEnabled) // nothing allocated yet
        rvDetail.row(0).findViewById<View>(R.id.rv_bayar_imgCheck)!!.performClick()
        // One allocated bill out of two keeps Lanjut disabled. With both allocated, Rp 0 is left
        // unallocated and the button is enabled.
        assertFalse(lanjut.isEnabled)
        rvDetail.row(1).findViewById<View>(R.id.rv_bayar_imgCheck)!!.performClick()
        assertTrue(lanjut.isEnabled)
        assertEquals("Rp 0", detail.findViewById<TextView>(R.id.btm_sheet_bayar_detail_lblSisa)!!.text)
        val poin = detail.findViewById<View>(R.id.btm_sheet_bayar_detail_cbPoin)!!
        poin.performClick() // ticking the points clears the allocations too
        assertFalse(lanjut.isEnabled)
        // Unticks the points again before the amount changes.
        poin.performClick()
        amount("1000000") // a new amount clears the allocations
        // After a new amount, both rows show 0 and the whole 1,000,000 is unallocated.
        assertEquals(listOf("0", "0"), allocated())
        assertEquals("Rp 1,000,000", detail.findViewById<TextView>(R.id.btm_sheet_bayar_detail_lblSisa)!!.text)
        assertFalse(lanjut.isEnabled)
        // Back at the full 1,880,000, both bills are allocated again before moving on.
        amount("1880000")
        allocate()
        detail.click(R.id.btm_sheet_bayar_detail_btnSubmit)
        val add = sheet()
        add.click(R.id.btm_sheet_bayar_add_btnJenis)
        (sheet() as AlertDialog).listView.run { performItemClick(adapter.getView(1, null, this), 1, 1) }
        add.click(R.id.btm_sheet_bayar_add_btnVa)
        // Picks the first VA entry in the list dialog.
        sheet().rv(R.id.dialog_rv_rvData).row(0).performClick()
        settle()
        // The 1,880,000 paid plus the 4,500 admin fee sent later gives 1,884,500.
        assertEquals("Rp 1,884,500", add.findViewById<TextView>(R.id.btm_sheet_bayar_add_lblTotal)!!.text)
        // Counts getc_tagihan requests, so the test can show the bills reload exactly once after
        // paying.
        fun loads() = server.requests().count { it.endpoint == "getc_tagihan" }
        val before = loads()
        add.click(R.id.btm_sheet_bayar_add_btnSubmit)
        (sheet() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        val form = server.last("setc_pembayaran")!!.form
        assertEquals(listOf("VA_BCA", "1880000", "4500"), listOf(form["jenis"], form["amount"], form["admin_fee"]))
        // json_data must name FJ-C001-097 and contain 1400000 somewhere in it.
        assertTrue(form["json_data"]!!.contains("FJ-C001-097") && form["json_data"]!!.contains("1400000"))
        assertFalse(add.isShowing || detail.isShowing)
        assertEquals(before + 1, loads())
        // The new payment raises the pending count from 1 to 2, and the latest dialog shows its
        // total.
        assertEquals("2", d.findViewById<TextView>(R.id.btm_sheet_inv_lblPending)!!.text)
        assertTrue(texts(sheet()).contains("Rp 1,884,500"))
    }

    @Test
    fun updateChecksAfterTokenAndOpensTheStore() {
        val activity = open()
        assertNotNull(server.last("getc_login"))
        // The update item's badge must not be both shown and non-empty after the login check.
        assertFalse(activity.nav().menu.findItem(R.id.menu_home_update).actionView!!.isShown &&
            (activity.nav().menu.findItem(R.id.menu_home_update).actionView as TextView).text.isNotEmpty())
        activity.pick(R.id.menu_home_update)
        val i = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action)
        // Picking update starts an ACTION_VIEW intent to the store page for the app's package.
        assertEquals("http://play.google.com/store/apps/details?id=com.zalrorix.myindana", i.dataString)
    }

    @Test
    fun logoutAndDeleteAccountEndTheSession() {
        val activity = open()
        activity.pick(R.id.menu_home_logout)
        // Logout sends the customer code, starts MainActivity and clears GlobalVar.token.
        assertEquals("C001", server.last("setc_logout")!!.form["kode_pel"])
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", GlobalVar.token)

        // A fresh login is needed because logout ended the session.
        val again = open()
        again.pick(R.id.menu_home_delete)
        // button1 is the platform id of an AlertDialog's positive button, which confirms the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        settle()
        assertEquals("C001", server.last("setc_delete_account")!!.form["kode_pel"])
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun asksForTheNotificationPermission() {
        val activity = open()
        // The menu must have requested POST_NOTIFICATIONS among its permissions.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }
}
