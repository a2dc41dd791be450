package com.galdenix.wifi.data.torrenix.model

/** The security policy payload under its other name. */
typealias SecurityPolicy = SecurityPolicyApiModel
