/*
 * Exception whose text is held by a wrapped Throwable, so its message reads as that Throwable's
 * toString.
 */
package com.galdenix.common.data.advancedsettings.exception

class UnknownBrareViaDataException(exceptionMessage: String): Exception(Throwable(exceptionMessage))
