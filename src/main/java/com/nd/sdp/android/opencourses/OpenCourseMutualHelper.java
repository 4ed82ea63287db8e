/*
 * Adapts the open-course component to the IELComponent interface by forwarding each lifecycle,
 * event and routing call to OpenCourseHelper's static methods. The ComponentBase captured in
 * onInitChannel is reused by goPage and getPage, whose interface signatures do not carry it, so
 * those two need onInitChannel to have run first. getChannelPage and getComponentInfo instead
 * return the my-course container fragment and its "mycourse" tag directly.
 */
package com.nd.sdp.android.opencourses;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.sdp.android.module.mutual.common.ChannelInfo;
import com.nd.sdp.android.module.mutual.common.EleComponentInfo;
import com.nd.sdp.android.module.mutual.common.IELComponent;
import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.view.my.MyCourseContainerFragment;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

public class OpenCourseMutualHelper implements IELComponent {


    private static final String MY_COURSE_FRAGMENT_TAG = "mycourse";
     /**
      * Set only by onInitChannel and null until then; goPage and getPage read its configuration
      * once a cmp URI passes their page checks.
      */
     private ComponentBase componentBase;

    public OpenCourseMutualHelper() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

     @Override
    public void onInitChannel(Context context, ComponentBase componentBase) {
         this.componentBase=componentBase;
        OpenCourseHelper.onInitChannel(context,componentBase);
    }

    @Override
    public void afterInitChannel(Context context, ComponentBase componentBase) {
        OpenCourseHelper.afterInitChanel(context,componentBase);
    }

    @Override
    public void onDestroyChannel() {
        OpenCourseHelper.onDestroyChannel();
    }

    @Override
    public void dispatchChannelEvent(Context context, String methodName, MapScriptable param) {

        OpenCourseHelper.dispatchChannelEvent(context, methodName, param);
    }

    @Override
    public Fragment getChannelFragment(String channelName) {
        return OpenCourseHelper.getChannelFragment(channelName);
    }

    @Override
    public boolean goPage(Context context, PageUri uri) {
        return OpenCourseHelper.goPage(context, uri,componentBase);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri uri) {
        return OpenCourseHelper.getPage(context, uri,componentBase);
    }




    @Override
    public Fragment getChannelPage(String channel, String channelParams) {
         // channel and channelParams are not used; each call builds a new fragment titled with the
         // localized my-course string.
         return MyCourseContainerFragment.newInstance(new ChannelInfo(AppContextUtil.getString(R.string.ele_oc_my_course)));
    }

    @Override
    public EleComponentInfo getComponentInfo() {
        return new EleComponentInfo(MY_COURSE_FRAGMENT_TAG);
    }


}
