// Stands in for the IM SDK's message classes: one plain message with its kind, content and headers.
package nd.sdp.android.im.core.im.message;

import java.util.LinkedHashMap;
import java.util.Map;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class SDPMessageImpl implements ISDPMessage {

    private final String mKind;
    private final String mContent;
    private boolean mBurn;
    private int mBlinkCode;
    private String mSender;
    private final Map<Class<?>, Object> mHeaders = new LinkedHashMap<Class<?>, Object>();

    public SDPMessageImpl(String kind, String content) {
        mKind = kind;
        mContent = content;
    }

    /**
     * @return "text", "picture", "audio" or "control"
     */
    public String getKind() {
        return mKind;
    }

    /**
     * @return the text, the file path, the audio md5 or the control type
     */
    public String getContent() {
        return mContent;
    }

    public boolean isBurn() {
        return mBurn;
    }

    public void setBurn(boolean burn) {
        mBurn = burn;
    }

    public int getBlinkCode() {
        return mBlinkCode;
    }

    public void setBlinkCode(int blinkCode) {
        mBlinkCode = blinkCode;
    }

    /**
     * @return the uid of the sender of a received message, null for a message sent here
     */
    public String getSender() {
        return mSender;
    }

    public void setSender(String sender) {
        mSender = sender;
    }

    public void addHeader(Object header) {
        mHeaders.put(header.getClass(), header);
    }

    @Override
    public <T> T getHeader(Class<T> headerClass) {
        return headerClass.cast(mHeaders.get(headerClass));
    }

    @Override
    public String toString() {
        return mKind + ":" + mContent + (mBurn ? " burn" : "") + (mBlinkCode != 0 ? " blink=" + mBlinkCode : "");
    }
}
