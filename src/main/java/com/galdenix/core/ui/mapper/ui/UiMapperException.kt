/*
 * Plain exception whose message and nullable cause go straight to Exception.
 */
package com.galdenix.core.ui.mapper.ui

class UiMapperException(
    message: String,
    e: Throwable?,
) : Exception(message, e)
