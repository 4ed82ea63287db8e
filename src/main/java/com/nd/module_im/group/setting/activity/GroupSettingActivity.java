/*
 * Shows one group's id text and its circular avatar, both taken from the groupId extra that
 * GroupSettingActivityLauncher adds.
 */
package com.nd.module_im.group.setting.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.common.singleton.AvatarManger;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

/**
 * The settings screen of one group: its avatar and id.
 */
public class GroupSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_group_setting_activity);
        // The long id is turned into a string because AvatarManger takes string ids. A missing
        // extra shows as group 0.
        String gid = String.valueOf(getIntent().getLongExtra(GroupSettingActivityLauncher.KEY_GROUP_ID, 0));
        ((TextView) findViewById(R.id.im_group_setting_gid)).setText(getString(R.string.im_group_setting_gid, gid));
        // The GROUP entity selects the shared group avatar manager, and true asks it for a
        // circular image.
        AvatarManger.instance.displayAvatar(MessageEntity.GROUP, gid, (ImageView) findViewById(R.id.im_group_setting_avatar), true);
    }
}
