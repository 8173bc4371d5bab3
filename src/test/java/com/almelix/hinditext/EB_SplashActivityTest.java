/*
 * Robolectric tests of the splash screen. One checks that loti stays invisible until three seconds
 * of main-looper time pass, and that clicking it then starts the intro on a fresh application and
 * home after setRunned, finishing the splash each time. The other checks that setting up the
 * splash clears posted notifications, and that each new token is stored and subscribes through the
 * messaging stub's log.
 */
package com.almelix.hinditext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.almelix.hinditext.Activities.EB_HomeActivity;
import com.almelix.hinditext.Activities.EB_IntroActivity;
import com.almelix.hinditext.Activities.EB_SplashActivity;
import com.almelix.hinditext.firebase.EB_FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EB_SplashActivityTest {

    private EB_SplashActivity tapStartAfterThreeSeconds() {
        EB_SplashActivity splash = Robolectric.buildActivity(EB_SplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, splash.loti.getVisibility());
        // Moves the main looper's clock on by three seconds, running any task posted with a delay
        // up to that; loti must be visible by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, splash.loti.getVisibility());
        splash.loti.performClick();
        return splash;
    }

    @Test
    public void firstRunOpensTheIntroLaterRunsOpenHome() {
        EB_SplashActivity splash = tapStartAfterThreeSeconds();
        // getNextStartedActivity hands back and removes the intent that the click launched.
        assertEquals(EB_IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ((EB_AppController) RuntimeEnvironment.getApplication()).setRunned();
        // The application object lives for the whole test, so the flag set just above is seen by
        // this second splash.
        splash = tapStartAfterThreeSeconds();
        assertEquals(EB_HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void openingClearsNotificationsAndANewTokenSubscribesToGlobal() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Notification.Builder with a channel id is the API 26+ form, so the channel is created
        // before posting.
        notifications.createNotificationChannel(new NotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT));
        notifications.notify(1, new Notification.Builder(app, "news").setContentTitle("Hello").build());

        ActivityController<EB_SplashActivity> splash = Robolectric.buildActivity(EB_SplashActivity.class).setup();
        assertEquals(0, shadowOf(notifications).size());

        EB_FirebaseMessagingService service = Robolectric.setupService(EB_FirebaseMessagingService.class);
        service.onNewToken("token-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        assertEquals("subscribed to topic global", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);

        // A pause and resume must leave the splash registered once, not twice.
        int subscriptions = ShadowLog.getLogsForTag("FirebaseMessaging").size();
        splash.pause().resume();
        service.onNewToken("token-2");
        shadowOf(Looper.getMainLooper()).idle();
        // With one registration, each token adds the same number of log lines, so if token-1 left
        // one line, two are expected now.
        assertEquals(2 * subscriptions, ShadowLog.getLogsForTag("FirebaseMessaging").size());
    }
}
