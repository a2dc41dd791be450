/*
 * Defines one Ready settings state, an ErrorState subtype shared through a single INSTANCE.
 */
package com.galdenix.wifi.presentation.settings.ipaddress;

import app.valranor.contract.ErrorState;

public abstract class IpAddressSettingState extends ErrorState {

    public static final class Ready extends IpAddressSettingState {
        public static final Ready INSTANCE = new Ready();
    }
}
