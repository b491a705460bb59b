/*
 * Holds a numbered entry with image id, title, message, tanggal and error text; all default to
 * empty or 0.
 */
package com.zalrorix.myindana.Models

class NewsModel(
    field_id: Int? = 0,
    img_id: String? = "",
    title: String? = "",
    message: String? = "",
    tanggal: String? = "",
    error: String? = "") {

    /**
     * field_id is val, so unlike the other properties it cannot change after init assigns it.
     */
    val field_id: Int?
    var img_id: String?
    var title: String?
    var message: String?
    var tanggal: String?
    var error: String?

    init {
        this.field_id = field_id
        this.img_id = img_id
        this.title = title
        this.message = message
        this.tanggal = tanggal
        this.error = error
    }

}
