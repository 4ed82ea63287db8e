// Stands in for the text-effect library's choose-panel callback.
package com.nd.texteffect;

public interface IEffectChooseCallback {

    void onEffectSelected(int effectType);
}
