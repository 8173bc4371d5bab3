// Stand-in for Firebase Cloud Messaging, a Google service that is not rebuilt: the base of the
// app's messaging service, which hears of a new registration token through onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
