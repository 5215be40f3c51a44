/*
 * Stand-in for the servers behind the device's push token (not Play services, not Firebase's servers):
 * two Robolectric shadows, on in robolectric.properties. Play services' answer to the app's token
 * request (FirebaseMessaging asks through Play services' client, Rpc) is the device's FCM registration
 * token, made here as FCM's are: the app's installation id, ':' and random letters; the same installation
 * and sender get the same token again. The Firebase Installations server, which registers the
 * installation id and gives the auth token sent with that request, is answered here too.
 */
package li.yapp.sdk.run;

import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class PlayServicesToken {
    private static final SecureRandom RANDOM = new SecureRandom();

    private PlayServicesToken() {
    }

    /** [bytes] random bytes in URL-safe Base64, as the servers' tokens are written. */
    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Play services' client: a token request (the installation id in "appid", the project's "sender") gets the token. */
    @Implements(className = "com.google.android.gms.cloudmessaging.Rpc", isInAndroidSdk = false)
    public static class RpcStandIn {
        private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

        @Implementation
        protected Task<Bundle> send(Bundle request) {
            String fid = request.getString("appid");
            Bundle answer = new Bundle();
            answer.putString("registration_id", TOKENS.computeIfAbsent(fid + " " + request.getString("sender"), k -> fid + ":APA91b" + random(102)));
            return Tasks.forResult(answer);
        }
    }

    /** The client of the Firebase Installations server: it registers the installation and gives auth tokens (a week long). */
    @Implements(className = "com.google.firebase.installations.remote.FirebaseInstallationServiceClient", isInAndroidSdk = false)
    public static class InstallationsStandIn {
        @Implementation
        protected InstallationResponse createFirebaseInstallation(String apiKey, String fid, String projectId, String appId, String iidToken) {
            return InstallationResponse.builder().setUri("projects/" + projectId + "/installations/" + fid).setFid(fid)
                    .setRefreshToken(random(32)).setAuthToken(generateAuthToken(apiKey, fid, projectId, null))
                    .setResponseCode(InstallationResponse.ResponseCode.OK).build();
        }

        @Implementation
        protected TokenResult generateAuthToken(String apiKey, String fid, String projectId, String refreshToken) {
            return TokenResult.builder().setToken(random(96)).setTokenExpirationTimestamp(7 * 24 * 3600)
                    .setResponseCode(TokenResult.ResponseCode.OK).build();
        }
    }
}
