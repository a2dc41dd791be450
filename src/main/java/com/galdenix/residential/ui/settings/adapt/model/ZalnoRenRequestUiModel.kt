/*
 * Parcelable request holding a key id, enabled flag, encryption key and a numeric id, each
 * defaulted so it can be built with no arguments.
 */
package com.galdenix.residential.ui.settings.adapt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZalnoRenRequestUiModel(
    val keyId: Int = 0,
    val isEnabled: Boolean = true,
    val encryptionKey: String = "",
    val brabeTecId: Int = 0
) : Parcelable
