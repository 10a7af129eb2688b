/*
 * Checks, through log tags, what the plug-in tells each analytics library, the ad SDK and the
 * game. Every test starts from an activity with initSdk done and the main looper idled, so the
 * rewarded video has already loaded. Interstitials are checked per posid, and banners for
 * placement, click counting and removal on close. The last case checks resource-id lookup.
 */
package com.welretia.superad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.commonsdk.UMConfigure;
import com.welretia.superad_4399.AdActivity;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityJobsTest {
    /**
     * The TalkingData event name that is logged each time an interstitial is shown.
     */
    private static final String SHOWN = "4399-\u63d2\u5c4f-\u5e7f\u544a\u5c55\u793a";
    /**
     * A singleton, so every test drives the same manager instance.
     */
    private final SuperADManager manager = SuperADManager.getInstance();
    private Activity activity;

    /**
     * Returns the messages logged under one tag, in order.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.initSdk("GameManager", activity);
        // Runs the posted video load so that it completes before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartInitialisesAnalyticsAndAdUnion() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's application class, so ADApplication's start-up has
        // already run before the test.
        assertTrue(app instanceof ADApplication);
        assertTrue(UMConfigure.getInitStatus());
        // The logged appId is empty.
        assertTrue(logs("DataEye").contains("initConfig appId= channel=m4399 Game"));
        assertTrue(logs("ADManager").contains("4399广告SDK初始化成功"));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // ANDROID_ID is set first and onCreate is then run again, so the TalkingData account is
        // set up with that id.
        app.onCreate();
        assertTrue(logs("TalkingData").contains("setAccountType device-1 ANONYMOUS"));
    }

    @Test
    public void gameStartConfiguresOperateCenterAndLoadsVideo() {
        // orientation=1 is the config in force when init runs.
        assertTrue(logs("OperateCenter").get(0).startsWith("init gameKey=YOUR_GAME_KEY orientation=1"));
        // After setup, the only message sent to the game is the video load success.
        assertEquals(List.of("GameManager.VideoAdsLoadSuccess()"), logs("Unity"));
    }

    @Test
    public void rewardedVideoCallsUnityBackOnComplete() {
        manager.video(activity);
        assertTrue(logs("TalkingData").contains("onEvent 4399-\u6fc0\u52b1\u89c6\u9891-\u5e7f\u544a\u5c55\u793a"));
        // Index 1, because index 0 is the load success from setup.
        assertEquals("GameManager.VideoAdsCallBack()", logs("Unity").get(1));
    }

    @Test
    public void interstitialShowsByPosid() {
        // Twenty calls give ten shows, so exactly one of posid 0 and posid 2 shows each time.
        for (int i = 0; i < 10; i++) {
            manager.interstitialAds(activity, 0);
            manager.interstitialAds(activity, 2);
        }
        assertEquals(10, Collections.frequency(logs("TalkingData"), "onEvent " + SHOWN));
        assertEquals(10, Collections.frequency(logs("ADManager"), "Intertitial loaded and show"));

        ShadowLog.clear();
        // posid 1 shows only some of the time; the band of 20 to 100 shows out of 200 leaves room
        // for chance.
        for (int i = 0; i < 200; i++) {
            manager.interstitialAds(activity, 1);
        }
        int shown = Collections.frequency(logs("ADManager"), "Intertitial loaded and show");
        assertTrue("shown " + shown + " of 200", shown > 20 && shown < 100);
    }

    @Test
    public void bannerIsAddedCentredCountsClickAndLeavesOnClose() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        manager.BannerAds(activity);
        // One banner adds exactly one child to the content view.
        assertEquals(before + 1, content.getChildCount());
        View banner = content.getChildAt(before);
        assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        banner.performClick();
        assertTrue(logs("TalkingData").contains("onEvent 4399-banner-\u5e7f\u544a\u70b9\u51fb"));
        banner.performLongClick();
        // A long press closes the banner, and closing removes it from the content view.
        assertEquals(before, content.getChildCount());

        manager.BannerAds(activity);
        manager.BannerAds(activity);
        View first = content.getChildAt(before);
        View second = content.getChildAt(before + 1);
        // Closing the first of two banners removes only that one, and the second moves down into
        // its slot.
        first.performLongClick();
        assertEquals(-1, content.indexOfChild(first));
        assertEquals(before, content.indexOfChild(second));
    }

    @Test
    public void exitTellsUnity() {
        ChannelManager.getInstance().ExitGame(activity);
        assertTrue(logs("Unity").contains("GameManager.ExitWindows()"));
    }

    @Test
    public void sessionTrackingTellsEachAnalytics() {
        manager.onResume(activity);
        manager.onPause(activity);
        // The list is compared exactly, so DataEye must get the init from start-up and nothing
        // more than resume and pause.
        assertEquals(List.of("initConfig appId= channel=m4399 Game", "onResume", "onPause"), logs("DataEye"));
        assertTrue(logs("TalkingData").containsAll(List.of("onResume", "onPause")));
    }

    @Test
    public void resourceLookupFindsAppResourcesOnly() {
        // Built directly rather than launched, because only the lookup is under test.
        AdActivity ad = new AdActivity();
        int id = ad.getResId(activity, "string", "app_name");
        assertEquals("SuperAD", activity.getString(id));
        // An unknown name gives 0, the same as Resources.getIdentifier.
        assertEquals(0, ad.getResId(activity, "string", "no_such_name"));
    }
}
