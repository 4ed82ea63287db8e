/*
 * Keeps a local cache of organizations and rebuilds their node and user caches from a full
 * snapshot the server provides. Organization details come through the inherited cache layer, keyed
 * by org_id. Node counts come from the node-extension table, and user counts come from a SQL query
 * on the user cache table. A full sync fetches snapshot metadata and downloads two files into the
 * app cache directory. It then passes each file to the node and user DAOs, deletes the files, and
 * asks each DAO to run its own sync for the organization.
 */
package com.nd.smartcan.accountclient.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.model.OrgSyncData;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.datalayer.db.DbManager;
import com.nd.smartcan.datalayer.tools.MemberWrapper;
import com.nd.smartcan.datatransfer.utils.IoUtils;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class OrganizationIncrementCacheDao extends CacheDao<Organization> implements OrganizationDao {

    private static final String TAG = "OrganizationIncrementCacheDao";

    /**
     * 同步锁，保证更新同一时间只有一次
     */
    final static Lock mSyncLock = new ReentrantLock();

    /**
     * 扩展表
     */
    private OrgNodeExtendDao mOrgNodeExtendDao;

    /**
     * 构造器
     */
    public OrganizationIncrementCacheDao() {
        mOrgNodeExtendDao = new OrgNodeExtendDao();
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        // Adds the single-organization endpoint and an expiry value to the inherited detail
        // definition; the org_id placeholder is filled from the where map that get(long) builds.
        return super.getDefaultDetailDefine()
                .withApi("${UCBaseUrl}organizations/${org_id}")
                .withExpire(86400);
    }

    @Override
    protected String getResourceUri() {
        return null;
    }

    @Override
    public long getSubNodeAmount(long orgId) {
        // Reads the count held in the extension table; nothing is queried from the server here.
        return mOrgNodeExtendDao.getSubCountByOrgId(orgId);
    }

    @Override
    public long getUserAmount(long orgId) {
        long count = 0;
        // A user counts if it has no node, a zero node, or a node listed in the extension table
        // for this organization. It must also belong to the organization and to the current
        // member's cache.
        String selection = " (org__node_id is null OR org__node_id = 0 OR org__node_id in (select node_id from com_nd_smartcan_accountclient_model_orgnode_extend where org_id = ?)) AND org__org_id = ?  and _member_id=?";
        // The argument order follows the three placeholders: the org id for the subquery, the org
        // id for org__org_id, then the member id.
        String[] selectionArgs = {String.valueOf(orgId), String.valueOf(orgId), MemberWrapper.instance().getId()};
        try {
            UserIncrementCacheDao userIncrementCacheDao = new UserIncrementCacheDao();
            // The query returns one row with one column holding count(*).
            final Cursor cursor = DbManager.instance().getDb().query(userIncrementCacheDao.getCacheTableName(), new String[]{"count(*)"}, selection, selectionArgs, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToNext()) {
                        count = cursor.getLong(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the count stays 0, so callers cannot tell an error from an
            // empty organization.
            Logger.w(TAG, e.getMessage());
        }
        return count;
    }

    @Override
    public Organization get(long orgId) throws DaoException {
        Map<String, Object> where = new HashMap<String, Object>();
        where.put("org_id", orgId);
        // Delegates to the inherited map-based lookup using the single key org_id.
        return get(where);
    }

    /**
     * 触发同步.
     */
    public void triggerSynchronize(final long orgId) {
        // The lock is static, so only one sync runs at a time across all instances. A call made
        // while another sync holds the lock returns at once and does not wait.
        if (mSyncLock.tryLock()) {
            Logger.d(TAG, "triggerSynchronize start");
            long startTime = System.currentTimeMillis();
            try {
                ClientResource clientResource = new ClientResource("${UCBaseUrl}organizations/${org_id}/orgdata");
                clientResource.bindArgument("org_id", orgId);
                OrgSyncData orgSyncData = clientResource.get(OrgSyncData.class);
                if (null != orgSyncData) {
                    // These paths are fixed, so the lock also keeps two syncs from writing the
                    // same files at once.
                    String orgNodeFilePath = AppContextUtils.getContext().getCacheDir() + File.separator + "orgNode";
                    String userFilePath = AppContextUtils.getContext().getCacheDir() + File.separator + "user";
                    // A malformed session or dentry id throws here and ends in the catch below,
                    // and no file is written.
                    final UUID sessionId = UUID.fromString(orgSyncData.getSessionId());
                    IGetSession session = new IGetSession() {
                        @Override
                        public UUID getSession() {
                            return sessionId;
                        }
                    };
                    CSClient.downloadByIdSync(orgSyncData.getServiceName(), UUID.fromString(orgSyncData.getNodeDentryId()), orgNodeFilePath, "", 0, null, session);
                    CSClient.downloadByIdSync(orgSyncData.getServiceName(), UUID.fromString(orgSyncData.getUserDentryId()), userFilePath, "", 0, null, session);
                    OrgNodeIncrementCacheDao orgNodeIncrementCacheDao = new OrgNodeIncrementCacheDao();
                    // The node snapshot is applied before the user snapshot.
                    FileInputStream orgNodeFileInputStream = new FileInputStream(orgNodeFilePath);
                    try {
                        orgNodeIncrementCacheDao.triggerSynchronize(orgId, orgNodeFileInputStream);
                    } finally {
                        IoUtils.closeSilently(orgNodeFileInputStream);
                    }
                    UserIncrementCacheDao userIncrementCacheDao = new UserIncrementCacheDao();
                    FileInputStream userFileInputStream = new FileInputStream(userFilePath);
                    try {
                        userIncrementCacheDao.triggerSynchronize(orgId, userFileInputStream);
                    } finally {
                        IoUtils.closeSilently(userFileInputStream);
                    }

                    // The files are removed only after both streams have been consumed. If an
                    // exception occurs earlier, they stay in the cache directory.
                    deleteFile(orgNodeFilePath);
                    deleteFile(userFilePath);

                    // After the snapshot is loaded, each DAO runs its own sync for the same
                    // organization.
                    orgNodeIncrementCacheDao.triggerSynchronize(orgId);
                    userIncrementCacheDao.triggerSynchronize(orgId);
                }
            } catch (Exception e) {
                Logger.e(TAG, "triggerSynchronize,e:" + e.getMessage());
            } finally {
                Logger.d(TAG, "triggerSynchronize end, time=" + (System.currentTimeMillis() - startTime) + "ms");
                // Runs on success and on failure, so a failed sync never leaves the lock held.
                mSyncLock.unlock();
            }
        } else {
            Logger.d(TAG, "有更新在运行中");
        }
    }

    /**
     * 删除已下载文件.
     *
     * @param filePath 文件路径
     */
    private void deleteFile(final String filePath) {
        // Empty paths and missing files are skipped; the result of delete is not checked.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
