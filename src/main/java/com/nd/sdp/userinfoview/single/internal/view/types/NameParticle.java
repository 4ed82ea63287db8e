/*
 * Text particle for name and other text items: each setDbUserInfo sets the text and the bold
 * style, and applies font size, colour and background only where the item gives them.
 */
package com.nd.sdp.userinfoview.single.internal.view.types;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;

/**
 * 昵称等文字项：字号、颜色、背景、粗体取自信息项
 */
class NameParticle implements IParticle {
    private final TextView mTextView;
    private DBUserInfo mDbUserInfo;

    NameParticle(Context context) {
        mTextView = new TextView(context);
    }

    @Override
    public void setDbUserInfo(DBUserInfo dbUserInfo) {
        mDbUserInfo = dbUserInfo;
        mTextView.setText(dbUserInfo.getText());
        // Null attributes are skipped, so when the particle is reused for a new item, the previous
        // size, colour or background stays in place.
        if (dbUserInfo.getFontSize() != null) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dbUserInfo.getFontSize());
        }
        if (dbUserInfo.getFontColor() != null) {
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything it cannot read.
            mTextView.setTextColor(Color.parseColor(dbUserInfo.getFontColor()));
        }
        if (dbUserInfo.getBgColor() != null) {
            mTextView.setBackgroundColor(Color.parseColor(dbUserInfo.getBgColor()));
        }
        mTextView.setTypeface(null, dbUserInfo.isBold() ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public String getDbUserInfoType() {
        // Before any item is set, this reports the name type.
        return mDbUserInfo == null ? DBUserInfo.TYPE_NAME : mDbUserInfo.getType();
    }

    @Override
    public View getView() {
        return mTextView;
    }
}
