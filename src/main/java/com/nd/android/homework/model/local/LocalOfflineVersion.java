/*
 * Maps one row of local_offline_version through ORMLite, holding a native version number and an
 * HTML version number under a database-generated id. No comparison or update rule lives here:
 * callers set the numbers through the accessors and persist the object with
 * LocalOfflineVersionDBDao.
 */
package com.nd.android.homework.model.local;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nd.sdp.imapp.fix.Hack;

@DatabaseTable(tableName = "local_offline_version")
public class LocalOfflineVersion {
    /**
     * No-argument constructor, for ORMLite's rows and for the callers that keep a version.
     */
    public LocalOfflineVersion() {
        // Boolean.FALSE unboxes to false, so this print never runs; the block only references
        // Hack.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNativeVersion() {
        return nativeVersion;
    }

    public void setNativeVersion(int nativeVersion) {
        this.nativeVersion = nativeVersion;
    }

    public int getHtmlVersion() {
        return htmlVersion;
    }

    public void setHtmlVersion(int htmlVersion) {
        this.htmlVersion = htmlVersion;
    }

    /**
     * Filled in by ORMLite when the row is created, so an object built in memory keeps the int
     * default 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "native_version")
    private int nativeVersion;
    @DatabaseField(columnName = "html_version")
    private int htmlVersion;

}
