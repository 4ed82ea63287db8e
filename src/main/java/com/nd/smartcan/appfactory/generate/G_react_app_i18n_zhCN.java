/*
 * Builds a two-level map of Chinese display text for five UI sections: a root LinkedHashMap keyed
 * by section names such as "el-channel-rn", each holding its own LinkedHashMap of message keys to
 * strings. createMap uses a Stack whose bottom is always the root. Each section map is pushed,
 * attached to the root through peek, then popped, so the stack is back to one element before the
 * next section starts. Every call builds fresh maps, and LinkedHashMap keeps both sections and
 * keys in insertion order.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_react_app_i18n_zhCN implements IJsonMapCreator {

	/**
	 * The branch never runs because Boolean.FALSE unboxes to false, so building an instance has no
	 * side effects.
	 */
	public G_react_app_i18n_zhCN() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public Map<String, Object> createMap() {
		// The stack never holds more than the root plus one section map, so its depth goes 1, 2, 1
		// for each section.
		Stack<Object> stack = new Stack<Object>();
		Map<String, Object> root = new LinkedHashMap<String, Object>(5);
		stack.push(root);
		// Re-reading root from the stack here and after each pop keeps root on the bottom map;
		// nothing is pushed beneath it, so it is always the same object.
		root = (Map<String, Object>)stack.peek();
		
		// Each section map's initial capacity equals the number of keys put into it: 27 here, then
		// 8, 21, 2 and 6, while the root's 5 matches the five sections.
		Map<String, Object> el_channel_rn_node = new LinkedHashMap<String, Object>(27);
		el_channel_rn_node.put("all", "全部");
		el_channel_rn_node.put("cancel", "取消");
		el_channel_rn_node.put("channelNotFound", "您访问的频道不存在");
		el_channel_rn_node.put("doing", "进行中");
		el_channel_rn_node.put("end", "已结束");
		el_channel_rn_node.put("endWhen", "结束于: ");
		el_channel_rn_node.put("filter", "筛选");
		el_channel_rn_node.put("hottest", "最热");
		el_channel_rn_node.put("loading", "正在加载中，请稍后...");
		el_channel_rn_node.put("networkError", "网络出现故障");
		el_channel_rn_node.put("newest", "最新");
		el_channel_rn_node.put("noData", "没有数据");
		el_channel_rn_node.put("noDataTip", "偷懒君未添加相关内容哦!");
		el_channel_rn_node.put("pay", "付费");
		el_channel_rn_node.put("payAll", "全部");
		el_channel_rn_node.put("payFree", "免费");
		el_channel_rn_node.put("price", "价格");
		el_channel_rn_node.put("recommend", "综合");
		el_channel_rn_node.put("recommendValue", "综合排序");
		el_channel_rn_node.put("recommend_foot_tostudy", "推荐的都是精华，先去学习吧~");
		el_channel_rn_node.put("recommend_foryou", "为你推荐");
		el_channel_rn_node.put("resourceNotFound", "您访问的资源不存在");
		// The {0} placeholder is stored literally; this map does no formatting, so whatever reads
		// the entry must substitute the count.
		el_channel_rn_node.put("resourcesCount", "共{0}个相关资源");
		el_channel_rn_node.put("retry", "重试");
		el_channel_rn_node.put("startFrom", "开始于: ");
		el_channel_rn_node.put("uploadLog", "请上传日志帮助我们进一步分析问题");
		el_channel_rn_node.put("waiting", "未开始");
		stack.push(el_channel_rn_node);
		// The same key can carry different text in different sections (noData here differs from
		// noData under el-rank-rn), so lookups must go through the section first.
		root.put("el-channel-rn", stack.peek());
		stack.pop();
		root = (Map<String, Object>)stack.peek();
		
		Map<String, Object> el_learningcard_rn_node = new LinkedHashMap<String, Object>(8);
		// Leading spaces in unit strings such as this one are kept as given; nothing trims them.
		el_learningcard_rn_node.put("course", " 门课程");
		el_learningcard_rn_node.put("experience", "免费体验");
		el_learningcard_rn_node.put("free", "免费");
		el_learningcard_rn_node.put("hour", " 学时");
		el_learningcard_rn_node.put("people", " 人");
		el_learningcard_rn_node.put("period", "周期");
		el_learningcard_rn_node.put("score", " 学分");
		el_learningcard_rn_node.put("unSupportResource", "暂不支持播放该类型资源");
		stack.push(el_learningcard_rn_node);
		root.put("el-learningcard-rn", stack.peek());
		stack.pop();
		root = (Map<String, Object>)stack.peek();
		
		Map<String, Object> el_rank_rn_node = new LinkedHashMap<String, Object>(21);
		el_rank_rn_node.put("before", ",超过");
		el_rank_rn_node.put("earnHour", "获得学时");
		el_rank_rn_node.put("hour", "时");
		el_rank_rn_node.put("loading", "加载中...");
		el_rank_rn_node.put("minute", "分");
		el_rank_rn_node.put("myRank", "我的排名: ");
		el_rank_rn_node.put("networkError", "网络出现故障");
		el_rank_rn_node.put("networkErrorTip", "请上传日志帮助我们进一步分析问题");
		el_rank_rn_node.put("noData", "排行榜数据更新ing");
		el_rank_rn_node.put("noDataTip", "请大家继续努力争取榜上有名");
		el_rank_rn_node.put("percentPeople", "%的人");
		el_rank_rn_node.put("rankAll", "总榜");
		el_rank_rn_node.put("rankHour", "学时");
		el_rank_rn_node.put("rankMonth", "月榜");
		el_rank_rn_node.put("rankPoint", "积分");
		el_rank_rn_node.put("rankScore", "成绩");
		el_rank_rn_node.put("rankWeek", "周榜");
		el_rank_rn_node.put("retry", "重试");
		el_rank_rn_node.put("second", "秒");
		el_rank_rn_node.put("studyScore", "学习成绩");
		el_rank_rn_node.put("title", "学霸排行榜");
		stack.push(el_rank_rn_node);
		root.put("el-rank-rn", stack.peek());
		stack.pop();
		root = (Map<String, Object>)stack.peek();
		
		Map<String, Object> el_showwindow_rn_node = new LinkedHashMap<String, Object>(2);
		el_showwindow_rn_node.put("free", "免费");
		el_showwindow_rn_node.put("more", "更多");
		stack.push(el_showwindow_rn_node);
		root.put("el-showwindow-rn", stack.peek());
		stack.pop();
		root = (Map<String, Object>)stack.peek();
		
		Map<String, Object> el_tag_rn_node = new LinkedHashMap<String, Object>(6);
		el_tag_rn_node.put("all", "全部");
		el_tag_rn_node.put("back", "返回");
		el_tag_rn_node.put("noData", "没有数据");
		el_tag_rn_node.put("noDataTip", "偷懒君未添加相关内容哦!");
		el_tag_rn_node.put("ok", "完成");
		el_tag_rn_node.put("reset", "重置");
		stack.push(el_tag_rn_node);
		root.put("el-tag-rn", stack.peek());
		stack.pop();
		root = (Map<String, Object>)stack.peek();
		
		// Returns the root with all five sections attached; each call hands back a separate new
		// map.
		return root;
	}
}
