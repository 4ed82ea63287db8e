// Stands in for the text-effect library's preview: shows the text with the effect's name.
package com.nd.texteffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nd.texteffect.bean.EffectType;

public class EffectInputPreview extends TextView {

    public EffectInputPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectView(int type, String text) {
        setText("[" + EffectType.getType(type).name().toLowerCase() + "] " + (text == null ? "" : text));
    }
}
