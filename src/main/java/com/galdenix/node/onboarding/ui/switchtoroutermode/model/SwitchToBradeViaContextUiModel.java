/*
 * Declares three constants, ONBOARDING, SETTINGS and FLEX, with no fields or behaviour.
 */
package com.galdenix.node.onboarding.ui.switchtoroutermode.model;

public enum SwitchToBradeViaContextUiModel {
    ONBOARDING,
    SETTINGS,
    FLEX
}
