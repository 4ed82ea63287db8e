/*
 * Builds the app configuration as an ordered tree of LinkedHashMaps and ArrayLists, keeping the
 * container being filled on a stack. Each nested container is pushed, attached to its parent,
 * filled through stack.peek(), then popped. After a pop, stack.peek() is the parent again. Because
 * of this, every put and pop must stay in matching order. Most values are strings, even flags and
 * numbers such as "true" and "15"; build_time is the only long.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_app_app implements IJsonMapCreator {
	public Map<String, Object> createMap() {
		// The root is pushed first and is never popped, so it is always at the bottom of the
		// stack. Its capacity of 17 matches the 17 top-level keys it ends with.
		final Stack<Object> stack = new Stack<Object>(); Map<String, Object> root; stack.push(root = new LinkedHashMap<String, Object>(17));
stack.push(new LinkedHashMap<String, Object>(1)); root.put( "android", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "versionMinSdk", "15" );
 // This pop leaves only root on the stack, so the puts that follow go to top-level keys.
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "appid", "" );
 ((Map<String, Object>)stack.peek()).put( "build_time", 1504258562988L );
 ((Map<String, Object>)stack.peek()).put( "dns_enable", "true" );
 ((Map<String, Object>)stack.peek()).put( "env", "8" );
 ((Map<String, Object>)stack.peek()).put( "env_client", "release" );
 ((Map<String, Object>)stack.peek()).put( "history_url", "https://app-history-server.platform.example/" );
 ((Map<String, Object>)stack.peek()).put( "label", "示例应用" );
// Three locale keys here all map to "zh-CN".
stack.push(new LinkedHashMap<String, Object>(3)); root.put( "language_default", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "chs", "zh-CN" );
 ((Map<String, Object>)stack.peek()).put( "default", "zh-CN" );
 ((Map<String, Object>)stack.peek()).put( "zh", "zh-CN" );
 stack.pop(); }
stack.push(new ArrayList<Object>(1)); root.put( "language_enable", stack.peek() );
 {
 ((ArrayList<Object>)stack.peek()).add("zh-CN");
 stack.pop(); }
stack.push(new ArrayList<Object>(1)); root.put( "language_group", stack.peek() );
 {
// Just after the push, the new list is on top and its parent is one below, at size - 2. The list
// of lists is filled the same way.
stack.push(new ArrayList<Object>(1)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
 ((ArrayList<Object>)stack.peek()).add("zh-CN");
 stack.pop(); }
stack.pop(); }
// Seven language entries, matching the capacity. Each entry is a map with an alias map of platform
// codes, a display name and a name.
stack.push(new ArrayList<Object>(7)); root.put( "language_list", stack.peek() );
 {
// Stack here is [root, language_list, entry]; get(size - 2) is language_list, so the new entry is
// appended to it.
stack.push(new LinkedHashMap<String, Object>(3)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
// Stack is [root, list, entry, alias]; get(size - 2) is the entry, which gets the alias map under
// "alias".
stack.push(new LinkedHashMap<String, Object>(2)); ((Map<String, Object>)stack.get(stack.size() - 2)).put( "alias", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "android", "en" );
 ((Map<String, Object>)stack.peek()).put( "ios", "en" );
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "display", "English" );
 ((Map<String, Object>)stack.peek()).put( "name", "en" );
 // The pop returns the top to language_list, ready for the next entry.
 stack.pop(); }
stack.push(new LinkedHashMap<String, Object>(3)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
stack.push(new LinkedHashMap<String, Object>(2)); ((Map<String, Object>)stack.get(stack.size() - 2)).put( "alias", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "android", "zh-CN" );
 ((Map<String, Object>)stack.peek()).put( "ios", "zh-Hans" );
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "display", "简体（大陆）" );
 ((Map<String, Object>)stack.peek()).put( "name", "zh-CN" );
 stack.pop(); }
stack.push(new LinkedHashMap<String, Object>(3)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
stack.push(new LinkedHashMap<String, Object>(2)); ((Map<String, Object>)stack.get(stack.size() - 2)).put( "alias", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "android", "zh-HK" );
 ((Map<String, Object>)stack.peek()).put( "ios", "zh-Hant-HK" );
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "display", "繁体（香港）" );
 ((Map<String, Object>)stack.peek()).put( "name", "zh-HK" );
 stack.pop(); }
stack.push(new LinkedHashMap<String, Object>(3)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
stack.push(new LinkedHashMap<String, Object>(2)); ((Map<String, Object>)stack.get(stack.size() - 2)).put( "alias", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "android", "zh-TW" );
 ((Map<String, Object>)stack.peek()).put( "ios", "zh-Hant" );
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "display", "繁体（台湾）" );
 ((Map<String, Object>)stack.peek()).put( "name", "zh-TW" );
 stack.pop(); }
stack.push(new LinkedHashMap<String, Object>(3)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
// Here the two platforms use different codes, "in" and "id", while the entry's name follows the
// "id" code.
stack.push(new LinkedHashMap<String, Object>(2)); ((Map<String, Object>)stack.get(stack.size() - 2)).put( "alias", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "android", "in" );
 ((Map<String, Object>)stack.peek()).put( "ios", "id" );
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "display", "Indonesia" );
 ((Map<String, Object>)stack.peek()).put( "name", "id" );
 stack.pop(); }
stack.push(new LinkedHashMap<String, Object>(3)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
stack.push(new LinkedHashMap<String, Object>(2)); ((Map<String, Object>)stack.get(stack.size() - 2)).put( "alias", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "android", "th" );
 ((Map<String, Object>)stack.peek()).put( "ios", "th" );
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "display", "ไทย" );
 ((Map<String, Object>)stack.peek()).put( "name", "th" );
 stack.pop(); }
stack.push(new LinkedHashMap<String, Object>(3)); ((ArrayList<Object>)stack.get(stack.size() - 2)).add(stack.peek() );
 {
stack.push(new LinkedHashMap<String, Object>(2)); ((Map<String, Object>)stack.get(stack.size() - 2)).put( "alias", stack.peek() );
 {
 ((Map<String, Object>)stack.peek()).put( "android", "ar" );
 ((Map<String, Object>)stack.peek()).put( "ios", "ar" );
 stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "display", "عربي" );
 ((Map<String, Object>)stack.peek()).put( "name", "ar" );
 stack.pop(); }
// Pops language_list, so root is on top again for the remaining keys.
stack.pop(); }
 ((Map<String, Object>)stack.peek()).put( "launcher", "cmp://com.nd.sdp.uc_component/login" );
 ((Map<String, Object>)stack.peek()).put( "lite_app_host", "https://lite-app-server.platform.example/" );
 ((Map<String, Object>)stack.peek()).put( "scope", "app" );
 ((Map<String, Object>)stack.peek()).put( "stage", "release" );
 ((Map<String, Object>)stack.peek()).put( "update_host", "https://portal-android-grey.platform.example/" );
// When root is returned it is the only element left on the stack.
return root; }
}
