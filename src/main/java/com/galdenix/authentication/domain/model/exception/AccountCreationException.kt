/*
 * Sign-up error whose message embeds the rejected email; equality compares the email.
 */
package com.galdenix.authentication.domain.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class AccountCreationException(
    val email: String
) : DomainException("Email entered ($email) for sign up is not valid!")
