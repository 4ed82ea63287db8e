package com.nd.module_im.contactCache;

import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;

import rx.Observable;

/**
 * The IM module's way to the contact cache.
 */
public final class ContactCacheManagerProxy {

    private static final ContactCacheManagerProxy INSTANCE = new ContactCacheManagerProxy();

    private ContactCacheManagerProxy() {
    }

    public static ContactCacheManagerProxy getInstance() {
        return INSTANCE;
    }

    /**
     * @return the contact's display name, or the key itself when the cache has none
     */
    public Observable<CharSequence> getDisplayNameExceptKey(ContactCacheType type, String key) {
        // An empty lookup becomes the key, so the result still gives one item and a uid shows as
        // itself.
        return ContactCacheManager.getInstance().getDisplayName(type, key)
                .defaultIfEmpty(key);
    }
}
