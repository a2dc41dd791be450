/*
 * Wraps a failure where the customer has no valid location, and supplies matching title and
 * message string ids.
 */
package com.galdenix.common.ui.exception.model

import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R

class NoValidLocationUiException(
    throwable: Throwable
) : UiException(
    throwable = throwable,
    titleResId = R.string.customer_has_no_valid_location_title,
    messageResId = R.string.customer_has_no_valid_location_message
)
