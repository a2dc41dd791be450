package app.isp.speedhistory

/**
 * The access mode as the ISP summary acts on it: limited access shows only the ISP name,
 * full access allows every action.
 */
sealed class AccessModeUiAction {
    object IspNameUiAction : AccessModeUiAction()

    object FullAccessUiAction : AccessModeUiAction()
}
