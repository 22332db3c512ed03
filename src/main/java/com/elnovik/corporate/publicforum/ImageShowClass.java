package com.elnovik.corporate.publicforum;

/**
 * Shows the image of a message (extra "ContentUrl"): the viewer admin.OTHER.ImageShowClass, under
 * the name uses.ViewAllMessageUser opens.
 */
public class ImageShowClass extends com.elnovik.corporate.admin.OTHER.ImageShowClass {
}
