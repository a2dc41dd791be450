/*
 * Holds the single ethernet port that NodeDetailsDomainModel exposes as its ethernetLan.
 */
package app.node.domain

data class EthernetLanDomainModel(
    val ethernetPort: NodeEthernetPortDomainModel,
)
