/*
 * Pairs an ISP name with a flag saying whether to hide it.
 */
package app.speedtest.model

data class IspNameDataModel(
    val ispName: String,
    val isHideIspNameEnabled: Boolean,
)
