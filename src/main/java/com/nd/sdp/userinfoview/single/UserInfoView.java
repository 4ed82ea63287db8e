package com.nd.sdp.userinfoview.single;

import android.view.View;

/**
 * 一个用户信息视图（头像或昵称），由{@link IUserInfoViewManager}给出
 */
public interface UserInfoView {

    /**
     * @return 放进界面的View
     */
    View getView();
}
