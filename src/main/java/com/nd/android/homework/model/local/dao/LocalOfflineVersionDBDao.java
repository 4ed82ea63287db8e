/*
 * Binds BaseDao to LocalOfflineVersion with Integer keys so the reflective type lookup finds the
 * entity; the @Inject constructor lets Dagger build it.
 */
package com.nd.android.homework.model.local.dao;

import com.nd.android.homework.model.local.LocalOfflineVersion;
import com.nd.sdp.imapp.fix.Hack;

import javax.inject.Inject;

public class LocalOfflineVersionDBDao extends BaseDao<LocalOfflineVersion, Integer> {

    @Inject
    public LocalOfflineVersionDBDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
