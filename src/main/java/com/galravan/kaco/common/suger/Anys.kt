/*
 * Null-check and conditional-choice helpers on a stateless object. The ifTrueOrElse overloads that
 * take a condition lambda invoke it once and delegate to the Boolean overloads. The value-taking
 * forms get both values already computed by the caller, while the function-taking forms run just
 * one branch.
 */
package com.galravan.kaco.common.suger

object Anys {

    /**
     * Keeps each non-null argument and returns true when none was kept, so an empty call,
     * allNull(), also returns true.
     */
    fun allNull(vararg objs: Any?): Boolean {
        val compacted = mutableListOf<Any>()

        for (o: Any? in objs) {
            if (o != null)
                compacted += o
        }

        if (compacted.size == 0)
            return true

        return false
    }

    fun <T> ifTrueOrElse(conditionFunc: () -> Boolean, o: T, elseO: T): T {
        return ifTrueOrElse(conditionFunc.invoke(), o, elseO)
    }

    fun <T> ifTrueOrElse(condition: Boolean, functionToInvokeIfTrue: () -> T, functionToInvokeIfFalse: () -> T):T {
        // Only the function picked by the condition runs, so the unchosen branch has no side
        // effects.
        return if (condition) functionToInvokeIfTrue.invoke() else functionToInvokeIfFalse.invoke()
    }

    fun <T> ifTrueOrElse(conditionFunc: () -> Boolean, functionToInvokeIfTrue: () -> T, functionToInvokeIfFalse: () -> T):T {
        return ifTrueOrElse(conditionFunc.invoke(), functionToInvokeIfTrue, functionToInvokeIfFalse)
    }

    fun bothNull(o1: Any?, o2: Any?): Boolean {
        if (o1 == null && o2 == null) {
            return true
        }

        return false
    }

    fun <T> ifTrueOrElse(b: Boolean, o: T, elseO: T): T {
        return if (b) {
            o
        } else {
            elseO
        }
    }

    /**
     * Exclusive-or on nullness: (null, 1) gives true, while (null, null) and (1, 2) give false.
     */
    fun oneNullAndOnlyOne(o1: Any?, o2: Any?): Boolean {
        if ((o1 == null && o2 != null) || (o1 != null && o2 == null)) {
            return true
        }

        return false
    }
}
