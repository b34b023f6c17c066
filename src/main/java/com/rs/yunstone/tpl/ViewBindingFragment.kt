package com.rs.yunstone.tpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.rs.yunstone.app.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * Fragment twin of ViewBindingActivity. The binding is inflated in onCreateView through the static
 * inflate(LayoutInflater, ViewGroup, boolean) of the direct superclass's first type argument, so a
 * subclass passes its binding class as that argument. init runs once the view exists.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    lateinit var binding: VB
        private set

    abstract fun init()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
