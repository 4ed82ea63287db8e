// Stands in for the contact-cache library: the display names the IM stand-in knows.
package com.nd.im.contactscache;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class ContactCacheManager {

    private static final ContactCacheManager INSTANCE = new ContactCacheManager();

    private final Map<String, String> mNames = new HashMap<String, String>();

    private ContactCacheManager() {
        putName(ContactCacheType.USER, "10001", "Alice");
        putName(ContactCacheType.USER, "10002", "Bob");
        putName(ContactCacheType.USER, "10003", "Carol");
        putName(ContactCacheType.GROUP, "5001", "Study group");
    }

    public static ContactCacheManager getInstance() {
        return INSTANCE;
    }

    private void putName(ContactCacheType type, String key, String name) {
        mNames.put(type + "/" + key, name);
    }

    /**
     * @return the name of the contact, or nothing when it is unknown
     */
    public synchronized Observable<CharSequence> getDisplayName(ContactCacheType type, String key) {
        String name = mNames.get(type + "/" + key);
        return name == null ? Observable.<CharSequence>empty() : Observable.<CharSequence>just(name);
    }
}
