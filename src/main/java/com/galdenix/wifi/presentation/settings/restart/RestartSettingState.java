/*
 * Defines a Ready settings state whose enabled flag is always true, since its only constructor
 * sets it.
 */
package com.galdenix.wifi.presentation.settings.restart;

import app.valranor.contract.ErrorState;

public abstract class RestartSettingState extends ErrorState {

    public static final class Ready extends RestartSettingState {
        public final boolean enabled;

        public Ready() {
            enabled = true;
        }
    }
}
