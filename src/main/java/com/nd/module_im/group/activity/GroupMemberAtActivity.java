/*
 * An activity that builds a plain list whose first row is "all" and whose other rows are the
 * group's members, then returns the tapped row's uid to the caller through setResult. The uids
 * list and the adapter's names are filled in the same order, so one click position indexes both.
 */
package com.nd.module_im.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.contact.group.GroupMembers;

/**
 * Picks the group member to mention: "all", then each member. The result's "uid" extra is the
 * member's uid, or "all".
 */
public class GroupMemberAtActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String EXTRA_GID = "gid";

    /**
     * This list runs parallel to the adapter's names: index 0 is "all", and index i is the uid
     * shown in row i.
     */
    private final List<String> uids = new ArrayList<>();

    /**
     * The gid travels as a long extra, and the result comes back to the given activity under
     * requestCode.
     */
    public static void startActivity(Activity activity, long gid, int requestCode) {
        Intent intent = new Intent(activity, GroupMemberAtActivity.class);
        intent.putExtra(EXTRA_GID, gid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.im_chat_at_title);
        List<String> names = new ArrayList<>();
        uids.add("all");
        names.add(getString(R.string.im_chat_at_all));
        // A missing gid extra reads as 0. Each name is fetched synchronously with
        // toBlocking().first() on the main thread during onCreate, and a member with no cached
        // name shows its uid, because the proxy falls back to the key.
        for (String uid : GroupMembers.getInstance().getMemberUids(getIntent().getLongExtra(EXTRA_GID, 0))) {
            uids.add(uid);
            names.add(ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(ContactCacheType.USER, uid).toBlocking().first().toString());
        }
        ListView list = new ListView(this);
        // A fixed id lets the list's view state be saved and restored with the activity.
        list.setId(R.id.lv_group_member_at);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The result carries only the "uid" extra. ChatFragment maps "all" to atAll and any other
        // value to atContact.
        setResult(RESULT_OK, new Intent().putExtra("uid", uids.get(position)));
        finish();
    }
}
