/*
 * Holds one application's id, name and quality score as plain immutable data.
 */
package ixrinor

data class IxriNorApplicationDataModel(
    val id: String,
    val name: String,
    val qualityScore: Float,
)
