/*
 * Four nullable text fields, each empty by default; GlobalVar keeps one as dataOmzet.
 */
package com.zalrorix.myindana.Models

class SimpleModel(
    var kode: String? = "",
    var nama: String? = "",
    var harga: String? = "",
    var error: String? = ""
)
