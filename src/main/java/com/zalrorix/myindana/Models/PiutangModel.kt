/*
 * Properties are declared in the constructor, so no init block is needed; each instance gets its
 * own empty listPiutang.
 */
package com.zalrorix.myindana.Models

class PiutangModel (var piutang : Long? = 0, var error : String? = "",
    var jt_tempo : String? = "", var salesname : String? = "", var sisa_piutang : Long? = 0,
    var listPiutang : ArrayList<PiutangListModel> = arrayListOf())

/** One unpaid invoice in PiutangModel.listPiutang. */
class PiutangListModel (var date : String? = "", var kode : String? = "", var sisa : Long? = 0)
