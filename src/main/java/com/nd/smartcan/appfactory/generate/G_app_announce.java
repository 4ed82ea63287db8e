/*
 * Supplies, through the IJsonMapCreator contract, a fixed nested tree of maps and lists built
 * entirely from literals, with no input and no state kept between calls. createMap fills exactly
 * two top-level keys in order: "local-h5", a list of two entries that each pair a name/namespace
 * "component" map with a host and a version, and "native", a list of fifty-three entries that pair
 * a "component" map with Android and iOS class names. Three native entries also carry a "type" of
 * "library". Every container is a LinkedHashMap or ArrayList, so keys and list items come back in
 * insertion order, and each call builds a fresh tree.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Has no fields, so instances share nothing. The constructor and createMap are its only members,
 * and createMap depends on nothing but literals, so any instance returns an equal tree on every
 * call.
 */
public class G_app_announce implements IJsonMapCreator {
	/**
	 * Takes no arguments and sets up no state; building the tree is left wholly to createMap.
	 */
	public G_app_announce() {
		// Boolean.FALSE is auto-unboxed to the primitive false, so this branch never runs and
		// nothing is printed. Its only effect is that the class contains a reference to Hack,
		// which is also why that import is present.
		if (Boolean.FALSE) {
			// Never executed, because the enclosing condition is always false. If the condition
			// were ever changed to true, every construction would print the Hack class to standard
			// output.
			System.out.println(Hack.class);
		}
	}

