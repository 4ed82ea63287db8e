/*
 * Binds BaseDao to CorrectCheckModel with Integer keys so the reflective type lookup finds the
 * entity; the @Inject constructor lets Dagger build it.
 */
package com.nd.android.homework.model.local.dao;

import com.nd.android.homework.model.local.CorrectCheckModel;
import com.nd.sdp.imapp.fix.Hack;

import javax.inject.Inject;

public class CorrectCheckDBDao extends BaseDao<CorrectCheckModel, Integer> {
    @Inject
    public CorrectCheckDBDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
