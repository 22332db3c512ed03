// Stand-in for the doubango SIP/video call stack (not served by any registry): the stack-wide codec
// mask. This stand-in carries no media, so every codec counts as built in.
package org.doubango.tinyWRAP;

public class SipStack {

    private static long codecs;

    public static synchronized void setCodecs_2(long codecMask) {
        codecs = codecMask;
    }

    public static synchronized long getCodecs() {
        return codecs;
    }

    public static boolean isCodecSupported(tdav_codec_id_t codec) {
        return codec != null;
    }
}
