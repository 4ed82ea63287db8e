/*
 * Static helpers around lazy component loading. They split configured entries into lazy and eager
 * groups by their properties, check whether an id is configured or already held by the "cmp"
 * ComponentManager, and forward lazy loads to LazyInitComponentBuilder. Ids are always rebuilt
 * from an entry's namespace and name with ProtocolUtils.getComId, so configured entries and
 * manager lookups share one key.
 */
package com.nd.smartcan.appfactory.lazyInit;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.component.ComponentManager;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.IResourceProtocol;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 懒加载工具类
 */
public class LazyInitUtils {

    private final static String TAG = "LazyInitUtils";

    private final static String LAZY_INIT = "lazy_init";

    private final static String LAZY_INIT_ANDROID = "lazy_init_android";

    public LazyInitUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 判断组件是否已经初始化
     * @param componentEntry 组件保存信息
     */
    public static boolean isComponentInit(ComponentEntry componentEntry){
        // A null entry counts as not initialised rather than throwing.
        if (componentEntry == null){
            return false;
        }
        return isComponentInit(ProtocolUtils.getComId(componentEntry.mNamespace, componentEntry.mName));
    }

    /**
     * 判断组件是否存在
     * @param comId 组件 id
     */
    public static boolean isComponentExists(String comId) {
        // Checks configuration only: true when any configured entry yields this id, whether or not
        // the component has been created; a null id or no entries gives false.
        boolean result = false;
        if (comId == null) {
            return result;
        }
        List<ComponentEntry> componentEntries = AppFactory.instance().getComponentEntries();
        if (isListEmpty(componentEntries)) {
            return result;
        }
        for (ComponentEntry componentEntry : componentEntries) {
            String tempComId = ProtocolUtils.getComId(componentEntry.mNamespace, componentEntry.mName);
            if (tempComId.equals(comId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 判断组件是否已经初始化
     * @param comId String 组件id
     */
    public static boolean isComponentInit(String comId){
        if (ProtocolUtils.isEmpty(comId)){
            return false;
        }
        IResourceProtocol resourceProtocol =
                AppFactory.instance().getProtocolManager().getProtocol("cmp");
        // Counts as initialised whenever the manager holds a component for this id; the lookup
        // must not create it.
        ComponentBase componentBase = ((ComponentManager) resourceProtocol).getComponentWithoutInit(comId);
        if (componentBase != null){
            return true;
        }
        return false;
    }

    /**
     * 根据组件id, 加载组件
     * @param comId String 组件id
     */
    public static ComponentBase initComponent(String comId) {
        // LazyInitComponentBuilder is package-private, so this is the way in from other packages;
        // it yields null when the id is empty or matches no configured entry.
        return LazyInitComponentBuilder.initComponent(comId);
    }

    /**
     * 获取所有懒加载组件, 和非懒加载组件
     * @param componentEntries List<ComponentEntry> 组件列表
     */
    public static HashMap<String, List<ComponentEntry>> getLazyInitOrNotComponents(List<ComponentEntry> componentEntries){
        // Null or empty input returns null rather than an empty map, so callers must check before
        // reading either group.
        if (isListEmpty(componentEntries)){
            return null;
        }
        // Keys are the strings "true" for lazy entries and "false" for eager ones; a non-null
        // result always has both lists, possibly empty, in input order.
        HashMap<String, List<ComponentEntry>> allData = new HashMap<String, List<ComponentEntry>>();
        List<ComponentEntry> lazyInitEntries = new ArrayList<ComponentEntry>();
        List<ComponentEntry> notLazyInitEntries = new ArrayList<ComponentEntry>();
        for (ComponentEntry componentEntry : componentEntries){
            // Null entries are dropped from both groups.
            if (componentEntry == null){
                continue;
            }
            if (componentEntry.mPropertyMap == null || componentEntry.mPropertyMap.size() == 0){
                notLazyInitEntries.add(componentEntry);
                Logger.i(TAG, "正常加载的组件: " + componentEntry.mNamespace + "." + componentEntry.mName);
                continue;
            }
            Map<String, ?> propertyMap = componentEntry.mPropertyMap;
            // Values are compared after string concatenation, so Boolean true, "true" and "TRUE"
            // all count, and a missing key becomes "null" and counts as false; {lazy_init_android:
            // "True"} is lazy, {lazy_init: "yes"} stays eager.
            boolean isAllLazyInit = "true".equalsIgnoreCase(propertyMap.get(LAZY_INIT) + "");
            boolean isAndroidLazyInit = "true".equalsIgnoreCase(propertyMap.get(LAZY_INIT_ANDROID) + "");
            boolean isInConfig = propertyMap.containsKey(LAZY_INIT) || propertyMap.containsKey(LAZY_INIT_ANDROID);
            // Either flag being true makes the entry lazy, so lazy_init_android=false does not
            // cancel lazy_init=true.
            if (!isInConfig || (!isAllLazyInit && !isAndroidLazyInit)){
                notLazyInitEntries.add(componentEntry);
                Logger.i(TAG, "正常加载的组件: " + componentEntry.mNamespace + "." + componentEntry.mName);
                continue;
            }
            lazyInitEntries.add(componentEntry);
            Logger.i(TAG, "懒加载的组件: " + componentEntry.mNamespace + "." + componentEntry.mName);
        }
        allData.put(Boolean.TRUE.toString(), lazyInitEntries);
        allData.put(Boolean.FALSE.toString(), notLazyInitEntries);
        return allData;
    }

    /**
     * 检测 List 是否为 empty
     * @param list List
     */
    public static <T> boolean isListEmpty(List<T> list){
        // True for null as well as for a list with no elements.
        return !(list != null && list.size() != 0);
    }

}
