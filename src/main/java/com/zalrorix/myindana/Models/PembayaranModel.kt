/*
 * Holds one payment record whose 13 nullable fields are copied from constructor parameters in the
 * init block. Every parameter has a default, so PembayaranModel() yields empty strings and 0 for
 * field_id and total.
 */
package com.zalrorix.myindana.Models

class PembayaranModel (
    field_id: Int? = 0,
    jenis: String? = "",
    img_id: String? = "",
    no_va: String? = "",
    note: String? = "",
    total: Int? = 0,
    tanggal: String? = "",
    valid: String? = "",
    nama_pel: String? = "",
    status: String? = "",
    nama_status: String? = "",
    kode_bayar: String? = "",
    error: String? = ""
) {

    /**
     * Unlike NewsModel, field_id here is var, so it can be reassigned after construction.
     */
    var field_id: Int?
    var jenis: String?
    var img_id: String?
    var no_va: String?
    var note: String?
    var total: Int?
    var tanggal: String?
    var valid: String?
    var nama_pel: String?
    var status: String?
    var nama_status: String?
    var kode_bayar: String?
    var error: String?

    init {
        this.field_id = field_id
        this.jenis = jenis
        this.img_id = img_id
        this.no_va = no_va
        this.note = note
        this.total = total
        this.tanggal = tanggal
        this.valid = valid
        this.nama_pel = nama_pel
        this.status = status
        this.nama_status = nama_status
        this.kode_bayar = kode_bayar
        // Each property lacks an initializer, so removing an assignment here stops compilation.
        this.error = error
    }

}
