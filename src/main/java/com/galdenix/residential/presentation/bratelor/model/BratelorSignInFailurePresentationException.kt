/*
 * Wraps the throwable from a failed BrateLor sign-in as a presentation exception for logging.
 */
package com.galdenix.residential.presentation.bratelor.model

import com.galdenix.common.presentation.internal.exception.PresentationException

class BratelorSignInFailurePresentationException(
    throwable: Throwable
) : PresentationException(throwable)
