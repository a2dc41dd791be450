/*
 * Gender values as exchanged with the API layer.
 */
package com.galdenix.personalwellbeing.onboarding.data.ringownerdetails.model

enum class GenderApiModel {
    MALE,
    FEMALE,
    OTHER
}
