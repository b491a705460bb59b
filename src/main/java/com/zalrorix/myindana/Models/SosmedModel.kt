/*
 * Five nullable text fields, each empty by default; GlobalVar caches a list.
 */
package com.zalrorix.myindana.Models

class SosmedModel(
    var kode: String? = "",
    var nama: String? = "",
    var link: String? = "",
    var img_id: String? = "",
    var error: String? = ""
)
