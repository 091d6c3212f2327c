// Stand-in for RongCloud IMLib 5.x io.rong.imlib.model.HardwareResource (the cloud SDK can't be
// had here): the device resources an IM extension module may hold.
package io.rong.imlib.model;

public class HardwareResource {
    public enum ResourceType {
        VIDEO, AUDIO
    }
}
