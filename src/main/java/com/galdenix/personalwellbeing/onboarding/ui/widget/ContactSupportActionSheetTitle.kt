/*
 * Defines a file-private function object that does nothing when invoked.
 */
package com.galdenix.personalwellbeing.onboarding.ui.widget

// No-op action
private class ContactSupportActionSheetTitle : () -> Unit {
    override fun invoke() {
        return
    }
}
