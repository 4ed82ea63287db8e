/*
 * Maps one row of the correct_check table through ORMLite: a per-user key and a first-entry flag,
 * under an id the database assigns on insert. The plain accessors are how both callers and ORMLite
 * move values in and out of the object.
 */
package com.nd.android.homework.model.local;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nd.sdp.imapp.fix.Hack;

@DatabaseTable(tableName = "correct_check")
public class CorrectCheckModel {
    @DatabaseField(generatedId = true)
    private int id;

    public CorrectCheckModel() {
        // Boolean.FALSE unboxes to false, so this print never runs; the block only leaves a
        // reference to Hack.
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

    public String getUidMD5() {
        return uidMD5;
    }

    public void setUidMD5(String uidMD5) {
        this.uidMD5 = uidMD5;
    }

    public boolean isFirstEnter() {
        return isFirstEnter;
    }

    public void setFirstEnter(boolean firstEnter) {
        isFirstEnter = firstEnter;
    }

    @DatabaseField(columnName = "uid")
    private String uidMD5;//用户uid的md5值
    @DatabaseField(columnName = "is_first_enter")
    private boolean isFirstEnter;//是否第一次进入

}
