/*
 * Drives the plug-in the way a game's scripts would. It builds an activity, initialises with the
 * game object name, shows each ad kind, taps and then closes the banner, runs the session
 * callbacks and exits. All logs are streamed to standard output so a run can be read as a trace.
 */
package com.welretia.superad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Unity's part, and no more: a game's activity and the calls its scripts make. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playGame() {
        // Prints the logs from application start-up, which were written before streaming was
        // switched on.
        ShadowLog.getLogs().forEach(l -> System.out.println(l.tag + ": " + l.msg));
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperADManager ads = SuperADManager.getInstance();
        ads.initSdk("GameManager", activity);
        // The video loads in a message posted to the main looper, so idling here lets video() find
        // it loaded.
        shadowOf(Looper.getMainLooper()).idle();
        ads.video(activity);
        ads.interstitialAds(activity, 0);
        ads.interstitialAds(activity, 1);
        ads.interstitialAds(activity, 2);
        ads.BannerAds(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is added last to the content view, so it is the final child; a tap counts as
        // a click and a long press closes it.
        content.getChildAt(content.getChildCount() - 1).performClick();
        content.getChildAt(content.getChildCount() - 1).performLongClick();
        ads.onResume(activity);
        ads.onPause(activity);
        ChannelManager.getInstance().ExitGame(activity);
        // Turning streaming off keeps later tests from printing their logs.
        ShadowLog.stream = null;
    }
}
