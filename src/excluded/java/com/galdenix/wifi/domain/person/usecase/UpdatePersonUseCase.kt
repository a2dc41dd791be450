package com.galdenix.wifi.domain.person.usecase

import nv0.Person
import zk.UseCase

/**
 * Use case that updates a person and returns the resulting person.
 */
interface UpdatePersonUseCase : UseCase<Person, Person>
