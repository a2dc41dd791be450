/*
 * Groups devices under a classification, with the category's quality score and a flag for
 * prioritizing it.
 */
package ixrinor

data class IxriNorCategoryDataModel(
    val classification: StatePolicy,
    val qualityScore: Float,
    val devices: List<IxriNorDeviceDataModel>,
    val shouldPrioritize: Boolean,
)
