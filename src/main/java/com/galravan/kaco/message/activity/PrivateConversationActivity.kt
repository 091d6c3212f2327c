package com.galravan.kaco.message.activity

import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.message.R
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holder for stateless callbacks. Those with no state share one `instance`; the view-model
 * suppliers capture an activity, so each is built per activity.
 */
class PrivateConversationActivity {

    class BooleanIgnore : (Boolean) -> Unit {
        override fun invoke(checked: Boolean) {

        }
        companion object {
            val instance = BooleanIgnore()
        }
    }

    /**
     * Drops every Throwable it receives. Nothing is logged.
     */
    class ErrorIgnore : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }

        companion object {
            val instance = ErrorIgnore()
        }
    }

    /**
     * Same behaviour as ErrorIgnore: every Throwable is discarded.
     */
    class SilentErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }

        companion object {
            val instance = SilentErrorConsumer()
        }
    }

    class ToggleHandler : (Boolean, Int) -> Unit {

        override fun invoke(togSwitch: Boolean, irMain: Int) = onToggle(togSwitch, irMain)
         fun onToggle(togSwitch: Boolean, irMain: Int) {
        }

        companion object {
            val instance = ToggleHandler()
        }
    }

    class PanelIdProvider : ContentScrollMeasurer {
        /**
         * Always returns the iv_background id.
         */
        override fun getScrollViewId(): Int {
            return R.id.iv_background
        }

        /**
         * Ignores defaultValue and always returns 0.
         */
        override fun getScrollDistance(defaultValue: Int): Int {
            return 0
        }
    }

    class PanelConfigurer : (OnKeyboardStateListenerBuilder) -> Unit {

        override fun invoke(builder: OnKeyboardStateListenerBuilder) = configurePanel(builder)

         fun configurePanel(builder: OnKeyboardStateListenerBuilder) {

            // Registers the no-op ToggleHandler, so toggle callbacks have no effect.
            builder.onKeyboardChange(ToggleHandler.instance)
        }

        companion object {
            val instance = PanelConfigurer()
        }
    }

    /**
     * Read lazily on each call, so the factory and store always come from the captured activity.
     */
    class ViewModelFactory1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {

        override fun invoke() = activity.viewModelStore

    }

    class ViewModelFactory3(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStore4(private val activity: ComponentActivity) : () -> ViewModelStore {

        override fun invoke() = activity.viewModelStore

    }

    class ViewModelFactory5(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStore6(private val activity: ComponentActivity) : () -> ViewModelStore {

        override fun invoke() = activity.viewModelStore
    }

    class NoOpAction : () -> Unit {
        override fun invoke() =
            Unit

        companion object {
            val instance = NoOpAction()
        }
    }

    class TouchAccept : (View, MotionEvent) -> Boolean {

        /**
         * Returning true reports every touch event as handled, whatever the view.
         */
        override fun invoke(view: View, motionEvent: MotionEvent): Boolean {

            return true
        }

        companion object {
            val instance = TouchAccept()
        }
    }

    class RechargeOnChange : Observer<Long?> {
        override fun onChanged(value: Long?) {

            // Null emissions are skipped. Any non-null value opens "Recharge", and the number
            // itself is never read.
            if (value != null) {
                AppHelper.openTouch("Recharge")
            }
        }

        companion object {
            val instance = RechargeOnChange()
        }
    }
}
