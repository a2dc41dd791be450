/*
 * Parcelable settings for the loading dialog: description text, empty by default, and an indicator
 * color resource id.
 */
package com.galdenix.common.ui.dialog

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoadingDialogModel(
    val descriptionText: String = "",
    @ColorRes val indicatorColorResource: Int = R.color.sore_600
) : Parcelable
