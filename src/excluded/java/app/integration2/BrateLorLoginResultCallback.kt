/*
 * Turns the login activity's result into either a completed login or a failure report. The tokens
 * come from the returned intent's extras. They are checked before the result code, so every
 * outcome produces exactly one analytics report.
 */
package app.integration2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth.analytics.AuthenticationAnalytics
import com.galdenix.residential.ui.bratelor.BrateLorAuthenticationFragment

/**
 * Activity result callback for the BrateLor login flow.
 * On success the received tokens are passed to the fragment's view model; every outcome is
 * reported through the fragment's analytics reporter.
 *
 * @property fragment The fragment that launched the login activity.
 */
class BrateLorLoginResultCallback(
    private val fragment: BrateLorAuthenticationFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        val accessToken: String? = data?.getStringExtra("access_token")
        val authServerUrl: String? = data?.getStringExtra("auth_server_url")
        // A missing refresh token becomes an empty string. It never blocks success and is passed
        // on as "".
        val refreshToken: String = data?.getStringExtra("refresh_token") ?: ""

        // A blank or absent access token or server URL fails here even when the result is
        // RESULT_OK or canceled, so the branches below run only when both values are present. The
        // message records which of the three values were present.
        if (accessToken.isNullOrBlank() || authServerUrl.isNullOrBlank()) {
            fragment.analyticsReporter.report(
                AuthenticationAnalytics.AuthenticationScreen.AuthenticationResultScreen.FailureResultScreen(
                    "Samsung(BrateLor) login failed, has access token: ${accessToken.isNullOrBlank().not()}, has auth server url: ${
                        authServerUrl.isNullOrBlank().not()
                    }, has refresh token: ${refreshToken.isBlank().not()}"
                )
            )
            return
        }
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // This is reached only with a non-blank access token and server URL. The view
                // model is updated before success is reported.
                fragment.viewModel2.onLoginSucceeded(
                    accessToken = accessToken,
                    authServerUrl = authServerUrl,
                    refreshToken = refreshToken
                )
                fragment.analyticsReporter.report(
                    AuthenticationAnalytics.AuthenticationScreen.AuthenticationResultScreen.SuccessResultScreen
                )
            }

            Activity.RESULT_CANCELED -> {
                fragment.analyticsReporter
                    .report(
                        AuthenticationAnalytics.AuthenticationScreen.AuthenticationResultScreen.FailureResultScreen(
                            "Samsung(BrateLor) login failed because user canceled"
                        )
                    )
            }

            else -> {
                // The error details are optional extras, and absent ones become empty strings, so
                // with neither present the message ends in "error:  - ".
                val errorCode = data?.getStringExtra("error_code") ?: ""
                val errorMessage =
                    data?.getStringExtra("error_message") ?: ""
                fragment.analyticsReporter.report(
                    AuthenticationAnalytics.AuthenticationScreen.AuthenticationResultScreen.FailureResultScreen(
                        "Samsung(BrateLor) login failed with error: $errorCode - $errorMessage"
                    )
                )
            }
        }
    }
}
