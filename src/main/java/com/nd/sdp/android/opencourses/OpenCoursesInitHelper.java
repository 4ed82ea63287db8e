/*
 * Sets up the open-course component once per lifetime. initBuild lazily creates the single static
 * helper, then init, guarded by sHasInit, reads the environment and server hosts into
 * ECourseManager's cmp addresses and DataConfig, builds AppFactoryConf and initializes
 * ECourseManager. afterInit follows once that configuration is in place and sets up storage and
 * ElearningConfigs. onDestroy tears down the search-tag platform, AppFactoryConf and
 * ECourseManager and clears sHasInit so a later init reads configuration again, while the static
 * helper reference is kept. The two lazy delegates tie activity and fragment pages to the
 * open_course lazy-init key.
 */
package com.nd.sdp.android.opencourses;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nd.ele.android.view.base.lazy.LazyActivityPageDelegate;
import com.nd.ele.android.view.base.lazy.LazyFragmentPageDelegate;
import com.nd.hy.android.frame.ElearningConfigs;
import com.nd.hy.android.frame.utils.EleConfigPropertyUtils;
import com.nd.hy.android.hermes.frame.HermesAppHelper;
import com.nd.hy.android.hermes.frame.view.ICallback;
import com.nd.hy.android.hermes.frame.view.RxPageDelegate;
import com.nd.hy.android.search.tag.config.EleSearchTagPlatform;
import com.nd.hy.android.search.tag.config.EleSearchTagPlatformHelper;
import com.nd.sdp.android.opencourses.common.AppFactoryConf;
import com.nd.sdp.android.opencourses.common.DataConfig;
import com.nd.sdp.android.opencourses.helper.ECourseManager;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * single component 中初始化方法
 */

public class OpenCoursesInitHelper extends HermesAppHelper {

    private static final String DEFAULT_URL_HOST = "http://open-course-gateway.example";
    private static final String DEFAULT_PR_URL_HOST = "http://train-manage.example";
    /**
     * Set by readRuntime only in the training branch (isOpenCourse false); otherwise it keeps its
     * previous value, initially empty.
     */
    private static String prProjectId = "";
    //kv和serverhost配置
    private static final String KEY_OPEN_COURSE_CHANNEL_NAME = "eopencourses";
    public static final String KEY_OPEN_COURSE_BASE_HOST = "host";
    public static final String KEY_OPEN_COURSE_2_BASE_HOST = "2gateway_host";
    private static final String KEY_PR_TRAIN = "eprtrain";
    public static final String KEY_PR_TRAIN_BASE_HOST = "host";
    //lazy_initfragment的key
    public static final String KEY_LAZY_INIT_OPEN_COURSE = "open_course";

    /**
     * Created on the first initBuild and never cleared here, so later initBuild calls reuse it
     * without calling create again.
     */
    private static OpenCoursesInitHelper helper;

    /**
     * Guards init so configuration is read once until the helper is destroyed; later calls, even
     * with a different component, change nothing.
     */
    private static boolean sHasInit = false;


    public OpenCoursesInitHelper() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static OpenCoursesInitHelper getHelper(){
        return helper;
    }


    @Override
    protected void onInitialize(Context ctx) {
        super.onInitialize(ctx);

    }

    @Override
    protected void afterCreate() {
        EleSearchTagPlatformHelper.afterInit();
    }


    @Override
    protected void onDestroy() {
        EleSearchTagPlatformHelper.onDestroy();
        AppFactoryConf.destroy();
        ECourseManager.onDestroy();
        sHasInit = false;
    }

    public static String getPrProjectId() {
        return prProjectId;
    }

    /**
     * Defaults isFromChannel to false, so the cmp addresses point at fixed component ids instead
     * of the caller's id.
     */
    public static void initBuild(Context context,@NonNull ComponentBase componentBase){
       initBuild(context,componentBase,false);
    }

    /**
     * 初始化组件环境信息
     * @param context
     * @param componentBase
     * @param isFromChannel 是否是从渠道中初始化
     */
    public static void initBuild(Context context,@NonNull ComponentBase componentBase,boolean isFromChannel){
        if(helper == null){
            helper = new OpenCoursesInitHelper();
            // create(context) runs only on the first call; later calls go straight to init, which
            // returns early while sHasInit is set.
            helper.create(context);
        }
        init(context, componentBase,isFromChannel);
    }


    /**
     * 初始化配置
     * @param context
     * @param componentBase
     */
    public static synchronized void init(Context context, @NonNull ComponentBase componentBase,boolean isFromChannel) {
        //初始化有先后顺序。
        // 首先读取配置中的信息,判断初始化的公共组件
        // 然后初始化存储相关配置
        // 最后处理具体的think
        if (!sHasInit) {
            //基础组件先设置工程的标志,以免后续出现误差
            AppFactoryConf.setSingleComponent(false);


            //公共的另一个配置读取AppFactoryConf相关的
            readRuntime(context,componentBase,isFromChannel);
            //AppFactory环境自己读取自己的
            readAppFactoryConfig(componentBase);

            //同时写自己独立框架的
            ECourseManager.init(context,componentBase);
            // Set only after all three steps return; if one throws, the flag stays false and the
            // next init repeats every step.
            sHasInit = true;
        }
    }



