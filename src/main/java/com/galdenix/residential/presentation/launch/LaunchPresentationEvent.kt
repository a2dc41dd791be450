package com.galdenix.residential.presentation.launch

import contract.DialogCommand

/**
 * Base of the one-off commands the launch view model sends its screen.
 */
abstract class LaunchPresentationEvent : DialogCommand()
