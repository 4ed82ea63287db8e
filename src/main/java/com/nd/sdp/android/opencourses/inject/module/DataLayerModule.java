/*
 * Dagger module that wires the service layer: DataLayer is built from a CourseService and an
 * OpenCourse2Service, and this module supplies OpenCourseManager and OpenCourse2Manager as those
 * two services. All three bindings are @Singleton.
 */
package com.nd.sdp.android.opencourses.inject.module;

import com.nd.sdp.android.opencourses.service.DataLayer;
import com.nd.sdp.android.opencourses.service.manager.OpenCourse2Manager;
import com.nd.sdp.android.opencourses.service.manager.OpenCourseManager;
import com.nd.sdp.imapp.fix.Hack;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataLayerModule {

    public DataLayerModule() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Provides
    @Singleton
    public DataLayer provideDataLayer(DataLayer.CourseService courseService,DataLayer.OpenCourse2Service openCourse2Service){

        // Both services come from the providers below, so DataLayer receives the same singleton
        // service instances that other injection points get.
        return new DataLayer(courseService,openCourse2Service);
    }

    @Provides
    @Singleton
    public DataLayer.CourseService provideCourseService(){

        return new OpenCourseManager();
    }

    @Provides
    @Singleton
    public DataLayer.OpenCourse2Service provideOpenCourse2Service(){

        return new OpenCourse2Manager();
    }
}
