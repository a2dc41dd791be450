package com.galdenix.common.initializer

import libraries.Library

/** A library that must start with the base context only, before the application is created. */
interface FacebookLibraryStartup : Library
