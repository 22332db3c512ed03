package com.elnovik.coporate.otherLanguage;

import android.content.Context;

import com.elnovik.corporate.other.AudioPlayClass;

/**
 * Audio player dialog for a file URL or path: the app's AudioPlayClass under the name the
 * screens use.
 */
public class AudioClass extends AudioPlayClass {

    public AudioClass(Context context, String url) {
        super(context, url);
    }
}
