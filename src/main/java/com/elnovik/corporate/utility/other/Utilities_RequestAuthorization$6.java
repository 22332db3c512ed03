package com.elnovik.corporate.utility.other;

import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;

class Utilities_RequestAuthorization$6 implements Runnable {
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$6(Utilities_RequestAuthorization requestAuthorization) {
        this.authorization = requestAuthorization;
    }

    @Override
    public void run() {
        this.authorization.AllNumber = "";
        Cursor phones = this.authorization.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        ArrayList<String> namesAndNumbers = new ArrayList();
        ArrayList<String> numbers = new ArrayList();
        while (phones.moveToNext()) {
            String phoneNumber = phones.getString(phones.getColumnIndex("data1"));
            String contactName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            namesAndNumbers.add(contactName + "\n\t" + phoneNumber);
            // keep digits only and at most the last 10 of them
            phoneNumber = phoneNumber.replaceAll("\\D", "");
            if (phoneNumber.length() > 10) {
                phoneNumber = phoneNumber.substring(phoneNumber.length() - 10, phoneNumber.length());
            }
            numbers.add(phoneNumber);
        }
        phones.close();
        this.authorization.runOnUiThread(new Utilities_RequestAuthorization$6$1(this, namesAndNumbers, numbers));
    }
}
