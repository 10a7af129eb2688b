/*
 * Shows a caller using both request kinds against a local server. The test points BASE_URL at the
 * server, sends a report and prints what the server received and what the listener heard, then
 * loads campaigns and prints that request as well.
 */
package com.obsadex.request;

import android.content.Context;

import adserver.AdServer;
import com.obsadex.ApiConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A caller of the request library, against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class RequestCallerExample {
    @Test
    public void sendRequests() throws Exception {
        AdServer server = new AdServer();
        ApiConfig.BASE_URL = server.url();
        Context context = RuntimeEnvironment.getApplication();

        CleverRequest clever = new CleverRequest(context);
        // The anonymous listener can only write to an effectively final local, so the answer goes
        // into a one-element array.
        String[] answer = new String[1];
        clever.setListener(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                answer[0] = "listener got: " + body;
            }

            @Override
            public void onFailed(String msg) {
                answer[0] = "listener failed: " + msg;
            }
        });
        clever.requestClever("placement", "unit", List.of("c1", "c2"), "source", "info");
        // await idles the main looper, which is what runs the handler message and starts the send,
        // and it polls until the server has recorded the request.
        System.out.println("server got: " + RequestJobsTest.await(server.requests::poll));
        // The listener result is posted back to the main looper, so awaiting again is what lets it
        // arrive.
        System.out.println(RequestJobsTest.await(() -> answer[0]));

        CampaignRequest campaign = new CampaignRequest(context);
        campaign.setCleverType("2");
        campaign.setCleverUpValue(1);
        // No listener is set on the campaign request, so only the server side of it is printed.
        campaign.loadCampaigns(List.of("com.game.source"));
        System.out.println("server got: " + RequestJobsTest.await(server.requests::poll));
        // Stopping the server frees its port.
        server.stop();
    }
}
