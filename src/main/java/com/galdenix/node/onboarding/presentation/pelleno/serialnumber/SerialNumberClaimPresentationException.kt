/*
 * Wraps any throwable as a presentation exception for failed serial-number claims.
 */
package com.galdenix.node.onboarding.presentation.pelleno.serialnumber

import com.galdenix.common.presentation.internal.exception.PresentationException

internal class SerialNumberClaimPresentationException(
    throwable: Throwable
) : PresentationException(throwable)
