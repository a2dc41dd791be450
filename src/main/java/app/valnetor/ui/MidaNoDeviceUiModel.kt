/*
 * Holds display values and prioritization flags for one device row.
 */
package app.valnetor.ui

data class MidaNoDeviceUiModel(
    val id: String,
    val icon: String,
    val title: String,
    val subTitle: String,
    val isPrioritizing: Boolean,
    val isPrioritized: Boolean
)
