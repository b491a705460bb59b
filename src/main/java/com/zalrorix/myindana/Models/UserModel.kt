/*
 * Holds one mutable record of many String fields, an Int id_pelanggan, a Long piutang_max, the Int
 * disc and disc_dua, a token and an error string; every field has a default, so the class can be
 * built with no arguments.
 */
package com.zalrorix.myindana.Models

/**
 * is_reset_pass and point are Strings, not numbers, and is_reset_pass defaults to "0"; as a plain
 * class rather than a data class, it gets no generated equals or copy.
 */
class UserModel(
    var id_pelanggan: Int? = 0,
    var username: String? = "",
    var kode_pel: String? = "",
    var nama_pel: String? = "",
    var alamat_pel: String? = "",
    var depo: String? = "",
    var sal: String? = "",
    var nama_sal: String? = "",
    var is_reset_pass: String? = "0",
    var img_pel: String? = "",
    var propinsi: String? = "",
    var kota: String? = "",
    var kode_pos: String? = "",
    var npwp: String? = "",
    var nama_wp: String? = "",
    var alamat_wp: String? = "",
    var piutang_max: Long? = 0,
    var disc: Int? = 0,
    var disc_dua: Int? = 0,
    var point: String? = "",
    var list_pel: String? = "",
    var token: String? = "",
    var error: String? = ""
)
