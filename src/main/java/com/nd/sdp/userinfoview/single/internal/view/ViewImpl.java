/*
 * Frame layout that shows one user info item through a particle child. Attaching to a window
 * registers the view with the internal manager and detaching unregisters it, so the manager tracks
 * only attached views. setDbUserInfo keeps the current particle while the item type is unchanged
 * and otherwise swaps in a new one from the factory. A null item resets the view to empty.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.internal.view.types.IParticle;

/**
 * 用户信息视图：显示一个信息项；挂上窗口时向管理器登记（数据不对时刷新），取下时注销
 */
class ViewImpl extends FrameLayout implements IUserInfoViewInternal {
    private InfoKey mInfoKey;
    private int mCreateId;
    private DBUserInfo mDbUserInfo;
    private IParticle mParticle;

    ViewImpl(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs UserInfoViewDagger.init to have run first; before that the graph is null and this
        // call throws.
        UserInfoViewDagger.instance.getUserInfoViewCmp().managerInternal().add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before calling through to the superclass, the reverse of the attach order.
        UserInfoViewDagger.instance.getUserInfoViewCmp().managerInternal().remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setInfoKey(InfoKey infoKey) {
        mInfoKey = infoKey;
    }

    @Override
    public InfoKey getInfoKey() {
        return mInfoKey;
    }

    @Override
    public void setCreateId(int createId) {
        mCreateId = createId;
    }

    @Override
    public int getCreateId() {
        return mCreateId;
    }

    @Override
    public void setDbUserInfo(DBUserInfo dbUserInfo) {
        if (dbUserInfo == null) {
            reset();
            return;
        }
        // Example: a view showing an avatar that receives a name item drops the image view and
        // gets a text view, while a second avatar item only updates the existing image view.
        if (mParticle == null || !dbUserInfo.getType().equals(mParticle.getDbUserInfoType())) {
            removeAllViews();
            mParticle = UserInfoViewDagger.instance.getUserInfoViewCmp().factory().get(getContext(), dbUserInfo, this);
            mParticle.setDbUserInfo(dbUserInfo);
            addView(mParticle.getView());
        } else {
            mParticle.setDbUserInfo(dbUserInfo);
        }
        mDbUserInfo = dbUserInfo;
    }

    @Override
    public DBUserInfo getDbUserInfo() {
        return mDbUserInfo;
    }

    @Override
    public void reset() {
        // Drops the child and the particle, so the next item always builds a fresh particle.
        removeAllViews();
        mParticle = null;
        mDbUserInfo = null;
    }
}
