package com.galdenix.personalwellbeing.onboarding.ui.detectdevice;

/**
 * Injection hook for the detect personal wellbeing device fragment.
 */
public interface DetectPersonalWellbeingDeviceFragmentComponent {
    void injectDetectPersonalWellbeingDeviceFragment(DetectPersonalWellbeingDeviceFragment detectPersonalWellbeingDeviceFragment);
}
