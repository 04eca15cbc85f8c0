/*
 * Full-screen dialog that shows the rate-us layout and reports which button was pressed through
 * optional callbacks. Callers set the callbacks with the chained setters before show(). onCreate
 * inflates the binding and wires the clicks, so each button runs its callback first and then
 * dismisses the dialog.
 */
package com.jalvotor.skins.skincreator.boysskins.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.jalvotor.skins.skincreator.boysskins.R
import com.jalvotor.skins.skincreator.boysskins.databinding.DialogRateUsBinding

class RateUsDialog(context: Context) : Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {
    private lateinit var binding: DialogRateUsBinding
    private var onPositiveClickListener: (() -> Unit)? = null
    private var onNegativeClickListener: (() -> Unit)? = null

    fun setOnPositiveClickListener(onPositiveClickListener: () -> Unit): RateUsDialog {
        this.onPositiveClickListener = onPositiveClickListener
        return this
    }

    fun setOnNegativeClickListener(onNegativeClickListener: () -> Unit): RateUsDialog {
        this.onNegativeClickListener = onNegativeClickListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and only assigned here, so setupListeners must run after this line.
        binding = DialogRateUsBinding.inflate(layoutInflater)
        window?.setBackgroundDrawableResource(R.color.transparent_color)
        setContentView(binding.root)
        setupListeners()
    }

    private fun setupListeners() {
        // Tapping anywhere on the root view dismisses the dialog without calling either callback.
        binding.root.setOnClickListener { this.dismiss() }
        binding.btnNegative.setOnClickListener {
            onNegativeClickListener?.invoke()
            this.dismiss()
        }
        binding.btnPositive.setOnClickListener {
            onPositiveClickListener?.invoke()
            this.dismiss()
        }
    }
}
