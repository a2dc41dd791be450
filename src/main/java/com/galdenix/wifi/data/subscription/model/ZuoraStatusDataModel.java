/*
 * Two-value subscription status enum in the data model: Active or Unknown.
 */
package com.galdenix.wifi.data.subscription.model;

public enum ZuoraStatusDataModel {
    Active,
    Unknown
}
