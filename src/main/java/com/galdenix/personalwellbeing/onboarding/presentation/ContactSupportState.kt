package com.galdenix.personalwellbeing.onboarding.presentation

import app.valranor.contract.ViewState

/**
 * The ring's contact support sheet: the support contacts once loaded, and whether they are loading.
 */
data class ContactSupportState(
    val supportEmail: String? = null,
    val supportPhoneNumber: String? = null,
    val isLoading: Boolean = false
) : ViewState
