/*
 * Internal face of a user info view, holding the info key and creation id it was made for and the
 * item it shows; setting a null item or calling reset clears what is shown.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.single.UserInfoView;

/**
 * 视图的内部API
 */
public interface IUserInfoViewInternal extends UserInfoView {

    void setInfoKey(InfoKey infoKey);

    InfoKey getInfoKey();

    void setCreateId(int createId);

    int getCreateId();

    /**
     * @param dbUserInfo null时清空
     */
    void setDbUserInfo(DBUserInfo dbUserInfo);

    DBUserInfo getDbUserInfo();

    void reset();
}
