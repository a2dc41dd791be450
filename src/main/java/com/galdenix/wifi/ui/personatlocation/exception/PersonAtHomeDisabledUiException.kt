/*
 * Declares an exception subtype that adds nothing to UiException, so handlers can tell this case
 * apart by its type alone.
 */
package com.galdenix.wifi.ui.personatlocation.exception

import com.galdenix.common.ui.exception.UiException

class PersonAtHomeDisabledUiException : UiException()
