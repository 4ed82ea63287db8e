package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.frame.model.DataSourceDefine;

/**
 * The cached users of organisations; each user record holds its org and node under "org".
 */
public class UserIncrementCacheDao extends OrgIncrementCacheDao {

    @Override
    public String getCacheTableName() {
        return "com_nd_smartcan_accountclient_model_user";
    }

    @Override
    DataSourceDefine getListDefine() {
        // Users are keyed by user_id and the cache expires after 86400 seconds, one day, as for
        // org nodes.
        return new DataSourceDefine().withApi("${UCBaseUrl}organizations/${org_id}/users")
                .withExpire(86400).withKeyField("user_id");
    }
}
