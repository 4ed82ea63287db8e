// Stands in for the IM SDK's message factory: builds the stand-in messages (SDPMessageImpl).
package nd.sdp.android.im.sdk.im.message;

import java.io.File;

import nd.sdp.android.im.core.im.message.SDPMessageImpl;
import nd.sdp.android.im.sdk.exception.IMException;
import nd.sdp.android.im.sdk.im.enumConst.ControlType;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

public final class MessageFactory {

    private MessageFactory() {
    }

    public static TextMessageBuilder createTextMessage(String text) {
        return new TextMessageBuilder(text);
    }

    public static FileMessageBuilder createAudioMessage(String path) {
        return new FileMessageBuilder("audio", path);
    }

    public static FileMessageBuilder createPictureMessage(String path) {
        return new FileMessageBuilder("picture", path);
    }

    public static AudioMd5Builder createAudioMessageByMd5(MessageAudioInfo info) {
        return new AudioMd5Builder(info);
    }

    public static ControlMessageBuilder createControlMessage(ControlType type) {
        return new ControlMessageBuilder(type);
    }

    public static class TextMessageBuilder {
        private final SDPMessageImpl mMessage;

        TextMessageBuilder(String text) {
            mMessage = new SDPMessageImpl("text", text);
            mMessage.addHeader(new MessageHeader_At());
        }

        public TextMessageBuilder setIsBurn(boolean burn) {
            mMessage.setBurn(burn);
            return this;
        }

        public TextMessageBuilder setBlinkCode(int blinkCode) {
            mMessage.setBlinkCode(blinkCode);
            return this;
        }

        public ISDPMessage create() {
            return mMessage;
        }
    }

    /**
     * A message of a local file, which must exist when it is created.
     */
    public static class FileMessageBuilder {
        private final SDPMessageImpl mMessage;

        FileMessageBuilder(String kind, String path) {
            mMessage = new SDPMessageImpl(kind, path);
        }

        public FileMessageBuilder setIsBurn(boolean burn) {
            mMessage.setBurn(burn);
            return this;
        }

        public ISDPMessage create() throws IMException {
            String path = mMessage.getContent();
            if (path == null || !new File(path).isFile()) {
                throw new IMException("no file " + path);
            }
            return mMessage;
        }
    }

    /**
     * An audio message of a file already uploaded, named by its md5.
     */
    public static class AudioMd5Builder {
        private final SDPMessageImpl mMessage;

        AudioMd5Builder(MessageAudioInfo info) {
            mMessage = new SDPMessageImpl("audio", info.md5);
        }

        public AudioMd5Builder setIsBurn(boolean burn) {
            mMessage.setBurn(burn);
            return this;
        }

        public ISDPMessage create() throws IMException {
            if (mMessage.getContent() == null || mMessage.getContent().isEmpty()) {
                throw new IMException("no audio md5");
            }
            return mMessage;
        }
    }

    public static class ControlMessageBuilder {
        private final SDPMessageImpl mMessage;

        ControlMessageBuilder(ControlType type) {
            mMessage = new SDPMessageImpl("control", type.name());
        }

        public ISDPMessage create() {
            return mMessage;
        }
    }
}
