/*
 * Builds a list of codec entries, each pairing a native codec's swig integer id with a display
 * name and a short hint. The method fills the shared static Utils.codecList and returns that same
 * list, so both names refer to one object. Audio codecs are added first, then video, and the order
 * of the add calls is the order of the list.
 */
package com.cyrazo.utils;

import com.cyrazo.gettersetter.CodecItem;

import java.util.ArrayList;

import org.doubango.tinyWRAP.SipStack;
import org.doubango.tinyWRAP.tdav_codec_id_t;

public class CodecSetter {

	/**
	 * Returns a raw ArrayList of CodecItem objects. Apart from PCMA and PCMU, an entry is added
	 * only when SipStack.isCodecSupported reports the codec, so the size and contents of the list
	 * can vary.
	 */
	public ArrayList setCodecs() {

		// Each call replaces the static list with a fresh one, so repeated calls never duplicate
		// entries. Code still holding the earlier list keeps its old contents.
		Utils.codecList = new ArrayList();

		ArrayList CodecList = Utils.codecList;

		{
			// PCMA and PCMU are added without a support check, so they are always the first two
			// entries.
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_pcma
					.swigValue(), "PCMA", "If more than 90kbps"));
		}
		{
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_pcmu
					.swigValue(), "PCMU", "If more than 90kbps"));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_gsm)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_gsm
					.swigValue(), "GSM", "If 20 to 30 kbps"));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_amr_nb_oa)) {
			// Most entries pass an empty description; only the first few audio codecs carry a hint
			// text.
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_amr_nb_oa
					.swigValue(), "AMR-NB-OA", ""));
		}

		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_amr_nb_be)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_amr_nb_be
					.swigValue(), "AMR-NB-BE", ""));
		}

		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_ilbc)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_ilbc
					.swigValue(), "iLBC", ""));
		}
		// One check on the narrowband Speex id gates all three Speex entries; the wideband and
		// ultra-wideband ids are never checked on their own.
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_speex_nb)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_speex_nb
					.swigValue(), "Speex-NB", ""));
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_speex_wb
					.swigValue(), "Speex-WB", ""));
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_speex_uwb
					.swigValue(), "Speex-UWB", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_opus)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_opus
					.swigValue(), "OPUS", ""));
		}

		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_g722)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_g722
					.swigValue(), "G.722", "G722 HD Voice (16 KHz)"));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_g729ab)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_g729ab
					.swigValue(), "G.729", "G729 Annex A/B (8 KHz)"));
		}

		// Video Codec
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_vp8)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_vp8
					.swigValue(), "VP8", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_mp4ves_es)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_mp4ves_es
					.swigValue(), "MP4V-ES", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_theora)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_theora
					.swigValue(), "Theora", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_h264_bp)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_h264_bp
					.swigValue(), "H264-BP", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_h264_mp)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_h264_mp
					.swigValue(), "H264-MP", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_h263)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_h263
					.swigValue(), "H.263", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_h263p)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_h263p
					.swigValue(), "H.263+", ""));
		}
		if (SipStack.isCodecSupported(tdav_codec_id_t.tdav_codec_id_h263pp)) {
			CodecList.add(new CodecItem(tdav_codec_id_t.tdav_codec_id_h263pp
					.swigValue(), "H.263++", ""));
		}

		return CodecList;
	}
}
