/*
 * Domain error that carries a person's id and name, with the cause defaulting to a new Throwable.
 */
package com.galdenix.wifi.domain.person.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class DuplicateEmailAddressDomainException(
    val personId: String,
    val personName: String,
    val error: Throwable = Throwable()
) : DomainException(error)
