/*
 * Holds four nullable strings, an isSelected flag and an error text; BarangModel-style init copies
 * parameters into mutable properties, defaulting to empty and false.
 */
package com.zalrorix.myindana.Models

class KategoriModel(
    nama: String? = "",
    img_id: String? = "",
    kategori: String? = "",
    merk: String? = "",
    isSelected: Boolean = false,
    error: String? = ""
) {

    var nama: String?
    var img_id: String?
    var kategori: String?
    var merk: String?
    var isSelected: Boolean
    var error: String?

    init {
        this.nama = nama
        this.img_id = img_id
        this.kategori = kategori
        this.merk = merk
        this.isSelected = isSelected
        this.error = error
    }
}
