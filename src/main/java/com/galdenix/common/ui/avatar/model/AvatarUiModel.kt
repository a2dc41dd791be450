/*
 * Models an avatar image Uri as one of two parcelable variants, Avatar or StockAvatar, so callers
 * can tell them apart.
 */
package com.galdenix.common.ui.avatar.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AvatarUiModel(open val uri: Uri) : Parcelable {

    @Parcelize
    data class Avatar(override val uri: Uri) : AvatarUiModel(uri)

    @Parcelize
    data class StockAvatar(override val uri: Uri) : AvatarUiModel(uri)
}
