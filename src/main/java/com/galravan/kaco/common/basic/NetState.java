package com.galravan.kaco.common.basic;

/**
 * 界面加载状态，由 ViewModel 的 loadState 发出。
 * Java 写法: Kotlin 调用方既用 state 属性也用 getState()。
 */
public class NetState {

    private final NetStateType state;

    public NetState(NetStateType state) {
        this.state = state;
    }

    public NetStateType getState() {
        return state;
    }

    @Override
    public String toString() {
        return "NetState(" + state + ")";
    }
}
