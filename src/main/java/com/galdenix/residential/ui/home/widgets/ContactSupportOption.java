/*
 * Two singleton options, primary and secondary, share a base that implements CardEvent, so either
 * can be passed wherever a CardEvent is expected.
 */
package com.galdenix.residential.ui.home.widgets;

import cardevent.CardEvent;

public abstract class ContactSupportOption implements CardEvent {

    public static final class PrimaryOption extends ContactSupportOption {
        public static final PrimaryOption INSTANCE = new PrimaryOption();
    }

    public static final class SecondaryOption extends ContactSupportOption {
        public static final SecondaryOption INSTANCE = new SecondaryOption();
    }
}
