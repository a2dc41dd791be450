/*
 * Holds one location identifier string as a value with structural equality.
 */
package location

data class LocationIdentifierLocalModel(
    val identifier: String
)
