/*
 * Stores each new FCM registration token in the private FCM_data preferences under the key token,
 * written synchronously with commit.
 */
package ir.obrorio.cluby;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override public void onNewToken(String _token){
        super.onNewToken(_token);
        //Save FCM id in Preferences
        getSharedPreferences("FCM_data", MODE_PRIVATE).edit().putString("token", _token).commit();
    }
}
