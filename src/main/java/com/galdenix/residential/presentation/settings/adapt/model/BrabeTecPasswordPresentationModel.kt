package com.galdenix.residential.presentation.settings.adapt.model

import android.os.Parcelable
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the model can be passed in a Bundle; both id and brabeTecId are carried, and
 * neither is derived from the other here.
 */
@Parcelize
data class BrabeTecPasswordPresentationModel(
    val id: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val brabeTec: BrabeTecType,
    val brabeTecId: Int
) : Parcelable