	// Builds the generated configuration: local H5 packages and native components.
	@Override
	public Map<String, Object> createMap() {
		// Holds only the root map. It is pushed once and never popped, so every stack.peek() below
		// returns that same root. Each statement starts from the root, looks up "local-h5" or
		// "native" by key, then an entry by list index, then "component" by key, casting at each
		// step because the containers hold Object values. A get(n) placed before the nth add
		// throws IndexOutOfBoundsException. A put on "component" placed before that map is created
		// gets null back and fails with a NullPointerException.
		Stack<Object> stack = new Stack<Object>();
		// The capacity of 2 matches the two top-level keys. The other capacities below also equal
		// the number of keys or items each container receives. For example, native entry 42 is
		// created with 4 because it gets android, component, ios and type. Entry 48 gets 2 because
		// it has only component and ios. The "native" list gets 53 for indices 0 through 52. These
		// numbers are only sizing hints, and the containers grow if more is added. The linked map
		// keeps "local-h5" ahead of "native" whenever the tree is iterated.
		Map<String, Object> root = new LinkedHashMap<String, Object>(2);
		// The root must be pushed before the first put, because every later statement reaches it
		// only through stack.peek(), which throws EmptyStackException on an empty stack. Entries
		// are addressed by position, so inserting a new native entry between indices 10 and 11
		// means renumbering every later get index. Otherwise the following puts land in the wrong
		// entry. Native entries 4, 41 and 48 have no "android" key, so get("android") on them
		// returns null. In each local-h5 entry, the version text also appears inside the host
		// path, so changing a version means editing both strings.
		stack.push(root);
		((Map) stack.peek()).put("local-h5", new ArrayList<Object>(2));
		((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(0)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(0)).get("component")).put("name", "voting");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(0)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(0)).put("host", "http://packages.example/v0.1/static/release_package_repository/com.nd.social/voting/test/3.1.0/android/1502935035112");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(0)).put("version", "3.1.0");
		((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(1)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(1)).get("component")).put("name", "h5-notice");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(1)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(1)).put("host", "http://packages.example/v0.1/static/release_package_repository/com.nd.sdp.component/h5-notice/test/10.9.21/android/1502935035112");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("local-h5")).get(1)).put("version", "10.9.21");
		((Map) stack.peek()).put("native", new ArrayList<Object>(53));
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(0)).put("android", "com.nd.android.backpacksystem.activity.BackpackComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(0)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(0)).get("component")).put("name", "backpack");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(0)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(0)).put("ios", "BackpackComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(1)).put("android", "com.nd.sdp.android.module.fine.RecommendComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(1)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(1)).get("component")).put("name", "ele-fine");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(1)).get("component")).put("namespace", "com.nd.sdp.component.fine");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(1)).put("ios", "ElearnFineRecommond2Component");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(2)).put("android", "com.nd.sdp.android.ranking.RankingComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(2)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(2)).get("component")).put("name", "pblrankinglist");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(2)).get("component")).put("namespace", "com.nd.pbl");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(2)).put("ios", "PBL_RankingList");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(3)).put("android", "com.nd.hy.android.sdp.qa.SdkComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(3)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(3)).get("component")).put("name", "ele-qa");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(3)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(3)).put("ios", "Elearn_QAComponment");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(4)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(4)).get("component")).put("name", "aggregationsearchcomponent");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(4)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(4)).put("ios", "AggregateSearchComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(4)).put("type", "library");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(5)).put("android", "com.nd.hy.android.video.player.VideoPlayerComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(5)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(5)).get("component")).put("name", "video");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(5)).get("component")).put("namespace", "com.nd.hy.android.video");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(5)).put("ios", "ElearnVideoComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(6)).put("android", "com.nd.pbl.pblcomponent.base.LifeComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(6)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(6)).get("component")).put("name", "pblcomponent");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(6)).get("component")).put("namespace", "com.nd.pbl");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(6)).put("ios", "pbl_component");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(7)).put("android", "com.nd.sdp.android.module.cloudatlas.CloudAtlasComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(7)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(7)).get("component")).put("name", "cloud-atlas-component-bussiness");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(7)).get("component")).put("namespace", "com.nd.sdp.component.cloudatlas");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(7)).put("ios", "CloudAltasComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(8)).put("android", "com.nd.module_im.appFactoryComponent.IMComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(8)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(8)).get("component")).put("name", "im");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(8)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(8)).put("ios", "IMSComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(9)).put("android", "com.nd.sdp.cs.CsComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(9)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(9)).get("component")).put("name", "cscom");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(9)).get("component")).put("namespace", "com.nd.sdp.library");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(9)).put("ios", "CSComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(10)).put("android", "com.nd.sdp.android.ndpayment.NdPaymentComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(10)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(10)).get("component")).put("name", "payment");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(10)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(10)).put("ios", "NDPaymentComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(11)).put("android", "com.nd.android.store.StoreComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(11)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(11)).get("component")).put("name", "socialshop");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(11)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(11)).put("ios", "SocialShopComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(12)).put("android", "com.nd.sdp.star.wallet.base.WalletComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(12)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(12)).get("component")).put("name", "wallet");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(12)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(12)).put("ios", "WalletComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(13)).put("android", "com.nd.setting.guide.SettingComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(13)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(13)).get("component")).put("name", "appsetting");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(13)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(13)).put("ios", "AppSettingComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(14)).put("android", "com.nd.ele.android.coin.certificate.main.CoinCertificateComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(14)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(14)).get("component")).put("name", "elearning-coin-certificate");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(14)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(14)).put("ios", "elearn_couponComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(15)).put("android", "com.nd.sdp.parentreport.ParentReportComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(15)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(15)).get("component")).put("name", "parent-report");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(15)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(15)).put("ios", "ParRepComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(16)).put("android", "com.nd.social.component.news.NewsComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(16)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(16)).get("component")).put("name", "news");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(16)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(16)).put("ios", "NewsComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(17)).put("android", "com.nd.hy.android.course.CourseComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(17)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(17)).get("component")).put("name", "elearning-course");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(17)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(17)).put("ios", "ElearnCourse2Component");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(18)).put("android", "com.nd.hy.android.elearning.specialtycourse.ElSpecialtyCourseComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(18)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(18)).get("component")).put("name", "ele-specialty-course");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(18)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(18)).put("ios", "Elearn_SpecialCourse_Component");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(19)).put("android", "com.nd.hy.android.enroll.EnrollComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(19)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(19)).get("component")).put("name", "elearn-enroll");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(19)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(19)).put("ios", "ElearnEnroll2Component");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(20)).put("android", "com.nd.sdp.android.module.mutual.MutualComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(20)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(20)).get("component")).put("name", "elearning");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(20)).get("component")).put("namespace", "com.nd.hy");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(20)).put("ios", "ELMUCComplexTab");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(21)).put("android", "com.nd.hy.android.configs.ConfigsComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(21)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(21)).get("component")).put("name", "elearning-configs");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(21)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(21)).put("ios", "ElearningConfigManager");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(22)).put("android", "com.nd.weibo.WeiboComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(22)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(22)).get("component")).put("name", "weibo");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(22)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(22)).put("ios", "MicroBlogComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(23)).put("android", "com.nd.sdp.android.elesubscription.component.EleSubscriptionComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(23)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(23)).get("component")).put("name", "ele-subscription");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(23)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(23)).put("ios", "EleSubscriptionComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(24)).put("android", "com.nd.hy.android.e.exam.center.main.ExamCenterComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(24)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(24)).get("component")).put("name", "exam-center");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(24)).get("component")).put("namespace", "com.nd.elearning");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(24)).put("ios", "elearn_assessmentComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(25)).put("android", "com.nd.ele.android.exp.main.ExamPlayerComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(25)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(25)).get("component")).put("name", "elearning-exam-player");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(25)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(25)).put("ios", "Elearning_EXPComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(26)).put("android", "com.nd.sdf.activityui.ActiveComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(26)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(26)).get("component")).put("name", "activity");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(26)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(26)).put("ios", "ActivityComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(27)).put("android", "com.nd.android.sdp.extend.appbox_ui.AppboxComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(27)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(27)).get("component")).put("name", "appbox");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(27)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(27)).put("ios", "AppBoxComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(28)).put("android", "com.nd.hy.android.elearning.compulsorynew.CompulsoryComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(28)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(28)).get("component")).put("name", "ele-compulsory-learning-business");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(28)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(28)).put("ios", "ElearnN_forceComponment");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(29)).put("android", "com.nd.android.u.tast.lottery.activity.LotteryComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(29)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(29)).get("component")).put("name", "lottery");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(29)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(29)).put("ios", "LotteryComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(30)).put("android", "com.nd.module_collections.CollectionsComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(30)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(30)).get("component")).put("name", "collection");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(30)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(30)).put("ios", "CollectionComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(31)).put("android", "com.nd.sdp.uc.UcComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(31)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(31)).get("component")).put("name", "uc_component");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(31)).get("component")).put("namespace", "com.nd.sdp");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(31)).put("ios", "UCComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(32)).put("android", "com.nd.component.MainComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(32)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(32)).get("component")).put("name", "main_component");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(32)).get("component")).put("namespace", "com.nd.smartcan.appfactory");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(32)).put("ios", "APFMainComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(33)).put("android", "com.nd.qrcode.module.QRCodeComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(33)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(33)).get("component")).put("name", "qr-code");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(33)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(33)).put("ios", "QRCodeComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(34)).put("android", "com.nd.sdp.appraise.component.AppraiseComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(34)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(34)).get("component")).put("name", "appraise");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(34)).get("component")).put("namespace", "com.nd.sdp");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(34)).put("ios", "iAppraiseComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(35)).put("android", "com.nd.sdp.ele.act.EleActComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(35)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(35)).get("component")).put("name", "elearning-act");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(35)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(35)).put("ios", "ElearnActComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(36)).put("android", "com.nd.ele.android.note.NoteComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(36)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(36)).get("component")).put("name", "ele-note");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(36)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(36)).put("ios", "ENTNoteComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(37)).put("android", "com.nd.android.flower.FlowerComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(37)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(37)).get("component")).put("name", "flower");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(37)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(37)).put("ios", "SendFlowerComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(38)).put("android", "com.nd.social.lbs.component.LbsCompontent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(38)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(38)).get("component")).put("name", "lbs");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(38)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(38)).put("ios", "LBSComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(39)).put("android", "com.nd.android.voteui.VoteComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(39)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(39)).get("component")).put("name", "vote");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(39)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(39)).put("ios", "VoteComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(40)).put("android", "com.nd.hy.android.ele.exam.ExamComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(40)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(40)).get("component")).put("name", "e-exam");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(40)).get("component")).put("namespace", "com.nd.hy");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(40)).put("ios", "elearn_examComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(41)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(41)).get("component")).put("name", "mui-audio");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(41)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(41)).put("ios", "MUIAudioView");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(41)).put("type", "library");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(4));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(42)).put("android", "com.nd.sdp.userinfoview.group.UserInfoGroupViewComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(42)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(42)).get("component")).put("name", "userinfo-view-single-app");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(42)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(42)).put("ios", "UserViewGroupComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(42)).put("type", "library");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(43)).put("android", "com.nd.android.sdp.netdisk.NetdiskComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(43)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(43)).get("component")).put("name", "netdisk");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(43)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(43)).put("ios", "YunPanComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(44)).put("android", "com.nd.video.VideoComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(44)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(44)).get("component")).put("name", "videoconference");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(44)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(44)).put("ios", "VideoConferenceComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(45)).put("android", "com.nd.hy.android.elearning.mystudy.EleMyStudyComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(45)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(45)).get("component")).put("name", "ele-my-study");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(45)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(45)).put("ios", "Elearn_my_studyComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(46)).put("android", "com.nd.sdp.android.opencourses.OpenCoursesComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(46)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(46)).get("component")).put("name", "open-courses");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(46)).get("component")).put("namespace", "com.nd.sdp.component");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(46)).put("ios", "ELearnOpenCourse2Component");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(47)).put("android", "com.nd.android.homework.component.HKComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(47)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(47)).get("component")).put("name", "homework");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(47)).get("component")).put("namespace", "com.nd");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(47)).put("ios", "HWComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(2));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(48)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(48)).get("component")).put("name", "common_skin_component");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(48)).get("component")).put("namespace", "com.nd.sdp");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(48)).put("ios", "CommonSkinComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(49)).put("android", "com.nd.sdp.smartcan.appfactoryjssdk.JsSdkComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(49)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(49)).get("component")).put("name", "jssdk");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(49)).get("component")).put("namespace", "com.nd.sdp.appfactory");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(49)).put("ios", "APFJavascriptSDKComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(50)).put("android", "com.nd.sdp.android.module.dataanalytics.DataAnalyticsComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(50)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(50)).get("component")).put("name", "data_analysis_component");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(50)).get("component")).put("namespace", "com.nd.sdp");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(50)).put("ios", "DAComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(51)).put("android", "com.nd.hy.android.e.train.certification.library.TrainCertificationComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(51)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(51)).get("component")).put("name", "train");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(51)).get("component")).put("namespace", "com.nd.elearning");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(51)).put("ios", "elearn_traincertComponent");
		((ArrayList<Object>) ((Map) stack.peek()).get("native")).add(new LinkedHashMap<String, Object>(3));
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(52)).put("android", "com.nd.module_cloudalbum.CloudalbumComponent");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(52)).put("component", new LinkedHashMap<String, Object>(2));
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(52)).get("component")).put("name", "cloudalbum");
		((Map) ((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(52)).get("component")).put("namespace", "com.nd.social");
		((Map) ((ArrayList<Object>) ((Map) stack.peek()).get("native")).get(52)).put("ios", "CloudPhotoAlbumComponent");
		// Returns the same root object that was pushed earlier, cast back to Map<String, Object>.
		// The cast is unchecked, but it holds because the root was created with exactly that type.
		// For example, get("native") on the result yields a list of size 53. Element 8 of that
		// list maps "component" to a map with name "im" and namespace "com.nd.social", and "ios"
		// to "IMSComponent". The stack itself is discarded when the method returns.
		return (Map<String, Object>) ((Map) stack.peek());
	}

}
