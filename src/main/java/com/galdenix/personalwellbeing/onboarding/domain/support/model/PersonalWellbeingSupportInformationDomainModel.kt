package com.galdenix.personalwellbeing.onboarding.domain.support.model

/**
 * The ring's support contacts and the addresses of its legal pages.
 */
data class PersonalWellbeingSupportInformationDomainModel(
    val supportEmail: String,
    val supportPhoneNumber: String,
    val privacyPolicyUrl: String,
    val termsAndConditionsUrl: String
)
