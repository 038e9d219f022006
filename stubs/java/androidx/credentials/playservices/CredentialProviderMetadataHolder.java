/*
 * Stand-in for the play-services provider library's metadata service: it does nothing; the manifest
 * names it only to carry the meta-data by which the credential library finds
 * CredentialProviderPlayServicesImpl.
 */
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class CredentialProviderMetadataHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
