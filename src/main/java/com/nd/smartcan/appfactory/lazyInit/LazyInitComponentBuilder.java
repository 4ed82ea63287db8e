/*
 * Creates a configured component on first use. It finds the entry whose namespace and name give
 * the requested id, then instantiates and registers it with the ComponentManager behind the "cmp"
 * protocol, injects context, id and config, and drives its lifecycle. onInit and afterInit run on
 * the calling thread. beforeInitByAsyn, initWithBlock, afterInitByAsyn and loginInEvent are handed
 * to the config's mTaskExecutor. A component the manager already holds is returned as is, checked
 * once without a lock and again under it. onInit and afterInit timings go to DataCollection until
 * ComponentManager.isInitFinished is set.
 */
package com.nd.smartcan.appfactory.lazyInit;

import com.nd.android.smartcan.datacollection.DataCollection;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.AppFactoryConfig;
import com.nd.smartcan.appfactory.PrivateMethodForAppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.component.ComponentManager;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.IResourceProtocol;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.List;

/**
 * 懒加载: 负责处理组件的懒加载和直接加载逻辑
 */
class LazyInitComponentBuilder {

    private final static String TAG = "LazyInitComponentBuilder";

    /**
     * The branch never runs, as the condition unboxes to false; all members are static, so
     * instances carry no state.
     */
    LazyInitComponentBuilder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 直接创建组件: 当组件被使用时, 直接创建组件实例
     *
     * @param comId String 组件id
     * @return ComponentBase 组件实例
     */
    static ComponentBase initComponent(String comId) {
        ComponentBase component = null;
        // 验证 comId
        if (ProtocolUtils.isEmpty(comId)) {
            Logger.w(TAG, "传入的组件id为空.");
            return component;
        }
        // 先检测是否已经已经初始化
        component = getInitComponent(comId);
        if (component != null) {
            return component;
        }
        // 获取配置的组件
        List<ComponentEntry> componentEntries = AppFactory.instance().getComponentEntries();
        if (LazyInitUtils.isListEmpty(componentEntries)) {
            Logger.w(TAG, "组件列表为空.");
            return component;
        }
        // 注册并初始化组件
        for (ComponentEntry componentEntry : componentEntries) {
            // Ids are rebuilt from each entry's namespace and name with the same getComId rule
            // used for registration; if two entries share an id the first one wins.
            String entryComId = ProtocolUtils.getComId(componentEntry.mNamespace, componentEntry.mName);
            if (comId.equals(entryComId)) {
                return initComponent(componentEntry);
            }
        }
        // 如果没找到组件
        return null;
    }

    /**
     * 直接创建组件: 当组件被使用时, 直接创建组件实例
     *
     * @param componentEntry 组件配置信息
     * @return ComponentBase 组件实例
     */
    private static ComponentBase initComponent(ComponentEntry componentEntry) {
        ComponentBase component = null;
        if (componentEntry == null) {
            Logger.w(TAG, "传入的ComponentEntry 为空, 没有需要懒加载的组件.");
            return component;
        }
        // Locking on the component manager, whose lookups take the same lock, and checking again
        // inside the lock means two threads asking for the same component initialise it only once,
        // and no lookup returns it before its init has run.
        synchronized (AppFactory.instance().getProtocolManager().getProtocol("cmp")) {
            // 再次确认组件 id
            String comId = ProtocolUtils.getComId(componentEntry.mNamespace, componentEntry.mName);
            // 检测是否已经已经初始化
            component = getInitComponent(comId);
            if (component != null) {
                return component;
            }
            Logger.i(TAG, "触发组件懒加载, 组件id : " + comId);
            AppFactoryConfig apfConfig = AppFactory.instance().getApfConfig();
            // Returning here happens before registration, so a missing config leaves nothing
            // registered and a later call can try again.
            if (apfConfig == null) {
                Logger.w(TAG, "获取到的ApfConfig 为null, 终止组件懒加载模块.");
                return null;
            }
            // 开始注册组件
            component = registerComponent(componentEntry);
            // 初始化组件
            if (component != null) {
				//注入配置属性
                component.setContext(AppFactory.instance().getApplicationContext());
                // Registration has already happened, so the manager holds this instance while it
                // is still being configured and initialised.
                component.setId(comId);
                component.setPropertySource(AppFactory.instance().getConfigManager().getComponentConfigBean(comId));

                // The start time is a decimal millisecond string taken before beforeInitByAsyn is
                // submitted, so the onInit figure covers that submission, onInit and the
                // initWithBlock submission, but not the tasks' run time.
                String beginOnInitTime = "" + System.currentTimeMillis();
                // 异步执行 beforeInitByAsyn方法
                beforeInitByAsync(apfConfig, component);
                // 执行onInit
                component.onInit();
                // 执行initwithBlock
                if (component.enableInitWithBlock()) {
                	// Submitted only after onInit returns, but it runs on the executor, so
                	// afterInit below may start before initWithBlock finishes.
                	initWithBlock(apfConfig, component);
                }
                saveOnInitStatics(comId, beginOnInitTime);

                String beginAfterInitTime = "" + System.currentTimeMillis();

                // If onInit or afterInit throws, the exception leaves the synchronized block, the
                // lock is released and the component stays registered without the remaining steps
                // having run.
                component.afterInit();

                saveAfterInitStatics(comId, beginAfterInitTime);
                // 异步执行 afterInitByAsyn
                afterInitByAsync(apfConfig, component);
                // 执行loginInEvent
                dealWithLoginEvent(apfConfig, component);
            }
        }
        // Null here only when registerComponent produced no instance; otherwise the registered
        // component, whose executor tasks may still be pending.
        return component;
    }

