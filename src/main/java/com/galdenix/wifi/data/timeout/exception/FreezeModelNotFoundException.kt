/*
 * Exception with no message whose cause is a blank Throwable.
 */
package com.galdenix.wifi.data.timeout.exception

class FreezeModelNotFoundException : Exception(Throwable())
