package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * An organisation and the amounts of its cached nodes and users.
 */
public interface OrganizationDao {

    /**
     * The amount of cached org nodes that belong to the org.
     */
    long getSubNodeAmount(long orgId);

    long getUserAmount(long orgId);

    Organization get(long orgId) throws DaoException;
}
