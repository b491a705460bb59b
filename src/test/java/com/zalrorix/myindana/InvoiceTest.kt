/*
 * Drives the invoice screen of a logged-in customer under Robolectric against the test server,
 * checking both what the screens show and which forms the server received. Each test logs in as
 * the same account through openInvoices, then works through dialogs taken with latest() in the
 * order the code opens them. Lists are read through row(), which first lays a list out tall enough
 * to bind rows beyond the first screen. The payment test follows one flow: ticking bills, the
 * detail sheet, the add-payment sheet, a failing and then a confirmed server call, and the history
 * screen.
 */
package com.zalrorix.myindana

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InvoiceTest : AppTest() {
    /**
     * Logs in, then switches the bottom navigation to the invoice tab, settling after each step so
     * the returned activity already shows the invoice list.
     */
    private fun openInvoices(): MenuActivity {
        val activity = loginAs("081234567801", "maju123")
        settle()
        activity.view<BottomNavigationView>(R.id.menu_btmNavView).selectedItemId = R.id.nav_invoice
        settle()
        return activity
    }

    /**
     * Only the newest dialog is returned, so each lookup must come right after the click that
     * opens its dialog and before any other dialog appears.
     */
    private fun latest(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * The non-null assertion makes a wrong id fail the test at the lookup instead of at a later
     * use.
     */
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

    /** A dialog button; its listener runs from a posted message. */
    private fun press(d: Dialog, which: Int) {
        (if (d is AlertDialog) d.getButton(which) else (d as android.app.AlertDialog).getButton(which)).performClick()
        // The click only posts the listener, so the main looper is idled before the caller reads
        // the result. The cast in the click covers platform dialogs such as DatePickerDialog,
        // which extends android.app.AlertDialog rather than the androidx one.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays the whole list out (the window shows only its first rows). */
    private fun layoutAll(rv: RecyclerView): RecyclerView {
        // Exact specs of 1080 by 6000 pixels make the RecyclerView bind as many rows as fit in
        // 6000 pixels, not just the few that fit the test window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return rv
    }

    /** The row of a list whose text view `id` shows `text`. */
    private fun row(rv: RecyclerView, id: Int, text: String): View {
        // After layout every bound row is a child. first() throws if no row's text view shows the
        // text, which fails the test.
        layoutAll(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(id)?.text == text }
    }

    @Test
    fun billsAndHistoryByPeriodGroupedWithTotal() {
        val activity = openInvoices()
        // The screen opens on bills, not history.
        assertEquals("Tagihan", activity.view<TextView>(R.id.fr_m_invoice_lblJenis).text)
        layoutAll(activity.view(R.id.fr_m_invoice_rvData))
        val texts = visibleTexts(activity)
        // Four unpaid bills under their month headers, then the total of their sisa.
        listOf("FJ-C001-095", "FJ-C001-097", "FJ-C001-101", "FJ-C001-102").forEach { assertTrue(it, it in texts) }
        // FJ-C001-099 is left out of the bills but appears in the history further down.
        assertFalse("FJ-C001-099" in texts)
        assertEquals("Rp 5,830,000", texts[texts.indexOf("Total") + 1])
        // Pay stays disabled until a bill is ticked.
        assertFalse(activity.view<View>(R.id.fr_m_invoice_btnBayar).isEnabled)

        // Filter: history, default period.
        activity.view<View>(R.id.fr_m_invoice_btnFilter).performClick()
        val filter = latest()
        // The status button opens a list dialog. Item 1 selects history, as the label check after
        // submit shows.
        filter.v<View>(R.id.dialog_order_filter_btnStatus).performClick()
        val jenis = latest() as AlertDialog
        jenis.listView.performItemClick(null, 1, 1)
        filter.v<View>(R.id.dialog_order_filter_btnASubmit).performClick()
        settle()
        assertEquals("Riwayat", activity.view<TextView>(R.id.fr_m_invoice_lblJenis).text)
        assertEquals("3 Bulan Terakhir", activity.view<TextView>(R.id.fr_m_invoice_lblPeriode).text)
        // The default period sends an empty start date with the history request.
        assertEquals("", server.last("getc_riwayat_tagihan")!!.form["tgl_awal"])
        layoutAll(activity.view(R.id.fr_m_invoice_rvData))
        var history = visibleTexts(activity)
        assertTrue("FJ-C001-099" in history)
        // History shows no unpaid bill and no total row, and it hides the pay button.
        assertFalse("FJ-C001-101" in history || "Total" in history)
        assertFalse(activity.view<View>(R.id.fr_m_invoice_btnBayar).isShown)

        // Filter again: a start date picked from the calendar.
        activity.view<View>(R.id.fr_m_invoice_btnFilter).performClick()
        val filter2 = latest()
        // Manual mode is chosen before the start-date label is tapped.
        filter2.v<View>(R.id.dialog_order_filter_rbManual).performClick()
        filter2.v<View>(R.id.dialog_order_filter_lblTglAwal).performClick()
        val picker = latest() as DatePickerDialog
        // The start is the first day of the month six months back. Both the label and the request
        // use dd MMM yyyy in English.
        val start = Calendar.getInstance().apply { add(Calendar.MONTH, -6); set(Calendar.DAY_OF_MONTH, 1) }
        // updateDate takes a zero-based month, the same as Calendar.MONTH, so the value passes
        // through unchanged.
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1)
        press(picker, DialogInterface.BUTTON_POSITIVE)
        filter2.v<View>(R.id.dialog_order_filter_btnASubmit).performClick()
        settle()
        val fmt = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        // The period label runs from the picked start to today.
        val period = fmt.format(start.time) + " - " + fmt.format(Calendar.getInstance().time)
        assertEquals(period, activity.view<TextView>(R.id.fr_m_invoice_lblPeriode).text)
        assertEquals(fmt.format(start.time), server.last("getc_riwayat_tagihan")!!.form["tgl_awal"])
        layoutAll(activity.view(R.id.fr_m_invoice_rvData))
        history = visibleTexts(activity)
        assertTrue("FJ-C001-060" in history && "FJ-C001-099" in history)
    }

    @Test
    fun invoicePdfAndTaxDocumentOpenInAViewer() {
        val activity = openInvoices()
        val rv = activity.view<RecyclerView>(R.id.fr_m_invoice_rvData)
        // The cached PDF must match faktur.pdf in this folder byte for byte.
        val files = File("stubs/data/files")

        // No tax document: the invoice PDF opens directly.
        row(rv, R.id.rv_invoice_lblKode, "FJ-C001-102").findViewById<View>(R.id.rv_invoice_btnKwitansi)!!.performClick()
        settle()
        assertEquals("FJ-C001-102", server.last("getc_faktur_pdf")!!.form["id"])
        // nextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after it.
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("application/pdf", pdf.type)
        // The PDF is handed to the viewer as a content URI from the app's FileProvider with read
        // permission granted.
        assertEquals(activity.getString(R.string.file_provider_authority), pdf.data!!.authority)
        assertTrue(pdf.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // single() requires exactly one cached file whose name starts with the invoice code.
        val cached = activity.cacheDir.listFiles()!!.single { it.name.startsWith("FJ-C001-102") }
        assertArrayEquals(File(files, "faktur.pdf").readBytes(), cached.readBytes())

        // With a tax document a chooser offers both.
        row(rv, R.id.rv_invoice_lblKode, "FJ-C001-101").findViewById<View>(R.id.rv_invoice_btnKwitansi)!!.performClick()
        // No settle is needed here, because the chooser is already the latest dialog right after
        // the click.
        val chooser = latest()
        chooser.v<View>(R.id.dialog_inv_dl_imgTax).performClick()
        settle()
        // The tax document is fetched as a stored file by its image id, not through the invoice
        // PDF request.
        assertTrue(server.requests().any { it.endpoint == "get_stored_file" && it.form["img_id"] == "fp_c001_101" })
        val tax = shadowOf(activity).nextStartedActivity
        assertEquals("application/pdf", tax.type)
        assertTrue(activity.cacheDir.listFiles()!!.any { it.name.startsWith("fp_c001_101") })
        // The same chooser stays usable, and its invoice option still goes through the invoice PDF
        // request.
        chooser.v<View>(R.id.dialog_inv_dl_imgInv).performClick()
        settle()
        assertEquals("FJ-C001-101", server.last("getc_faktur_pdf")!!.form["id"])
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun payTickedBillsWithPointsAndTransferProof() {
        val activity = openInvoices()
        val rv = activity.view<RecyclerView>(R.id.fr_m_invoice_rvData)
        // Tapping a row ticks that bill. FJ-C001-097 and FJ-C001-095 together make the 1,880,000
        // on the pay button.
        row(rv, R.id.rv_invoice_lblKode, "FJ-C001-097").performClick()
        row(rv, R.id.rv_invoice_lblKode, "FJ-C001-095").performClick()
        val bayar = activity.view<TextView>(R.id.fr_m_invoice_btnBayar)
        assertTrue(bayar.isEnabled)
        assertEquals("Bayar (1,880,000)", bayar.text)

        // Detail sheet: points, then an amount above total minus points is capped to it.
        bayar.performClick()
        settle()
        val detail = latest()
        val cb = detail.v<CheckBox>(R.id.btm_sheet_bayar_detail_cbPoin)
        // The points checkbox shows the customer's points, 243,000.
        assertEquals("Rp 243,000", cb.text)
        cb.performClick()
        // With points ticked, 1,880,000 minus 243,000 leaves 1,637,000 to pay.
        assertEquals("Rp 1,637,000", detail.v<TextView>(R.id.btm_sheet_bayar_detail_lblSisaInv).text)
        detail.v<View>(R.id.btm_sheet_bayar_detail_btnAmount).performClick()
        val entry = latest() as AlertDialog
        // 1,700,000 is more than 1,637,000, so the amount label shows the capped 1,637,000.
        entry.v<EditText>(R.id.dialog_edittext_number_txtData).setText("1700000")
        press(entry, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Rp 1,637,000", detail.v<TextView>(R.id.btm_sheet_bayar_detail_lblAmount).text)
        val submit = detail.v<View>(R.id.btm_sheet_bayar_detail_btnSubmit)
        // Submit stays off until amount plus points have been allocated to the bills.
        assertFalse(submit.isEnabled)
        // Allocation: each ticked bill takes its sisa from amount plus points.
        val rvDetail = detail.v<RecyclerView>(R.id.btm_sheet_bayar_detail_rvData)
        for (kode in listOf("FJ-C001-097", "FJ-C001-095"))
            // FJ-C001-097 takes its 480,000 and FJ-C001-095 the remaining 1,400,000. Amount plus
            // points (1,637,000 + 243,000 = 1,880,000) is then used up, so the sisa reads Rp 0.
            row(rvDetail, R.id.rv_bayar_lblKode, kode).findViewById<View>(R.id.rv_bayar_imgCheck)!!.performClick()
        assertEquals("Rp 0", detail.v<TextView>(R.id.btm_sheet_bayar_detail_lblSisa).text)
        assertTrue(submit.isEnabled)

        // Add-payment sheet: choose TRANSFER, which needs a proof photo.
        submit.performClick()
        val add = latest()
        // The subtotal is the ticked bills before points, and the total is what is left after
        // points.
        assertEquals("Rp 1,880,000", add.v<TextView>(R.id.btm_sheet_bayar_add_lblSubtotal).text)
        assertEquals("Rp 1,637,000", add.v<TextView>(R.id.btm_sheet_bayar_add_lblTotal).text)
        add.v<View>(R.id.btm_sheet_bayar_add_btnJenis).performClick()
        val types = latest().v<RecyclerView>(R.id.dialog_rv_rvData)
        // Choosing Transfer Bank fetches that payment type's image, which the sheet then shows.
        row(types, R.id.rv_va_lblTitle, "Transfer Bank").performClick()
        settle()
        assertEquals("Transfer Bank", add.v<TextView>(R.id.btm_sheet_bayar_add_lblVa).text)
        assertTrue(add.v<View>(R.id.btm_sheet_bayar_add_imgVa).isShown)
        assertTrue(server.requests().any { it.endpoint == "get_stored_file" && it.form["img_id"] == "pay_transfer" })
        add.v<View>(R.id.btm_sheet_bayar_add_btnSubmit).performClick()
        // Submitting without a proof photo gives only this toast.
        assertEquals("Foto bukti pembayaran belum diupload!", ShadowToast.getTextOfLatestToast())

        // The camera writes its photo where the app asked; the result shows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        add.v<View>(R.id.btm_sheet_bayar_add_btnGambar).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        // The app reads the camera photo from sementara.jpeg in filesDir, so a 40 by 30 JPEG is
        // written there before the result is delivered.
        File(activity.filesDir, "sementara.jpeg").outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // A RESULT_OK result whose Intent carries no data is read as the camera photo. The preview
        // appears once the looper has run.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.v<View>(R.id.btm_sheet_bayar_add_imgGambar).isShown)

        // A gallery photo (a content:// image with a display name) takes the camera photo's place.
        add.v<View>(R.id.btm_sheet_bayar_add_btnGambar).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // This photo is 60 pixels wide, unlike the 40-wide camera photo, so the width of the sent
        // JPEG shows which one was used.
        val photo = File(activity.filesDir, "bukti.jpg")
        photo.outputStream().use { Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val authority = activity.getString(R.string.file_provider_authority)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(activity, authority, photo)))
        shadowOf(Looper.getMainLooper()).idle()

        // A server error keeps the sheet open and shows it.
        val token = GlobalVar.token
        GlobalVar.token = "expired"
        add.v<View>(R.id.btm_sheet_bayar_add_btnSubmit).performClick()
        // Submit first asks for confirmation, and the positive button sends the request.
        press(latest(), DialogInterface.BUTTON_POSITIVE)
        settle()
        assertTrue(add.isShowing)
        val alert = latest() as AlertDialog
        // With the expired token, the server's session message appears in an alert over the
        // still-open sheet.
        assertEquals("Sesi anda telah berakhir, silakan login kembali.", alert.v<TextView>(android.R.id.message).text)
        alert.dismiss()

        // Confirmed: the payment is recorded, the sheets close, the history opens.
        GlobalVar.token = token
        add.v<View>(R.id.btm_sheet_bayar_add_btnSubmit).performClick()
        press(latest(), DialogInterface.BUTTON_POSITIVE)
        settle()
        val form = server.last("setc_pembayaran")!!.form
        assertEquals("TRANSFER", form["jenis"])
        // The amount and the points are sent as plain integer strings without separators.
        // json_data carries each bill's allocation, such as 480000 for FJ-C001-097.
        assertEquals("1637000", form["amount"])
        assertEquals("243000", form["poin"])
        assertTrue(form["json_data"]!!.contains("FJ-C001-097") && form["json_data"]!!.contains("480000"))
        // img64 is the proof photo as Base64 of the JPEG bytes.
        val jpeg = Base64.decode(form["img64"], Base64.DEFAULT)
        // The gallery photo (60 wide) is the one sent.
        assertEquals(60, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width)
        assertFalse(add.isShowing || detail.isShowing)
        val nav = Navigation.findNavController(activity, R.id.menu_container)
        // After success, navigation lands on the invoice list destination with isShow true in its
        // arguments.
        assertEquals(R.id.fr_listInvoice, nav.currentDestination?.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isShow"))
    }

    @Test
    fun pointsToggleAfterAllocationDisablesSubmit() {
        val activity = openInvoices()
        row(activity.view(R.id.fr_m_invoice_rvData), R.id.rv_invoice_lblKode, "FJ-C001-097").performClick()
        activity.view<View>(R.id.fr_m_invoice_btnBayar).performClick()
        settle()
        val detail = latest()
        detail.v<View>(R.id.btm_sheet_bayar_detail_btnAmount).performClick()
        val entry = latest() as AlertDialog
        // 480,000 exactly covers the sisa of FJ-C001-097, so ticking it uses up the amount and
        // enables submit.
        entry.v<EditText>(R.id.dialog_edittext_number_txtData).setText("480000")
        press(entry, DialogInterface.BUTTON_POSITIVE)
        row(detail.v(R.id.btm_sheet_bayar_detail_rvData), R.id.rv_bayar_lblKode, "FJ-C001-097")
            .findViewById<View>(R.id.rv_bayar_imgCheck)!!.performClick()
        val submit = detail.v<View>(R.id.btm_sheet_bayar_detail_btnSubmit)
        assertTrue(submit.isEnabled)
        // Ticking the points clears the allocation, so nothing is allocated to pay.
        detail.v<CheckBox>(R.id.btm_sheet_bayar_detail_cbPoin).performClick()
        // 723,000 is the 480,000 entered plus the 243,000 points, none of it allocated once the
        // tick was cleared.
        assertEquals("Rp 723,000", detail.v<TextView>(R.id.btm_sheet_bayar_detail_lblSisa).text)
        assertFalse(submit.isEnabled)
    }
}
