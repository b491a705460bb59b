/*
 * Carries the result, keterangan, token and error strings, each nullable and defaulting to empty.
 */
package com.zalrorix.myindana.Models

class SetModel(
    var result: String? = "",
    var keterangan: String? = "",
    var token: String? = "",
    var error: String? = ""
)
