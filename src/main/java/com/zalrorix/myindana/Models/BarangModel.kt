/*
 * Holds one item record as a mutable object whose fields are all nullable except isSelected, and
 * which default to an empty string, zero or false, so BarangModel() with no arguments is a
 * complete object. The primary constructor takes plain parameters that the init block stores in
 * the properties. The secondary constructor builds a new instance from an existing one.
 */
package com.zalrorix.myindana.Models

class BarangModel(
    kode_barang: String? = "",
    invgol: String? = "",
    kategori: String? = "",
    merk: String? = "",
    nama_barang: String? = "",
    nama: String? = "",
    img_kategori: String? = "",
    img_merk: String? = "",
    img_barang: String? = "",
    warna: String? = "",
    harga: Int? = 0,
    hex_code: String? = "",
    jumlah: Int? = 0,
    subtotal: Int? = 0,
    notes: String? = "",
    page: Int? = 0,
    isSelected: Boolean = false,
    error: String? = ""
) {

    /**
     * None of these properties has an initializer, so each must be assigned in init; a property
     * added here without a matching assignment there will not compile.
     */
    var kode_barang: String?
    var invgol: String?
    var kategori: String?
    var merk: String?
    var nama_barang: String?
    var nama: String?
    var img_kategori: String?
    var img_merk: String?
    var img_barang: String?
    var warna: String?
    var harga: Int?
    var hex_code: String?
    var jumlah: Int?
    var subtotal: Int?
    var notes: String?
    var page: Int?
    var isSelected: Boolean
    var error: String?

    init {
        // All 18 parameters are stored in properties of the same name; `this.` is needed because
        // each parameter shadows its property.
        this.kode_barang = kode_barang
        this.invgol = invgol
        this.kategori = kategori
        this.merk = merk
        this.nama_barang = nama_barang
        this.nama = nama
        this.img_kategori = img_kategori
        this.img_merk = img_merk
        this.img_barang = img_barang
        this.warna = warna
        this.harga = harga
        this.hex_code = hex_code
        this.jumlah = jumlah
        this.subtotal = subtotal
        this.notes = notes
        this.page = page
        this.isSelected = isSelected
        this.error = error
    }

    // Copies the item data; subtotal, page, selection and error keep their defaults
    constructor(data : BarangModel) : this() {
        // this() first runs the primary constructor and init with every default, and this body
        // then overwrites the listed fields. A field later added to the class is not copied unless
        // it is listed here. The result is a separate object, so reassigning its fields leaves
        // data unchanged.
        this.kode_barang = data.kode_barang
        this.invgol = data.invgol
        this.kategori = data.kategori
        this.merk = data.merk
        this.nama_barang = data.nama_barang
        this.nama = data.nama
        this.img_kategori = data.img_kategori
        this.img_merk = data.img_merk
        this.img_barang = data.img_barang
        this.warna = data.warna
        this.harga = data.harga
        this.hex_code = data.hex_code
        this.jumlah = data.jumlah
        this.notes = data.notes
    }
}
