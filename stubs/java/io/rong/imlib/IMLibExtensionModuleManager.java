// Stand-in for RongCloud IMLib 5.x io.rong.imlib.IMLibExtensionModuleManager (the cloud SDK can't
// be had here). It asks the IM extension modules (such as RongCloud's own VoIP call kit) whether
// one of them holds the camera or microphone; no such module exists here, so none is ever held.
package io.rong.imlib;

import io.rong.imlib.model.HardwareResource;

public class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    /** True when an extension module is using the resource. */
    public boolean onRequestHardwareResource(HardwareResource.ResourceType type) {
        return false;
    }
}
