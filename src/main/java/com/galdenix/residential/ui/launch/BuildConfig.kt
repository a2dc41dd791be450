package com.galdenix.residential.ui.launch

/** Test switches of the launch screen; custom-tabs sign-in is toggled at run time by a long press on sign in. */
object BuildConfig {
    @JvmField
    var TEST_CUSTOM_TABS_ENABLED: Boolean = false
}
