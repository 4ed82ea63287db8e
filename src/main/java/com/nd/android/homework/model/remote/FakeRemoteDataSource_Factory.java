/*
 * Enum singleton factory for Dagger: create() always returns INSTANCE, while get() builds a new
 * FakeRemoteDataSource on every call.
 */
package com.nd.android.homework.model.remote;

import com.nd.sdp.imapp.fix.Hack;

import dagger.internal.Factory;

public enum FakeRemoteDataSource_Factory implements Factory<FakeRemoteDataSource> {
  INSTANCE;

  FakeRemoteDataSource_Factory() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public FakeRemoteDataSource get() {
    return new FakeRemoteDataSource();
  }

  public static Factory<FakeRemoteDataSource> create() {
    return INSTANCE;
  }
}
