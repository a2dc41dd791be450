/*
 * Declares an empty final class with no fields or methods.
 */
package com.galdenix.mironex.ui.statecard;

public final class StateCardUtils {
}
