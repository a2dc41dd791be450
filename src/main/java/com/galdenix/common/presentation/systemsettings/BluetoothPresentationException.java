/*
 * Provides a single reusable Bluetooth presentation exception, created once in the static field,
 * with construction closed off elsewhere.
 */
package com.galdenix.common.presentation.systemsettings;

import com.galdenix.common.presentation.internal.exception.PresentationException;

public final class BluetoothPresentationException extends PresentationException {
    public static final BluetoothPresentationException instance = new BluetoothPresentationException();

    private BluetoothPresentationException() {
    }
}
