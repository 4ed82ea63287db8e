package com.nd.smartcan.appfactory.businessInterface;

import java.util.ArrayList;

/**
 * A generated configuration file that builds its tree as a list.
 */
public interface IJsonListCreator {
    /**
     * Needs a public no-argument constructor, because ConfigManager creates it by reflection.
     */
    ArrayList<Object> createList();
}
