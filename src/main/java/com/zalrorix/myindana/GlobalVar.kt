package com.zalrorix.myindana

import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.Models.NewsModel
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.Models.SosmedModel
import com.zalrorix.myindana.Models.UserModel
import java.util.Date

/**
 * App-wide session state and caches. host is a setting: the system property "myindana.host"
 * (ending with "/"), by default the backend on this machine.
 */
class GlobalVar {
    companion object {
        var host: String = System.getProperty("myindana.host") ?: "http://localhost:8765/"
        var key: String = "myindana"
        var app_ver: String = BuildConfig.VERSION_NAME
        var token: String = ""
        var fcm_token: String = ""
        var user: UserModel = UserModel()
        var listCart = arrayListOf<BarangModel>()
        var list_img64 = arrayListOf<Image64Model>()
        var news_img64 = arrayListOf<Image64Model>()
        var listNews = arrayListOf<NewsModel>()
        var lastNews: Date? = null
        var lastOmzet: Date? = null
        var dataOmzet: SimpleModel = SimpleModel()
        var jmlPoin: Int = 0
        var listSosmed = arrayListOf<SosmedModel>()
        var list_user = arrayListOf<UserModel>()
        var newUpdate: String = ""
        var accountSwitched: Boolean = false

        // Row view types; 1 is a body row.
        const val ITEM_VIEW_TYPE_HEADER = 0
        const val ITEM_VIEW_TYPE_LOADING = 2
    }
}
