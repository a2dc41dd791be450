/*
 * Caches globalTracelogger on first read, so later assignments are never returned, even ones
 * replacing null.
 */
package com.galdenix.common.logger

import app.tracing.TraceLogger

var globalTracelogger: TraceLogger? = null

private val globalTraceLoggerLazy = lazy {
    globalTracelogger
}

fun getGlobalTraceLogger(): TraceLogger? = globalTraceLoggerLazy.value
