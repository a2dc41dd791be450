/*
 * Mirrors the node configuration steps for the advanced setup screen: each singleton passes itself
 * to setConfiguration on a SetupAdvancedConfigurationView. Only Idle then hides the view with
 * gone().
 */
package com.galdenix.node.onboarding.ui.seldafen

import app.ui.view2.gone

sealed class SetupAdvancedStep(val isNext: Boolean, val isBack: Boolean) {
    /**
     * Implementations receive the view per call and keep no reference to it.
     */
    abstract fun execute(nextActionView: SetupAdvancedConfigurationView)

    object Back : SetupAdvancedStep(isNext = false, isBack = true) {
        override fun execute(nextActionView: SetupAdvancedConfigurationView) {
            nextActionView.setConfiguration(this)
        }
    }

    /**
     * Next sets only isNext, which is how callers tell it apart from Back and Idle.
     */
    object Next : SetupAdvancedStep(isNext = true, isBack = false) {
        override fun execute(nextActionView: SetupAdvancedConfigurationView) {
            nextActionView.setConfiguration(this)
        }
    }

    object Idle : SetupAdvancedStep(isNext = false, isBack = false) {
        override fun execute(nextActionView: SetupAdvancedConfigurationView) {
            // The view keeps Idle as its configuration before hiding, so a later read reflects that
            // it is gone.
            nextActionView.setConfiguration(this)
            nextActionView.gone()
        }
    }
}
