package com.zalrorix.myindana

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.AppTest.Companion.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
