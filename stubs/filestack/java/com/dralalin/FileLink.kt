// Stand-in for the Filestack Android SDK (no registry here serves it): only the members the app calls.
package com.dralalin

/**
 * Reference to a stored file by its handle (the id [Client.upload] gave it).
 */
class FileLink(val handle: String)
