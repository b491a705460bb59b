package com.zalrorix.myindana

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CatalogueTest : AppTest() {

    /** Logs in and opens the older catalogue (HomeFragment). */
    private fun openCatalogue(): MenuActivity {
        val activity = loginAs("081234567801", "maju123")
        settle()
        Navigation.findNavController(activity, R.id.menu_container).navigate(R.id.homeFragment)
        settle()
        return activity
    }

    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    private fun shownColor(row: View) = (row.findViewById<View>(R.id.rv_kategori_clBG)!!.background as ColorDrawable).color

    @Test
    fun catalogueShowsCustomerCategoriesAndBrandGrid() {
        val activity = openCatalogue()
        val nav = Navigation.findNavController(activity, R.id.menu_container)
        assertEquals("TOKO MAJU JAYA", activity.view<TextView>(R.id.fr_home_lblNamaPel).text)

        // four categories, the first selected; its brands in a grid of 2 on a phone
        val kategori = activity.view<RecyclerView>(R.id.fr_home_rvKategori)
        assertEquals(4, kategori.adapter!!.itemCount)
        val green = ContextCompat.getColor(activity, R.color.green1)
        val grey = ContextCompat.getColor(activity, R.color.colorGrey300)
        assertEquals(green, shownColor(kategori.row(0)))
        assertEquals(grey, shownColor(kategori.row(1)))
        val texts = visibleTexts(activity)
        assertTrue(texts.containsAll(listOf("CAT TEMBOK", "ZALTEX", "ZALCOAT", "AQUAMAX")))
        val grid = activity.view<RecyclerView>(R.id.fr_home_rvBarang)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)

        // another category: it alone is selected and the grid shows its brands
        kategori.row(1).performClick()
        settle()
        assertEquals(grey, shownColor(kategori.row(0)))
        assertEquals(green, shownColor(kategori.row(1)))
        assertEquals("CAT KAYU & BESI", server.last("getc_barang_grup")?.form?.get("filter"))
        assertTrue(visibleTexts(activity).containsAll(listOf("ZALGLOSS", "FERROX")))
        assertTrue("ZALTEX" !in visibleTexts(activity))

        // back returns to where the catalogue was opened from
        activity.view<View>(R.id.fr_home_clHomeNav).performClick()
        settle()
        assertEquals(R.id.nav_home, nav.currentDestination?.id)

        // wider windows get 3 and 5 columns
        for ((qualifiers, span) in listOf("w700dp-h1000dp" to 3, "w900dp-h1200dp" to 5)) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            nav.navigate(R.id.homeFragment)
            settle()
            assertEquals(span, (activity.view<RecyclerView>(R.id.fr_home_rvBarang).layoutManager as GridLayoutManager).spanCount)
            activity.view<View>(R.id.fr_home_clHomeNav).performClick()
            settle()
        }
    }

    private fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    private fun RecyclerView.items() = adapter!!.itemCount

    /** Scrolls a sheet's list to its end, as a user looking for more. */
    private fun RecyclerView.scrollToEnd() {
        scrollBy(0, 100000)
        settle()
    }

    private fun pagesAsked() = server.requests().filter { it.endpoint == "getc_barang_grup" && it.form["jenis"] == "SEARCH" }
        .map { it.form["page"] }

    @Test
    fun brandSheetShowsItsProductsAndTheNextPage() {
        val activity = openCatalogue()
        activity.view<RecyclerView>(R.id.fr_home_rvBarang).row(0).performClick()   // ZALTEX
        settle()
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("CAT TEMBOK", sheet.view<TextView>(R.id.btm_sheet_merk_lblTitle).text)
        assertEquals("ZALTEX", sheet.view<TextView>(R.id.btm_sheet_merk_lblSubtitle).text)
        assertNotNull(sheet.view<ImageView>(R.id.btm_sheet_merk_imgIcon).drawable)
        assertEquals(View.GONE, sheet.view<View>(R.id.btm_sheet_merk_progressBar).visibility)
        val asked = server.last("getc_barang_grup")!!.form
        assertEquals(listOf("ZALTEX", "CAT TEMBOK", "0"), listOf(asked["merk"], asked["kategori"], asked["page"]))

        // the first page of 30 and the brand's colour card, then the other 5 on scrolling
        val rv = sheet.view<RecyclerView>(R.id.btm_sheet_merk_rvData)
        assertEquals(31, rv.items())
        rv.scrollToEnd()
        assertEquals(listOf("0", "1"), pagesAsked())
        assertEquals(36, rv.items())
        rv.scrollToEnd()
        rv.scrollToEnd()
        assertEquals(36, rv.items())

        // the colour card opens its link
        rv.scrollToPosition(30)
        settle()
        val kartu = rv.row(30)
        assertEquals("KARTU WARNA", kartu.findViewById<TextView>(R.id.rv_barang_lblTitle)!!.text)
        kartu.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://zalrorix.example/kartu-warna/zaltex.pdf", open.dataString)
        assertEquals("application/pdf", open.type)
    }

    @Test
    fun searchSheetFindsProductsInCapitalsWithPaging() {
        val activity = openCatalogue()
        activity.view<View>(R.id.fr_home_btnSearch).performClick()
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        val field = sheet.view<TextView>(R.id.btm_sheet_search_txtFilter)
        field.text = "zaltex"
        assertEquals("ZALTEX", field.text.toString())
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals("ZALTEX", server.last("getc_barang_grup")!!.form["filter"])
        val rv = sheet.view<RecyclerView>(R.id.btm_sheet_search_rvData)
        assertEquals(30, rv.items())
        assertEquals("ZALTEX INTERIOR 1KG", rv.row(0).findViewById<TextView>(R.id.rv_barang_lblTitle)!!.text)
        rv.scrollToEnd()
        assertEquals(35, rv.items())
        assertEquals(listOf("0", "1"), pagesAsked())

        // a new search starts again from the first page
        field.text = "zalcoat sealer"
        sheet.view<View>(R.id.btm_sheet_search_clIcon).performClick()
        settle()
        assertEquals(2, rv.items())
        assertEquals("0", server.requests().first { it.form["filter"] == "ZALCOAT SEALER" }.form["page"])
    }
}
