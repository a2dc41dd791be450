/*
 * Public PresentationException subtype, usable outside this module, that just forwards the given
 * cause.
 */
package com.galdenix.common.presentation.internal.exception.model

import com.galdenix.common.presentation.internal.exception.PresentationException

class SilentPresentationException(throwable: Throwable) : PresentationException(throwable)
