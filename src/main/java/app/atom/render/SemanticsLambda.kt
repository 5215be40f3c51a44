/*
 * Runs one of several one-argument lambda bodies, picked by kind. Most branches only cast the
 * argument to an expected type and return Unit, so a wrong argument type throws
 * ClassCastException. A few branches return a Boolean test on the argument, one inflates a text
 * view, and one passes the argument with the string "icon" to r_2.w.a.
 */
package app.atom.render

import D2.W_2

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.player.PlayerReference

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.healthcare.presentation.view.composable.Period
import li.yapp.sdk.model.YLRouteitem

import m1.r_2
import m1.v_2

// Several unrelated lambda bodies share this class; kind selects which one runs.
class SemanticsLambda(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Any kind not listed, including negatives or values above 22, falls to the NavigationItem
     * cast in else.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as v_2; Unit }
        1 -> { p1 as v_2; Unit }
        2 -> { p1 as v_2; Unit }
        3 -> { p1 as v_2; Unit }
        4 -> { p1 as v_2; Unit }
        5 -> { p1 as v_2; Unit }
        6 -> { p1 as v_2; Unit }
        7 -> { p1 as v_2; Unit }
        8 -> { p1 as v_2; Unit }
        9 -> { p1 as v_2; Unit }
        10 -> { p1 as v_2; Unit }
        11 -> {
            // Kind 11 is true only for the Unsupported redirect result.
            val result = p1 as Router.RedirectResult
            result is Router.RedirectResult.Unsupported
        }
        12 -> {
            // True when the reference holds no player.
            val holder = p1 as PlayerReference
            holder.player == null
        }
        // Always true once the cast succeeds.
        13 -> { p1 as W_2; true }
        14 -> {
            val view = p1 as View
            view.visibility == View.VISIBLE
        }
        15 -> { p1 as d.a_2; Unit }
        16 -> { p1 as d.a_2; Unit }
        17 -> { p1 as d.a_2; Unit }
        18 -> { p1 as d.a_2; Unit }
        19 -> {
            val context = p1 as Context
            val inflater = LayoutInflater.from(context)
            // With no root the view comes back detached, and the cast throws if the layout's root
            // view isn't an AppCompatTextView.
            val view = inflater.inflate(R.layout.view_auto_text_size, null, false)
            view as AppCompatTextView
        }
        20 -> { p1 as Period; Unit }
        21 -> {
            val semantics = p1 as v_2
            r_2.w.a(semantics, "icon")
            Unit
        }
        22 -> { p1 as YLRouteitem; Unit }
        else -> { p1 as NavigationItem; Unit }
    }
}
