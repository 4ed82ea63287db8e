/*
 * Dagger component that wires DataLayerModule's providers and injects a DataLayer into
 * BaseOpenCourseActivity and BaseOpenCourseFragment. The Builder supplies the module and defaults
 * to a new DataLayerModule, and the constructor runs initialize once. initialize builds the graph
 * in dependency order: first the CourseService and OpenCourse2Service providers, then the
 * DataLayer provider that consumes both, then the two members injectors that take the DataLayer
 * provider. Every provider is a ScopedProvider, so one component hands out a single instance of
 * each service and of DataLayer. Separate components do not share these instances.
 */
package com.nd.sdp.android.opencourses.inject.component;

import com.nd.sdp.android.opencourses.base.BaseOpenCourseActivity;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseActivity_MembersInjector;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseFragment;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseFragment_MembersInjector;
import com.nd.sdp.android.opencourses.inject.module.DataLayerModule;
import com.nd.sdp.android.opencourses.inject.module.DataLayerModule_ProvideCourseServiceFactory;
import com.nd.sdp.android.opencourses.inject.module.DataLayerModule_ProvideDataLayerFactory;
import com.nd.sdp.android.opencourses.inject.module.DataLayerModule_ProvideOpenCourse2ServiceFactory;
import com.nd.sdp.android.opencourses.service.DataLayer;
import com.nd.sdp.imapp.fix.Hack;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerProAppComponent implements ProAppComponent {
    private Provider<DataLayer.CourseService> provideCourseServiceProvider;

    private Provider<DataLayer.OpenCourse2Service> provideOpenCourse2ServiceProvider;

    private Provider<DataLayer> provideDataLayerProvider;

    private MembersInjector<BaseOpenCourseActivity> baseOpenCourseActivityMembersInjector;

    private MembersInjector<BaseOpenCourseFragment> baseOpenCourseFragmentMembersInjector;

    private DaggerProAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
        /*
         * Hack Mark
         */
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shortcut for builder().build() with the default module; each call builds a new graph with
     * its own scoped instances.
     */
    public static ProAppComponent create() {
        return builder().build();
    }

    /**
     * Order matters here. The DataLayer factory receives both service provider fields, so they
     * must be assigned before it, or it would hold null providers. The injectors likewise need
     * provideDataLayerProvider to be set first.
     */
    private void initialize(final Builder builder) {

        //注入DataLayer.CourseService
        this.provideCourseServiceProvider = ScopedProvider.create(DataLayerModule_ProvideCourseServiceFactory
                .create(builder.dataLayerModule));

        //注入DataLayer.OpenCourse2Service
        this.provideOpenCourse2ServiceProvider = ScopedProvider.create(DataLayerModule_ProvideOpenCourse2ServiceFactory.
                create(builder.dataLayerModule));

        //注入DataLayer
        this.provideDataLayerProvider = ScopedProvider.create(DataLayerModule_ProvideDataLayerFactory
                .create(builder.dataLayerModule,
                        this.provideCourseServiceProvider,
                        this.provideOpenCourse2ServiceProvider));

        // MembersInjectors.noOp() is passed as the supertype injector, so no superclass members
        // are injected.
        this.baseOpenCourseActivityMembersInjector = BaseOpenCourseActivity_MembersInjector.create(MembersInjectors.noOp(),
                        this.provideDataLayerProvider);
        this.baseOpenCourseFragmentMembersInjector = BaseOpenCourseFragment_MembersInjector.create(MembersInjectors.noOp(),
                        this.provideDataLayerProvider);
    }

    @Override
    public void inject(BaseOpenCourseActivity baseOpenCourseActivity) {
        // Fills the activity's injected fields with this component's scoped DataLayer; it must run
        // before those fields are read.
        baseOpenCourseActivityMembersInjector.injectMembers(baseOpenCourseActivity);
    }

    @Override
    public void inject(BaseOpenCourseFragment baseOpenCourseFragment) {
        baseOpenCourseFragmentMembersInjector.injectMembers(baseOpenCourseFragment);
    }

    public static final class Builder {
        private DataLayerModule dataLayerModule;

        private Builder() {
            /*
             * Hack Mark
             */
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public ProAppComponent build() {
            // The module is defaulted here, so calling dataLayerModule() is optional.
            if (dataLayerModule == null) {
                this.dataLayerModule = new DataLayerModule();
            }
            return new DaggerProAppComponent(this);
        }
        public Builder dataLayerModule(DataLayerModule dataLayerModule) {
            // An explicit null fails at once instead of being replaced by the default in build().
            if (dataLayerModule == null) {
                throw new NullPointerException("dataLayerModule");
            }
            this.dataLayerModule = dataLayerModule;
            return this;
        }
    }
}
