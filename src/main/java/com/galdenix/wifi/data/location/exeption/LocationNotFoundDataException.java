/*
 * Checked exception with no message or fields, so callers must catch or declare it.
 */
package com.galdenix.wifi.data.location.exeption;

public final class LocationNotFoundDataException extends Exception {

}
