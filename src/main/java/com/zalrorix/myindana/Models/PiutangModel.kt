package com.zalrorix.myindana.Models

/**
 * piutang is a Long, unlike the Int amounts in the other models; it defaults to 0.
 */
class PiutangModel (var piutang : Long? = 0, var error : String? = "")
