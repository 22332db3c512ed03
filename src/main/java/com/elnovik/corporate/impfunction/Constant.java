package com.elnovik.corporate.impfunction;

/**
 * Base addresses of the web front end. Pages are appended to them, e.g.
 * pratinidhi + "Tracking.aspx?_FK=" + token.
 */
public class Constant {

    /** Web portal, ending with "/" (Tracking.aspx, PublicChat.aspx, VideoCall.aspx ...). */
    public static String pratinidhi = "http://portal.example/";

    /** Web pages that record or place audio/video (RecordAudio.aspx, AudioCall.aspx ...). */
    public static String userMessageAudioVideos = "http://portal.example/";

    /** The same base under the name PersonalProblem reads. */
    public static String userMessageAudioVideo = userMessageAudioVideos;

    /** Base of a recorded message file, followed by "<lang>/<message id>/1/.3gp" or ".mp4". */
    public static String user = "http://portal.example/UserMessage/";

    /** Service address that Requestfor=117 (journalist numbers) is sent to. */
    public static String nodeUrl = "http://press-service.example/Service.aspx?";
}
