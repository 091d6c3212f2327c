// Stand-in for RongCloud IMLib 5.x io.rong.imlib.MessageTag (the cloud SDK can't be had here):
// names a message type and says how the in-memory RongIMClient keeps it.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored: only handed to the listeners. */
    int NONE = 0;
    /** Stored, not counted as unread. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;
    /** A status message: not stored. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}
