/*
 * Kotlin property delegates that build a ViewBinding on first read and cache it until the owner's
 * lifecycle reaches ON_DESTROY, plus a helper that finds an activity's layout root. Subclasses
 * choose which lifecycle: the activity itself, a fragment's view lifecycle, or the fragment itself
 * for a dialog fragment that has no view. A read after destruction still returns a binding but
 * does not cache it, so each such read builds a new one.
 */
package com.brirador.base.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binding delegate that keeps the binding until its lifecycle owner is destroyed.
 */
abstract class LifecycleViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ReadOnlyProperty<R, V> {

    /**
     * Cached binding: null before the first read and again after ON_DESTROY.
     */
    private var viewBinding: V? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        // A cached binding is returned at once, without touching the lifecycle.
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        // A DESTROYED owner would never clear the cache, so its binding is returned without being
        // stored.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            viewBinding = binding
            // One observer is added per filling of the cache, e.g. once for each new fragment
            // view.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) viewBinding = null
            })
        }
        return binding
    }
}

class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(viewBinder: (A) -> V) :
    LifecycleViewBindingProperty<A, V>(viewBinder) {
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}

/**
 * Bound to the fragment's view lifecycle, so the binding is rebuilt for a new view.
 */
open class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(viewBinder: (F) -> V) :
    LifecycleViewBindingProperty<F, V>(viewBinder) {
    /**
     * viewLifecycleOwner throws while the fragment has no view, so the property can only be read
     * between onCreateView and onDestroyView.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}

/**
 * A dialog fragment without a view (dialog only) keeps the binding for the fragment's lifecycle.
 */
class DialogFragmentViewBindingProperty<F : Fragment, V : ViewBinding>(viewBinder: (F) -> V) :
    FragmentViewBindingProperty<F, V>(viewBinder) {
    /**
     * Checking view first avoids the exception viewLifecycleOwner throws when there is no view.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner =
        if (thisRef.view == null) thisRef else thisRef.viewLifecycleOwner
}

/**
 * requireView throws before onCreateView returns, so this property is read from onViewCreated
 * onward.
 */
fun <F : Fragment, V : ViewBinding> F.viewBindingFragment(vbFactory: (View) -> V): ReadOnlyProperty<F, V> =
    FragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }

/**
 * 页面布局的根 View（setContentView 设置的 View）
 */
fun findRootView(activity: Activity): View {
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
    // Falls back to the content frame itself when setContentView has not added a child yet.
    return contentView.getChildAt(0) ?: contentView
}
