package com.galdenix.common.logger

import app.tracing.ForwardingLogger

/** The global logger under the short name the callers use, as a property and as a call. */
val globalLogger: ForwardingLogger
    get() = getGlobalLogger()

fun globalLogger(): ForwardingLogger = getGlobalLogger()
