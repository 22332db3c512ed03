package com.elnovik.corporate.uses;

/**
 * The holder of PublicPost for its upload pieces PublicPost$9$1 (compress a video, then send it)
 * and PublicPost$9$2 (send a text post and check its Status).
 */
class PublicPost$9 {
	final PublicPost publicPost;

	PublicPost$9(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
}
