/*
 * Checks both request paths end to end against a fresh local server per test. await repeatedly
 * idles the Robolectric main looper, which runs the queued handler messages and the posted
 * listener callbacks, until a result appears. params reverses the URL-safe Base64 so assertions
 * can read the plain k=v&... text. The cases cover a POSTed report, a GET carrying encoded params,
 * a null package list and an unreachable server.
 */
package com.obsadex.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import adserver.AdServer;
import com.obsadex.ApiConfig;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Written only by listener callbacks, which run on the main looper during await.
     */
    private final List<String> answers = new ArrayList<>();
    private final RequestListener listener = new RequestListener() {
        @Override
        public void onSuccess(String body) {
            answers.add("ok " + body);
        }

        @Override
        public void onFailed(String msg) {
            answers.add("failed " + msg);
        }
    };
    private AdServer server;

    /** Idles the main looper until the supplier gives a value. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // The loop allows 500 tries with a 20 ms sleep between them, about ten seconds, before the
        // test fails.
        for (int i = 0; i < 500; i++) {
            // Without idling, messages posted to the main looper never run under Robolectric, so
            // no request would start and no answer would arrive.
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(20);
        }
        // fail throws, so the return after it is never reached; it is there only to satisfy the
        // compiler.
        fail("nothing came");
        return null;
    }

    /** The params behind the URL-safe Base64 that the requests send. */
    static String params(String encoded) {
        // The decoder accepts input without padding, which the encoder leaves off.
        return new String(Base64.getUrlDecoder().decode(encoded));
    }

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps one test's recorded requests out of another's queue.
        server = new AdServer();
        // BASE_URL is static, so every test must point it at its own server.
        ApiConfig.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cleverReportReachesServerAndListenerGetsAnswer() throws Exception {
        CleverRequest request = new CleverRequest(context);
        request.setListener(listener);
        request.requestClever("placement", "unit", List.of("c1"), "source", "info");

        // Waiting for the answer first is enough: the listener hears only after the server has
        // answered, so the request is already queued.
        String answer = await(() -> answers.isEmpty() ? null : answers.get(0));
        String got = server.requests.poll();
        // The server echoes "got " plus the request line, so matching that shows the listener
        // received the body unchanged.
        assertEquals("ok got " + got, answer);
        // The request is recorded as method, path and body; the report body starts with "=" and is
        // followed by the encoded params.
        assertTrue(got, got.startsWith("POST / ="));
        String params = params(got.substring("POST / =".length()));
        assertTrue(params, params.startsWith("clever=") && params.endsWith("&package_name=com.welretia.superad&is_clever=1"));
    }

    @Test
    public void campaignUrlCarriesEncodedParams() throws Exception {
        CampaignRequest request = new CampaignRequest(context);
        request.setCleverType("3");
        request.setCleverUpValue(7);
        request.loadCampaigns(List.of("c1"));

        String got = await(server.requests::poll);
        assertTrue(got, got.startsWith("GET /"));
        // A GET has an empty body, so the recorded line ends "GET /<encoded> " and the trailing
        // space is cut. For example, "GET /abc " yields "abc".
        String params = params(got.substring("GET /".length(), got.length() - 1));
        // clever_type and the following values come from setCleverType("3") and the single-entry
        // list.
        assertTrue(params, params.contains("&clever_type=3&ad_num=1&"));
        // clever_update carries the value from setCleverUpValue(7).
        assertTrue(params, params.contains("&only_impression=1&ping_mode=1&offset=0&clever_update=7&os_version="));
        // Type "3" adds no package source.
        assertFalse(params, params.contains("pkg_source"));
    }

    @Test
    public void campaignNullSendsNothingAndTypeTwoAddsPackageSource() throws Exception {
        CampaignRequest request = new CampaignRequest(context);
        request.setCleverType("2");
        // With a null list, nothing may reach the server.
        request.loadCampaigns(null);
        // Idling ten times with 30 ms sleeps gives any wrongly queued request the chance to run
        // before the 300 ms poll checks that none arrived.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(server.requests.poll(300, TimeUnit.MILLISECONDS));

        request.loadCampaigns(List.of("com.game.source", "c2"));
        // Splitting on spaces takes the path, and substring(1) drops its leading slash.
        String params = params(await(server.requests::poll).split(" ")[1].substring(1));
        // With type "2", only the list's first entry is sent as pkg_source, and clever_update is 0
        // because it was never set.
        assertTrue(params, params.contains("&clever_update=0&pkg_source=com.game.source&"));
    }

    @Test
    public void unreachableServerReachesListenerAsFailure() throws Exception {
        // With the server stopped, the connection fails and the exception's message reaches
        // onFailed.
        server.stop();
        CleverRequest request = new CleverRequest(context);
        request.setListener(listener);
        // An empty list still sends a report, so the failure is what gets observed.
        request.requestClever("placement", "unit", List.of(), "source", "info");

        assertTrue(await(() -> answers.isEmpty() ? null : answers.get(0)).startsWith("failed "));
    }
}
