package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start (README): the YMApplication built from the manifest, the launcher SplashActivity, one
 * second, then the activity the splash started, built from its intent. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Prints log lines from application start first, then streams later ones as they come.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("activity: " + splash.getClass().getName());
        // One second lets the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Class<?> next = Class.forName(intent.getComponent().getClassName());
        // Built from the intent, so the next activity sees what the splash passed.
        Activity game = Robolectric.buildActivity(next.asSubclass(Activity.class), intent).setup().get();
        System.out.println("activity: " + game.getClass().getName());
    }
}