    /**
     * Skipped unless the component class overrides beforeInitByAsyn. Being submitted before onInit
     * does not order it: the task may run before, during or after onInit.
     */
    private static void beforeInitByAsync(final AppFactoryConfig apfConfig, final ComponentBase component) {
        if (apfConfig == null || component == null) {
            return;
        }
        Class cls = component.getClass();
        final String comId = component.getId();
        boolean overridden = ProtocolUtils.isOverrideComponentBase(cls, "beforeInitByAsyn");
        Logger.i(TAG, comId + "  " + "beforeInitByAsyn" + " 是否有被重写 " + overridden);
        if (overridden) {
            try {
                Logger.i(TAG, comId + "  " + "组件开始执行 " + "beforeInitByAsyn---------begin--------");
                apfConfig.mTaskExecutor.execute(new Runnable() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void run() {
                        component.beforeInitByAsyn();

                    }
                });
                Logger.i(TAG, comId + "  " + "组件开始执行 " + "beforeInitByAsyn---------end--------");
            } catch (Exception e) {
                Logger.w(TAG, "beforeInitialize error the key is " + comId + " the error message is " + e.getMessage());
            }
        }
    }

    /**
     * Unlike the other async steps there is no override check; the caller gates this on
     * enableInitWithBlock. The sep slot is freed by the task's finally even if initWithBlock
     * throws, or by the catch below when submission itself fails.
     */
    private static void initWithBlock(final AppFactoryConfig apfConfig, final ComponentBase component) {
        if (apfConfig == null || component == null) {
            return;
        }
        final String comId = component.getId();
        // The sep slot stays taken until the task has run.
        final int sep = AppFactory.instance().acquireInitialTaskSep(comId);
        try {
            Logger.i(TAG, comId + "  " + "组件开始执行 " + "initWithBlock---------begin--------");
            apfConfig.mTaskExecutor.execute(new Runnable() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void run() {
                    try {
                        component.initWithBlock();
                    } finally {
                        AppFactory.instance().releaseInitailTaskSep(sep);
                    }
                }
            });
            Logger.i(TAG, comId + "  " + "组件开始执行 " + "initWithBlock---------end--------");
        } catch (Exception e) {
            Logger.w(TAG, "initWithBlock error the key is " + comId + " the error message is " + e.getMessage());
            AppFactory.instance().releaseInitailTaskSep(sep);
        }
    }

    /**
     * Same override check and submission pattern as beforeInitByAsync; since it is submitted after
     * afterInit returns it starts after afterInit, but it may overlap executor tasks still pending
     * for this component.
     */
    private static void afterInitByAsync(final AppFactoryConfig apfConfig, final ComponentBase component) {
        if (apfConfig == null || component == null) {
            return;
        }
        Class cls = component.getClass();
        final String comId = component.getId();
        boolean overridden = ProtocolUtils.isOverrideComponentBase(cls, "afterInitByAsyn");
        Logger.i(TAG, comId + "  " + "afterInitByAsyn" + " 是否有被重写 " + overridden);
        if (overridden) {
            try {
                Logger.i(TAG, comId + "  " + "组件开始执行 " + "afterInitByAsync---------begin--------");
                apfConfig.mTaskExecutor.execute(new Runnable() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void run() {
                        component.afterInitByAsyn();

                    }
                });
                Logger.i(TAG, comId + "  " + "组件开始执行 " + "afterInitByAsync---------end--------");
            } catch (Exception e) {
                Logger.w(TAG, "afterInitByAsync error the key is " + comId + " the error message is " + e.getMessage());
            }
        }
    }

    /**
     * Scheduled for every component, with no override check; the login parameter is read from the
     * manager on the calling thread at init time, not when the task runs.
     */
    private static void dealWithLoginEvent(final AppFactoryConfig apfConfig, final ComponentBase component) {
        if (apfConfig == null || component == null) {
            return;
        }
        final String comId = component.getId();
        IResourceProtocol resourceProtocol = AppFactory.instance().getProtocolManager().getProtocol("cmp");
        // The cast requires the "cmp" protocol to be a ComponentManager; otherwise
        // ClassCastException is thrown before anything is scheduled.
        final MapScriptable param =

                ((ComponentManager) resourceProtocol).getLoginEventParam();
        try {
            Logger.i(TAG, comId + "  " + "组件开始执行 " + "loginEvent---------begin--------");
            apfConfig.mTaskExecutor.execute(new Runnable() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void run() {
                    component.loginInEvent(param);

                }
            });
            Logger.i(TAG, comId + "  " + "组件开始执行 " + "loginEvent---------end--------");
        } catch (Exception e) {
            Logger.w(TAG, "loginEvent error the key is " + comId + " the error message is " + e.getMessage());
        }
    }

    /**
     * Records only while ComponentManager.isInitFinished is false; once it is set, components
     * loaded later add no performance entries.
     */
    private static void saveOnInitStatics(String comId, String beginOnInitTime) {
        if (comId != null && beginOnInitTime != null && !ComponentManager.isInitFinished) {
            DataCollection.stopMethodTracing(AppFactory.instance().getApplicationContext(), "appFactoryPerformance", "onInit", ProtocolUtils.getPerInfo("onInit", comId, false, beginOnInitTime));
        }
    }

    /**
     * Same gate as saveOnInitStatics, recorded under the afterInit label.
     */
    private static void saveAfterInitStatics(String comId, String beginAfterInitTime) {
        if (comId != null && beginAfterInitTime != null && !ComponentManager.isInitFinished) {
            DataCollection.stopMethodTracing(AppFactory.instance().getApplicationContext(), "appFactoryPerformance", "afterInit", ProtocolUtils.getPerInfo("afterInit", comId, false, beginAfterInitTime));
        }
    }

    /**
     * 注册组件
     *
     * @param componentEntry 组件配置信息
     */
    private static ComponentBase registerComponent(ComponentEntry componentEntry) {
        // 注册组件
        PrivateMethodForAppFactory p = new PrivateMethodForAppFactory();
        // The instance comes from the entry's mEntryClass and is registered under the same
        // getComId key that lookups use.
        ComponentBase component = p.getComponentInstance(componentEntry.mEntryClass);
        IResourceProtocol resourceProtocol = AppFactory.instance().getProtocolManager().getProtocol("cmp");
        String comId = ProtocolUtils.getComId(componentEntry.mNamespace, componentEntry.mName);
        ((ComponentManager) resourceProtocol).registerComponent(comId, component);
        return component;
    }

    /**
     * 获取已经初始化过的组件
     *
     * @param comId 组件 id
     * return ComponentBase 组件
     */
    private static ComponentBase getInitComponent(String comId) {
        // Both the lock-free check and the locked recheck go through this lookup, so a null from
        // it is what lets a component be built.
        IResourceProtocol resourceProtocol =
                AppFactory.instance().getProtocolManager().getProtocol("cmp");
        return ((ComponentManager) resourceProtocol).getComponentWithoutInit(comId);
    }

}
