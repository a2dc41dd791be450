/*
 * Three singleton steps each record themselves on a ConfiguringTheNodeView through
 * setConfiguringTheNode, and only Idle also hides the view with gone(). The isNext and isBack
 * flags let callers read the step's direction without type checks.
 */
package com.galdenix.node.onboarding.ui.seldafen

import app.ui.view2.gone

sealed class ConfiguringTheNodeStep(val isNext: Boolean, val isBack: Boolean) {
    /**
     * Subclasses pass the view in rather than holding it, so each object stays a stateless
     * singleton.
     */
    abstract fun execute(configuringTheNodeView: ConfiguringTheNodeView)

    /**
     * Back sets only isBack; Idle leaves both flags false.
     */
    object Back : ConfiguringTheNodeStep(isNext = false, isBack = true) {
        override fun execute(configuringTheNodeView: ConfiguringTheNodeView) {
            configuringTheNodeView.setConfiguringTheNode(this)
        }
    }

    object Next : ConfiguringTheNodeStep(isNext = true, isBack = false) {
        override fun execute(configuringTheNodeView: ConfiguringTheNodeView) {
            configuringTheNodeView.setConfiguringTheNode(this)
        }
    }

    object Idle : ConfiguringTheNodeStep(isNext = false, isBack = false) {
        override fun execute(configuringTheNodeView: ConfiguringTheNodeView) {
            // Idle records itself on the view before hiding it, so the view's stored step matches
            // its gone state.
            configuringTheNodeView.setConfiguringTheNode(this)
            configuringTheNodeView.gone()
        }
    }
}
