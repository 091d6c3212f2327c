// Stand-in for the Agora capture framework's io.agora.capture.framework.modules.channels.VideoChannel
// (Agora's open-source capture module, not published in a registry): only the per-channel context
// that preprocessors are handed.
package io.agora.capture.framework.modules.channels;

public class VideoChannel {
    /** What a preprocessor gets with each frame; the stand-in has no GL context to carry. */
    public static class ChannelContext {
    }
}
