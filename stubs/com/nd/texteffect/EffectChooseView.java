// Stands in for the text-effect library's choose panel: one key per effect, the chosen one marked.
package com.nd.texteffect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nd.texteffect.bean.EffectType;

import java.util.Random;

public class EffectChooseView extends LinearLayout implements View.OnClickListener {

    private static final EffectType[] CONCRETE = {EffectType.SHAKE, EffectType.ZOOM, EffectType.BLINK};

    private final Random mRandom = new Random();
    private IEffectChooseCallback mCallback;

    public EffectChooseView(Context context) {
        this(context, null);
    }

    public EffectChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (EffectType type : EffectType.values()) {
            Button key = new Button(context);
            key.setText(type.name().toLowerCase());
            key.setAllCaps(false);
            key.setTag(type);
            key.setOnClickListener(this);
            addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void init(IEffectChooseCallback callback) {
        mCallback = callback;
    }

    public void setSelectedEffect(int value) {
        for (int i = 0; i < getChildCount(); i++) {
            View key = getChildAt(i);
            key.setSelected(((EffectType) key.getTag()).getValue() == value);
            key.setBackgroundColor(key.isSelected() ? Color.rgb(120, 180, 255) : Color.LTGRAY);
        }
    }

    /**
     * @return the value of an effect drawn at random (never NORMAL or RANDOM)
     */
    public int getRandom() {
        return CONCRETE[mRandom.nextInt(CONCRETE.length)].getValue();
    }

    @Override
    public void onClick(View v) {
        int value = ((EffectType) v.getTag()).getValue();
        setSelectedEffect(value);
        if (mCallback != null) {
            mCallback.onEffectSelected(value);
        }
    }
}
