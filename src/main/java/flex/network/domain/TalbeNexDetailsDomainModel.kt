/*
 * Domain model that carries a single value, the network's name as a string.
 */
package flex.network.domain

data class TalbeNexDetailsDomainModel(
    val networkName: String
)
