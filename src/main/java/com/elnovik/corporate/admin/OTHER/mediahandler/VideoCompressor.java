/*
 * Hands a video path to the shared MediaController converter and returns the path it produces.
 */
package com.elnovik.corporate.admin.OTHER.mediahandler;

import com.elnovik.corporate.video.MediaController;

public class VideoCompressor {
    public String compressVideo(String path){
        String outFile = MediaController.getInstance().convertVideo(path);
        return outFile;
    }
}
