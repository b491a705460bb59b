/*
 * Keeps lists of SetModel, OrderModel, TagihanModel and PayTypeModel items with strings, flags and
 * paging counters in a ViewModel so they survive configuration changes; it has no methods, so
 * callers manage every field.
 */
package com.zalrorix.myindana.ViewModels

import androidx.lifecycle.ViewModel

import com.zalrorix.myindana.Models.OrderModel
import com.zalrorix.myindana.Models.PayTypeModel
import com.zalrorix.myindana.Models.SetModel
import com.zalrorix.myindana.Models.TagihanModel

class NewsViewModel:ViewModel() {

    var listSetting = arrayListOf<SetModel>()
    var mUserid: String = ""
    var jmlPoin: Int = 0
    var history: Boolean = false
    var listOrder= arrayListOf<OrderModel>()
    var listInv= arrayListOf<TagihanModel>()
    var listJenisBayar = arrayListOf<PayTypeModel>()
    var offset = 30
    var page = 0
    var filterStat: String = ""
    var tglAwal: String = ""
    var tglAkhir: String = ""
    var endOfData = false
}
