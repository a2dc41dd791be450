/*
 * Pairs each freeze type with its API string; fromApiName throws NoSuchElementException on
 * unmatched input.
 */
package com.galdenix.wifi.data.freeze.model

enum class LocationFreezeTypeDataModel(val apiName: String) {
    CUSTOM("custom"),
    BUSINESS_HOURS("businessHours");

    companion object {
        fun fromApiName(value: String) = enumValues<LocationFreezeTypeDataModel>().first { it.apiName == value }
    }
}
