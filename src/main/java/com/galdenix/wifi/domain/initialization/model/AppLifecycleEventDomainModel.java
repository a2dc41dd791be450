/*
 * Declares two lifecycle constants; their declaration order fixes ordinal and compareTo.
 */
package com.galdenix.wifi.domain.initialization.model;

public enum AppLifecycleEventDomainModel {
    Foregrounded,
    Backgrounded
}
