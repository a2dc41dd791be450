/*
 * Domain model pairing a teldaVio string with a flag that says whether to show the overflow menu.
 */
package legacy.teldavio.domain

data class LegacyTeldaVioDomainModel(
    val teldaVio: String,
    val showOverflowMenu: Boolean
)
