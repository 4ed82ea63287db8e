/*
 * Builds a fixed, in-memory configuration tree for a set of app pages and returns it as nested
 * maps. The root map holds sixteen entries. Each key is a page or container identifier. Each value
 * is a map with a type marker, a component name/namespace pair, a page name, a properties map and
 * a template URI. `createMap` walks this tree with a local `Stack`. Each new child map or list is
 * first stored in the container on top of the stack, then pushed so the following puts go into it,
 * and popped once it is complete. All values are strings, empty maps or lists, and `LinkedHashMap`
 * keeps keys in the order of the put calls, so the calls give the tree its order. Two entries,
 * "1490941584874" and "tab", describe tab containers whose `items` list defines the tabs, one per
 * list element, in add order.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Supplies the tree through `IJsonMapCreator.createMap`, keeping no fields. Each call builds and
 * returns a fresh tree.
 */
public class G_zhCN_pages_pages implements IJsonMapCreator {
    
	/**
	 * Builds nothing and holds no state; all the work happens in `createMap`.
	 */
	public G_zhCN_pages_pages()
	{
		// Boolean.FALSE is not a compile-time constant, so the reference to Hack stays in the bytecode
		if(Boolean.FALSE){
			// This line never runs, because the condition is false at runtime; only the class
			// literal reference matters.
			System.out.println(Hack.class);
    	}
	}
	
    /**
     * Returns the whole tree. Every put and add goes to whatever `stack.peek()` returns, so each
     * push must be matched by a pop in exactly the shown order. One missing or extra pop makes
     * later puts land in the wrong container. If the top of the stack is a list where a map is
     * expected, or the reverse, the raw casts throw `ClassCastException`.
     */
    public Map<String,Object> createMap() {
        // Holds the chain of containers from the root to the one being filled. Its depth here
        // never exceeds six: root, page entry, properties, items list, item, param map.
        Stack<Object> stack = new Stack<Object>();
        // Capacity hint 16 equals the number of top-level entries put below, but it does not
        // prevent a resize. A table of 16 with the default 0.75 load factor resizes after the
        // twelfth entry.
        Map<String, Object> map_0 = new LinkedHashMap<String, Object>(16);
        // The root stays at the bottom of the stack for the whole method and is what the final
        // `peek` returns.
        stack.push(map_0);

        // Capacity 8 matches the eight keys this entry receives: `__namespace`, `__type`,
        // `_component`, `_page_name`, `component`, `page_name`, `properties` and `template`.
        Map<String, Object> map_1 = new LinkedHashMap<String, Object>(8);
        ((Map)stack.peek()).put("1490941584874", map_1);
        // From here on, puts go into `map_1` until the pop just before the next top-level entry.
        stack.push(map_1);
        ((Map)stack.peek()).put("__namespace", "com.nd.smartcan.appfactory.main_component");

        ((Map)stack.peek()).put("__type", "component");

        // The underscored `_component` and `_page_name` are given the same values as the plain
        // `component` and `page_name` set just after. Both pairs exist in each main-component
        // entry, so a change to one probably needs the same change to the other.
        Map<String, Object> map_2 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("_component", map_2);
        stack.push(map_2);
        ((Map)stack.peek()).put("name", "main_component");

        ((Map)stack.peek()).put("namespace", "com.nd.smartcan.appfactory");
        // Popping returns the top to `map_1`, so the next put is a sibling of `_component`, not a
        // child of it.
        stack.pop();

        ((Map)stack.peek()).put("_page_name", "main");

        // Separate map instance with the same content as `map_2`. Mutating one later does not
        // affect the other.
        Map<String, Object> map_3 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_3);
        stack.push(map_3);
        ((Map)stack.peek()).put("name", "main_component");

