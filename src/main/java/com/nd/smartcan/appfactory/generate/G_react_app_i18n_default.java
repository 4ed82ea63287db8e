/*
 * Builds a two-level map of message strings on each createMap call and returns it. The root's six
 * keys are module names, and each value maps message keys to text; el-subscription-rn nests one
 * further map, subPage. Strings are written as Unicode escapes, which are translated while the
 * source is read, so the stored values hold the actual characters, not backslash sequences. The
 * Stack of open containers works as in the other creators: each module map is put into the root,
 * pushed, filled through peek and popped.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_react_app_i18n_default implements IJsonMapCreator {
    /**
     * As in the other creators, the branch cannot run because Boolean.FALSE unboxes to false, yet
     * its class literal keeps the reference in place.
     */
    public G_react_app_i18n_default() {
        // never runs; only keeps a reference to Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Map<String, Object> createMap() {
        // The capacity 6 matches the six module keys, el-channel-rn through el-tag-rn.
        Map<String, Object> node0 = new LinkedHashMap<String, Object>(6);
        Stack<Object> depthStack = new Stack<Object>();
        depthStack.push(node0);
        {
            // The capacity 27 equals this module's key count. Keys such as noData, networkError
            // and retry recur under other modules, but each module has its own map, so a lookup
            // needs the module key first. The values can differ: noData here is not the same
            // string as in el-rank-rn.
            Map<String, Object> channel = new LinkedHashMap<String, Object>(27);
            ((Map<String, Object>)depthStack.peek()).put("el-channel-rn", channel);
            depthStack.push(channel);
            {
                ((Map<String, Object>)depthStack.peek()).put("channelNotFound", "\u60a8\u8bbf\u95ee\u7684\u9891\u9053\u4e0d\u5b58\u5728");
                ((Map<String, Object>)depthStack.peek()).put("resourceNotFound", "\u60a8\u8bbf\u95ee\u7684\u8d44\u6e90\u4e0d\u5b58\u5728");
                ((Map<String, Object>)depthStack.peek()).put("noData", "\u6ca1\u6709\u6570\u636e");
                ((Map<String, Object>)depthStack.peek()).put("noDataTip", "\u5077\u61d2\u541b\u672a\u6dfb\u52a0\u76f8\u5173\u5185\u5bb9\u54e6!");
                ((Map<String, Object>)depthStack.peek()).put("networkError", "\u7f51\u7edc\u51fa\u73b0\u6545\u969c");
                ((Map<String, Object>)depthStack.peek()).put("uploadLog", "\u8bf7\u4e0a\u4f20\u65e5\u5fd7\u5e2e\u52a9\u6211\u4eec\u8fdb\u4e00\u6b65\u5206\u6790\u95ee\u9898");
                ((Map<String, Object>)depthStack.peek()).put("retry", "\u91cd\u8bd5");
                ((Map<String, Object>)depthStack.peek()).put("loading", "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
                ((Map<String, Object>)depthStack.peek()).put("newest", "\u6700\u65b0");
                ((Map<String, Object>)depthStack.peek()).put("hottest", "\u6700\u70ed");
                ((Map<String, Object>)depthStack.peek()).put("recommend", "\u7efc\u5408");
                ((Map<String, Object>)depthStack.peek()).put("all", "\u5168\u90e8");
                ((Map<String, Object>)depthStack.peek()).put("waiting", "\u672a\u5f00\u59cb");
                ((Map<String, Object>)depthStack.peek()).put("doing", "\u8fdb\u884c\u4e2d");
                ((Map<String, Object>)depthStack.peek()).put("end", "\u5df2\u7ed3\u675f");
                ((Map<String, Object>)depthStack.peek()).put("filter", "\u7b5b\u9009");
                ((Map<String, Object>)depthStack.peek()).put("cancel", "\u53d6\u6d88");
                ((Map<String, Object>)depthStack.peek()).put("startFrom", "\u5f00\u59cb\u4e8e: ");
                ((Map<String, Object>)depthStack.peek()).put("endWhen", "\u7ed3\u675f\u4e8e: ");
                ((Map<String, Object>)depthStack.peek()).put("recommend_foryou", "\u4e3a\u4f60\u63a8\u8350");
                ((Map<String, Object>)depthStack.peek()).put("recommend_foot_tostudy", "\u63a8\u8350\u7684\u90fd\u662f\u7cbe\u534e\uff0c\u5148\u53bb\u5b66\u4e60\u5427~");
                ((Map<String, Object>)depthStack.peek()).put("payAll", "\u5168\u90e8");
                ((Map<String, Object>)depthStack.peek()).put("pay", "\u4ed8\u8d39");
                ((Map<String, Object>)depthStack.peek()).put("payFree", "\u514d\u8d39");
                ((Map<String, Object>)depthStack.peek()).put("price", "\u4ef7\u683c");
                ((Map<String, Object>)depthStack.peek()).put("recommendValue", "\u7efc\u5408\u6392\u5e8f");
                ((Map<String, Object>)depthStack.peek()).put("resourcesCount", "\u5171{0}\u4e2a\u76f8\u5173\u8d44\u6e90");
                // resourcesCount, put just above, keeps a literal {0} token; nothing in this class
                // replaces it.
                depthStack.pop();
            }
            // The values of score, course, hour and people begin with a space that is part of the
            // stored string.
            Map<String, Object> learningCard = new LinkedHashMap<String, Object>(7);
            ((Map<String, Object>)depthStack.peek()).put("el-learningcard-rn", learningCard);
            depthStack.push(learningCard);
            {
                ((Map<String, Object>)depthStack.peek()).put("experience", "\u514d\u8d39\u4f53\u9a8c");
                ((Map<String, Object>)depthStack.peek()).put("period", "\u5468\u671f");
                ((Map<String, Object>)depthStack.peek()).put("score", " \u5b66\u5206");
                ((Map<String, Object>)depthStack.peek()).put("course", " \u95e8\u8bfe\u7a0b");
                ((Map<String, Object>)depthStack.peek()).put("hour", " \u5b66\u65f6");
                ((Map<String, Object>)depthStack.peek()).put("people", " \u4eba");
                ((Map<String, Object>)depthStack.peek()).put("unSupportResource", "\u6682\u4e0d\u652f\u6301\u64ad\u653e\u8be5\u7c7b\u578b\u8d44\u6e90");
                depthStack.pop();
            }
            // The capacity 21 matches 21 keys. before starts with a comma and percentPeople with a
            // percent sign, both stored literally. hour here is a separate entry from hour in
            // el-learningcard-rn.
            Map<String, Object> rank = new LinkedHashMap<String, Object>(21);
            ((Map<String, Object>)depthStack.peek()).put("el-rank-rn", rank);
            depthStack.push(rank);
            {
                ((Map<String, Object>)depthStack.peek()).put("loading", "\u52a0\u8f7d\u4e2d...");
                ((Map<String, Object>)depthStack.peek()).put("hour", "\u65f6");
                ((Map<String, Object>)depthStack.peek()).put("minute", "\u5206");
                ((Map<String, Object>)depthStack.peek()).put("second", "\u79d2");
                ((Map<String, Object>)depthStack.peek()).put("myRank", "\u6211\u7684\u6392\u540d: ");
                ((Map<String, Object>)depthStack.peek()).put("studyScore", "\u5b66\u4e60\u6210\u7ee9");
                ((Map<String, Object>)depthStack.peek()).put("earnHour", "\u83b7\u5f97\u5b66\u65f6");
                ((Map<String, Object>)depthStack.peek()).put("before", ",\u8d85\u8fc7");
                ((Map<String, Object>)depthStack.peek()).put("percentPeople", "%\u7684\u4eba");
                ((Map<String, Object>)depthStack.peek()).put("title", "\u5b66\u9738\u6392\u884c\u699c");
                ((Map<String, Object>)depthStack.peek()).put("noData", "\u6392\u884c\u699c\u6570\u636e\u66f4\u65b0ing");
                ((Map<String, Object>)depthStack.peek()).put("noDataTip", "\u8bf7\u5927\u5bb6\u7ee7\u7eed\u52aa\u529b\u4e89\u53d6\u699c\u4e0a\u6709\u540d");
                ((Map<String, Object>)depthStack.peek()).put("networkError", "\u7f51\u7edc\u51fa\u73b0\u6545\u969c");
                ((Map<String, Object>)depthStack.peek()).put("networkErrorTip", "\u8bf7\u4e0a\u4f20\u65e5\u5fd7\u5e2e\u52a9\u6211\u4eec\u8fdb\u4e00\u6b65\u5206\u6790\u95ee\u9898");
                ((Map<String, Object>)depthStack.peek()).put("retry", "\u91cd\u8bd5");
                ((Map<String, Object>)depthStack.peek()).put("rankWeek", "\u5468\u699c");
                ((Map<String, Object>)depthStack.peek()).put("rankMonth", "\u6708\u699c");
                ((Map<String, Object>)depthStack.peek()).put("rankAll", "\u603b\u699c");
                ((Map<String, Object>)depthStack.peek()).put("rankPoint", "\u79ef\u5206");
                ((Map<String, Object>)depthStack.peek()).put("rankHour", "\u5b66\u65f6");
                ((Map<String, Object>)depthStack.peek()).put("rankScore", "\u6210\u7ee9");
                depthStack.pop();
            }
            // A capacity of 2 gives a table of 2 with a resize threshold of 1, so the second put
            // grows the map. The hint affects only speed, never the contents.
            Map<String, Object> showWindow = new LinkedHashMap<String, Object>(2);
            ((Map<String, Object>)depthStack.peek()).put("el-showwindow-rn", showWindow);
            depthStack.push(showWindow);
            {
                ((Map<String, Object>)depthStack.peek()).put("more", "\u66f4\u591a");
                ((Map<String, Object>)depthStack.peek()).put("free", "\u514d\u8d39");
                depthStack.pop();
            }
            // title and input are put first, then subPage. The child's own title and input sit in
            // a separate map and do not overwrite the parent's.
            Map<String, Object> subscription = new LinkedHashMap<String, Object>(3);
            ((Map<String, Object>)depthStack.peek()).put("el-subscription-rn", subscription);
            depthStack.push(subscription);
            {
                ((Map<String, Object>)depthStack.peek()).put("title", "\u6807\u9898");
                ((Map<String, Object>)depthStack.peek()).put("input", "\u8f93\u5165");
                Map<String, Object> subPage = new LinkedHashMap<String, Object>(2);
                ((Map<String, Object>)depthStack.peek()).put("subPage", subPage);
                // While subPage is on top the stack is three deep. The inner pop closes subPage
                // and the next closes el-subscription-rn, an order that must hold to leave the
                // root on top for el-tag-rn.
                depthStack.push(subPage);
                {
                    ((Map<String, Object>)depthStack.peek()).put("title", "\u9898\u76ee");
                    ((Map<String, Object>)depthStack.peek()).put("input", "\u8f93\u5165\u7b54\u6848");
                    depthStack.pop();
                }
                depthStack.pop();
            }
            // noData and noDataTip here use the same escapes as in el-channel-rn, but they are
            // separate entries in a separate map.
            Map<String, Object> tag = new LinkedHashMap<String, Object>(6);
            ((Map<String, Object>)depthStack.peek()).put("el-tag-rn", tag);
            depthStack.push(tag);
            {
                ((Map<String, Object>)depthStack.peek()).put("noData", "\u6ca1\u6709\u6570\u636e");
                ((Map<String, Object>)depthStack.peek()).put("noDataTip", "\u5077\u61d2\u541b\u672a\u6dfb\u52a0\u76f8\u5173\u5185\u5bb9\u54e6!");
                ((Map<String, Object>)depthStack.peek()).put("all", "\u5168\u90e8");
                ((Map<String, Object>)depthStack.peek()).put("reset", "\u91cd\u7f6e");
                ((Map<String, Object>)depthStack.peek()).put("ok", "\u5b8c\u6210");
                ((Map<String, Object>)depthStack.peek()).put("back", "\u8fd4\u56de");
                depthStack.pop();
            }
            // Empties the stack by removing the root; the result is returned through node0.
            depthStack.pop();
        }
        return node0;
    }
}
