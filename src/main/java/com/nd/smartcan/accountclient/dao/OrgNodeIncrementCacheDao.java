/*
 * Names the org-node cache table and its list API, which expires after 86400 seconds and is keyed
 * by node_id. After a sync of an org, it copies that org's nodes for the current member into the
 * node-to-org index.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.datalayer.tools.MemberWrapper;
import com.nd.smartcan.frame.model.DataSourceDefine;

/**
 * The cached org nodes (departments, classes) of organisations.
 */
public class OrgNodeIncrementCacheDao extends OrgIncrementCacheDao {

    @Override
    public String getCacheTableName() {
        return "com_nd_smartcan_accountclient_model_orgnode";
    }

    @Override
    DataSourceDefine getListDefine() {
        return new DataSourceDefine().withApi("${UCBaseUrl}organizations/${org_id}/orgnodes")
                .withExpire(86400).withKeyField("node_id");
    }

    @Override
    void afterSynchronize(long orgId) {
        new OrgNodeExtendDao().update(orgId, getCacheTableName(), MemberWrapper.instance().getId());
    }
}
