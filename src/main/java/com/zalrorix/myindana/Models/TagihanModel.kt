/*
 * Holds one mutable record of strings and Int amounts plus is_selected, view_type and error
 * fields; is_selected alone is non-nullable, defaulting to false, and view_type defaults to 1.
 */
package com.zalrorix.myindana.Models

class TagihanModel(
    var kode_inv: String? = "",
    var tgl_inv: String? = "",
    var amount: Int? = 0,
    var sisa: Int? = 0,
    var status: String? = "",
    var img_fp: String? = "",
    var is_selected: Boolean = false,
    var view_type: Int? = 1,
    var error: String? = "",
    var is_paid: Int? = 0,
    var total: Int? = 0
)
