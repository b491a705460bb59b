/*
 * Keeps item lists, filter strings, flags and paging counters in a ViewModel so they survive
 * configuration changes; it has no methods, so callers read and change every field directly.
 */
package com.zalrorix.myindana.ViewModels

import androidx.lifecycle.ViewModel

import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Models.SimpleModel

class HomeViewModel:ViewModel() {

    var listKategori = arrayListOf<BarangModel>()
    val listMerk = arrayListOf<BarangModel>()
    val listBarang = arrayListOf<BarangModel>()
    var offset = 30
    var page = 0
    var page2 = 0
    var kategori: String = ""
    var merk: String = ""
    var invgol: String = ""
    var filter: String = ""
    val listFilter = arrayListOf<BarangModel>()
    val listKartu = arrayListOf<SimpleModel>()
    var endOfData = false
    var endOfData2 = false

}