    /**
     * 后台获取的数据在此初始化
     *
     * @param context
     * @param componentBase
     */
    private static void readRuntime(@NonNull Context context,@NonNull ComponentBase componentBase,boolean isFromChannel) {
        IConfigManager configManager = AppFactory.instance().getConfigManager();
        // envType comes from the global AppFactory config manager and only feeds the search-tag
        // platform, while the project id below uses the component's own getEnvironment().
        ProtocolConstant.ENV_TYPE envType = configManager.getEnvironment();

        String host = null;
        String component = componentBase.getId();
        boolean isOpenCourse =componentBase.getComponentConfigBean().getPropertyBool("isOpenCourse", true);

        if(isFromChannel){
            ECourseManager.cmp_my_study_search="cmp://"+component+"/";
        }else {
            ECourseManager.cmp_my_study_search="cmp://com.nd.sdp.component.ele-my-study/";
        }

        if(isOpenCourse){//公开课学习对应组建的key
            if(isFromChannel){
                //渠道情况下使用
                ECourseManager.cmp_course_study= "cmp://"+component+"/";
            }else {
                // Read before AppFactoryConf.build, since init calls readRuntime ahead of
                // readAppFactoryConfig.
                if(AppFactoryConf.isVrLanLearn()){
                    ECourseManager.cmp_course_study="cmp://com.nd.sdp.component.el-vr-language/";
                }else {
                    ECourseManager.cmp_course_study="cmp://com.nd.sdp.component.elearning-course/";
                }
            }

            //开放课程读取环境
            String openCourseHost=null;
            openCourseHost=EleConfigPropertyUtils.getServerHost(component,KEY_OPEN_COURSE_CHANNEL_NAME,KEY_OPEN_COURSE_BASE_HOST);
            //依然没有读出
            if(openCourseHost==null || openCourseHost.trim().equals("")){
                openCourseHost=DEFAULT_URL_HOST;
            }
            host=openCourseHost;

        }else {

            if(isFromChannel){
                ECourseManager.cmp_pr_train="cmp://"+component+"/";
            }else {
                ECourseManager.cmp_pr_train="cmp://com.nd.sdp.component.prtraining/";
            }
            //培训读取环境
            String prTrainHost=null;
            prTrainHost=EleConfigPropertyUtils.getServerHost(component,KEY_PR_TRAIN,KEY_PR_TRAIN_BASE_HOST);

            //依然没有读出
            if(prTrainHost==null || prTrainHost.trim().equals("")){
                prTrainHost=DEFAULT_PR_URL_HOST;
            }
            host=prTrainHost;
            // Any environment other than DEV, TEST and PRE_FORMAL, FORMAL included, takes the
            // formal project id.
            switch (componentBase.getEnvironment()) {

                case DEV:
                    prProjectId="YOUR_DEV_PROJECT_ID";
                    break;
                case TEST:
                    prProjectId="YOUR_TEST_PROJECT_ID";
                    break;
                case PRE_FORMAL:
                    prProjectId="YOUR_PRE_FORMAL_PROJECT_ID";
                    break;

                case FORMAL:
                default:
                    prProjectId="YOUR_FORMAL_PROJECT_ID";
                    break;
            }
        }

        // Read from the open-course channel in both branches, so the second gateway is set even in
        // training mode. TextUtils.isEmpty treats null and "" alike but, unlike the checks above,
        // accepts a whitespace-only host.
        String openCourse2BaseHost = EleConfigPropertyUtils.getServerHost(component,KEY_OPEN_COURSE_CHANNEL_NAME,KEY_OPEN_COURSE_2_BASE_HOST);
        if (TextUtils.isEmpty(openCourse2BaseHost)) {
            openCourse2BaseHost = "http://open-course2-gateway.example";
        }

        //初始化配置
        DataConfig.setInstance(new DataConfig.Builder()
                .setOpenCourseUrl(host)
                .setOpenCourse2Url(openCourse2BaseHost)
                .build());

        EleSearchTagPlatform platform = new EleSearchTagPlatform.Builder().setEnvironment(envType).build();
        EleSearchTagPlatformHelper.onInit(context, platform);

    }


    /**
     * componentBase is not used; the method only builds AppFactoryConf.
     */
    private static void readAppFactoryConfig(@NonNull ComponentBase componentBase){
        //给到框架中进行配置


        //默认运行在在 component 中
        AppFactoryConf.build();
    }


    /**
     * 参数确定后,单独配置每个module
     *
     * @param context
     */
    public static void afterInit(Context context, ComponentBase componentBase) {
        //初始化存储配置
        ECourseManager.afterInit(context,componentBase);
        //初始化eleConfig
        ElearningConfigs.init(componentBase);
    }

//----------------------------lazy fragmnet 方式初始化---------------------------------------------


    /**
     * 获取可以懒加载的activity的delegate
     *
     * @param host
     * @param inflateCallback
     * @return
     */
    public static RxPageDelegate getLazyActivityDelegate(Object host, ICallback<Bundle> inflateCallback) {
        // Both delegates use KEY_LAZY_INIT_OPEN_COURSE as their lazy-init key.
        return new LazyActivityPageDelegate(host, inflateCallback, KEY_LAZY_INIT_OPEN_COURSE);
    }

    /**
     * 获取可以懒加载的fragment的delegate
     *
     * @param host
     * @param inflateCallback
     * @return
     */
    public static RxPageDelegate getLazyFragmentPageDelegate(Object host, ICallback<Bundle> inflateCallback) {
        return new LazyFragmentPageDelegate(host, inflateCallback, KEY_LAZY_INIT_OPEN_COURSE);

    }


}
