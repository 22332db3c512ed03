package com.elnovik.corporate.video;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.elnovik.corporate.admin.OTHER.AppController;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Makes a recorded or picked video smaller before upload: the picture is encoded again as H.264
 * at 1 Mbit/s (same size), the sound is copied as it is, into an MP4 in the app's cache directory.
 */
public class MediaController {

    static final int VIDEO_BIT_RATE = 1000 * 1000;
    static final long TIMEOUT_US = 10000;

    private static MediaController instance;

    public static synchronized MediaController getInstance() {
        if (instance == null)
            instance = new MediaController();
        return instance;
    }

    /**
     * Returns the path of the smaller video; the given path when the new file would not be
     * smaller; null when the video cannot be converted (callers then upload the original).
     * Blocking.
     */
    public synchronized String convertVideo(String path) {
        File source = new File(path);
        File target = new File(AppController.getInstance().getCacheDir(),
                "compressed_" + source.getName().replaceAll("\\.[^.]*$", "") + ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null, encoder = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            extractor.setDataSource(path);
            int videoTrack = -1, audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (videoTrack < 0 && mime.startsWith("video/"))
                    videoTrack = i;
                else if (audioTrack < 0 && mime.startsWith("audio/"))
                    audioTrack = i;
            }
            if (videoTrack < 0)
                return null;
            MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);

            muxer = new MediaMuxer(target.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION))
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION));
            int muxerAudioTrack = audioTrack < 0 ? -1 : muxer.addTrack(extractor.getTrackFormat(audioTrack));

            inputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, null, null, 0);
            MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIT_RATE);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            decoder.start();
            encoder.start();

            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false, decoderDone = false, encoderDone = false;
            int muxerVideoTrack = -1;
            int encoderIndex = -1;
            while (!encoderDone) {
                // Compressed frames from the file into the decoder.
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Decoded pictures from the decoder into the encoder, once the encoder has room.
                if (!decoderDone) {
                    if (encoderIndex < 0)
                        encoderIndex = encoder.dequeueInputBuffer(TIMEOUT_US);
                    int index = encoderIndex < 0 ? -1 : decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (index >= 0) {
                        boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        int size = 0;
                        if (info.size > 0) {
                            Image picture = decoder.getOutputImage(index);
                            copyPicture(picture, encoder.getInputImage(encoderIndex), width, height);
                            picture.close();
                            size = width * height * 3 / 2;
                        }
                        encoder.queueInputBuffer(encoderIndex, 0, size, info.presentationTimeUs,
                                end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        encoderIndex = -1;
                        decoder.releaseOutputBuffer(index, false);
                        decoderDone = end;
                    }
                }
                // Encoded frames from the encoder into the new file.
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (index >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxerStarted) {
                        muxer.writeSampleData(muxerVideoTrack, encoder.getOutputBuffer(index), info);
                    }
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(index, false);
                }
            }

            // The sound is copied sample by sample.
            if (muxerAudioTrack >= 0 && muxerStarted) {
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(audioTrack);
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                ByteBuffer sample = ByteBuffer.allocate(1024 * 1024);
                MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                int size;
                while ((size = extractor.readSampleData(sample, 0)) >= 0) {
                    audioInfo.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                    muxer.writeSampleData(muxerAudioTrack, sample, audioInfo);
                    extractor.advance();
                }
            }
        } catch (Exception e) {
            Log.e("MediaController", "cannot convert " + path, e);
            target.delete();
            return null;
        } finally {
            extractor.release();
            if (decoder != null)
                decoder.release();
            if (encoder != null)
                encoder.release();
            if (muxer != null) {
                try {
                    if (muxerStarted)
                        muxer.stop();
                    muxer.release();
                } catch (Exception e) {
                    Log.e("MediaController", "cannot finish " + target, e);
                    muxerStarted = false;
                }
            }
        }
        if (!muxerStarted) {
            target.delete();
            return null;
        }
        if (target.length() >= source.length()) {
            target.delete();
            return path;
        }
        return target.getAbsolutePath();
    }

    /**
     * Copies a YUV 4:2:0 picture plane by plane (Y full size, U and V half size), whatever the
     * row and pixel strides of the two images.
     */
    private static void copyPicture(Image from, Image to, int width, int height) {
        Image.Plane[] source = from.getPlanes();
        Image.Plane[] target = to.getPlanes();
        for (int p = 0; p < 3; p++) {
            int planeWidth = p == 0 ? width : width / 2;
            int planeHeight = p == 0 ? height : height / 2;
            ByteBuffer in = source[p].getBuffer();
            ByteBuffer out = target[p].getBuffer();
            int inRow = source[p].getRowStride(), inPixel = source[p].getPixelStride();
            int outRow = target[p].getRowStride(), outPixel = target[p].getPixelStride();
            for (int y = 0; y < planeHeight; y++) {
                for (int x = 0; x < planeWidth; x++) {
                    out.put(y * outRow + x * outPixel, in.get(y * inRow + x * inPixel));
                }
            }
        }
    }
}
