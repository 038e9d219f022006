/*
 * Stand-in for the Google sign-in credential provider (the play-services provider library, which needs
 * Google Play services and is not here). The credential library finds it as it finds that provider: by
 * this class name, from the androidx.credentials.CREDENTIAL_PROVIDER_KEY meta-data of the manifest's
 * CredentialProviderMetadataHolder service. It signs in the device's first Google account
 * (AccountManager, type com.google) and answers a "Sign in with Google" request with a Google ID-token
 * credential whose token is an unsigned JWT (alg none) naming that account: sub, email, the request's
 * server client id as aud, and its nonce. No account gives NoCredentialException.
 */
package androidx.credentials.playservices;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    private static final long LIFETIME_SECONDS = 3600;

    /** The credential library instantiates providers through this constructor. */
    public CredentialProviderPlayServicesImpl(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        GetSignInWithGoogleOption option = null;
        for (CredentialOption o : request.getCredentialOptions()) {
            if (o instanceof GetSignInWithGoogleOption) {
                option = (GetSignInWithGoogleOption) o;
            }
        }
        if (option == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("no Sign in with Google option in the request")));
            return;
        }
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            executor.execute(() -> callback.onError(new NoCredentialException("no Google account on this device")));
            return;
        }
        String email = accounts[0].name;
        String token;
        try {
            token = idToken(email, option.getServerClientId(), option.getNonce());
        } catch (JSONException e) {
            executor.execute(() -> callback.onError(new NoCredentialException(e.getMessage())));
            return;
        }
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(email).setIdToken(token).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    /** An unsigned JWT: base64url header and payload, and an empty signature. */
    private static String idToken(String email, String audience, String nonce) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject payload = new JSONObject()
                .put("iss", "https://accounts.google.com")
                .put("aud", audience)
                .put("sub", subject(email))
                .put("email", email)
                .put("iat", now)
                .put("exp", now + LIFETIME_SECONDS);
        if (nonce != null) payload.put("nonce", nonce);
        return encode(header) + "." + encode(payload) + ".";
    }

    /** The same account always gets the same numeric subject. */
    private static String subject(String email) {
        UUID id = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
        return Long.toUnsignedString(id.getMostSignificantBits());
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("this provider only signs in")));
    }

    /** Sign-in state is not kept here, so there is nothing to clear. */
    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
