/*
 * Records TypefaceChooserView calls as Moxy commands through the private command helper, applying
 * them to attached views or keeping them queued while none is attached. Every display call has its
 * own tag under AddToEndSingleTagStrategy, so one command of each kind survives for replay.
 * showTypefaceDialog alone uses OneExecutionStateStrategy.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for TypefaceChooserView: what the screen shows is replayed to each new view (one
 * command of each kind), handing the pick back runs once.
 */
class TypefaceChooserViewState : MvpViewState<TypefaceChooserView>(), TypefaceChooserView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (TypefaceChooserView) -> Unit) {
        val command = object : ViewCommand<TypefaceChooserView>(tag, strategy) {
            override fun apply(mvpView: TypefaceChooserView) = call(mvpView)
        }
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a showTypefaceDialog made while detached stays
        // queued and opens on the next view, then is dropped.
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    override fun hideTypefaceList() = command("hideTypefaceList", AddToEndSingleTagStrategy::class.java) { it.hideTypefaceList() }

    override fun selectTypeface(typefaceModel: TypefaceModel) =
        command("selectTypeface", AddToEndSingleTagStrategy::class.java) { it.selectTypeface(typefaceModel) }

    override fun setSelectedPosition(position: Int) =
        command("setSelectedPosition", AddToEndSingleTagStrategy::class.java) { it.setSelectedPosition(position) }

    /**
     * All three arguments may be null and are passed through as given.
     */
    override fun showTypefaceDialog(value: Int?, message: String?, typefaceModel: TypefaceModel?) =
        command("showTypefaceDialog", OneExecutionStateStrategy::class.java) { it.showTypefaceDialog(value, message, typefaceModel) }

    override fun showPreviewSize(size: Int) = command("showPreviewSize", AddToEndSingleTagStrategy::class.java) { it.showPreviewSize(size) }

    /**
     * A new showTypefaces replaces the queued one whole, so the list, text, position and flag are
     * replayed from a single call.
     */
    override fun showTypefaces(typefaces: List<String>, text: String?, position: Int, flag: Boolean) =
        command("showTypefaces", AddToEndSingleTagStrategy::class.java) { it.showTypefaces(typefaces, text, position, flag) }

    override fun updateFontSize(first: Int, second: Int) =
        command("updateFontSize", AddToEndSingleTagStrategy::class.java) { it.updateFontSize(first, second) }
}
