/*
 * Converts each firmware test state into the UI test state of the same name, one constant for one
 * constant.
 */
package app.lte.state

import app.common.mapper2.UiMapper
import firmware.summary.TestState
import firmware.update2.TestStateUi

class LteTestStateMapper : UiMapper<TestState, TestStateUi>() {

    override fun mapInput(input: TestState): TestStateUi {
        // There is no else branch, so a new TestState value fails to compile until it is mapped
        // here.
        return when (input) {
            TestState.Idle -> TestStateUi.Idle
            TestState.Running -> TestStateUi.Running
            TestState.Stopped -> TestStateUi.Stopped
            TestState.Passed -> TestStateUi.Passed
            TestState.Failed -> TestStateUi.Failed
            TestState.Cancelled -> TestStateUi.Cancelled
        }
    }
}
