// Stand-in for Agora RTC 3.x io.agora.rtc.Constants (the RTC cloud SDK, mostly native code, can't
// run here): the channel profile and client role values the app passes to RtcEngine.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
}
