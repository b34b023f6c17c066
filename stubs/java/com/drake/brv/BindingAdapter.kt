// Stand-in for BRV (com.drake.brv): only what this app calls.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of models of any type; each model's class picks its row layout (addType).
 * onBind fills a row, onClick handles taps on row children by id.
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickHandlers = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    private val models = ArrayList<Any?>()

    /** The adapter's models; changes need a notify call. */
    val mutable: MutableList<Any?>
        get() = models

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickHandlers[viewId] = block
    }

    fun setModels(list: List<Any?>?) {
        models.clear()
        if (list != null) models.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = models.size

    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        // BRVAH looks a model up by its exact class and matches only interfaces by instance, so a
        // subclass of a registered class throws there, but this stub takes the first registered
        // type the model is an instance of.
        for ((type, layout) in typePool) {
            if (type.isInstance(model)) return layout
        }
        throw IllegalStateException("No addType for model " + (model?.javaClass?.name ?: "null"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((viewId, handler) in clickHandlers) {
            holder.itemView.findViewById<View>(viewId)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.handler(viewId)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models[position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null

        fun <V : View> findView(@IdRes id: Int): V =
            requireNotNull(itemView.findViewById<V>(id)) { "No view with id $id in this row" }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M
    }
}
