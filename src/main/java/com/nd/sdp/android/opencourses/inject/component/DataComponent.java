package com.nd.sdp.android.opencourses.inject.component;

import com.nd.sdp.android.opencourses.service.manager.BaseDataManager;

/**
 * Injects the Retrofit apis into the data managers; {@link Instance} holds the one in use.
 */
public interface DataComponent {

    void inject(BaseDataManager dataManager);

    class Instance {
        private static DataComponent sComponent;

        /**
         * This overwrites the held component. Passing null clears it, and get returns null until
         * the next init.
         */
        public static void init(DataComponent component) {
            sComponent = component;
        }

        public static DataComponent get() {
            return sComponent;
        }
    }
}
