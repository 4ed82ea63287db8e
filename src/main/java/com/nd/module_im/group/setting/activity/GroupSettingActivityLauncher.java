/*
 * Builds the intent that carries the group id for GroupSettingActivity and starts it from any kind
 * of context.
 */
package com.nd.module_im.group.setting.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a group's settings screen.
 */
public final class GroupSettingActivityLauncher {

    public static final String KEY_GROUP_ID = "groupId";

    private GroupSettingActivityLauncher() {
    }

    public static void start(Context context, long gid) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra(KEY_GROUP_ID, gid);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the application context. Without it, startActivity can
        // throw.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
