package com.zalrorix.myindana.Models

class SimpleModel(
    var kode: String? = "",
    var nama: String? = "",
    var harga: Int? = 0,
    var error: String? = ""
)
