// Stands in for the text-effect library's effect kinds.
package com.nd.texteffect.bean;

public enum EffectType {
    NORMAL(0),
    SHAKE(1),
    ZOOM(2),
    BLINK(3),
    RANDOM(100);

    private final int mValue;

    EffectType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return the effect of the value, NORMAL when unknown
     */
    public static EffectType getType(int value) {
        for (EffectType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return NORMAL;
    }
}
