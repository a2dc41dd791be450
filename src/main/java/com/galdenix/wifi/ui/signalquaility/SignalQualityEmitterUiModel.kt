/*
 * Defines the two fixed variants of the signal-quality screen, Device and Node. Each variant
 * bundles string, drawable and layout resource ids, which a screen reads to fill its title,
 * description, placeholder name, icon and extra layout.
 */
package com.galdenix.wifi.ui.signalquaility

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

import com.plumewifi.plume.R

/**
 * Because the class is sealed, Device and Node are its only variants, so a when over it needs no
 * else branch. Being Parcelable lets the chosen variant be passed in a Bundle.
 */
sealed class SignalQualityEmitterUiModel(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val mockNameRes: Int,
    @DrawableRes val iconRes: Int,
    @LayoutRes val layoutRes: Int
) : Parcelable {

    /**
     * Parcelize on an object writes no fields, and unparcelling returns this same singleton.
     */
    @Parcelize
    object Device : SignalQualityEmitterUiModel(
        titleRes = R.string.device_signal_quality_toolbar_title,
        descriptionRes = R.string.device_signal_quality_description,
        mockNameRes = R.string.device_signal_quality_mock_device_name,
        iconRes = R.drawable.ic_laptop_apple_macbook_small,
        layoutRes = R.layout.include_device_signal_quality_more
    )

    @Parcelize
    object Node : SignalQualityEmitterUiModel(
        titleRes = R.string.node_signal_quality_toolbar_title,
        descriptionRes = R.string.node_signal_quality_description,
        mockNameRes = R.string.node_signal_quality_mock_node_name,
        iconRes = R.drawable.ic_pod_outline_gradient,
        layoutRes = R.layout.view_node_signal_quality_more
    )
}
