/*
 * Signs the user in with Google through the Credential Manager API and hands the resulting ID
 * token string to the caller. signUpOrSignInWithGoogle builds a request with a Sign in with Google
 * option, awaits getCredential in a coroutine on the given lifecycle scope, and routes the
 * response to handleCredentialResponse, which checks the credential type and parses the token. All
 * callbacks are optional. User cancellation goes to onCancel and other failures go to onError.
 * signOut clears the stored credential state on the same scope.
 */
package jp.co.solvodor.utils

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.launch
import logging.Logger2

class LoginGoogleManager(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    /**
     * Used by signOut; sign-in creates its own manager instance.
     */
    private val credentialManager = CredentialManager.create(context)
    /**
     * Lazy, so the tag is the simple name of the runtime class.
     */
    private val TAG by lazy { javaClass.simpleName }

    private fun handleCredentialResponse(
        response: GetCredentialResponse,
        onSuccess: ((String) -> Unit)?,
        onError: ((Exception) -> Unit)?,
    ) {
        // Handle the successfully returned credential.
        val credential = response.credential
        // Only a CustomCredential of the Google ID token type is accepted, and every other
        // credential reaches onError with the same message.
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    val googleIdToken = googleIdTokenCredential.idToken
                    // The log records only that a token arrived, not its value.
                    Logger2.instance.withTag(TAG).info(
                        message = "token: received"
                    )
                    onSuccess?.invoke(googleIdToken)
                } catch (e: GoogleIdTokenParsingException) {
                    Logger2.instance.withTag(TAG).error(
                        message = "Login google error: ${e.localizedMessage}"
                    )
                    onError?.invoke(e)
                }
            } else {
                Logger2.instance.withTag(TAG).error(
                    message = "Login google error: Unexpected type of credential"
                )
                onError?.invoke(Exception("Unexpected type of credential"))
            }
        } else {
            Logger2.instance.withTag(TAG).error(
                message = "Login google error: Unexpected type of credential"
            )
            onError?.invoke(Exception("Unexpected type of credential"))
        }
    }

    fun signOut() {
        // Launched on the lifecycle scope, so the clear is cancelled if that lifecycle ends first.
        lifecycleScope.launch {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
    }

    /**
     * Signup or login with google
     *
     * */
    fun signUpOrSignInWithGoogle(
        onSuccess: ((String) -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null,
        onCancel: () -> Unit = {},
    ) {
        // Instantiate a Google sign-in request
        val googleIdOption = GetSignInWithGoogleOption.Builder("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        // Create the Credential Manager request
        val requestGoogleSignIn = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // getCredential suspends while the system sign-in UI is shown, and if the lifecycle scope
        // is cancelled meanwhile no callback runs.
        lifecycleScope.launch {
            try {
                val manager = CredentialManager.create(context)

                val result = manager.getCredential(
                    context = context,
                    request = requestGoogleSignIn,
                )

                handleCredentialResponse(
                    response = result,
                    onSuccess = onSuccess,
                    onError = onError,
                )
            } catch (e: GetCredentialException) {
                Logger2.instance.withTag(TAG).error(
                    message = "Login google error: ${e.localizedMessage} e.type: ${e.type}"
                )
                // Cancellation is detected by comparing the exception type string, and every other
                // GetCredentialException goes to onError.
                if (e.type == "android.credentials.GetCredentialException.TYPE_USER_CANCELED") {
                    onCancel()
                } else {
                    onError?.invoke(e)
                }
            }
        }
    }

}
