package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.galravan.kaco.common.arouter.interceptor.VoiceChatInterceptor;

import java.util.Map;

/**
 * The interceptor table that ARouter's processor generates for the app's @Interceptor classes (by priority),
 * written by hand: the processor, run here over class files, can't verify an interceptor (build/android.sh).
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(1, VoiceChatInterceptor.class);
    }
}
