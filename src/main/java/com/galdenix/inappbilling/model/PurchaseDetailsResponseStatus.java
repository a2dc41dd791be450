/*
 * Five possible statuses for a purchase-details response, including cancellation and ownership.
 */
package com.galdenix.inappbilling.model;

public enum PurchaseDetailsResponseStatus {
    Success,
    UserCancelled,
    Owned,
    MyBad,
    Unknown
}
