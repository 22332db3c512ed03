// Stand-in for Google Cloud Messaging (not served by any registry): the push receiver hands each
// push intent, under a wake lock, to the app's own service that declares the same action; the
// service releases the lock with completeWakefulIntent(Intent).
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setComponent(null);
        service.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(service, 0);
        if (info == null || info.serviceInfo == null) {
            return;
        }
        service.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
        startWakefulService(context, service);
    }
}
