/*
 * Holds an image id, an img64 value and an error text, each nullable and defaulting to empty.
 */
package com.zalrorix.myindana.Models

class Image64Model(
    img_id: String? = "",
    img64: String? = "",
    error: String? = ""
) {

    var img_id: String?
    var img64: String?
    var error: String?

    init {
        this.img_id = img_id
        this.img64 = img64
        this.error = error
    }
}
