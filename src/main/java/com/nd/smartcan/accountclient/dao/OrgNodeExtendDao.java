/*
 * Keeps a node-to-organisation index in its own SQLite table and counts the nodes recorded for
 * each org. update() fills the index by copying node and org ids out of a node cache table for one
 * org and member. Every access goes through db(), which creates the table when it is missing, so
 * no call order is needed.
 */
package com.nd.smartcan.accountclient.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.smartcan.datalayer.db.DbManager;

/**
 * Which cached org nodes belong to which organisation.
 */
public class OrgNodeExtendDao {

    static final String TABLE = "com_nd_smartcan_accountclient_model_orgnode_extend";

    public OrgNodeExtendDao() {
        db();
    }

    private SQLiteDatabase db() {
        SQLiteDatabase db = DbManager.instance().getDb();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (node_id INTEGER PRIMARY KEY, org_id INTEGER)");
        return db;
    }

    /**
     * Records every node of the org that the node cache holds for the member.
     */
    void update(long orgId, String nodeTable, String memberId) {
        // node_id is the primary key, so a node copied again overwrites its row; a node moved to
        // another org takes the new org_id. Rows are only added or replaced here, never removed.
        db().execSQL("INSERT OR REPLACE INTO " + TABLE + " (node_id, org_id) SELECT node_id, org_id FROM " + nodeTable
                + " WHERE org_id = ? AND _member_id = ?", new Object[]{orgId, memberId});
    }

    public long getSubCountByOrgId(long orgId) {
        Cursor cursor = db().rawQuery("SELECT count(*) FROM " + TABLE + " WHERE org_id = ?", new String[]{String.valueOf(orgId)});
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
