/*
 * Exercises the order tab: the catalogue with its category, brand and product rows, the search
 * sheet, variant picking in the product sheet, and quantities, discounts and checkout in the cart
 * sheet. openOrder() logs in and selects the order tab. holder() scrolls a list and idles the main
 * looper so the wanted row is bound. Cart state lives in GlobalVar.listCart and in shared
 * preferences under the CART key. The tests check both, along with the test server's recorded
 * requests, toasts and started intents.
 */
package com.zalrorix.myindana

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import com.zalrorix.myindana.Adapters.BarangAdapter
import com.zalrorix.myindana.Adapters.MOrderAdapter
import com.zalrorix.myindana.Adapters.VarianAdapter
import com.zalrorix.myindana.Adapters.VarianCellAdapter
import com.zalrorix.myindana.Models.BarangModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderTest : AppTest() {
    /**
     * Runs the main-looper work due within the next 100 ms of simulated time, enough for layout
     * passes and dialog callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun openOrder(): MenuActivity {
        val a = loginAs("081234567801", "maju123")
        a.view<BottomNavigationView>(R.id.menu_btmNavView).selectedItemId = R.id.nav_order
        settle()
        return a
    }

    /**
     * Scrolls to pos and lets layout run so the holder exists. A row that still is not bound makes
     * the !! throw.
     */
    private fun holder(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The list inside row [pos] of the catalogue (1 categories, 3 brands, 5 products). */
    private fun inner(a: MenuActivity, pos: Int): RecyclerView = holder(a.view<RecyclerView>(R.id.fr_m_order_rvData), pos)
        .findViewById<RecyclerView>(if (pos == 3) R.id.rv_m_order_body2_rvData else R.id.rv_m_order_body1_rvData)!!

    /**
     * The product list held by the outer adapter, including the colour card entry.
     */
    private fun products(a: MenuActivity) = (a.view<RecyclerView>(R.id.fr_m_order_rvData).adapter as MOrderAdapter).listBarang

    private fun View.tap(id: Int) = findViewById<View>(id)!!.performClick()
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!
    private fun text(d: Dialog, id: Int) = d.v<TextView>(id).text.toString()
    /**
     * Confirms the latest dialog, which must be an AlertDialog, and lets its callback run.
     */
    private fun yes() {
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun catalogueShowsCategoriesBrandsProductsPagesAndColourCard() {
        val a = openOrder()
        assertTrue(visibleTexts(a).containsAll(listOf("Kategori Cat", "CAT TEMBOK", "CAT GENTENG")))
        // Binding row 3 brings the brand list into view, so its names count as visible.
        inner(a, 3)
        assertTrue(visibleTexts(a).containsAll(listOf("ZALTEX", "ZALCOAT", "AQUAMAX")))
        assertEquals(31, products(a).size) // first page of ZALTEX and its colour card
        assertEquals("ZALTEX INTERIOR 1KG", products(a).first().nama_barang)

        holder(inner(a, 1), 1).performClick() // CAT KAYU & BESI
        settle()
        val brands = inner(a, 3)
        assertTrue(visibleTexts(a).containsAll(listOf("ZALGLOSS", "FERROX")))
        holder(brands, 1).performClick() // FERROX: no colour card
        settle()
        // Picking a brand reloads products for that brand only.
        assertEquals("FERROX", server.last("getc_barang_grup")!!.form["merk"])
        assertEquals(listOf("FERROX"), products(a).map { it.merk }.distinct())

        holder(inner(a, 1), 0).performClick() // back to CAT TEMBOK, ZALTEX first
        settle()
        assertEquals(31, products(a).size)
        // Scrolling far past the end requests page 1. The count goes from 30 products plus the
        // colour card (31) to 35 products plus the card (36).
        a.view<RecyclerView>(R.id.fr_m_order_rvData).scrollBy(0, 100000)
        settle()
        assertEquals("1", server.last("getc_barang_grup")!!.form["page"])
        assertEquals(36, products(a).size)
        assertEquals("KW", products(a).last().invgol) // the colour card stays last

        // Tapping the colour card opens its PDF in a viewer instead of a product sheet.
        val kw = products(a).indexOfFirst { it.invgol == "KW" }
        holder(inner(a, 5), kw).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        assertEquals("https://zalrorix.example/kartu-warna/zaltex.pdf", intent.dataString)
    }

    @Test
    fun searchShowsResultsNextPageAndOpensTheProduct() {
        val a = openOrder()
        val box = a.view<EditText>(R.id.fr_m_order_txtSearch)
        box.setText("zaltex")
        // The search box upper-cases what is typed, and that form is sent as the filter.
        assertEquals("ZALTEX", box.text.toString())
        // Pressing done on the keyboard starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        val sheet = dialog()
        assertEquals("Pencarian Barang", text(sheet, R.id.btm_sheet_order_lblTitle))
        val rv = sheet.v<RecyclerView>(R.id.btm_sheet_order_rvData)
        assertEquals(30, rv.adapter!!.itemCount)
        assertEquals("ZALTEX", server.last("getc_barang_grup")!!.form["filter"])

        // Scrolling past the last row loads page 1, adding 5 results to the 30.
        rv.scrollBy(0, 100000)
        settle()
        assertEquals(35, rv.adapter!!.itemCount)
        assertEquals("1", server.last("getc_barang_grup")!!.form["page"])

        val first = (rv.adapter as BarangAdapter).listData[0]
        holder(rv, 0).performClick()
        settle()
        // Opening a result fetches its variants by that product's invgol.
        assertEquals(first.invgol, server.last("getc_barang_varian")!!.form["invgol"])
        assertEquals(first.nama_barang, text(dialog(), R.id.btm_sheet_barang_lblNama))
    }

    @Test
    fun productSheetPicksVariantsAndAddsThemToTheSavedCart() {
        var a = openOrder()
        holder(inner(a, 5), 0).performClick() // ZALTEX INTERIOR 1KG, 40,000
        settle()
        val sheet = dialog()
        assertEquals("ZTX01", server.last("getc_barang_varian")!!.form["invgol"])
        assertEquals("ZALTEX INTERIOR 1KG", text(sheet, R.id.btm_sheet_barang_lblNama))

        sheet.v<View>(R.id.btm_sheet_barang_btnVarian).performClick()
        idle()
        val cells = dialog().v<RecyclerView>(R.id.dialog_rv_rvData)
        val colours = (cells.adapter as VarianCellAdapter).listData
        // Ticks the two colours by their positions in the cell adapter, then confirms the dialog.
        for (w in listOf("PUTIH", "ABU-ABU")) holder(cells, colours.indexOfFirst { it.warna == w }).performClick()
        yes()

        val rows = sheet.v<RecyclerView>(R.id.btm_sheet_barang_rvData)
        val picked = (rows.adapter as VarianAdapter).listData
        val putih = picked.indexOfFirst { it.warna == "PUTIH" }
        val abu = picked.indexOfFirst { it.warna == "ABU-ABU" }
        // Both colours at quantity 1 total 82,000. One more PUTIH adds 40,000, so ABU-ABU costs
        // 42,000.
        assertEquals("Rp 82,000", text(sheet, R.id.btm_sheet_barang_lblHarga))
        holder(rows, putih).tap(R.id.rv_varian_btnAdd)
        assertEquals("Rp 122,000", text(sheet, R.id.btm_sheet_barang_lblHarga))
        holder(rows, putih).tap(R.id.rv_varian_btnRemove)
        assertEquals("Rp 82,000", text(sheet, R.id.btm_sheet_barang_lblHarga))
        holder(rows, abu).tap(R.id.rv_varian_lblQty)
        idle()
        dialog().v<EditText>(R.id.dialog_edittext_number_txtData).setText("3")
        yes()
        // Typing 3 for ABU-ABU gives 40,000 + 3 x 42,000 = 166,000.
        assertEquals("Rp 166,000", text(sheet, R.id.btm_sheet_barang_lblHarga))
        holder(rows, putih).tap(R.id.rv_varian_btnDelete)
        idle()
        // Deleting the PUTIH row leaves 3 x 42,000 = 126,000.
        assertEquals("Rp 126,000", text(sheet, R.id.btm_sheet_barang_lblHarga))

        sheet.v<EditText>(R.id.btm_sheet_barang_txtNote).setText("Kirim pagi")
        sheet.v<View>(R.id.btm_sheet_barang_btnSubmit).performClick()
        idle()
        assertEquals("Berhasil ditambahkan kedalam keranjang.", ShadowToast.getTextOfLatestToast())
        // Only the ABU-ABU line reaches the cart, with its quantity and the sheet's note.
        val line = GlobalVar.listCart.single()
        assertEquals(listOf("ZTX01-ABU", "3", "Kirim pagi"), listOf(line.kode_barang, "${line.jumlah}", line.notes))
        assertEquals("Cek Keranjang (1 produk)", a.view<TextView>(R.id.fr_m_order_lblCart).text.toString())
        assertEquals("Rp 126,000", a.view<TextView>(R.id.fr_m_order_lblTotalCart).text.toString())

        // The cart is saved: a new start reads it back.
        a.finish()
        // Clearing the in-memory cart makes the reopened screen depend on what was saved.
        GlobalVar.listCart = arrayListOf()
        a = openOrder()
        assertEquals("Cek Keranjang (1 produk)", a.view<TextView>(R.id.fr_m_order_lblCart).text.toString())
    }

    @Test
    fun cartSheetChangesLinesAppliesBothDiscountsAndChecksOut() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE)
        // Seeds the saved cart before login. commit() writes synchronously, so the screen can read
        // the cart when it starts.
        prefs.edit().putString(app.getString(R.string.CART), Gson().toJson(listOf(
            BarangModel(kode_barang = "ZTX01-PTH", nama = "ZALTEX INTERIOR 1KG PUTIH", harga = 40000, jumlah = 2),
            BarangModel(kode_barang = "ZTX02-BRU", nama = "ZALTEX INTERIOR 2.5L BIRU LAUT", harga = 97000, jumlah = 1),
            BarangModel(kode_barang = "OLD-001", nama = "BARANG LAMA", harga = 10000, jumlah = 1)))).commit()
        val a = openOrder()
        assertEquals("Cek Keranjang (3 produk)", a.view<TextView>(R.id.fr_m_order_lblCart).text.toString())
        // 2 x 40,000 + 97,000 + 10,000 = 187,000.
        assertEquals("Rp 187,000", a.view<TextView>(R.id.fr_m_order_lblTotalCart).text.toString())

        a.view<View>(R.id.fr_m_order_btnCart).performClick()
        idle()
        val sheet = dialog()
        assertEquals("Rp 187,000", text(sheet, R.id.btm_sheet_cart_lblSubtotal))
        assertEquals("Rp 27,115", text(sheet, R.id.btm_sheet_cart_lblDiskon)) // 10% = 18,700, then 5% of 168,300
        assertEquals("Proses Pemesanan (Rp 159,885)", text(sheet, R.id.btm_sheet_cart_lblSubmit))

        val rows = sheet.v<RecyclerView>(R.id.btm_sheet_cart_rvData)
        holder(rows, 0).tap(R.id.rv_barang2_btnAdd) // 3 x 40,000
        holder(rows, 1).tap(R.id.rv_barang2_btnRemove) // stays at 1
        holder(rows, 1).tap(R.id.rv_barang2_lblQty)
        idle()
        dialog().v<EditText>(R.id.dialog_edittext_number_txtData).setText("2")
        yes()
        // 3 x 40,000 + 2 x 97,000 + 10,000 = 324,000. Taking off 32,400 and then 5% of 291,600
        // (14,580) leaves 277,020.
        assertEquals("Rp 324,000", text(sheet, R.id.btm_sheet_cart_lblSubtotal))
        assertEquals("Proses Pemesanan (Rp 277,020)", text(sheet, R.id.btm_sheet_cart_lblSubmit))
        // A typed quantity reaches the cart bar and the saved cart too.
        assertEquals("Rp 324,000", a.view<TextView>(R.id.fr_m_order_lblTotalCart).text.toString())
        val saved = Gson().fromJson(prefs.getString(app.getString(R.string.CART), null), Array<BarangModel>::class.java)
        assertEquals(2, saved.single { it.kode_barang == "ZTX02-BRU" }.jumlah)

        // The server refuses a product it no longer sells: the message shows, the cart stays.
        sheet.v<View>(R.id.btm_sheet_cart_lblSubmit).performClick()
        idle()
        // Confirms the order in the alert before the request goes out.
        yes()
        settle()
        assertEquals("Barang OLD-001 tidak ditemukan.", ShadowToast.getTextOfLatestToast())
        // A refused order leaves all three lines in the cart.
        assertEquals(3, GlobalVar.listCart.size)

        holder(rows, 2).tap(R.id.rv_barang2_btnDelete)
        idle()
        // Deleting OLD-001 leaves 314,000. Taking off 31,400 and then 5% of 282,600 (14,130)
        // leaves 268,470.
        assertEquals("Keranjang (2)", text(sheet, R.id.btm_sheet_cart_lblTitle))
        assertEquals("Proses Pemesanan (Rp 268,470)", text(sheet, R.id.btm_sheet_cart_lblSubmit))
        sheet.v<View>(R.id.btm_sheet_cart_btnSubmit).performClick()
        idle()
        yes()
        settle()
        val sent = server.last("setc_barang_order")!!.form
        assertEquals(listOf("081234567801", "C001"), listOf(sent["username"], sent["kode_pel"]))
        // The sent lines keep the cart's order and the changed quantities.
        val lines = Gson().fromJson(sent["json_data"], Array<BarangModel>::class.java).map { it.kode_barang to it.jumlah }
        assertEquals(listOf("ZTX01-PTH" to 3, "ZTX02-BRU" to 2), lines)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pesanan SO"))
        assertTrue(GlobalVar.listCart.isEmpty())
        // A successful order empties both the in-memory cart and the saved one, and the cart label
        // loses its count.
        assertEquals("[]", prefs.getString(app.getString(R.string.CART), null))
        assertEquals("Cek Keranjang", a.view<TextView>(R.id.fr_m_order_lblCart).text.toString())
    }
}
