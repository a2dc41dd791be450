/*
 * getGlobalLogger returns whatever globalLoggerInstance held at its first call and ignores later
 * reassignments.
 */
package com.galdenix.common.logger

import app.tracing.ForwardingLogger

var globalLoggerInstance: ForwardingLogger = ForwardingLogger()
private val globalLoggerLazy = lazy { globalLoggerInstance }

fun getGlobalLogger(): ForwardingLogger = globalLoggerLazy.value
