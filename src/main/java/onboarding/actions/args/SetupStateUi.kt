package onboarding.actions.args

/** The claim check screen names the error mapper's output so. */
typealias SetupStateUi = app.setup.state.SetupStateUi
