package com.nd.module_im.im.widget.popView;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * The list of quick replies shown over the input bar, in the list view the chat page gives.
 */
public class QuickReplyPopup implements AdapterView.OnItemClickListener {

    public interface Callback {
        /**
         * A reply was chosen, for the mentioned uids (or null).
         */
        void onQuickReply(String reply, String[] atUids);
    }

    private final Context mContext;
    private final long mUid;
    private ListView mListView;
    private Callback mCallback;
    private String[] mAtUids;
    private boolean mDefaultMode = true;

    public QuickReplyPopup(Context context, long uid) {
        mContext = context;
        mUid = uid;
    }

    /**
     * Must be called before show(), which uses the list view without a null check. This popup
     * becomes the list's item click listener.
     */
    public void setListView(ListView listView) {
        mListView = listView;
        mListView.setOnItemClickListener(this);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * These uids go with every chosen reply until they are set again. Null means none.
     */
    public void setAtUids(String[] atUids) {
        mAtUids = atUids;
    }

    /**
     * @param defaultMode false while a prepared message waits to go with the reply
     */
    public void setDefaultMode(boolean defaultMode) {
        mDefaultMode = defaultMode;
    }

    /**
     * Shows the replies.
     */
    public void show(List<String> replies) {
        mListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, replies));
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing before a list view is set.
     */
    public void dismiss() {
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCallback != null) {
            // The clicked item is the reply text, since show() fills the list with strings.
            mCallback.onQuickReply((String) parent.getItemAtPosition(position), mAtUids);
        }
    }
}
