/*
 * A RelativeLayout overlay that inflates one layout holding a loading panel and a tip panel, and
 * shows at most one of them at a time. showLoadingView shows the loading panel and hides the tip.
 * showTipView does the reverse, filling in an optional top icon, the text, the sub-text and a
 * click handler. Every showTipView overload passes into the four-argument form with null for the
 * parts it lacks. Both dismiss methods hide the whole overlay rather than a single panel.
 */
package com.nd.sdp.android.opencourses.view.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.sdp.android.module.opencourse.R;

public class LoadingAndTipView extends RelativeLayout{

    /**
     * Kept from construction so the string-resource overload of showTipView can resolve text.
     */
    private Context mContext;
    private RelativeLayout mRlLoading;
    private RelativeLayout mRlTip;
    private TextView mTvLoading;
    private TextView mTvTip;
    private TextView mTvSubTip;

    public LoadingAndTipView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingAndTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingAndTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all constructors; the layout is inflated with this view as its parent, so the
     * panel lookups below find children of this overlay.
     */
    private void initView(Context context) {

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ele_oc_view_state, this);
        mRlLoading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        mRlTip = (RelativeLayout) view.findViewById(R.id.rl_tip);
        mTvLoading = (TextView) view.findViewById(R.id.tv_loading);
        mTvTip = (TextView) view.findViewById(R.id.tv_tip);
        mTvSubTip = (TextView) view.findViewById(R.id.tv_sub_tip);
    }

    public void showLoadingView() {
        setVisibility(VISIBLE);
        mRlLoading.setVisibility(VISIBLE);
        // A clickable panel consumes touches, so taps on the loading overlay do not reach the
        // views underneath it.
        mRlLoading.setClickable(true);
        mRlTip.setVisibility(GONE);
    }

    public void dismissLoadingView() {
        // Skips the call when the overlay is already gone.
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    public void showTipView(@DrawableRes int topDrawableId, @StringRes int tipContentId) {
        // Resolves the string resource first, then shows the tip with no sub-text and no click
        // handler.
        showTipView(topDrawableId, mContext.getString(tipContentId), null, null);
    }

    public void showTipView(@DrawableRes int topDrawableId, String tipContent) {
        showTipView(topDrawableId, tipContent, null, null);
    }

    public void showTipView(@DrawableRes int topDrawableId, String tipContent, View.OnClickListener onClickListener) {
        showTipView(topDrawableId, tipContent, null, onClickListener);
    }

    public void showTipView(@DrawableRes int topDrawableId, String tipContent, String subTipContent, View.OnClickListener onClickListener) {
        setVisibility(VISIBLE);
        mRlTip.setVisibility(VISIBLE);
        mRlLoading.setVisibility(GONE);
        // A null listener clears any handler set by an earlier call.
        mRlTip.setOnClickListener(onClickListener);
        // Only a positive id sets the top icon; 0 leaves whatever icon the tip text already has.
        if (topDrawableId > 0) {
            mTvTip.setCompoundDrawablesWithIntrinsicBounds(0, topDrawableId, 0, 0);
        }
        mTvTip.setText(tipContent);
        // A null sub-tip leaves the second line empty.
        mTvSubTip.setText(subTipContent);
    }

    public void dismissTipView() {
        // Hides the whole overlay, as dismissLoadingView does.
        setVisibility(GONE);
        return;
    }

    public TextView getTvLoading() {
        return mTvLoading;
    }

    public TextView getTvTip() {
        return mTvTip;
    }

    public TextView getTvSubTip() {
        return mTvSubTip;
    }
}
