/*
 * Fetches user-info items from the service for a list of uids and keeps each user's result in a
 * memory map that onMemory reads. query posts the uids and extra parameters, turns the reply's
 * items into DBUserInfo rows, groups them per requested uid and caches one DMUserInfo per uid
 * under a key built from component, uid and the sorted extra parameters.
 */
package com.nd.sdp.userinfoview.sdk.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.sdp.userinfoview.sdk.Const;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.util.UIVSUtil;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户信息的数据操作：内存缓存，及用户信息服务 {host}/users/{component}/infos/actions/query
 */
public class UIVSOperator implements IUIVSOperator {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String mHost;
    /**
     * Concurrent map, so lookups and query results can be read and written from several threads at
     * once.
     */
    private final Map<String, DMUserInfo> mMemory = new ConcurrentHashMap<>();

    public UIVSOperator(String host) {
        mHost = host;
    }

    private static String key(String component, long uid, Map<String, String> extraParams) {
        // flat sorts the extra parameters, so maps with the same entries in any order give the
        // same key.
        return component + Const.SEPARATOR + uid + Const.SEPARATOR + UIVSUtil.flat(extraParams);
    }

    @Override
    public DMUserInfo onMemory(String component, long uid, Map<String, String> extraParams) {
        return mMemory.get(key(component, uid, extraParams));
    }

    @Override
    public List<DMUserInfo> query(String component, Map<String, String> extraParams, List<Long> uids) throws Exception {
        ClientResource resource = new ClientResource(mHost + Const.Api.USER_INFO);
        resource.bindArgument("component", component);
        resource.bindArgument("platform", Const.PLATFORM);
        Map<String, Object> body = new HashMap<>();
        body.put("uids", uids);
        body.put("ext_params", extraParams);
        // path returns a missing node rather than null, so a reply without items gives an empty
        // loop; a failed request or unreadable reply throws, and nothing is cached.
        JsonNode items = MAPPER.readTree(resource.post(body)).path("items");

        String ext = UIVSUtil.flat(extraParams);
        long now = System.currentTimeMillis();
        // Pre-filled in request order, so the result has one entry per requested uid in that
        // order, with an empty list when the service sent nothing for it; a uid asked for twice
        // yields one entry.
        Map<Long, List<DBUserInfo>> found = new LinkedHashMap<>();
        for (Long uid : uids) {
            found.put(uid, new ArrayList<DBUserInfo>());
        }
        for (JsonNode item : items) {
            List<DBUserInfo> list = found.get(item.path("uid").asLong());
            // Items for uids that were not asked for are dropped.
            if (list == null) {
                continue;
            }
            for (JsonNode info : item.path("infos")) {
                // Position is the list size before adding, so a user's items are numbered 0, 1, 2
                // in reply order; absent text fields stay null and an absent size reads 0.
                list.add(new DBUserInfo(null, list.size(), Const.DataStatus.NORMAL, component, item.path("uid").asLong(),
                        info.path("type").asText(), text(info, "text"), text(info, "url"),
                        info.hasNonNull("font_size") ? info.get("font_size").asInt() : null, info.path("size").asInt(),
                        text(info, "font_color"), text(info, "bg_color"), text(info, "mask"),
                        info.path("bold").asBoolean(), info.path("italic").asBoolean(), now, ext));
            }
        }
        List<DMUserInfo> result = new ArrayList<>();
        for (Map.Entry<Long, List<DBUserInfo>> entry : found.entrySet()) {
            DMUserInfo dmUserInfo = new DMUserInfo(component, entry.getKey(), extraParams, Const.DataStatus.NORMAL,
                    entry.getValue(), now);
            // Each result replaces any earlier cache entry under the same key.
            mMemory.put(key(component, entry.getKey(), extraParams), dmUserInfo);
            result.add(dmUserInfo);
        }
        return result;
    }

    private static String text(JsonNode node, String field) {
        return node.hasNonNull(field) ? node.get(field).asText() : null;
    }
}
