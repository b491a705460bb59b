/*
 * Holds one mutable record of strings, the qty_in, qty_out and qty_total counts, a page number and
 * an error string, each field nullable with a default.
 */
package com.zalrorix.myindana.Models

class PoinModel(
    var field_id: Int? = 0,
    var tanggal: String? = "",
    var kode_ref: String? = "",
    var notes: String? = "",
    var qty_in: Int? = 0,
    var qty_out: Int? = 0,
    var qty_total: Int? = 0,
    var page: Int? = 0,
    var error: String? = ""
)
