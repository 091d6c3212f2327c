// Stand-in for RongCloud push's io.rong.push.notification.RongNotificationInterface (the cloud
// SDK can't be had here). Removing the IM push notifications: the in-memory client posts none, so
// there is never one to remove.
package io.rong.push.notification;

import android.content.Context;

public class RongNotificationInterface {
    public static void removeAllNotification(Context context) {
        // no IM push notifications exist without the push service
    }
}
