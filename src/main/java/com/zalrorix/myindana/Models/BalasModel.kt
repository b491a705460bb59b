/*
 * Holds one nullable error text, empty when not given.
 */
package com.zalrorix.myindana.Models

class BalasModel(
    var error: String? = ""
)
