/*
 * An unchecked argument error with a fixed message, for a view whose Context is neither an
 * AppCompatActivity nor a Fragment.
 */
package com.galdenix.common.ui.viewmodel;

final class IllegalContextException extends IllegalArgumentException {
    public IllegalContextException() {
        super("ViewModel cannot be instantiated because the Context provided to the View is not of AppCompatActivity or androidx.Fragment type");
    }
}
