/*
 * Packs a placement ID, an ad unit ID, an ID list, a source and client info into one JSON object,
 * passes the array text through utils.a.b as "clever", and stores ResponseEncoder's output in a
 * new reportParams. requestClever saves its arguments into fields and dispatches callback. When
 * the task reports state a_2.e, the callback posts cleverMessage. The task reads the fields when
 * it runs, so a second requestClever made before then supplies the values that are used.
 */
package com.obsadex.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.common.ResponseEncoder;
import com.obsadex.task.TaskDispatcher;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CleverRequest extends BaseRequest {

    private List<String> idList;
    private String placementId;
    private String adUnitId;
    private String source;
    private String clientInfo;

    /**
     * Replaced by a fresh instance on each callback run.
     */
    private l request = new l();

    public CleverRequest(Context context) {
        super(context);
    }

    /**
     * Sets the listener field inherited from BaseRequest.
     */
    public final void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public final void requestClever(String placementId, String adUnitId, List<String> idList, String source, String clientInfo) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.idList = idList;
        this.source = source;
        this.clientInfo = clientInfo;
        TaskDispatcher.getInstance(context).getTaskManager().execute(callback, new com.mintegral.msdk.base.common.e.a.b() {
            @Override
            public final void a(int state) {
                // The same gating as in CampaignRequest: only state a_2.e with context and handler
                // present posts cleverMessage.
                if (state == com.mintegral.msdk.base.common.e.a.a_2.e && context != null && handler != null) {
                    handler.sendEmptyMessage(cleverMessage);
                }
            }
        });
    }


    private com.mintegral.msdk.base.common.e.a callback = new com.mintegral.msdk.base.common.e.a() {
        @Override
        public final void b() {
        }

        @Override
        public final void a() {
            // 将请求信息编码后写入 clever 参数，再整体编码为上报参数
            try {

                String placementId = CleverRequest.this.placementId;
                String adUnitId = CleverRequest.this.adUnitId;
                List<String> ids = idList;
                String source = CleverRequest.this.source;
                String clientInfo = CleverRequest.this.clientInfo;

                // A null or empty ID is replaced by "" so the JSON holds a string rather than
                // nothing.
                if (TextUtils.isEmpty(adUnitId)) {
                    adUnitId = "";
                }
                if (TextUtils.isEmpty(placementId)){

                    placementId = "";
                }

                JSONArray jsonArray = new JSONArray();
                JSONObject object = new JSONObject();
                try {
                    object.put("", placementId);
                    object.put("", adUnitId);

                    JSONArray campaigns = new JSONArray();
                    // A null list gives an empty JSON array; each ID goes in as a plain string, so
                    // ["a","b"] stays ["a","b"].
                    if (ids != null) {
                        for (int i = 0; i < ids.size(); i++) {
                            campaigns.put(ids.get(i));
                        }
                    }

                    object.put("",campaigns);
                    object.put("",source);
                    object.put("",clientInfo);

                } catch (Throwable e) {
                    if (MIntegralConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }

                jsonArray.put(object);

                String clever = com.mintegral.msdk.base.utils.a.b(jsonArray.toString());

                // A fresh instance means no parameters from an earlier run are carried over.
                request = new l();
                if ((request != null) && (context != null)) {
                    request.a("clever",clever);
                }
                addRequestParams(request);
            } catch (Throwable e) {
                if (MIntegralConstans.DEBUG) {
                    e.printStackTrace();
                }
            }
            String encodedParams = "";
            if(request != null) {
                encodedParams = ResponseEncoder.encode(request.b());
            }
            // Rebuilt on each run, holding the encoded text as its single entry.
            reportParams = new l();
            reportParams.a("", encodedParams);
        }
    };


    @Override
    protected final void addRequestParams(l params) {
        super.addRequestParams(params);

        params.a("is_clever", com.mintegral.msdk.base.common.a_2.v);
    }
}
