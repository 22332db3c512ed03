package com.elnovik.corporate.uses;

/**
 * Flags that a post was sent, set by SendClickListener after a successful post so that a list of
 * posts knows to reload.
 */
public class PublicPost_Tab {
	static String Reload;
	static String fromSent;
}
