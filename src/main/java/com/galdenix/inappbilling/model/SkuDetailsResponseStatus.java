/*
 * Five statuses for a SKU details response, separating expected from unexpected errors.
 */
package com.galdenix.inappbilling.model;

public enum SkuDetailsResponseStatus {
    Success,
    Disconnected,
    ExpectedError,
    UnexpectedError,
    Unknown
}
