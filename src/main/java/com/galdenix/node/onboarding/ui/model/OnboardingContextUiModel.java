/*
 * Two constants, ONBOARDING at ordinal 0 and SETTINGS at ordinal 1.
 */
package com.galdenix.node.onboarding.ui.model;

public enum OnboardingContextUiModel {
    ONBOARDING,
    SETTINGS
}
