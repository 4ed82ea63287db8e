/*
 * Builds, on each createMap call, a new flat insertion-ordered map of nine entries, each pairing a
 * source URI string with a target URI string. It uses the same Stack idiom as the other creators,
 * but only the root is ever pushed, so every put targets it and the single pop empties the stack.
 * Some targets carry a fragment path and one adds a query parameter, all kept as literal text.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_app_routes implements IJsonMapCreator {
    public G_app_routes() {
        // never runs; only keeps a reference to Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Map<String, Object> createMap() {
        // The capacity 9 matches the nine puts. A repeated key would replace the earlier target
        // while keeping its first position, so each key must stay unique.
        Map<String, Object> node0 = new LinkedHashMap<String, Object>(9);
        Stack<Object> depthStack = new Stack<Object>();
        depthStack.push(node0);
        {
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.hy.elearning/main", "cmp://com.nd.hy.elearning/forcestudy");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.me/me_HomePage", "cmp://com.nd.pbl.pblcomponent/others");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.notice/feedBack", "local://com.nd.sdp.component.h5-notice/index.html#!/feedBack");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.notice/postNotice", "local://com.nd.sdp.component.h5-notice/index.html#!/postNotice");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.notice/receivedDetail", "local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.notice/receivedNotice", "local://com.nd.sdp.component.h5-notice/index.html#!/receivedNotice?_maf_left_button=back");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.notice/sendedDetail", "local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.voting/votingDetailPage", "local://com.nd.social.voting/index.html#/votingDetail");
            ((Map<String, Object>)depthStack.peek()).put("cmp://com.nd.social.voting/votingHomePage", "local://com.nd.social.voting/index.html#/list");
            depthStack.pop();
        }
        return node0;
    }
}
