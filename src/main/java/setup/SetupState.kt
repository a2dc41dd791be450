package setup

/** The claim check screen names the check's events so. */
typealias SetupState = gatewayclaim.SetupState
