/*
 * Use case contract that takes a Person and returns a Person.
 */
package com.galdenix.wifi.domain.person.usecase

import nv0.Person
import com.galdenix.common.domain.base.usecase.UseCase

interface UpdatePersonUseCase : UseCase<Person, Person>
