/*
 * Holds one order row of nullable strings and counts, filled by the init block from constructor
 * parameters that all have defaults. With no arguments, every string is empty and jumlah, harga
 * and page are 0.
 */
package com.zalrorix.myindana.Models

class OrderModel(
    kode_order: String? = "",
    kode_inv: String? = "",
    tanggal: String? = "",
    status: String? = "",
    nama_status: String? = "",
    nama_barang: String? = "",
    merk: String? = "",
    jumlah: Int? = 0,
    harga: Int? = 0,
    img_id: String? = "",
    hex_code: String? = "",
    notes: String? = "",
    periode: String? = "",
    page: Int? = 0,
    view_type: Int? = 1,
    error: String? = "") {

    var kode_order: String?
    var kode_inv: String?
    var tanggal: String?
    var status: String?
    var nama_status: String?
    var nama_barang: String?
    var merk: String?
    var jumlah: Int?
    var harga: Int?
    var img_id: String?
    var hex_code: String?
    var notes: String?
    var periode: String?
    var page: Int?
    var view_type: Int?
    var error: String?

    init {

        // No property has an initializer, so this block must assign all 16, in any order.
        this.kode_order = kode_order
        this.kode_inv = kode_inv
        this.tanggal = tanggal
        this.status = status
        this.nama_status = nama_status
        this.nama_barang = nama_barang
        this.merk = merk
        this.jumlah = jumlah
        this.harga = harga
        this.img_id = img_id
        this.hex_code = hex_code
        this.notes = notes
        this.periode = periode
        this.page = page
        // view_type is the only Int parameter that defaults to 1 rather than 0, so OrderModel()
        // yields view_type 1 while page stays 0.
        this.view_type = view_type
        this.error = error
    }

}
