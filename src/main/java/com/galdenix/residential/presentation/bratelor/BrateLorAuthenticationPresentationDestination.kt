package com.galdenix.residential.presentation.bratelor

import app.common.navigation.PresentationDestination

/** The SmartThings (Samsung account) sign-in screen, opened from the launch screen's SmartThings button. */
object BrateLorAuthenticationPresentationDestination : PresentationDestination
