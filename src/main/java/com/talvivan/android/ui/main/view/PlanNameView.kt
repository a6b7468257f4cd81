/*
 * Shows the current plan's name as a centered text view, using a 26sp medium sans-serif font. The
 * text color comes from a color resource found by name at render time. If no such resource exists,
 * the text keeps its default color.
 */
package com.talvivan.android.ui.main.view

import android.content.Context
import android.graphics.Typeface

import com.talvivan.android.TalviVanApp
import com.talvivan.android.data.Plan

import trikita.anvil.DSL.*
import trikita.anvil.RenderableView

class PlanNameView(c: Context) : RenderableView(c) {

    /**
     * Anvil calls this on each render, so the name and color follow whatever planInfo the app
     * state holds at that moment.
     */
    override fun view() {
        // Plan name
        textView {

            size(WRAP, WRAP)
            layoutGravity(CENTER)

            // Fonts
            textStyle()

            // Colors
            styleTextColor(context, TalviVanApp.getState().planInfo)

            // Data
            text(TalviVanApp.getState().planInfo.name)
        }
    }

    companion object Style {

        fun textStyle() {
            textSize(sip(26f))
            typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        }

        fun styleTextColor(context: Context, dataPlan: Plan) {
            val resources = context.resources
            // For example, a plan named "Pro" looks up the color resource "plan_pro" in the app's
            // own package.
            val colorId = resources.getIdentifier("plan_" + dataPlan.name.toLowerCase(),
                    "color", context.getPackageName())
            // getIdentifier returns 0 when no resource has that name, so textColor is only set for
            // plans that have a matching color.
            if (colorId != 0) {
                val color = context.resources.getColor(colorId)
                textColor(color)
            }
        }
    }

}
