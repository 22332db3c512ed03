package com.elnovik.coporate.otherLanguage;

/**
 * The translated-text web page for forwarding a public input in another language (extras Id,
 * Mode, PressType, PostType): OpenPageFor under the name the forwarding screen starts.
 */
public class OpenWebPageForForwardingMessages extends OpenPageFor {
}
