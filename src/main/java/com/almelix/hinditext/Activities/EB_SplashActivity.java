/*
 * Splash screen that initialises the StartApp SDK with an id from shared preferences, plays
 * entrance animations on the icon and app name, and after three seconds shows a Lottie view that
 * serves as the start button. Tapping it routes to the intro or the home screen by the
 * application's first-run flag. While the screen is resumed, a local broadcast receiver listens
 * for Firebase registration events and subscribes to the "global" messaging topic when one
 * arrives.
 */
package com.almelix.hinditext.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.almelix.hinditext.EB_AppController;
import com.almelix.hinditext.R;
import com.almelix.hinditext.firebase.EB_Notification_utility;
import com.google.firebase.messaging.FirebaseMessaging;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class EB_SplashActivity extends AppCompatActivity {

    private ImageView splash_icon;
    private TextView splash_name;
    private ImageView startbtn;
    /**
     * Becomes true only when the stored StartApp id equals one specific value, which turns on
     * StartApp test ads.
     */
    boolean istest = false;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    public LottieAnimationView loti;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // make fullscreen

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Registered for both "registrationComplete" and "pushNotification" in onResume, but only
        // the first action does any work; a push broadcast is received and ignored.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications


                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                    displayFirebaseRegId();

                }
            }
        };
        // The stored id is read twice with the same fallback. Init runs before setContentView, and
        // disableSplash stops StartApp from showing its own splash over this one.
        StartAppSDK.init(this, prefs.getString("startapp_id", "10"));
        if (prefs.getString("startapp_id", "10").equals("207303003")) {
            istest = true;
        }
        StartAppAd.disableSplash();

        StartAppSDK.setTestAdsEnabled(istest);
        setContentView(R.layout.activity_lg_splash);

        splash_icon = findViewById(R.id.iv_spash);
        splash_name = findViewById(R.id.splash_name);
        startbtn = findViewById(R.id.iv_start);
        loti = findViewById(R.id.lotifilesLib);

        Animation icon_up_to_down = AnimationUtils.loadAnimation(this, R.anim.up_down);
        splash_icon.startAnimation(icon_up_to_down);
        Animation icon_down_to_up = AnimationUtils.loadAnimation(this, R.anim.down_up);
        splash_name.startAnimation(icon_down_to_up);

        // The Lottie start view is made visible 3000 ms after creation, once the icon and name
        // animations have started.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loti.setVisibility(View.VISIBLE);
            }
        }, 3000);

        loti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EB_AppController myAppController = (EB_AppController) getApplication();
                // On first run the intro opens and the splash finishes. Otherwise home opens with
                // a StartApp ad; either way the splash finishes.
                if (myAppController.getFirstRun()) {
                    startActivity(new Intent(EB_SplashActivity.this, EB_IntroActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(EB_SplashActivity.this, EB_HomeActivity.class));
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }       //if else ends here
            }       // method ends here
        }); // clickListener ends here
    }       //oncreate ends here


    @Override
    protected void onResume() {
        super.onResume();

        /* Registering BroadcastReceiver
         */

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // One receiver registered under two filters; the single unregisterReceiver call in onPause
        // removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        EB_Notification_utility.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so no local broadcast reaches this receiver
        // while the screen is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }


    /**
     * Reads the registration id stored in the "ah_firebase" preferences, getting null when none
     * has been saved.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);


    }


}       //class ends here
