/*
 * Drives the menu's home screen under Robolectric after a login as the first seeded customer. It
 * checks the home labels, the points sheet with its paged history, the order history list with its
 * filter dialog, and the payment history with its virtual-account and paid-invoice dialogs. Tests
 * tap the views a user would touch and let queued work run with settle(). They then read what the
 * latest dialog shows and what the test server recorded. The helpers walk dialog view trees and
 * force RecyclerView layouts, so rows below the first screen exist as views.
 */
package com.zalrorix.myindana

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.NumberFormat

@RunWith(RobolectricTestRunner::class)
class MenuHomeTest : AppTest() {
    /**
     * Looks up the controller of the menu_container host, so a test can read or change the current
     * destination.
     */
    private fun nav(a: MenuActivity) = Navigation.findNavController(a, R.id.menu_container)
    /**
     * Robolectric keeps the most recently shown dialog, and every helper here reads that one. A
     * test must therefore hold on to a dialog before opening another over it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!
    /**
     * Collects the non-blank texts of the dialog's shown TextViews in depth-first view order, so
     * tests can check both presence and relative order.
     */
    private fun Dialog.texts(): List<String> {
        val out = arrayListOf<String>()
        fun walk(v: View) {
            // A hidden view stops the walk, so no text inside a gone or invisible container is
            // counted.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window!!.decorView)
        return out
    }
    /** Lays the list out tall enough to hold all its rows, as a scroll through it would show them. */
    private fun RecyclerView.tall() = apply { measure(0, 0); layout(0, 0, 1080, 6000) }
    /**
     * Lays the list out first so the row at pos has a bound holder. A position that still has no
     * holder ends in a NullPointerException from the !!.
     */
    private fun RecyclerView.click(pos: Int) = tall().findViewHolderForAdapterPosition(pos)!!.itemView.performClick()

    @Test
    fun newsRotationEndsWithTheScreen() {
        loginAs("081234567801", "maju123")
        settle()
        // Logs in and settles first, so the menu screen exists before the inherited timer check
        // runs on MenuActivity.
        timerEndsWithTheScreen(MenuActivity::class.java)
    }

    @Test
    fun homeShowsCustomerSalesPointsAndPointHistory() {
        val activity = loginAs("081234567801", "maju123")
        settle()
        assertEquals(R.id.nav_home, nav(activity).currentDestination?.id)
        assertEquals("C001 - TOKO MAJU JAYA", activity.view<TextView>(R.id.fr_m_home_lblNamaPel).text)
        assertEquals("Versi ${GlobalVar.app_ver}", activity.view<TextView>(R.id.fr_m_home_lblVer).text)
        assertEquals("Selamat Datang di MyZalrorix", activity.view<TextView>(R.id.fr_m_home_lblTitle).text)
        assertEquals("0812-3456-7000", activity.view<TextView>(R.id.fr_m_home_lblWA).text)
        assertTrue(activity.view<View>(R.id.fr_m_home_imgNews).isShown)
        // The month label must be one word followed by a four-digit year. The total must be an Rp
        // amount grouped with dots.
        assertTrue(activity.view<TextView>(R.id.fr_m_home_lblOzBulan).text.matches(Regex("\\w+ \\d{4}")))
        assertTrue(activity.view<TextView>(R.id.fr_m_home_lblOzTotal).text.matches(Regex("Rp [0-9.]+")))
        activity.view<View>(R.id.fr_m_home_cvWA).performClick()
        // The WhatsApp card opens a link built from the shown number: the dashes are dropped and
        // the leading 0 is replaced by 62.
        assertEquals("https://wa.me/6281234567000", shadowOf(activity).nextStartedActivity.dataString)

        // points: the balance of the seeded ledger, then its history 30 rows a page
        val balance = JsonParser.parseString(File("stubs/data/seed.json").readText()).asJsonObject["poin"].asJsonArray
            .map { it.asJsonObject }.filter { it["kode_pel"].asString == "C001" }
            .sumOf { (it["qty_in"]?.asInt ?: 0) - (it["qty_out"]?.asInt ?: 0) }
        // Formats with the JVM default locale's grouping, so it matches only if the app groups the
        // same way. For example, C001 rows with qty_in 100 and qty_out 30 give 70 Poin, and a
        // missing field counts as 0.
        val poin = NumberFormat.getIntegerInstance().format(balance) + " Poin"
        assertEquals(poin, activity.view<TextView>(R.id.fr_m_home_lblPoin).text)
        activity.view<View>(R.id.fr_m_home_cvPoin).performClick()
        settle()
        val sheet = dialog()
        assertTrue(sheet.isShowing)
        assertTrue("Riwayat Poin" in sheet.texts())
        val rv = sheet.v<RecyclerView>(R.id.btm_sheet_bayar_pending_rvData)
        // The first history page holds 30 rows.
        assertEquals(30, rv.adapter!!.itemCount)
        rv.scrollToPosition(29) // past the fifth-from-last row in one go
        settle()
        // Reaching the end requests page index 1, the first having been 0. That page adds 7 rows,
        // taking the count from 30 to 37.
        assertEquals("1", server.last("getc_point_data")!!.form["page"])
        assertEquals(37, rv.adapter!!.itemCount)
        // Loading more history must leave the home balance label unchanged.
        assertEquals(poin, activity.view<TextView>(R.id.fr_m_home_lblPoin).text)
    }

    @Test
    fun orderHistoryListsFiltersAndShowsAnOrder() {
        val activity = loginAs("081234567801", "maju123")
        settle()
        activity.view<View>(R.id.fr_m_home_clRPesan).performClick()
        settle()
        assertEquals(R.id.fr_listOrder, nav(activity).currentDestination?.id)
        // The user's own order endpoint must be requested before the order list endpoint.
        assertTrue(server.requests().indexOfFirst { it.endpoint == "getc_barang_order_my" } <
                server.requests().indexOfFirst { it.endpoint == "getc_barang_order" })
        val rv = activity.view<RecyclerView>(R.id.fr_list_order_rvData)
        // Forces a tall layout so rows below the first screen are bound and visibleTexts can see
        // them.
        rv.tall()
        assertTrue(visibleTexts(activity).containsAll(listOf("Riwayat Pesanan", "SO-0101", "FJ-C001-101", "SO-0103")))
        val shown = visibleTexts(activity)
        // SO-0101 must be listed above FJ-C001-101.
        assertTrue(shown.indexOf("SO-0101") < shown.indexOf("FJ-C001-101"))

        // the order's sheet: its lines, total, the user's two discounts and netto
        rv.click(0)
        settle()
        // Tapping the first row requests that order's lines by its code.
        assertEquals("SO-0101", server.last("getc_barang_order_data")!!.form["kode_order"])
        dialog().v<RecyclerView>(R.id.btm_sheet_order_data_rvData).tall()
        val texts = dialog().texts()
        assertTrue(texts.containsAll(listOf("SO-0101", "Total Pembelian", "Diskon 1", "Diskon 2", "Netto")))
        // Parses the Rp amounts in view order with their comma grouping stripped. The last four
        // are the total, Diskon 1, Diskon 2 and netto.
        val rp = texts.filter { it.startsWith("Rp ") }.map { it.removePrefix("Rp ").replace(",", "").toInt() }
        val (total, d1, d2, netto) = rp.takeLast(4)
        // The rule asserted: Diskon 1 is 10% of the total and Diskon 2 is 5% of what remains, both
        // truncated by integer division. A total of 187,000 gives 18,700, then 8,415, and a netto
        // of 159,885.
        assertEquals(total / 10, d1)
        assertEquals((total - d1) * 5 / 100, d2)
        assertEquals(total - d1 - d2, netto)
        dialog().dismiss()

        // filter: cancelled orders in a manual period picked with the date picker
        activity.view<View>(R.id.menu_btnHeader1).performClick()
        val filter = dialog()
        filter.v<View>(R.id.dialog_order_filter_btnStatus).performClick()
        (dialog() as AlertDialog).listView.let { it.performItemClick(it, 3, 3) }
        // Later steps use the saved filter reference, because the latest-dialog lookup still
        // points at this list dialog.
        dialog().dismiss()
        assertEquals("Dibatalkan", filter.v<TextView>(R.id.dialog_order_filter_lblStatus).text)
        filter.v<View>(R.id.dialog_order_filter_rbManual).performClick()
        filter.v<View>(R.id.dialog_order_filter_lblTglAwal).performClick()
        val picker = dialog() as android.app.DatePickerDialog
        // DatePicker months are zero-based, so 0 is January.
        picker.updateDate(2020, 0, 1)
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
        // Runs the picker's callback queued on the main looper before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01 Jan 2020", filter.v<TextView>(R.id.dialog_order_filter_lblTglAwal).text)
        filter.v<View>(R.id.dialog_order_filter_btnASubmit).performClick()
        settle()
        val sent = server.last("getc_barang_order")!!.form
        assertEquals("2", sent["status"])
        assertEquals("01 Jan 2020", sent["tgl_awal"])
        rv.tall()
        // With the filter applied, the list must include SO-0103 and SO-0081 and no longer show
        // FJ-C001-101.
        assertTrue(visibleTexts(activity).containsAll(listOf("SO-0103", "SO-0081")))
        assertTrue("FJ-C001-101" !in visibleTexts(activity))
    }

    @Test
    fun paymentHistoryShowsVirtualAccountAndPaidInvoices() {
        val activity = loginAs("081234567801", "maju123")
        settle()
        activity.view<View>(R.id.fr_m_home_clRBayar).performClick()
        settle()
        assertEquals(R.id.fr_listInvoice, nav(activity).currentDestination?.id)
        val rv = activity.view<RecyclerView>(R.id.fr_list_invoice_rvData)
        rv.tall()
        assertTrue(visibleTexts(activity).containsAll(listOf("Riwayat Pembayaran", "Menunggu Pembayaran", "Diterima")))

        // the newest payment waits on a virtual account: its dialog copies the number
        rv.click(0)
        // The pending row opens its dialog without a settle, so the dialog is read straight away.
        val va = dialog()
        assertTrue(va.texts().containsAll(listOf("393583456780108", "FJ-C001-099", "Rp 654,500")))
        va.v<View>(R.id.dialog_bayar_pending_btnVA).performClick()
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the bare VA number, with no label, into the clipboard's first item.
        assertEquals("393583456780108", clip.primaryClip!!.getItemAt(0).text)
        va.v<View>(R.id.dialog_bayar_pending_btnClose).performClick()

        // a paid payment lists the invoices it paid
        rv.click(2)
        settle()
        // Opening a paid payment fetches its detail by payment code. Its dialog then lists the
        // invoices it paid with their amounts.
        assertEquals("PB-0005", server.last("getc_pembayaran_detail")!!.form["kode_bayar"])
        assertTrue(dialog().texts().containsAll(listOf("PB-0005", "FJ-C001-093", "Rp 1,750,000", "FJ-C001-095")))
        dialog().dismiss()

        // opened with isShow = true, the newest pending payment's dialog opens by itself
        nav(activity).navigate(R.id.fr_listInvoice, bundleOf("isShow" to true))
        settle()
        // Navigating to the same destination with the flag shows the pending payment's dialog
        // without a tap.
        assertTrue(dialog().isShowing)
        assertTrue("393583456780108" in dialog().texts())
    }
}