        ((Map)stack.peek()).put("namespace", "com.nd.smartcan.appfactory");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "main");

        // Capacity 2 covers `items` and `page_display`, the only keys this properties map
        // receives.
        Map<String, Object> map_4 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("properties", map_4);
        stack.push(map_4);

        // The tab list. Its element order is the order of the `add` calls below, three items here.
        ArrayList<Object> properties_arraylist_0 = new ArrayList<Object>(3);
        ((Map)stack.peek()).put("items", properties_arraylist_0);
        stack.push(properties_arraylist_0);

        // Each tab item gets exactly seven keys: `_not_switch_tab`, `_stick`, `image`,
        // `image_selected`, `page`, `param` and `text`. That is why the capacity is 7.
        Map<String, Object> items_map_0 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_0);
        stack.push(items_map_0);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "");

        ((Map)stack.peek()).put("image", "main_pageid_1490941584874_facd4184_76f508e0_today_report_page_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_1490941584874_facd4184_76f508e0_today_report_page_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.sdp.component.parent-report/today_report_page");

        // Capacity 0 fits a map that stays empty. It still grows normally if entries are ever
        // added.
        Map<String, Object> page_map_0 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_0);
        stack.push(page_map_0);
        // Pushing and immediately popping adds nothing, so `param` stays an empty map. Any page
        // parameters would have to be put between these two lines.
        stack.pop();

        ((Map)stack.peek()).put("text", "今日报告");
        // Pops the finished item, leaving the items list on top so the next `add` appends a
        // sibling tab.
        stack.pop();

        // Reassigning the variable does not touch the map already added to the list; the list
        // still holds the earlier instance.
        items_map_0 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_0);
        stack.push(items_map_0);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "");

        ((Map)stack.peek()).put("image", "main_pageid_1490941584874_facd4184_756f2f67_study_report_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_1490941584874_facd4184_756f2f67_study_report_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.homework/parent/study-report");

        page_map_0 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_0);
        stack.push(page_map_0);
        stack.pop();

        ((Map)stack.peek()).put("text", "学习");
        stack.pop();

        items_map_0 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_0);
        stack.push(items_map_0);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "");

        ((Map)stack.peek()).put("image", "main_pageid_1490941584874_facd4184_3c36556d_performance_page_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_1490941584874_facd4184_3c36556d_performance_page_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.sdp.component.parent-report/performance_page");

        page_map_0 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_0);
        stack.push(page_map_0);
        stack.pop();

        ((Map)stack.peek()).put("text", "表现");
        // The first pop leaves the last item; the second pops the items list, bringing `map_4`
        // back to the top for `page_display`.
        stack.pop();
        stack.pop();

        ((Map)stack.peek()).put("page_display", "表现页面");
        // Pops the properties map so `template` is set on the page entry itself.
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=1490941584874");
        // After this pop only the root is left, so the next entry is added at top level.
        stack.pop();

        // Capacity 5 matches the five keys here. Entries without `__namespace`, like this one,
        // have one key fewer than those with it.
        Map<String, Object> map_5 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("cmp://com.nd.hy.e-exam/exam_preparation", map_5);
        stack.push(map_5);
        ((Map)stack.peek()).put("__type", "component");

        // The `component` map names the owning module as a `name`/`namespace` pair, separate from
        // the page key's URI.
        Map<String, Object> map_6 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_6);
        stack.push(map_6);
        ((Map)stack.peek()).put("name", "e-exam");

        ((Map)stack.peek()).put("namespace", "com.nd.hy");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "exam_preparation");

        // These numeric settings are stored as strings, "2" and "10". Readers must parse them; no
        // numeric type is produced here.
        Map<String, Object> map_7 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("properties", map_7);
        stack.push(map_7);
        ((Map)stack.peek()).put("interval_subjects", "2");

        ((Map)stack.peek()).put("interval_time", "10");
        // Pops the properties map; the following `template` repeats this entry's own top-level
        // key.
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.hy.e-exam/exam_preparation");
        // Returns to the root before the next page entry starts.
        stack.pop();

        // Login page entry. It has the largest properties map in the tree.
        Map<String, Object> map_8 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("cmp://com.nd.sdp.uc_component/login", map_8);
        stack.push(map_8);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_9 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_9);
        stack.push(map_9);
        ((Map)stack.peek()).put("name", "uc_component");

        ((Map)stack.peek()).put("namespace", "com.nd.sdp");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "login");

        // Capacity 34 equals the 34 properties put below. With load factor 0.75 the table rounds
        // up to 64 slots and would resize only after 48 entries, so these 34 never cause a resize.
        // Flags like "true"/"false" are strings, and `email_host_list` and `email_suffix_list` are
        // each one comma-separated string, not a list. `login_success_page` points at
        // `pageid=tab`, which matches the `tab` entry at the end of this method.
        Map<String, Object> map_10 = new LinkedHashMap<String, Object>(34);
        ((Map)stack.peek()).put("properties", map_10);
        stack.push(map_10);
        ((Map)stack.peek()).put("account_hint", "请输入帐号");

        ((Map)stack.peek()).put("auto_login", "true");

        ((Map)stack.peek()).put("customer_service_phone", "");

        ((Map)stack.peek()).put("email_host_list", "http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");

        ((Map)stack.peek()).put("email_suffix_list", "@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");

        ((Map)stack.peek()).put("login_success_page", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");

        ((Map)stack.peek()).put("login_uri", "");

        ((Map)stack.peek()).put("logo", "login_72efe7aa_logo.png");

        ((Map)stack.peek()).put("on_account_register_button_click", "");

        ((Map)stack.peek()).put("on_reset_password_button_click", "");

        ((Map)stack.peek()).put("open_forget_password", "true");

        ((Map)stack.peek()).put("open_guide_login", "false");

        ((Map)stack.peek()).put("open_need_complete_userinfo", "true");

        ((Map)stack.peek()).put("open_register_account", "");

        ((Map)stack.peek()).put("open_register_account_by_email", "false");

        ((Map)stack.peek()).put("open_sms_login", "");

        ((Map)stack.peek()).put("open_third_bind", "false");

        ((Map)stack.peek()).put("open_third_login", "");

        ((Map)stack.peek()).put("open_third_login_text", "");

        ((Map)stack.peek()).put("password", "");

        ((Map)stack.peek()).put("password_level", "0");

        ((Map)stack.peek()).put("psw_hint", "请输入密码");

        ((Map)stack.peek()).put("register_success_page", "");

        ((Map)stack.peek()).put("show_password_switch", "false");

        ((Map)stack.peek()).put("show_user_agreement", "false");

        ((Map)stack.peek()).put("take_over_app_key_android", "");

        ((Map)stack.peek()).put("take_over_app_key_ios", "");

        ((Map)stack.peek()).put("take_over_app_secret_android", "");

        ((Map)stack.peek()).put("take_over_app_secret_ios", "");

        ((Map)stack.peek()).put("take_over_login_url_android", "");

        ((Map)stack.peek()).put("take_over_login_url_ios", "");

        ((Map)stack.peek()).put("uc_is_landscape", "");

        ((Map)stack.peek()).put("user_agreement_url", "");

        ((Map)stack.peek()).put("user_name", "");
        // Pops the login properties; `template` follows on the page entry.
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.sdp.uc_component/login");
        // Back to the root.
        stack.pop();

        // Chat page entry. Capacity 6 counts `__namespace` plus the five common keys.
        Map<String, Object> map_11 = new LinkedHashMap<String, Object>(6);
        ((Map)stack.peek()).put("cmp://com.nd.social.im/chat", map_11);
        stack.push(map_11);
        ((Map)stack.peek()).put("__namespace", "com.nd.social.im");

        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_12 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_12);
        stack.push(map_12);
        ((Map)stack.peek()).put("name", "im");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "chat");

        // Three boolean-like flags, all kept as strings.
        Map<String, Object> map_13 = new LinkedHashMap<String, Object>(3);
        ((Map)stack.peek()).put("properties", map_13);
        stack.push(map_13);
        ((Map)stack.peek()).put("im_chat_input_spell_check_default", "true");

        ((Map)stack.peek()).put("im_flash_chat_enable", "false");

        ((Map)stack.peek()).put("im_support_burn_message", "false");
        // Closes the chat properties.
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.social.im/chat");
        stack.pop();

        Map<String, Object> map_14 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("cmp://com.nd.social.im/chat_list", map_14);
        stack.push(map_14);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_15 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_15);
        stack.push(map_15);
        ((Map)stack.peek()).put("name", "im");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "chat_list");

        // Capacity 9 covers the eight scalar properties plus the `im_nav_menu_sort` list.
        Map<String, Object> map_16 = new LinkedHashMap<String, Object>(9);
        ((Map)stack.peek()).put("properties", map_16);
        stack.push(map_16);
        ((Map)stack.peek()).put("im_aide_visable", "true");

        ((Map)stack.peek()).put("im_chatlist_top_btn_visible", "false");

        ((Map)stack.peek()).put("im_community_enabled", "false");

        ((Map)stack.peek()).put("im_contact_click", "");

        // Reuses the list variable from the first tab container. That list is already stored in
        // `map_4`, so reassigning the variable leaves it intact. Six one-entry maps follow, and
        // their add order is the order of the list.
        properties_arraylist_0 = new ArrayList<Object>(6);
        ((Map)stack.peek()).put("im_nav_menu_sort", properties_arraylist_0);
        stack.push(properties_arraylist_0);

        // Each list element is a separate single-key map rather than a plain string.
        Map<String, Object> im_nav_menu_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_nav_menu_sort_map_0);
        stack.push(im_nav_menu_sort_map_0);

        ((Map)stack.peek()).put("im_nav_menu_item", "friend");
        // Pops the element so the list is on top again for the next `add`.
        stack.pop();

        // New map instance; the previous element stays in the list unchanged.
        im_nav_menu_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_nav_menu_sort_map_0);
        stack.push(im_nav_menu_sort_map_0);

        ((Map)stack.peek()).put("im_nav_menu_item", "group");
        stack.pop();

        im_nav_menu_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_nav_menu_sort_map_0);
        stack.push(im_nav_menu_sort_map_0);

        ((Map)stack.peek()).put("im_nav_menu_item", "official");
        stack.pop();

        im_nav_menu_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_nav_menu_sort_map_0);
        stack.push(im_nav_menu_sort_map_0);

        ((Map)stack.peek()).put("im_nav_menu_item", "aide");
        stack.pop();

        im_nav_menu_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_nav_menu_sort_map_0);
        stack.push(im_nav_menu_sort_map_0);

        ((Map)stack.peek()).put("im_nav_menu_item", "qrcode");
        stack.pop();

        im_nav_menu_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_nav_menu_sort_map_0);
        stack.push(im_nav_menu_sort_map_0);

        ((Map)stack.peek()).put("im_nav_menu_item", "feedback");
        stack.pop();
        // The first pop removes the last element; the second removes the list, returning to
        // `map_16` for the remaining properties.
        stack.pop();

        ((Map)stack.peek()).put("im_recent_all_readed_visible", "true");

        ((Map)stack.peek()).put("im_recent_more_icon", "");

        ((Map)stack.peek()).put("im_recent_more_menu_visible", "true");

        ((Map)stack.peek()).put("im_show_contact_tab", "true");
        // Closes the chat-list properties.
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.social.im/chat_list");
        // Back to the root.
        stack.pop();

        // Contact page entry, another six-key entry with `__namespace`.
        Map<String, Object> map_17 = new LinkedHashMap<String, Object>(6);
        ((Map)stack.peek()).put("cmp://com.nd.social.im/contact", map_17);
        stack.push(map_17);
        ((Map)stack.peek()).put("__namespace", "com.nd.social.im");

        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_18 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_18);
        stack.push(map_18);
        ((Map)stack.peek()).put("name", "im");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "contact");

        // Holds a single key, the navigation order list.
        Map<String, Object> map_19 = new LinkedHashMap<String, Object>(1);
        ((Map)stack.peek()).put("properties", map_19);
        stack.push(map_19);

        // Four elements follow, in add order.
        properties_arraylist_0 = new ArrayList<Object>(4);
        ((Map)stack.peek()).put("im_address_nav_sort", properties_arraylist_0);
        stack.push(properties_arraylist_0);

        // Single-key map per element, the same shape as the chat-list menu entries.
        Map<String, Object> im_address_nav_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_address_nav_sort_map_0);
        stack.push(im_address_nav_sort_map_0);

        ((Map)stack.peek()).put("im_address_nav_item", "friend");
        stack.pop();

        im_address_nav_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_address_nav_sort_map_0);
        stack.push(im_address_nav_sort_map_0);

        ((Map)stack.peek()).put("im_address_nav_item", "group");
        stack.pop();

        im_address_nav_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_address_nav_sort_map_0);
        stack.push(im_address_nav_sort_map_0);

        ((Map)stack.peek()).put("im_address_nav_item", "org");
        stack.pop();

        im_address_nav_sort_map_0 = new LinkedHashMap<String, Object>(1);
        ((ArrayList<Object>)stack.peek()).add(im_address_nav_sort_map_0);
        stack.push(im_address_nav_sort_map_0);

        ((Map)stack.peek()).put("im_address_nav_item", "official");
        stack.pop();
        // Pops the list, leaving `map_19` on top.
        stack.pop();
        // Pops `map_19` itself. This entry closes two containers in a row because its properties
        // contain nothing after the list.
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.social.im/contact");
        // Back to the root.
        stack.pop();

        // Friend-list page entry.
        Map<String, Object> map_20 = new LinkedHashMap<String, Object>(6);
        ((Map)stack.peek()).put("cmp://com.nd.social.im/friend_list", map_20);
        stack.push(map_20);
        ((Map)stack.peek()).put("__namespace", "com.nd.social.im");

        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_21 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_21);
        stack.push(map_21);
        ((Map)stack.peek()).put("name", "im");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "friend_list");

        // Three properties, all string values.
        Map<String, Object> map_22 = new LinkedHashMap<String, Object>(3);
        ((Map)stack.peek()).put("properties", map_22);
        stack.push(map_22);
        ((Map)stack.peek()).put("im_add_friend_page", "");

        ((Map)stack.peek()).put("im_close_friend", "false");

        ((Map)stack.peek()).put("im_friend_display_follow", "true");
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.social.im/friend_list");
        stack.pop();

        // Group-detail page entry.
        Map<String, Object> map_23 = new LinkedHashMap<String, Object>(6);
        ((Map)stack.peek()).put("cmp://com.nd.social.im/group_detail", map_23);
        stack.push(map_23);
        ((Map)stack.peek()).put("__namespace", "com.nd.social.im");

        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_24 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_24);
        stack.push(map_24);
        ((Map)stack.peek()).put("name", "im");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "group_detail");

        // Five string properties.
        Map<String, Object> map_25 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("properties", map_25);
        stack.push(map_25);
        ((Map)stack.peek()).put("im_entry_group_pay_enable", "false");

        ((Map)stack.peek()).put("im_group_member_list_cell_click_enable", "true");

        ((Map)stack.peek()).put("im_group_space_url", "");

        ((Map)stack.peek()).put("im_support_burn_message_group", "false");

        ((Map)stack.peek()).put("use_advanced_group_verification", "false");
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.social.im/group_detail");
        stack.pop();

        // Notification-settings page entry.
        Map<String, Object> map_26 = new LinkedHashMap<String, Object>(6);
        ((Map)stack.peek()).put("cmp://com.nd.social.im/new_msg_notify_setting", map_26);
        stack.push(map_26);
        ((Map)stack.peek()).put("__namespace", "com.nd.social.im");

        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_27 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_27);
        stack.push(map_27);
        ((Map)stack.peek()).put("name", "im");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "new_msg_notify_setting");

        // Two boolean-like string flags.
        Map<String, Object> map_28 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("properties", map_28);
        stack.push(map_28);
        ((Map)stack.peek()).put("im_message_vibrate_remind", "false");

        ((Map)stack.peek()).put("im_message_voice_remind", "false");
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.social.im/new_msg_notify_setting");
        stack.pop();

        // Org-tree page entry, without `__namespace`.
        Map<String, Object> map_29 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("cmp://com.nd.social.im/org_tree", map_29);
        stack.push(map_29);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_30 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_30);
        stack.push(map_30);
        ((Map)stack.peek()).put("name", "im");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "org_tree");

        // Nine boolean-like string properties.
        Map<String, Object> map_31 = new LinkedHashMap<String, Object>(9);
        ((Map)stack.peek()).put("properties", map_31);
        stack.push(map_31);
        ((Map)stack.peek()).put("im_org_code_visable", "true");

        ((Map)stack.peek()).put("im_org_increment_enable", "true");

        ((Map)stack.peek()).put("im_org_user_cell_click_support_config", "false");

        ((Map)stack.peek()).put("im_org_user_name_need_real_name", "true");

        ((Map)stack.peek()).put("im_orgtree_visable", "true");

        ((Map)stack.peek()).put("im_orgtree_vorg_merge", "false");

        ((Map)stack.peek()).put("im_search_orgtree", "true");

        ((Map)stack.peek()).put("im_show_org_root_users", "true");

        ((Map)stack.peek()).put("im_support_vorg", "true");
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.social.im/org_tree");
        stack.pop();

        Map<String, Object> map_32 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/feedBack", map_32);
        stack.push(map_32);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_33 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_33);
        stack.push(map_33);
        ((Map)stack.peek()).put("name", "h5-notice");

        ((Map)stack.peek()).put("namespace", "com.nd.sdp.component");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "index.html#!/feedBack");

        // Single `noticeid` property. The next three entries repeat this shape with different
        // fragments.
        Map<String, Object> map_34 = new LinkedHashMap<String, Object>(1);
        ((Map)stack.peek()).put("properties", map_34);
        stack.push(map_34);
        ((Map)stack.peek()).put("noticeid", "");
        stack.pop();

        ((Map)stack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/feedBack");
        stack.pop();

        // Same structure as the previous entry, differing only in the fragment.
        Map<String, Object> map_35 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/postNotice", map_35);
        stack.push(map_35);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_36 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_36);
        stack.push(map_36);
        ((Map)stack.peek()).put("name", "h5-notice");

        ((Map)stack.peek()).put("namespace", "com.nd.sdp.component");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "index.html#!/postNotice");

        Map<String, Object> map_37 = new LinkedHashMap<String, Object>(1);
        ((Map)stack.peek()).put("properties", map_37);
        stack.push(map_37);
        ((Map)stack.peek()).put("noticeid", "");
        stack.pop();

        ((Map)stack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/postNotice");
        stack.pop();

        // Same structure again.
        Map<String, Object> map_38 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail", map_38);
        stack.push(map_38);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_39 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_39);
        stack.push(map_39);
        ((Map)stack.peek()).put("name", "h5-notice");

        ((Map)stack.peek()).put("namespace", "com.nd.sdp.component");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "index.html#!/receivedDetail");

        Map<String, Object> map_40 = new LinkedHashMap<String, Object>(1);
        ((Map)stack.peek()).put("properties", map_40);
        stack.push(map_40);
        ((Map)stack.peek()).put("noticeid", "");
        stack.pop();

        ((Map)stack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail");
        stack.pop();

        // Last of the four entries sharing one module and property shape.
        Map<String, Object> map_41 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail", map_41);
        stack.push(map_41);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_42 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_42);
        stack.push(map_42);
        ((Map)stack.peek()).put("name", "h5-notice");

        ((Map)stack.peek()).put("namespace", "com.nd.sdp.component");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "index.html#!/sendedDetail");

        Map<String, Object> map_43 = new LinkedHashMap<String, Object>(1);
        ((Map)stack.peek()).put("properties", map_43);
        stack.push(map_43);
        ((Map)stack.peek()).put("noticeid", "");
        stack.pop();

        ((Map)stack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail");
        stack.pop();

        // This entry's fragment uses `#/` rather than `#!/`, and the same string appears in its
        // `page_name` and `template`.
        Map<String, Object> map_44 = new LinkedHashMap<String, Object>(5);
        ((Map)stack.peek()).put("local://com.nd.social.voting/index.html#/votingDetail", map_44);
        stack.push(map_44);
        ((Map)stack.peek()).put("__type", "component");

        Map<String, Object> map_45 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_45);
        stack.push(map_45);
        ((Map)stack.peek()).put("name", "voting");

        ((Map)stack.peek()).put("namespace", "com.nd.social");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "index.html#/votingDetail");

        // Two properties, both set to empty strings.
        Map<String, Object> map_46 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("properties", map_46);
        stack.push(map_46);
        ((Map)stack.peek()).put("activityId", "");

        ((Map)stack.peek()).put("isDirect", "");
        stack.pop();

        ((Map)stack.peek()).put("template", "local://com.nd.social.voting/index.html#/votingDetail");
        stack.pop();

        // Second tab container, keyed "tab". Its key is the `pageid` value in its own template and
        // in the login page's `login_success_page`. It has the same eight-key shape as `map_1`.
        Map<String, Object> map_47 = new LinkedHashMap<String, Object>(8);
        ((Map)stack.peek()).put("tab", map_47);
        stack.push(map_47);
        ((Map)stack.peek()).put("__namespace", "com.nd.smartcan.appfactory.main_component");

        ((Map)stack.peek()).put("__type", "component");

        // As in the first container, the underscored and plain component/page-name pairs get
        // identical values.
        Map<String, Object> map_48 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("_component", map_48);
        stack.push(map_48);
        ((Map)stack.peek()).put("name", "main_component");

        ((Map)stack.peek()).put("namespace", "com.nd.smartcan.appfactory");
        stack.pop();

        ((Map)stack.peek()).put("_page_name", "main");

        // Separate instance from `map_48`, with equal content.
        Map<String, Object> map_49 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("component", map_49);
        stack.push(map_49);
        ((Map)stack.peek()).put("name", "main_component");

        ((Map)stack.peek()).put("namespace", "com.nd.smartcan.appfactory");
        stack.pop();

        ((Map)stack.peek()).put("page_name", "main");

        // Holds `items` and `page_display` only.
        Map<String, Object> map_50 = new LinkedHashMap<String, Object>(2);
        ((Map)stack.peek()).put("properties", map_50);
        stack.push(map_50);

        // New list variable, independent of the first container's list. Five tabs follow, in add
        // order.
        ArrayList<Object> properties_arraylist_1 = new ArrayList<Object>(5);
        ((Map)stack.peek()).put("items", properties_arraylist_1);
        stack.push(properties_arraylist_1);

        // The same seven-key tab shape as before. Here `_stick` is "false" instead of an empty
        // string.
        Map<String, Object> items_map_1 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_1);
        stack.push(items_map_1);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "false");

        ((Map)stack.peek()).put("image", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.social.im/chat_list");

        // Empty parameter map for this tab, pushed and popped with nothing added.
        Map<String, Object> page_map_1 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_1);
        stack.push(page_map_1);
        stack.pop();

        ((Map)stack.peek()).put("text", "聊天");
        stack.pop();

        // The previous tab map is already in the list; this starts the second tab.
        items_map_1 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_1);
        stack.push(items_map_1);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "false");

        ((Map)stack.peek()).put("image", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.social.weibo/weiboSquareList");

        page_map_1 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_1);
        stack.push(page_map_1);
        stack.pop();

        ((Map)stack.peek()).put("text", "微博");
        stack.pop();

        items_map_1 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_1);
        stack.push(items_map_1);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "false");

        ((Map)stack.peek()).put("image", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.hy.elearning/forcestudy");

        page_map_1 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_1);
        stack.push(page_map_1);
        stack.pop();

        ((Map)stack.peek()).put("text", "学习");
        stack.pop();

        items_map_1 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_1);
        stack.push(items_map_1);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "false");

        ((Map)stack.peek()).put("image", "main_pageid_tab_4e64086f_13eb7db7_appboxlist_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_tab_4e64086f_13eb7db7_appboxlist_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.social.appbox/appboxList");

        page_map_1 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_1);
        stack.push(page_map_1);
        stack.pop();

        ((Map)stack.peek()).put("text", "应用");
        stack.pop();

        // Fifth and last tab of this container.
        items_map_1 = new LinkedHashMap<String, Object>(7);
        ((ArrayList<Object>)stack.peek()).add(items_map_1);
        stack.push(items_map_1);

        ((Map)stack.peek()).put("_not_switch_tab", "");

        ((Map)stack.peek()).put("_stick", "false");

        ((Map)stack.peek()).put("image", "main_pageid_tab_4e64086f_d254a6be_me_image.png");

        ((Map)stack.peek()).put("image_selected", "main_pageid_tab_4e64086f_d254a6be_me_image_selected.png");

        ((Map)stack.peek()).put("page", "cmp://com.nd.pbl.pblcomponent/me");

        page_map_1 = new LinkedHashMap<String, Object>(0);
        ((Map)stack.peek()).put("param", page_map_1);
        stack.push(page_map_1);
        stack.pop();

        ((Map)stack.peek()).put("text", "我");
        // Pops the last tab map.
        stack.pop();
        // Pops the items list, leaving `map_50` on top.
        stack.pop();

        ((Map)stack.peek()).put("page_display", "默认页面");
        // Pops the properties so `template` goes on `map_47`.
        stack.pop();

        ((Map)stack.peek()).put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
        // The final pop; only the root is left on the stack.
        stack.pop();

        // Returns the root. Because every pushed container was popped, `peek` yields `map_0`. The
        // cast is unchecked but matches how the root was created.
        Map<String, Object> result = (Map<String, Object>) stack.peek();
        return result;
	}
}
