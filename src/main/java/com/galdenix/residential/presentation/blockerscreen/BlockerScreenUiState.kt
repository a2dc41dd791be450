package com.galdenix.residential.presentation.blockerscreen

import app.valranor.contract.ViewState

/** View state of the blocker screens; they only show fixed content, so it holds nothing. */
class BlockerScreenUiState : ViewState
