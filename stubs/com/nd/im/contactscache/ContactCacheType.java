// Stands in for the contact-cache library's kinds of contact.
package com.nd.im.contactscache;

public enum ContactCacheType {
    USER,
    GROUP
}
