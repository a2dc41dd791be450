/*
 * Names which period a live-motion screen is positioned on: today, seven days, or none.
 */
package com.galdenix.residential.ui.motion.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over it covers exactly these three Parcelable singleton cases.
 */
sealed class LiveMotionScreenPositionUiModel : Parcelable {

    @Parcelize
    object Today : LiveMotionScreenPositionUiModel()

    @Parcelize
    object SevenDays : LiveMotionScreenPositionUiModel()

    @Parcelize
    object None : LiveMotionScreenPositionUiModel()
}
