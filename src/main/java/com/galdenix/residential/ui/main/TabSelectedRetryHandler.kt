/*
 * Tab-selection callback that asks the nav host's first child fragment to retry, but only if that
 * fragment implements Retryable.
 */
package com.galdenix.residential.ui.main

import app.main.Retryable

class TabSelectedRetryHandler(
    private val activity: MainActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val currentFragment =
            activity.navHostFragment.childFragmentManager.fragments.firstOrNull()
        // If there is no child fragment, or the first one is not Retryable, the call does nothing.
        if (currentFragment is Retryable) {
            currentFragment.retry()
        }
    }
}
