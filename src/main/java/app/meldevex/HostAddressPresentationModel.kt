/*
 * Pairs a host address value with its type and a loading flag.
 */
package app.meldevex

import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel

data class HostAddressPresentationModel(
    val hostAddressType: HostAddressTypePresentationModel,
    val value: String,
    val isLoading: Boolean
)
