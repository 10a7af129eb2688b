/*
 * Builds a request for a list of campaign IDs on a background task and, when that task reports
 * state a_2.e, posts campaignMessage to the handler. loadCampaigns stores the ID list and hands
 * callback to the dispatcher's task manager. callback.a() turns the IDs into a JSON array, stores
 * the result of utils.a.b under "clever", adds the fixed fields through addRequestParams, and then
 * sets requestUrl from ApiConfig.BASE_URL plus ResponseEncoder's output. cleverType decides
 * whether the first ID is also kept as packageSource for the "pkg_source" field.
 */
package com.obsadex.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.ApiConfig;
import com.obsadex.common.ResponseEncoder;
import com.obsadex.task.TaskDispatcher;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;
import com.mintegral.msdk.base.utils.g;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignRequest extends BaseRequest {
    private String tag = "ReqCampaignManager";

    /**
     * Default "1"; the value "2" makes the callback keep the first ID as packageSource and makes
     * addRequestParams send pkg_source.
     */
    private String cleverType = "1";
    private String requestKey;
    private List<String> campaignIds;

    /**
     * Sent as the string form under clever_update, so 3 becomes "3".
     */
    private int cleverUpValue = 0;
    private String packageSource;

    public CampaignRequest(Context context) {
        super(context);
        // Created once here, so every later load works on this same requestParams reference.
        requestParams = new l();
    }

    public final void setCleverType(String cleverType) {
        this.cleverType = cleverType;
    }

    /**
     * 设置 clever_update 参数的值
     * @param cleverUpValue
     */
    public final void setCleverUpValue(int cleverUpValue) {
        this.cleverUpValue = cleverUpValue;
    }

    public final void loadCampaigns(List<String> campaignIds) {
        // A null list is ignored: nothing is stored and no task starts. An empty list is still
        // stored and dispatched, and the callback then skips the clever block.
        if (campaignIds == null) {
            return;
        }
        this.campaignIds = campaignIds;
        this.requestKey = null;

        if (callback != null) {
            TaskDispatcher.getInstance(context).getTaskManager().execute(callback,new com.mintegral.msdk.base.common.e.a.b() {
                        @Override
                        public final void a(int state) {
                            // Only the state a_2.e, with context and handler both present, posts
                            // the message; any other state is dropped.
                            if (state == com.mintegral.msdk.base.common.e.a.a_2.e && context != null && handler != null) {
                                handler.sendEmptyMessage(campaignMessage);
                            }
                        }
                    });

        }
    }

    /**
     * Runs on the task manager: a() does all the building, and b() does nothing.
     */
    private com.mintegral.msdk.base.common.e.a callback = new com.mintegral.msdk.base.common.e.a() {
        @Override
        public final void b() {
        }

        @Override
        public final void a() {
            // 将广告 ID 列表编码后写入 clever 参数
            try {
                List<String> campaignIds = CampaignRequest.this.campaignIds;
                String key = requestKey;

                // For a null or empty list no clever value is built, but the URL step below still
                // runs.
                if ((campaignIds != null) && (campaignIds.size() != 0)) {

                    if (TextUtils.isEmpty(key)) {
                        key = "";
                    }

                    JSONArray arr = new JSONArray();

                    int size = campaignIds.size();

                    // packageSource has to be set here, before addRequestParams runs at the end of
                    // this block, because that method reads it for pkg_source.
                    if (cleverType.equals("2")) {
                        packageSource = campaignIds.get(0);
                    }

                    // Builds one JSON object per ID, so three IDs give an array of three objects.
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = new JSONObject();
                        obj.put("", campaignIds.get(i));
                        obj.put("", "");
                        arr.put(obj);
                    }

                    String clever = com.mintegral.msdk.base.utils.a.b(arr.toString()); 

                    if (requestParams != null && context != null) {
                        requestParams.a("clever",clever);
                        addRequestParams(requestParams);
                    }
                }

            } catch (Throwable e) {
                if (MIntegralConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

            String encodedParams = "";
            try {
                com.mintegral.msdk.base.common.net.a.d.d(requestParams);
            } catch (Exception e) {
                // A failure here is passed to g.a with the tag, and the request goes on.
                g.a(tag, e.getMessage());
            }
            
            if (requestParams != null) {
                encodedParams = ResponseEncoder.encode(requestParams.b());
            }

            // If the encoded text is empty, requestUrl keeps its previous value.
            if (!TextUtils.isEmpty(encodedParams)) {
                requestUrl = ApiConfig.BASE_URL + "" + encodedParams;
            }

        }
    };

    @Override
    protected final void addRequestParams(l params) {
        super.addRequestParams(params);

        // Apart from clever_update and pkg_source, every field here is fixed: for example, ad_num
        // is always "1" and offset is always "0".
        params.a("clever_type",cleverType);
        params.a("ad_num","1");
        params.a("","0");
        params.a("only_impression","1");
        params.a("ping_mode","1");
        params.a("offset","0");

        g.a(tag, "cleverTypeUpValue:" + cleverUpValue);
        params.a("clever_update",cleverUpValue + "");
        // pkg_source is added only for type "2", built from the packageSource that the callback
        // took from the first ID.
        if (cleverType.equals("2")) {
            params.a("pkg_source",com.mintegral.msdk.base.utils.c.a(packageSource,context));
        }
    }
}
