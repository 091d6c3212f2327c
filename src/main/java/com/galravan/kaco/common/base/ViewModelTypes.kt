/*
 * Finds the ViewModel class by walking from the runtime class up through its superclasses. At each
 * level it takes the first type argument that is a ViewModel subtype. Example: MineFragment :
 * BaseVMFragment<MineViewModel>() yields MineViewModel.
 */
package com.galravan.kaco.common.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * 从子类声明的泛型参数中找出 ViewModel 的类型，如 `BaseVMActivity<MineViewModel>`。
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> findViewModelClass(owner: Any): Class<VM> {
    var cls: Class<*>? = owner.javaClass
    while (cls != null && cls != Any::class.java) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // For a type argument like Foo<Bar>, the raw Foo is tested.
                val raw = when (arg) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                if (raw != null && ViewModel::class.java.isAssignableFrom(raw)) {
                    return raw as Class<VM>
                }
            }
        }
        cls = cls.superclass
    }
    // This is reached when no level names a concrete ViewModel type, e.g. when the argument is
    // still a type variable.
    throw IllegalStateException("${owner.javaClass.name} 没有声明 ViewModel 泛型")
}
