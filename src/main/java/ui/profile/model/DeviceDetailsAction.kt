/*
 * Models the rows of a device details screen: either a Placeholder object or an Item with text,
 * colors, icon, click id and loading flag.
 */
package ui.profile.model

import com.plumewifi.plume.R

sealed class DeviceDetailsAction() {
        object Placeholder : DeviceDetailsAction()
        data class Item(
            val key: String,
            val keyColor: Int,
            val value: String,
            val icon: Int,
            val iconColor: Int,
            val clickId: String,
            val showLoading: Boolean,
        ) : DeviceDetailsAction() {
            /**
             * In this short form both colors default to R.color.still_800 and showLoading to
             * false.
             */
            constructor(
                key: String,
                value: String,
                icon: Int,
                clickId: String,
            ) : this(key, R.color.still_800, value, icon, R.color.still_800, clickId, false)
        }
    }
