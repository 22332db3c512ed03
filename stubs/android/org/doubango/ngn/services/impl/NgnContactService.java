// Stand-in for the doubango SIP/video call stack (not served by any registry): finds the device address-book
// entry for a call party's number.
package org.doubango.ngn.services.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

import org.doubango.ngn.NgnEngine;
import org.doubango.ngn.model.NgnContact;
import org.doubango.ngn.utils.NgnUriUtils;

import java.io.InputStream;

public class NgnContactService {

    private final NgnEngine engine;

    public NgnContactService(NgnEngine engine) {
        this.engine = engine;
    }

    public NgnContact getContactByUri(String uri) {
        String number = NgnUriUtils.getValidPhoneNumber(uri);
        Context context = engine.getMainActivity();
        if (number == null || context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[]{PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String name = cursor.getString(0);
            String photoUri = cursor.getString(1);
            Bitmap photo = null;
            if (photoUri != null) {
                InputStream in = resolver.openInputStream(Uri.parse(photoUri));
                if (in != null) {
                    try {
                        photo = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                }
            }
            return new NgnContact(name, photo);
        } catch (Exception e) {
            // no address book, or no permission to read it
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
