/*
 * Base for list caches of one organisation's records. One triggerSynchronize loads a gzip sync
 * file into the cache table. The other asks the list api for the records changed since the tick
 * stored under the org's cache key, merges them in increment mode and stores the new tick.
 * Subclasses supply the table name and list definition, and may hook afterSynchronize, which runs
 * after records have been written.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.utils.IncrementCacheUtil;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.cache.Api;
import com.nd.smartcan.datalayer.cache.CacheProxyDb;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list cache of one organisation's records: filled from a sync file, then kept up by the records the
 * user centre reports changed since the stored tick.
 */
abstract class OrgIncrementCacheDao {

    private static final String TAG = "OrgIncrementCacheDao";

    public abstract String getCacheTableName();

    abstract DataSourceDefine getListDefine();

    /**
     * Called after records of the org were stored.
     */
    void afterSynchronize(long orgId) {
    }

    public void triggerSynchronize(long orgId, InputStream in) throws IOException {
        IncrementCacheUtil.triggerSynchronizeWithGzipFile(orgId, new Api(getCacheTableName()), getListDefine(), in);
        afterSynchronize(orgId);
    }

    public void triggerSynchronize(long orgId) {
        DataSourceDefine define = getListDefine();
        // One key per org and list definition, used both to find the stored tick and to merge into
        // the matching list cache.
        String key = IncrementCacheUtil.getUniqueKey(orgId, define);
        ClientResource resource = new ClientResource(define.getApi() + "/increment?tick=${tick}");
        resource.bindArgument("org_id", orgId);
        // The stored tick fills the ${tick} placeholder, so the answer holds only changes made
        // after the last successful sync.
        resource.bindArgument("tick", CacheProxyDb.instance().getTickForListRequest(key));
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> answer = resource.get(Map.class);
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) answer.get("items");
            if (!items.isEmpty()) {
                Map<String, Object> info = new HashMap<String, Object>();
                info.put("keyField", define.getKeyField());
                // The key field doubles as the sort field, so merged records are ordered by key.
                info.put("sortField", define.getKeyField());
                info.put("incrementMode", true);
                CacheProxyDb.instance().updateListCache(key, new Api(getCacheTableName()), new ArrayList<Object>(items),
                        new HashMap<String, Object>(), info);
                // Runs only when something changed; an empty answer still moves the tick forward.
                afterSynchronize(orgId);
            }
            // Stored only after any merge has succeeded, so a failed request or merge leaves the
            // old tick, and the next call asks for the same changes again.
            CacheProxyDb.instance().updateTickforListRequest(((Number) answer.get("tick")).longValue(), key);
        } catch (ResourceException e) {
            // Only ResourceException is caught here, and the tick is left as it was.
            Logger.w(TAG, "increment of " + getCacheTableName() + " failed: " + e.getMessage());
        }
    }
}
