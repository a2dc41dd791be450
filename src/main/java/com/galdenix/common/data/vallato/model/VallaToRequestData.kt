package com.galdenix.common.data.vallato.model

import kotlinx.serialization.Serializable

/** The body of a node claim (POST .../nodes): the node's identifiers as VallaToRequestDomainModel holds them. */
@Serializable
data class VallaToRequestData(
    val serialNumber: String,
    val radioMac24: String? = null,
    val radioMac50: String? = null,
    val ethernetMac: String? = null,
    val ethernet1Mac: String? = null,
    val claimKey: String? = null,
    val model: String? = null,
    val hybridCheck: Boolean = false,
)
