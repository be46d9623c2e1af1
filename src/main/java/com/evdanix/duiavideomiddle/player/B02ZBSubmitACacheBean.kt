package com.evdanix.duiavideomiddle.player

/** What the customer-service chat is opened with from a video ad. */
class B02ZBSubmitACacheBean {
    var sourceSystemTypeId: String = ""
    var consultationContent: String = ""
    var consultationTitle: String = ""
}
