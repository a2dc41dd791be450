package com.galdenix.wifi.ui.personatlocation;

/**
 * View component contract that Hilt_PersonAtLocationCard calls once per people-at-home card to inject it.
 */
public interface PersonAtLocationCardInjector {
    void injectPersonAtLocationCard(PersonAtLocationCard card);
}
