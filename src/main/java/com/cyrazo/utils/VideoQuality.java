/*
 * Picks a preferred video encoding size from either a bandwidth code or a bit rate, and returns
 * the toString name of a tmedia_pref_video_size_t constant.
 */
package com.cyrazo.utils;

import org.doubango.tinyWRAP.tmedia_pref_video_size_t;

public class VideoQuality {
	public static String getVideoQuality(Float bitRate, Integer bandwidth) {

		String videoEncodingSize = null;

		// Exactly one argument must be non-null; when both or neither are given, neither branch
		// runs and the result is null.
		if (bandwidth != null && bitRate == null) {

			switch (bandwidth) {

			case 0:
			case 1:
			case 2:
			case 4:
			case 7:
			case 11:
				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_sqcif
						.toString();
				break;

			case 5:
				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_qcif
						.toString();
				break;

			case 6:
				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_qvga
						.toString();
				break;

			case 9:

			case 10:
			case 14:
				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_cif
						.toString();
				break;

			case 3:

			case 8:
				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_hvga
						.toString();
				break;

			case 12:

			case 15:
				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_1080p
						.toString();
				break;

			// Code 13, like any code not listed, leaves the result null, so callers must handle a
			// null size.
			case 13:
				break;

			default:

				break;

			}

		}

		else if (bitRate != null && bandwidth == null) {

			// Each range includes its upper bound: 250 gives qcif while 250.5 gives qvga, and zero
			// or negative rates fall into sqcif.
			if (bitRate <= 150) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_sqcif
						.toString();
			} else if (bitRate > 150 && bitRate <= 250) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_qcif
						.toString();
			} else if (bitRate > 250 && bitRate <= 350) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_qvga
						.toString();
			} else if (bitRate > 350 && bitRate <= 450) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_cif
						.toString();
			} else if (bitRate > 450 && bitRate <= 600) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_hvga
						.toString();
			} else if (bitRate > 600 && bitRate <= 1500) {

				// The bands widen above 600; for example, 1200 falls in the 600 to 1500 band and
				// gives vga.
				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_vga
						.toString();
			} else if (bitRate > 1500 && bitRate <= 3000) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_4cif
						.toString();
			} else if (bitRate > 3000 && bitRate <= 5000) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_svga
						.toString();
			} else if (bitRate > 5000 && bitRate <= 7000) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_720p
						.toString();
			} else if (bitRate > 7000 && bitRate <= 10000) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_16cif
						.toString();
			} else if (bitRate > 10000) {

				videoEncodingSize = tmedia_pref_video_size_t.tmedia_pref_video_size_1080p
						.toString();
			}
		}
		// The result is null for a NaN bit rate, which fails every comparison, for an unmapped
		// bandwidth code, or when both or neither argument is passed.
		return videoEncodingSize;
	}

}
