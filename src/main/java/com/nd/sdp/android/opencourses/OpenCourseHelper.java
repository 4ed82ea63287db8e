package com.nd.sdp.android.opencourses;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.sdp.android.opencourses.base.CourseProperty;
import com.nd.sdp.android.opencourses.common.AppFactoryConf;
import com.nd.sdp.android.opencourses.view.OpenCourseFragment;
import com.nd.sdp.android.opencourses.view.sample.SampleTestActivity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * Description:封装的具体的实现
 */

public class OpenCourseHelper {

    private static final String PAGE_ELEARNING = "eopencourses";
     private static final String CMP = "cmp";

    private static final String PLUGIN_ELEARNING = "com.nd.hy.elearning";
     private static final String PAGE_OPEN_COURSES_MAIN = "main";
     private static final String PAGE_OPEN_COURSES_SAMPLE_TEST = "sample_test";
     private static final String OPEN_COURSE = "e-mutual-open-class-new";
     private static final String PLUGIN_OPEN_COURSES = "com.nd.sdp.component.open-courses";

    public OpenCourseHelper() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

     /**
      * 组件创建是的初始化
      *
      * @param context
      * @param componentBase
      */
    public static void onInitChannel(Context context, ComponentBase componentBase) {
        OpenCoursesInitHelper.initBuild(context,componentBase,true);
    }

    /**
     * 渠道配置读取完毕
     *
     * @param context
     * @param componentBase
     */
    public static void afterInitChanel(Context context, ComponentBase componentBase) {
        OpenCoursesInitHelper.afterInit(context, componentBase);
    }

    /**
     * 组件销毁时候处理
     */
    public static void onDestroyChannel() {
        // Requires onInitChannel to have run first, because getHelper returns null until initBuild
        // has created the helper.
        OpenCoursesInitHelper.getHelper().destroy();
    }

    /**
     * 消息转发
     *
     * @param context
     * @param methodName
     * @param param
     */
    @SuppressWarnings("unchecked")
    public static void dispatchChannelEvent(Context context, String methodName, MapScriptable param) {
        // Switching on a null methodName throws NullPointerException, and any name other than the
        // two cases is ignored.
        switch (methodName) {
            case "ele_config":
                String appKey = "";
                if (null != param && param.containsKey("e_cnf_key")) {
                    appKey = (String) param.get("e_cnf_key");
                    AppFactoryConf.setAppKey(appKey);
                } else {
                    Logger.w("OpenCourseHelper", String.format("ele_config return key:[%s]", appKey));
                }
                // Posted whether or not a key was supplied, so listeners waiting for the key
                // return are notified either way; on the missing-key path the warning always logs
                // an empty key.
                EventBus.postEvent("EVENT_TAG_KEY_RETURN");
                break;
            case "mutual_location":
                // Unlike ele_config, this branch reads param without a null check. Only the
                // eopencourses item key triggers the jump. TAG_ID and TYPE_ID stay null when
                // absent, while a key present with a null value becomes the text "null" through
                // String.valueOf.
                Object key = param.get("e-mutual-item-key");
                if (PAGE_ELEARNING.equals(key)) {
                    String tagId = null, typeId = null;
                    if (param.containsKey("TAG_ID")) {
                        tagId = String.valueOf(param.get("TAG_ID"));
                    }
                    if (param.containsKey("TYPE_ID")) {
                        typeId = String.valueOf(param.get("TYPE_ID"));
                    }
                    EventBus.postEvent("OPEN_COURSE_JUMP_TAG_FILTER",new String[]{tagId,typeId});
                }
                break;
            default:
        }
    }


    /**
     * 获取 Channel 所在的 fragment
     *
     * @param channelName
     * @return
     */
    public static Fragment getChannelFragment(String channelName) {
        // channelName is not used; every call creates a new fragment with null arguments.
        return OpenCourseFragment.newInstance(null);
    }


    /**
     * 页面跳转
     *
     * @param context
     * @param uri
     * @param componentBase
     * @return
     */
    public static boolean goPage(Context context, PageUri uri, ComponentBase componentBase) {
        boolean returnvalue = false;
        // getProtocol() must return non-null here, since equals is called on its result.
        if (uri != null && uri.getProtocol().equals(CMP)) {

            String pageName = uri.getPageName();
            if (PAGE_ELEARNING.equals(pageName) || PAGE_OPEN_COURSES_MAIN.equals(pageName)) {
                String tagId = uri.getParamHaveURLDecoder("TAG_ID");
                String typeId = uri.getParamHaveURLDecoder("TYPE_ID");
                boolean hasSearchCourse = componentBase.getComponentConfigBean().getPropertyBool("hasSearchCourse", false);
                // isOpenCourse defaults to true, the same default readRuntime uses when choosing
                // between open-course and training hosts.
                boolean isOpenCourse = componentBase.getComponentConfigBean().getPropertyBool("isOpenCourse", true);
                switch (uri.getPlugin()) {
                    case PLUGIN_ELEARNING:
                        if (PAGE_ELEARNING.equals(uri.getPageName())) {
                            goOpenCoursesMain(context, new CourseProperty(tagId, typeId,hasSearchCourse,isOpenCourse));
                            returnvalue = true;
                        }
                        break;
                    case PLUGIN_OPEN_COURSES:
                        if (PAGE_OPEN_COURSES_MAIN.equals(uri.getPageName())) {
                            goOpenCoursesMain(context, new CourseProperty(tagId, typeId,hasSearchCourse,isOpenCourse));
                            returnvalue = true;
                        }
                        break;

                }
            }
        }
        return returnvalue;
    }

    public static PageWrapper getPage(Context context, PageUri uri, ComponentBase componentBase) {
        PageWrapper returnvalue = null;
        if (uri != null && uri.getProtocol().equals(CMP)) {

            //pluginCheck router
            String plugin = uri.getPlugin();
            // Only the open-courses plugin is routed here. The main page yields a wrapper carrying
            // the prepared Intent, sample_test yields a wrapper without one, and any other page or
            // plugin returns null.
            if (PLUGIN_OPEN_COURSES.equals(plugin)) {
                String tagId = uri.getParamHaveURLDecoder("TAG_ID");
                String typeId = uri.getParamHaveURLDecoder("TYPE_ID");

                boolean hasSearchCourse = componentBase.getComponentConfigBean().getPropertyBool("hasSearchCourse", false);
                boolean isOpenCourse = componentBase.getComponentConfigBean().getPropertyBool("isOpenCourse", true);
                if (PAGE_OPEN_COURSES_MAIN.equals(uri.getPageName())) {
                    returnvalue = new PageWrapper(OpenCourseActivity.class.getName(), uri);
                    returnvalue.setIntent(getOpenCourseActivityIntent(context,new CourseProperty(tagId, typeId,hasSearchCourse,isOpenCourse)));
                } else if (PAGE_OPEN_COURSES_SAMPLE_TEST.equals(uri.getPageName())) {
                    returnvalue = new PageWrapper(SampleTestActivity.class.getName(), uri);
                }
            }

        }
        return returnvalue;
    }


    private static void goOpenCoursesMain(Context context,CourseProperty courseProperty) {
        context.startActivity(getOpenCourseActivityIntent(context, courseProperty));
    }



    private static Intent getOpenCourseActivityIntent(Context context,CourseProperty courseProperty) {
        Intent intent = new Intent(context, OpenCourseActivity.class);
        intent.putExtra("COURSE_PROPERTY",courseProperty);
        //ApplicationContext may context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }




}
