/*
 * Builds a fresh tree of application settings on each createMap call and returns its root. The
 * tree is made of insertion-ordered LinkedHashMaps, ArrayLists, Strings and one Long. A Stack
 * named depthStack holds the chain of containers from the root down to the one being filled. Each
 * nested map or list is first stored in its parent, which is the current top, then pushed, filled
 * through peek with a cast to Map or List, and popped when its brace block ends, so the blocks
 * mirror the nesting of the result. The class keeps no fields, so calls share no state and each
 * caller gets its own mutable tree.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Holds no fields, so one instance can serve repeated createMap calls, each building an unrelated
 * tree.
 */
public class G_app_config implements IJsonMapCreator {
    /**
     * Boolean.FALSE is a field read rather than a constant expression, so the branch and its class
     * literal stay in the class; the literal false would allow the branch to be dropped.
     */
    public G_app_config() {
        // never runs; only keeps a reference to Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Map<String, Object> createMap() {
        // The capacity 22 equals the number of top-level keys put below, android through
        // update_host. LinkedHashMap rounds it up to a table of 32 with a resize threshold of 24
        // at the default load factor, so all 22 fit without rehashing. Iteration follows put
        // order, which here happens to be alphabetical.
        Map<String, Object> node0 = new LinkedHashMap<String, Object>(22);
        // The element type is Object because maps and lists are mixed, so every peek is cast; a
        // cast that does not match the actual top throws ClassCastException.
        Stack<Object> depthStack = new Stack<Object>();
        depthStack.push(node0);
        {
            // android is a one-element list wrapping a map rather than the map itself, so readers
            // must take element 0 to reach its three keys; iOSUsageDescription and ios use the
            // same shape.
            List<Object> android = new ArrayList<Object>(1);
            ((Map<String, Object>)depthStack.peek()).put("android", android);
            // Pushed only after the put above, because that put has to reach the root while the
            // root is still on top.
            depthStack.push(android);
            {
                Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                ((List<Object>)depthStack.peek()).add(entry);
                depthStack.push(entry);
                {
                    ((Map<String, Object>)depthStack.peek()).put("android_lancher_icon", "");
                    ((Map<String, Object>)depthStack.peek()).put("notice", "http://files.example/v0.1/download?path=/cs_app_native_storage/ad6bbb56-e310-44bf-aabd-ece7fed2b6f8/1460126472799.png");
                    ((Map<String, Object>)depthStack.peek()).put("versionMinSdk", "15");
                    depthStack.pop();
                }
                // Each push needs exactly one matching pop. With one pop too few, the top-level
                // puts that follow would go to the android list and fail the Map cast. With one
                // pop too many, the stack would empty early and peek would throw
                // EmptyStackException.
                depthStack.pop();
            }
            ((Map<String, Object>)depthStack.peek()).put("appid", "");
            ((Map<String, Object>)depthStack.peek()).put("build_time", 1504258562988L);
            ((Map<String, Object>)depthStack.peek()).put("cs_offline_host", "http://offline-files.example");
            ((Map<String, Object>)depthStack.peek()).put("dns_enable", "true");
            ((Map<String, Object>)depthStack.peek()).put("env", "8");
            ((Map<String, Object>)depthStack.peek()).put("env_client", "release");
            ((Map<String, Object>)depthStack.peek()).put("history_url", "https://history.example/");
            // The scalars put just above stay text even where they look numeric or boolean: env is
            // "8" and dns_enable is "true", as versionMinSdk is "15". build_time is the only Long
            // in the tree, so readers must parse the rest themselves. i18n, unlike android, is a
            // plain map from a language tag to a label.
            Map<String, Object> i18n = new LinkedHashMap<String, Object>(1);
            ((Map<String, Object>)depthStack.peek()).put("i18n", i18n);
            depthStack.push(i18n);
            {
                ((Map<String, Object>)depthStack.peek()).put("zh-CN", "简体（大陆）");
                depthStack.pop();
            }
            // A one-element list around a map whose keys follow the Info.plist usage-description
            // naming; the texts are stored exactly as written.
            List<Object> iOSUsageDescription = new ArrayList<Object>(1);
            ((Map<String, Object>)depthStack.peek()).put("iOSUsageDescription", iOSUsageDescription);
            depthStack.push(iOSUsageDescription);
            {
                // Reusing the name entry is legal because each earlier entry was declared inside
                // its own brace block and is already out of scope. The capacity 6 matches the six
                // keys.
                Map<String, Object> entry = new LinkedHashMap<String, Object>(6);
                ((List<Object>)depthStack.peek()).add(entry);
                depthStack.push(entry);
                {
                    ((Map<String, Object>)depthStack.peek()).put("NSCameraUsageDescription", "是否使用相机");
                    ((Map<String, Object>)depthStack.peek()).put("NSLocationAlwaysUsageDescription", "是否使用地理位置(含后台)");
                    ((Map<String, Object>)depthStack.peek()).put("NSMicrophoneUsageDescription", "是否使用麦克风");
                    ((Map<String, Object>)depthStack.peek()).put("NSPhotoLibraryUsageDescription", "是否使用相册");
                    ((Map<String, Object>)depthStack.peek()).put("NSRemindersUsageDescription", "是否使用");
                    ((Map<String, Object>)depthStack.peek()).put("NSSiriUsageDescription", "是否使用Siri");
                    depthStack.pop();
                }
                depthStack.pop();
            }
            // Same shape as android. Its versionMinSdk lives in a different map from the android
            // one, so the two keys never clash.
            List<Object> ios = new ArrayList<Object>(1);
            ((Map<String, Object>)depthStack.peek()).put("ios", ios);
            depthStack.push(ios);
            {
                Map<String, Object> entry = new LinkedHashMap<String, Object>(5);
                ((List<Object>)depthStack.peek()).add(entry);
                depthStack.push(entry);
                {
                    ((Map<String, Object>)depthStack.peek()).put("UIFileSharing", "");
                    ((Map<String, Object>)depthStack.peek()).put("ios_ats_arbitrary", "");
                    ((Map<String, Object>)depthStack.peek()).put("ios_standard_architecture", "");
                    ((Map<String, Object>)depthStack.peek()).put("pad", "");
                    ((Map<String, Object>)depthStack.peek()).put("versionMinSdk", "");
                    depthStack.pop();
                }
                depthStack.pop();
            }
            ((Map<String, Object>)depthStack.peek()).put("label", "示例应用");
            // language holds one language in the same shape as a language_list element: an alias
            // map with android and ios codes, then display and name. Its name, zh-CN, is also the
            // value held by language_default, language_enable and language_group.
            List<Object> language = new ArrayList<Object>(1);
            ((Map<String, Object>)depthStack.peek()).put("language", language);
            depthStack.push(language);
            {
                // This map is built separately from the zh-CN element of language_list, so
                // changing one after createMap returns leaves the other unchanged.
                Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                ((List<Object>)depthStack.peek()).add(entry);
                depthStack.push(entry);
                {
                    Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                    ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                    depthStack.push(alias);
                    {
                        ((Map<String, Object>)depthStack.peek()).put("android", "zh-CN");
                        ((Map<String, Object>)depthStack.peek()).put("ios", "zh-Hans");
                        depthStack.pop();
                    }
                    ((Map<String, Object>)depthStack.peek()).put("display", "简体（大陆）");
                    ((Map<String, Object>)depthStack.peek()).put("name", "zh-CN");
                    depthStack.pop();
                }
                depthStack.pop();
            }
            // Maps the three keys chs, default and zh all to zh-CN.
            Map<String, Object> languageDefault = new LinkedHashMap<String, Object>(3);
            ((Map<String, Object>)depthStack.peek()).put("language_default", languageDefault);
            depthStack.push(languageDefault);
            {
                ((Map<String, Object>)depthStack.peek()).put("chs", "zh-CN");
                ((Map<String, Object>)depthStack.peek()).put("default", "zh-CN");
                ((Map<String, Object>)depthStack.peek()).put("zh", "zh-CN");
                depthStack.pop();
            }
            // A list of plain strings. While it is on top, the add must use the List cast; a Map
            // cast here would throw.
            List<Object> languageEnable = new ArrayList<Object>(1);
            ((Map<String, Object>)depthStack.peek()).put("language_enable", languageEnable);
            depthStack.push(languageEnable);
            {
                ((List<Object>)depthStack.peek()).add("zh-CN");
                depthStack.pop();
            }
            // A list of lists, here [["zh-CN"]]. While zh-CN is added the stack is three deep:
            // root, language_group, group.
            List<Object> languageGroup = new ArrayList<Object>(1);
            ((Map<String, Object>)depthStack.peek()).put("language_group", languageGroup);
            depthStack.push(languageGroup);
            {
                List<Object> group = new ArrayList<Object>(1);
                ((List<Object>)depthStack.peek()).add(group);
                depthStack.push(group);
                {
                    ((List<Object>)depthStack.peek()).add("zh-CN");
                    depthStack.pop();
                }
                depthStack.pop();
            }
            // Seven entries, built in the order en, zh-CN, zh-HK, zh-TW, id, th, ar, matching the
            // capacity 7. Each is made by an identical block, so adding a language means copying
            // one block with its pushes and pops balanced.
            List<Object> languageList = new ArrayList<Object>(7);
            ((Map<String, Object>)depthStack.peek()).put("language_list", languageList);
            depthStack.push(languageList);
            {
                {
                    Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                    ((List<Object>)depthStack.peek()).add(entry);
                    depthStack.push(entry);
                    {
                        Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                        ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                        depthStack.push(alias);
                        {
                            ((Map<String, Object>)depthStack.peek()).put("android", "en");
                            ((Map<String, Object>)depthStack.peek()).put("ios", "en");
                            depthStack.pop();
                        }
                        ((Map<String, Object>)depthStack.peek()).put("display", "English");
                        ((Map<String, Object>)depthStack.peek()).put("name", "en");
                        depthStack.pop();
                    }
                }
                {
                    Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                    ((List<Object>)depthStack.peek()).add(entry);
                    depthStack.push(entry);
                    {
                        Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                        ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                        depthStack.push(alias);
                        {
                            ((Map<String, Object>)depthStack.peek()).put("android", "zh-CN");
                            ((Map<String, Object>)depthStack.peek()).put("ios", "zh-Hans");
                            depthStack.pop();
                        }
                        ((Map<String, Object>)depthStack.peek()).put("display", "简体（大陆）");
                        ((Map<String, Object>)depthStack.peek()).put("name", "zh-CN");
                        depthStack.pop();
                    }
                }
                {
                    // The platform codes can differ from name: for zh-HK the ios alias is
                    // zh-Hant-HK, and in the next entry zh-TW maps to zh-Hant on ios.
                    Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                    ((List<Object>)depthStack.peek()).add(entry);
                    depthStack.push(entry);
                    {
                        Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                        ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                        depthStack.push(alias);
                        {
                            ((Map<String, Object>)depthStack.peek()).put("android", "zh-HK");
                            ((Map<String, Object>)depthStack.peek()).put("ios", "zh-Hant-HK");
                            depthStack.pop();
                        }
                        ((Map<String, Object>)depthStack.peek()).put("display", "繁体（香港）");
                        ((Map<String, Object>)depthStack.peek()).put("name", "zh-HK");
                        depthStack.pop();
                    }
                }
                {
                    Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                    ((List<Object>)depthStack.peek()).add(entry);
                    depthStack.push(entry);
                    {
                        Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                        ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                        depthStack.push(alias);
                        {
                            ((Map<String, Object>)depthStack.peek()).put("android", "zh-TW");
                            ((Map<String, Object>)depthStack.peek()).put("ios", "zh-Hant");
                            depthStack.pop();
                        }
                        ((Map<String, Object>)depthStack.peek()).put("display", "繁体（台湾）");
                        ((Map<String, Object>)depthStack.peek()).put("name", "zh-TW");
                        depthStack.pop();
                    }
                }
                {
                    // name and the ios alias are id, but the android alias is in, the older ISO
                    // 639 code that Java's Locale has historically used for Indonesian. Matching
                    // on name and on alias.android therefore gives different strings for this
                    // entry.
                    Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                    ((List<Object>)depthStack.peek()).add(entry);
                    depthStack.push(entry);
                    {
                        Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                        ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                        depthStack.push(alias);
                        {
                            ((Map<String, Object>)depthStack.peek()).put("android", "in");
                            ((Map<String, Object>)depthStack.peek()).put("ios", "id");
                            depthStack.pop();
                        }
                        ((Map<String, Object>)depthStack.peek()).put("display", "Indonesia");
                        ((Map<String, Object>)depthStack.peek()).put("name", "id");
                        depthStack.pop();
                    }
                }
                {
                    Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                    ((List<Object>)depthStack.peek()).add(entry);
                    depthStack.push(entry);
                    {
                        Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                        ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                        depthStack.push(alias);
                        {
                            ((Map<String, Object>)depthStack.peek()).put("android", "th");
                            ((Map<String, Object>)depthStack.peek()).put("ios", "th");
                            depthStack.pop();
                        }
                        ((Map<String, Object>)depthStack.peek()).put("display", "ไทย");
                        ((Map<String, Object>)depthStack.peek()).put("name", "th");
                        depthStack.pop();
                    }
                }
                {
                    Map<String, Object> entry = new LinkedHashMap<String, Object>(3);
                    ((List<Object>)depthStack.peek()).add(entry);
                    depthStack.push(entry);
                    {
                        Map<String, Object> alias = new LinkedHashMap<String, Object>(2);
                        ((Map<String, Object>)depthStack.peek()).put("alias", alias);
                        depthStack.push(alias);
                        {
                            ((Map<String, Object>)depthStack.peek()).put("android", "ar");
                            ((Map<String, Object>)depthStack.peek()).put("ios", "ar");
                            depthStack.pop();
                        }
                        ((Map<String, Object>)depthStack.peek()).put("display", "عربي");
                        ((Map<String, Object>)depthStack.peek()).put("name", "ar");
                        depthStack.pop();
                    }
                }
                // Closes language_list, leaving only the root on top, so the remaining top-level
                // strings, launcher through update_host, go into it.
                depthStack.pop();
            }
            ((Map<String, Object>)depthStack.peek()).put("launcher", "cmp://com.nd.sdp.uc_component/login");
            ((Map<String, Object>)depthStack.peek()).put("lite_app_host", "https://lite-app.example/");
            ((Map<String, Object>)depthStack.peek()).put("scope", "app");
            ((Map<String, Object>)depthStack.peek()).put("stage", "release");
            ((Map<String, Object>)depthStack.peek()).put("update_host", "https://portal.example/");
            // Removes the root and leaves the stack empty; the result is returned through node0,
            // not taken from the stack.
            depthStack.pop();
        }
        return node0;
    }
}
