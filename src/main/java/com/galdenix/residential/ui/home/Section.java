/*
 * Ties each home section's view id resource to the HomeScrollEvent instance reported for it, one
 * constant per section.
 */
package com.galdenix.residential.ui.home;

import com.plumewifi.plume.R;

import app.analytics.events.HomeScrollEvent;

public enum Section {
    ADAPT(R.id.home_adapt_section, HomeScrollEvent.HomeScrollAdaptEvent.instance),
    NETWORK_CONTROL(R.id.home_network_control_section, HomeScrollEvent.HomeScrollControlEvent.instance),
    DIGITAL_SECURITY(R.id.home_digital_security_section, HomeScrollEvent.HomeScrollGuardEvent.instance),
    MOTION(R.id.home_motion_section, HomeScrollEvent.HomeScrollSenseEvent.instance);

    /**
     * The same event instance for every use of a constant; resId is the matching view id.
     */
    public final HomeScrollEvent descriptor;
    public final int resId;

    Section(int resId, HomeScrollEvent homeScrollEvent) {
        this.resId = resId;
        this.descriptor = homeScrollEvent;
    }
}
