/*
 * Network mode as one of two subclasses, Manual or Automatic, each offering a shared INSTANCE
 * constant for callers to use.
 */
package com.galdenix.wifi.ui.settings.networkmode.model;

public abstract class NetworkModeState {

    public static final class Manual extends NetworkModeState {

        public static final Manual INSTANCE = new Manual();
    }

    public static final class Automatic extends NetworkModeState {

        public static final Automatic INSTANCE = new Automatic();

    }

}
