/*
 * Two possible outcomes: the acknowledgement API call succeeded or it failed.
 */
package com.galdenix.inappbilling.model;

public enum PurchaseAcknowledgementResult {
    ApiSuccess,
    ApiFailed
}
