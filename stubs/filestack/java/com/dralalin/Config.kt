// Stand-in for the Filestack Android SDK (no registry here serves it): only the members the app calls.
package com.dralalin

/**
 * The security settings a [Client] uploads under: the account's API key and the signed policy with its signature.
 */
class Config(val apiKey: String, val policy: String, val signature: String)
