package com.nd.module_im.appFactoryComponent.comppage.impl;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.ComponentConfigBean;

/**
 * The properties of the IM chat page, from the page config.
 */
public final class CompPage_Chat {

    public static final String PAGE_URI = "cmp://com.nd.social.im/chat";

    private CompPage_Chat() {
    }

    private static ComponentConfigBean getConfig() {
        // Looked up again on every call; nothing is cached here.
        return AppFactory.instance().getConfigManager().getPageConfigBean(PAGE_URI);
    }

    /**
     * @return whether text effects (flash chat) may be sent, {@code im_flash_chat_enable}
     */
    public static boolean isFlashChatEnable() {
        // Off when the page config does not set the property.
        return getConfig().getPropertyBool("im_flash_chat_enable", false);
    }

    /**
     * @return whether burn-after-reading chats are offered, {@code im_support_burn_message}
     */
    public static boolean isSupportBurnMessage() {
        // The chat fragment also needs the uri's burn parameter, so this alone turns nothing on.
        return getConfig().getPropertyBool("im_support_burn_message", false);
    }
}
