/*
 * Provides property delegates that find a holder's child views by id the first time they are read
 * and cache them through Lazy. Each public binder pairs a finder with an optional or required
 * wrapper. These properties must be read only after bindView has set itemView, or the lateinit
 * access fails.
 */
@file:JvmName("KotlinEpoxyHolderKt")

package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.properties.ReadOnlyProperty

// Falls back to the item view itself when no child with the given id exists.
private fun KotlinEpoxyHolder.findViewOrItemView(id: Int): View =
    itemView.findViewById<View>(id) ?: itemView

private fun KotlinEpoxyHolder.findView(id: Int): View? =
    itemView.findViewById<View>(id)

private val viewFinder: KotlinEpoxyHolder.(Int) -> View?
    get() = KotlinEpoxyHolder::findView

private val viewOrItemViewFinder: KotlinEpoxyHolder.(Int) -> View?
    get() = KotlinEpoxyHolder::findViewOrItemView

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> optional(id: Int, finder: T.(Int) -> View?): Lazy<T, V?> =
    Lazy { holder, _ -> holder.finder(id) as V? }

/**
 * A missing view throws with the id and the property name joined together. For example, id 5 on a
 * property named imageView gives the message "5imageView".
 */
@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?): Lazy<T, V> =
    Lazy { holder, property ->
        holder.finder(id) as V? ?: throw IllegalStateException("$id${property.name}")
    }

/**
 * Missing ids are dropped, so the list can be shorter than ids or empty.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, V : View> optional(ids: IntArray, finder: T.(Int) -> View?): Lazy<T, List<V>> =
    Lazy { holder, _ -> ids.map { holder.finder(it) as V? }.filterNotNull() }

/**
 * Throws at the first missing id instead of returning a partial list.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(ids: IntArray, finder: T.(Int) -> View?): Lazy<T, List<V>> =
    Lazy { holder, property ->
        ids.map { holder.finder(it) as V? ?: throw IllegalStateException("$it${property.name}") }
    }

fun <V : View> KotlinEpoxyHolder.bindOptionalView(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V?> =
    optional(id, viewFinder)

fun <V : View> KotlinEpoxyHolder.bindOptionalViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> =
    optional(ids, viewFinder)

/**
 * With fallbackToItemView set, an absent child yields itemView itself, so the missing-view
 * exception is never raised.
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(
    id: Int,
    fallbackToItemView: Boolean = false
): ReadOnlyProperty<KotlinEpoxyHolder, V> =
    required(id, if (fallbackToItemView) viewOrItemViewFinder else viewFinder)

fun <V : View> KotlinEpoxyHolder.bindRequiredViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> =
    required(ids, viewFinder)
