// Stands in for the emotion library's panel: a row of emotion codes that go into the edit text, a
// picture emotion (a small image file in the cache folder), a delete key and a send key.
package com.nd.android.sdp.im.common.emotion.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EmotionView extends LinearLayout implements View.OnClickListener {

    private static final String[] CODES = {"[smile]", "[laugh]", "[cry]"};
    private static final String PICTURE = "[picture]";

    private IEmotionViewCallback mCallback;
    private EditText mEditText;

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param type  the emotion set of the chat (picture emotions are offered except in set 6)
     * @param width the panel width
     */
    public void init(int type, IEmotionViewCallback callback, EditText editText, int width) {
        mCallback = callback;
        mEditText = editText;
        removeAllViews();
        for (String code : CODES) {
            addKey(code);
        }
        if (type != 6) {
            addKey(PICTURE);
        }
        addKey("DEL");
        addKey("Send");
    }

    private void addKey(String text) {
        Button key = new Button(getContext());
        key.setText(text);
        key.setTag(text);
        key.setAllCaps(false);
        key.setOnClickListener(this);
        addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        if ("DEL".equals(key)) {
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else if ("Send".equals(key)) {
            mCallback.onSend();
        } else if (PICTURE.equals(key)) {
            mCallback.onPictureEmotion(pictureFile());
        } else {
            int start = Math.max(mEditText.getSelectionStart(), 0);
            mEditText.getText().insert(start, key);
        }
    }

    private String pictureFile() {
        File file = new File(getContext().getCacheDir(), "emotion_picture.png");
        if (!file.isFile()) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.YELLOW);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        return file.getAbsolutePath();
    }
}
