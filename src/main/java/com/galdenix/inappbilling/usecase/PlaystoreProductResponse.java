/*
 * Four possible results of a store product lookup, including disconnection and error.
 */
package com.galdenix.inappbilling.usecase;

public enum PlaystoreProductResponse {
    Exists,
    Missing,
    Disconnected,
    Error
}
