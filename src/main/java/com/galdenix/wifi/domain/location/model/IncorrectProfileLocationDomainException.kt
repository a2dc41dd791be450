/*
 * Domain exception carrying a universal link, with a message that names the rejected profile type.
 */
package com.galdenix.wifi.domain.location.model

import app.event.Status
import com.galdenix.common.domain.base.model.exception.DomainException

internal class IncorrectProfileLocationDomainException(
    val universalLink: String,
    profileType: Status
) : DomainException("Signing in with wrong location profile type $profileType.")
