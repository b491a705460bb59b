/*
 * Holds one payment option: its strings, biaya_admin and limit_admin amounts and an is_va text,
 * all nullable and copied in by init.
 */
package com.zalrorix.myindana.Models

class PayTypeModel (
    jenis: String? = "",
    nama: String? = "",
    img_id: String? = "",
    biaya_admin: Int? = 0,
    limit_admin: Int? = 0,
    is_va: String? = "0",
    error: String? = ""
) {

    var jenis: String?
    var nama: String?
    var img_id: String?
    var biaya_admin: Int?
    var limit_admin: Int?
    var is_va: String?
    var error: String?

    init {
        this.jenis = jenis
        this.nama = nama
        this.img_id = img_id
        this.biaya_admin = biaya_admin
        this.limit_admin = limit_admin
        // is_va is a String that defaults to "0", not to the empty string used by the other text
        // fields.
        this.is_va = is_va
        this.error = error
    }
}
