/*
 * Performs the field injection that BaseDataManager's constructor requests, taking each value from
 * its Provider at the moment of injection.
 */
package com.nd.sdp.android.opencourses.service.manager;

import com.nd.sdp.android.opencourses.service.api.ClientApi;
import com.nd.sdp.android.opencourses.service.api.OpenCourse2Api;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class BaseDataManager_MembersInjector implements MembersInjector<BaseDataManager> {
  private final Provider<ClientApi> mApiProvider;
  private final Provider<OpenCourse2Api> mOpenCourse2ApiProvider;
  private final Provider<RestAdapter.Log> mLogProvider;

  /**
   * These asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public BaseDataManager_MembersInjector(Provider<ClientApi> mApiProvider, Provider<OpenCourse2Api> mOpenCourse2ApiProvider, Provider<RestAdapter.Log> mLogProvider) {  
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
    assert mOpenCourse2ApiProvider != null;
    this.mOpenCourse2ApiProvider = mOpenCourse2ApiProvider;
    assert mLogProvider != null;
    this.mLogProvider = mLogProvider;
  }

  @Override
  public void injectMembers(BaseDataManager instance) {  
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The static API fields are written on every injection, so the latest provider values replace
    // those set for earlier managers.
    BaseDataManager.mApi = mApiProvider.get();  
    BaseDataManager.mOpenCourse2Api = mOpenCourse2ApiProvider.get();  
    instance.mLog = mLogProvider.get();  
  }

  /**
   * Factory that builds the injector from the three providers by calling the constructor.
   */
  public static MembersInjector<BaseDataManager> create(Provider<ClientApi> mApiProvider, Provider<OpenCourse2Api> mOpenCourse2ApiProvider, Provider<RestAdapter.Log> mLogProvider) {  
      return new BaseDataManager_MembersInjector(mApiProvider, mOpenCourse2ApiProvider, mLogProvider);
  }
}
