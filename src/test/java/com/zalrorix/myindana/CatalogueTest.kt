/*
 * Robolectric tests that drive the older catalogue against the stub server. Each test logs in
 * through loginAs, switches the bottom navigation to the news screen and taps its Pesan card to
 * reach the catalogue. From there it taps rows and reads back the bottom sheets and alerts through
 * ShadowDialog.getLatestDialog. Server calls are checked from the stub's request log, with settle
 * after every step so replies land before the next assertion. GlobalVar.listCart is the shared
 * state: tests seed it before opening a screen and read it after ordering.
 */
package com.zalrorix.myindana

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import com.google.gson.Gson
import com.zalrorix.myindana.Models.BarangModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.NumberFormat

/** A tall phone, so the sheets' rows are all laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CatalogueTest : AppTest() {

    /** Logs in and opens the older catalogue (HomeFragment) from the drawer home's Pesan card. */
    private fun openCatalogue(): MenuActivity {
        // loginAs has already stored the token and started MenuActivity; settle waits for the
        // calls that screen makes on start.
        val activity = loginAs("081234567801", "maju123")
        settle()
        fromNews(activity)
        return activity
    }

    /**
     * Each step is followed by settle so the navigation and the catalogue's server replies
     * complete before the caller looks at views. The cart tests also call this to reopen the
     * catalogue after going back, so a reseeded cart is read afresh.
     */
    private fun fromNews(activity: MenuActivity) {
        activity.view<BottomNavigationView>(R.id.menu_btmNavView).selectedItemId = R.id.newsFragment
        settle()
        activity.view<View>(R.id.fr_news_clPesan).performClick()
        settle()
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the !!
     * throws. Callers either rely on the tall window or scroll first, as before row 30 below.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The cast throws if the brand list is given any layout manager other than a grid.
     */
    private fun span(activity: MenuActivity) = (activity.view<RecyclerView>(R.id.fr_home_rvBarang).layoutManager as GridLayoutManager).spanCount

    /**
     * The selected category is told apart only by this background colour (green1 against
     * colorGrey300). The cast throws if the row's background is not a plain ColorDrawable.
     */
    private fun shownColor(row: View) = (row.findViewById<View>(R.id.rv_kategori_clBG)!!.background as ColorDrawable).color

    @Test
    fun catalogueShowsCustomerCategoriesAndBrandGrid() {
        val activity = openCatalogue()
        // Taken here so the destination can be checked after the catalogue's own back button is
        // used.
        val nav = Navigation.findNavController(activity, R.id.menu_container)
        assertEquals("TOKO MAJU JAYA", activity.view<TextView>(R.id.fr_home_lblNamaPel).text)

        // four categories, the first selected; its brands in a grid of 2 on a phone
        val kategori = activity.view<RecyclerView>(R.id.fr_home_rvKategori)
        assertEquals(4, kategori.adapter!!.itemCount)
        val green = ContextCompat.getColor(activity, R.color.green1)
        val grey = ContextCompat.getColor(activity, R.color.colorGrey300)
        assertEquals(green, shownColor(kategori.row(0)))
        assertEquals(grey, shownColor(kategori.row(1)))
        // containsAll checks presence only, not order. visibleTexts skips views that are not
        // shown.
        assertTrue(visibleTexts(activity).containsAll(listOf("CAT TEMBOK", "ZALTEX", "ZALCOAT", "AQUAMAX")))
        assertEquals(2, span(activity))

        // another category: it alone is selected and the grid shows its brands
        kategori.row(1).performClick()
        settle()
        assertEquals(grey, shownColor(kategori.row(0)))
        assertEquals(green, shownColor(kategori.row(1)))
        assertTrue(visibleTexts(activity).containsAll(listOf("ZALGLOSS", "FERROX")))
        // The first category's brand is gone, so the grid was replaced rather than appended to.
        assertTrue("ZALTEX" !in visibleTexts(activity))

        // back returns to where the catalogue was opened from
        activity.view<View>(R.id.fr_home_clHomeNav).performClick()
        settle()
        assertEquals(R.id.newsFragment, nav.currentDestination?.id)

        // wider windows get 3 and 5 columns
        for ((qualifiers, span) in listOf("w700dp-h1000dp" to 3, "w900dp-h1200dp" to 5)) {
            // Changes the configuration of the running app. The catalogue is then reopened from
            // the news screen so it lays out for the new width, e.g. w700dp gives 3 columns where
            // the class's 360dp gives 2.
            RuntimeEnvironment.setQualifiers(qualifiers)
            activity.view<View>(R.id.fr_news_clPesan).performClick()
            settle()
            assertEquals(span, span(activity))
            activity.view<View>(R.id.fr_home_clHomeNav).performClick()
            settle()
        }
    }

    /**
     * Dialog counterpart of Activity.view, for the bottom sheets; it throws if the id is not in
     * the dialog.
     */
    private fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    private fun Dialog.text(id: Int) = view<TextView>(id).text.toString()

    private fun RecyclerView.text(row: Int, id: Int) = row(row).findViewById<TextView>(id)!!.text.toString()

    private fun RecyclerView.items() = adapter!!.itemCount

    /**
     * The 100000 px scroll is clamped at the list's end, which asks for the next page. settle then
     * lets that reply arrive.
     */
    private fun RecyclerView.scrollToEnd() {
        scrollBy(0, 100000)
        settle()
    }

    /**
     * Page numbers of the paging requests, in the order they were sent. A duplicate or skipped
     * page request would show up in this list.
     */
    private fun pagesAsked() = server.requests().filter { it.endpoint == "getc_barang_grup" && it.form["jenis"] == "SEARCH" }
        .map { it.form["page"] }

    @Test
    fun brandSheetShowsItsProductsAndTheNextPage() {
        val activity = openCatalogue()
        activity.view<RecyclerView>(R.id.fr_home_rvBarang).row(0).performClick()   // ZALTEX
        settle()
        // The most recently shown dialog, here the brand sheet opened by the tap.
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("CAT TEMBOK", sheet.text(R.id.btm_sheet_merk_lblTitle))
        assertEquals("ZALTEX", sheet.text(R.id.btm_sheet_merk_lblSubtitle))
        assertNotNull(sheet.view<ImageView>(R.id.btm_sheet_merk_imgIcon).drawable)
        assertEquals("ZALTEX", server.last("getc_barang_grup")!!.form["merk"])

        // the first page of 30 and the brand's colour card, then the other 5 on scrolling
        val rv = sheet.view<RecyclerView>(R.id.btm_sheet_merk_rvData)
        // 31 = the first page of 30 products plus the colour card.
        assertEquals(31, rv.items())
        rv.scrollToEnd()
        // Exactly two pages, so scrolling to the end asked for the next page once.
        assertEquals(listOf("0", "1"), pagesAsked())
        // 36 = 35 products plus the card. The card still sits at position 30 after the second page
        // arrives, as the check below relies on.
        assertEquals(36, rv.items())

        // the colour card opens its link
        rv.scrollToPosition(30)
        settle()
        assertEquals("KARTU WARNA", rv.text(30, R.id.rv_barang_lblTitle))
        rv.row(30).performClick()
        // Robolectric records the started intent instead of launching a viewer, so its action, URL
        // and MIME type can be compared.
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://zalrorix.example/kartu-warna/zaltex.pdf", "application/pdf"),
            listOf(open.action, open.dataString, open.type))
    }

    @Test
    fun searchSheetFindsProductsInCapitalsWithPaging() {
        val activity = openCatalogue()
        activity.view<View>(R.id.fr_home_btnSearch).performClick()
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        val field = sheet.view<TextView>(R.id.btm_sheet_search_txtFilter)
        field.text = "zaltex"
        // The field itself turns the typed lowercase into capitals, and that text is what gets
        // sent.
        assertEquals("ZALTEX", field.text.toString())
        // Acts as the keyboard's Done key, which starts the search without a button tap.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals("ZALTEX", server.last("getc_barang_grup")!!.form["filter"])
        val rv = sheet.view<RecyclerView>(R.id.btm_sheet_search_rvData)
        assertEquals(30, rv.items())
        assertEquals("ZALTEX INTERIOR 1KG", rv.text(0, R.id.rv_barang_lblTitle))
        rv.scrollToEnd()
        // 35 = two pages, 30 and then 5.
        assertEquals(35, rv.items())
        assertEquals(listOf("0", "1"), pagesAsked())

        // a new search starts from the first page again
        field.text = "zalcoat sealer"
        // The search icon also starts a search. The count dropping to 2 from 35 shows the list was
        // replaced, not added to.
        sheet.view<View>(R.id.btm_sheet_search_clIcon).performClick()
        settle()
        assertEquals(2, rv.items())
    }

    /**
     * Uses the default locale's grouping, e.g. 85000 becomes "Rp 85,000" under an English locale.
     */
    private fun rp(n: Int) = "Rp " + NumberFormat.getNumberInstance().format(n)

    /** Confirms the latest alert, typing the number first if given. */
    private fun answer(number: String? = null) {
        // The cast throws if the latest dialog is not an AppCompat AlertDialog, such as a bottom
        // sheet.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        number?.let { dialog.findViewById<EditText>(R.id.dialog_edittext_number_txtData)!!.setText(it) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun RecyclerView.tap(row: Int, id: Int) {
        row(row).findViewById<View>(id)!!.performClick()
        settle()
    }

    @Test
    fun productSheetAddsChosenVariantsToTheCart() {
        val activity = openCatalogue()
        activity.view<RecyclerView>(R.id.fr_home_rvBarang).row(0).performClick()   // ZALTEX
        settle()
        ShadowDialog.getLatestDialog().view<RecyclerView>(R.id.btm_sheet_merk_rvData).row(0).performClick()
        settle()
        // The first product row of the brand sheet opens the product sheet; its group code goes
        // out as invgol.
        assertEquals("ZTX01", server.last("getc_barang_varian")!!.form["invgol"])
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("ZALTEX INTERIOR 1KG", sheet.text(R.id.btm_sheet_barang_lblNama))

        // choose two colours of the five, listed by variant code
        sheet.view<View>(R.id.btm_sheet_barang_btnVarian).performClick()
        val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("ABU-ABU", "BIRU LAUT", "HIJAU DAUN", "KREM", "PUTIH"),
            (0 until choice.adapter.count).map { choice.adapter.getItem(it).toString() })
        // Positions 1 and 4 are BIRU LAUT and PUTIH, which become ZTX01-BRU and ZTX01-PTH in the
        // cart.
        choice.performItemClick(null, 1, 1L)
        choice.performItemClick(null, 4, 4L)
        answer()
        val rv = sheet.view<RecyclerView>(R.id.btm_sheet_barang_rvData)
        assertEquals(2, rv.items())
        // One of each: 45000 for BIRU LAUT plus 40000 for PUTIH.
        assertEquals(rp(85000), sheet.text(R.id.btm_sheet_barang_lblHarga))

        // +, − (never below 1) and a typed quantity
        rv.tap(0, R.id.rv_varian_btnAdd)
        assertEquals("2", rv.text(0, R.id.rv_varian_lblQty))
        rv.tap(0, R.id.rv_varian_btnRemove)
        // The first remove goes from 2 to 1; the second must leave it at 1.
        rv.tap(0, R.id.rv_varian_btnRemove)
        assertEquals("1", rv.text(0, R.id.rv_varian_lblQty))
        // Tapping the quantity opens the number dialog that answer fills in.
        rv.tap(1, R.id.rv_varian_lblQty)
        answer("3")
        assertEquals("3", rv.text(1, R.id.rv_varian_lblQty))
        // 45000 + 3 × 40000 = 165000.
        assertEquals(rp(45000 + 3 * 40000), sheet.text(R.id.btm_sheet_barang_lblHarga))

        sheet.view<TextView>(R.id.btm_sheet_barang_txtNote).text = "kirim pagi"
        sheet.view<View>(R.id.btm_sheet_barang_btnSubmit).performClick()
        assertEquals("Berhasil ditambahkan kedalam keranjang.", ShadowToast.getTextOfLatestToast())
        assertTrue(!sheet.isShowing)
        // The badge counts cart lines (2), not units (4).
        assertEquals("2", activity.view<TextView>(R.id.fr_home_lblCartBadge).text)
        // The note is copied onto every line added from the sheet.
        assertEquals(listOf(Triple("ZTX01-BRU", 1, "kirim pagi"), Triple("ZTX01-PTH", 3, "kirim pagi")),
            GlobalVar.listCart.map { Triple(it.kode_barang, it.jumlah, it.notes) })
    }

    @Test
    fun cartSheetEditsTheCartAndEmptiesItOnlyWhenTheOrderIsAccepted() {
        // a cart of more than 99 lines shows 99 on the badge
        GlobalVar.listCart = ArrayList((1..120).map { BarangModel(kode_barang = "X$it", jumlah = 1) })
        val activity = openCatalogue()
        fun badge() = activity.view<TextView>(R.id.fr_home_lblCartBadge)
        assertEquals("99", badge().text)
        // Leaves the catalogue so the new cart below is read when fromNews opens it again.
        activity.view<View>(R.id.fr_home_clHomeNav).performClick()

        // a cart of two variants and one the server no longer sells
        GlobalVar.listCart = arrayListOf(
            BarangModel(kode_barang = "ZTX01-PTH", nama = "ZALTEX INTERIOR 1KG PUTIH", harga = 40000, jumlah = 2),
            BarangModel(kode_barang = "ZTX01-BRU", nama = "ZALTEX INTERIOR 1KG BIRU LAUT", harga = 45000, jumlah = 1),
            BarangModel(kode_barang = "ZTX99-PTH", nama = "LAMA", harga = 10000, jumlah = 1))
        fromNews(activity)
        activity.view<View>(R.id.fr_home_btnCart).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        // The title counts lines, including the stale one.
        assertEquals("Keranjang (3)", sheet.text(R.id.btm_sheet_cart_lblTitle))
        assertEquals("TOKO MAJU JAYA", sheet.text(R.id.btm_sheet_cart_lblNamaPel))
        val rv = sheet.view<RecyclerView>(R.id.btm_sheet_cart_rvData)

        // +, − and a typed quantity; disc 10 then disc_dua 5 on what is left
        rv.tap(0, R.id.rv_barang2_btnAdd)
        assertEquals("3", rv.text(0, R.id.rv_barang2_lblQty))
        rv.tap(0, R.id.rv_barang2_btnRemove)
        rv.tap(1, R.id.rv_barang2_lblQty)
        answer("2")
        // PTH goes 2, 3, back to 2; BRU is typed as 2; the stale line stays 1 × 10000. Subtotal =
        // 80000 + 90000 + 10000 = 180000.
        val subtotal = 2 * 40000 + 2 * 45000 + 10000
        // Integer maths: 18000 off, then 5% of the remaining 162000 is 8100, so the discount is
        // 26100 and the total is 153900.
        val diskon = subtotal / 10 + (subtotal - subtotal / 10) * 5 / 100
        assertEquals(rp(subtotal), sheet.text(R.id.btm_sheet_cart_lblSubtotal))
        assertEquals(rp(diskon), sheet.text(R.id.btm_sheet_cart_lblDiskon))
        assertEquals("Proses Pemesanan (${rp(subtotal - diskon)})", sheet.text(R.id.btm_sheet_cart_lblSubmit))

        // refused: the message is shown and the cart kept
        sheet.view<View>(R.id.btm_sheet_cart_btnSubmit).performClick()
        // Confirms the order; the stub refuses it because the cart has a code it does not sell.
        answer()
        assertEquals("Barang ZTX99-PTH tidak ditemukan.", ShadowToast.getTextOfLatestToast())
        assertEquals(3, GlobalVar.listCart.size)
        assertTrue(sheet.isShowing)

        // without the stale line: accepted, the cart is emptied and the sheet closes
        rv.tap(2, R.id.rv_barang2_btnDelete)
        assertEquals("Keranjang (2)", sheet.text(R.id.btm_sheet_cart_lblTitle))
        // The catalogue's badge follows the delete while the sheet is still open.
        assertEquals("2", badge().text)
        // The label is tapped this time, not the button as above; both start the order.
        sheet.view<View>(R.id.btm_sheet_cart_lblSubmit).performClick()
        answer()
        val sent = server.last("setc_barang_order")!!.form
        assertEquals("C001", sent["kode_pel"])
        // The quantities edited in the sheet are the ones sent, in cart order.
        assertEquals(listOf("ZTX01-PTH" to 2, "ZTX01-BRU" to 2),
            Gson().fromJson(sent["json_data"], Array<BarangModel>::class.java).map { it.kode_barang to it.jumlah })
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pesanan SO"))
        assertTrue(GlobalVar.listCart.isEmpty())
        assertTrue(!sheet.isShowing)
        // An empty cart hides the badge rather than showing 0.
        assertEquals(View.GONE, badge().visibility)
    }

    /**
     * Native graphics so bitmaps are decoded and their pixels can be read. The shorter window
     * makes the sheet scroll, so row views get reused.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun cartRowKeepsItsOwnPictureWhenAnEarlierRowsPictureArrivesLate() {
        // Six ZALTEX lines and then two ZALGLOSS lines, with different pictures, so a picture
        // shown on the wrong row changes the pixel checked below.
        GlobalVar.listCart = ArrayList((1..6).map { BarangModel(kode_barang = "ZTX0$it-PTH", nama = "ZALTEX", harga = 40000, jumlah = 1, img_barang = "brg_zaltex") } +
            (1..2).map { BarangModel(kode_barang = "ZGL0$it-PTH", nama = "ZALGLOSS", harga = 50000, jumlah = 1, img_barang = "brg_zalgloss") })
        val activity = openCatalogue()
        activity.view<View>(R.id.fr_home_btnCart).performClick()
        settle()
        val rv = ShadowDialog.getLatestDialog().view<RecyclerView>(R.id.btm_sheet_cart_rvData)

        // scroll to the first ZALGLOSS line, delete it before its picture has come and scroll on
        rv.scrollBy(0, rv.getChildAt(0).height * 3)
        val last = rv.getChildAt(rv.childCount - 1)
        assertEquals("ZGL01-PTH - ZALGLOSS", last.findViewById<TextView>(R.id.rv_barang2_lblTitle)!!.text.toString())
        // Deleted before its picture reply has been handled. That late picture must not land on
        // whichever line the reused row now holds.
        last.findViewById<View>(R.id.rv_barang2_btnDelete)!!.performClick()
        rv.scrollBy(0, -1)
        // settle lets the pending picture replies arrive before the rows are checked.
        settle()

        // every row shows its own product's picture
        fun centre(b: Bitmap) = b.getPixel(b.width / 2, b.height / 2)
        for (i in 0 until rv.childCount) {
            val row = rv.getChildAt(i)
            // Maps each on-screen row to its current index in the cart, which has shifted after
            // the delete.
            val img = GlobalVar.listCart[rv.getChildAdapterPosition(row)].img_barang
            val shown = (row.findViewById<ImageView>(R.id.rv_barang2_imgIcon)!!.drawable as BitmapDrawable).bitmap
            // Compares the centre pixel of the stub's image file with the shown bitmap; the
            // assertion message is the expected image name.
            assertEquals(img, centre(File("stubs/data/files/$img.png").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }), centre(shown))
        }
    }
}
