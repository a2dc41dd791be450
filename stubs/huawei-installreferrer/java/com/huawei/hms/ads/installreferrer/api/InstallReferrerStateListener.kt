package com.huawei.hms.ads.installreferrer.api

/**
 * Stand-in for the one type of Huawei's install-referrer library (not served by any registry here)
 * that the deep-link library's class verification needs: its Huawei store listener implements it.
 * The library's client class is deliberately absent, so the deep-link library keeps finding no
 * Huawei store and never calls into it, as on a phone without one.
 */
interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)

    fun onInstallReferrerServiceDisconnected()
}
