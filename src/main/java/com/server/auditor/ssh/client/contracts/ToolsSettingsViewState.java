/*
 * Implements ToolsSettingsView as a Moxy view state that sits between a presenter and its views.
 * Each interface method builds a matching command and passes it to viewCommands.beforeApply, which
 * updates the queue according to the command's strategy. It then forwards the call to every
 * attached view and calls afterApply. The base class replays queued commands to views that attach
 * later. Button states, navigation and the survey result are delivered once, while initView is
 * kept for each new view.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views set and the viewCommands queue are inherited from MvpViewState and shared by every
 * method below; attaching and detaching views is handled there.
 */
public class ToolsSettingsViewState extends MvpViewState<ToolsSettingsView> implements ToolsSettingsView {

    @Override
    public void setHttpSocksButtonState(boolean enabled) {
        HttpSocksButtonCommand command = new HttpSocksButtonCommand(enabled);
        // beforeApply comes before the view check because it is what enters the command into the
        // queue; placing it after the return would drop calls made while no view is attached.
        viewCommands.beforeApply(command);

        // When no view is attached the method returns before afterApply, so a one-execution
        // command stays queued until a view attaches and receives it.
        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.setHttpSocksButtonState(enabled);
        }

        // afterApply runs after all views have been called; for the one-execution strategy it
        // removes the command, so views that attach afterwards are not told again.
        viewCommands.afterApply(command);
    }

    @Override
    public void setFido2KeysButtonState(boolean enabled) {
        Fido2KeysButtonCommand command = new Fido2KeysButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.setFido2KeysButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // This is the only command here with the add-to-end-single strategy, so an earlier
        // initView command is replaced and the latest one is replayed to each newly attached view.
        ToolsInitViewCommand command = new ToolsInitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // If navigateBack is called with no view attached, the command waits in the queue and
            // the next view to attach receives it on attach.
            return;
        }

        for (ToolsSettingsView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void sendCheckedNeededToolsInfo(IntroductoryOfferSurvey.NeededTools checkedNeededToolsInfo) {
        // The command stores the NeededTools reference it is given without copying it, and the
        // same object reaches each view.
        SendNeededToolsCommand command = new SendNeededToolsCommand(checkedNeededToolsInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.sendCheckedNeededToolsInfo(checkedNeededToolsInfo);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSshCertificatesButtonState(boolean enabled) {
        SshCertificatesButtonCommand command = new SshCertificatesButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.setSshCertificatesButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setJumpHostsButtonState(boolean enabled) {
        // Example: setJumpHostsButtonState(true) then setJumpHostsButtonState(false) while
        // detached queues both commands in order; on attach the view gets true, then false, ends
        // with false, and both commands leave the queue.
        JumpHostsButtonCommand command = new JumpHostsButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.setJumpHostsButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setAgentForwardingButtonState(boolean enabled) {
        AgentForwardingButtonCommand command = new AgentForwardingButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.setAgentForwardingButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSerialCableButtonState(boolean enabled) {
        SerialCableButtonCommand command = new SerialCableButtonCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolsSettingsView view : views) {
            view.setSerialCableButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    public class AgentForwardingButtonCommand extends ViewCommand<ToolsSettingsView> {

        /**
         * The value is captured at call time and is final, so a replayed command passes the value
         * from the original call.
         */
        public final boolean enabled;

        AgentForwardingButtonCommand(boolean enabled) {
            // The tag string is only a label passed to ViewCommand; apply calls
            // setAgentForwardingButtonState directly, so the tag need not match the method name.
            super("updateAgentForwardingButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.setAgentForwardingButtonState(enabled);
        }
    }

    public class Fido2KeysButtonCommand extends ViewCommand<ToolsSettingsView> {

        public final boolean enabled;

        Fido2KeysButtonCommand(boolean enabled) {
            super("updateFIDO2KeysButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.setFido2KeysButtonState(enabled);
        }
    }

    public class ToolsInitViewCommand extends ViewCommand<ToolsSettingsView> {

        ToolsInitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.initView();
        }
    }

    public class NavigateBackCommand extends ViewCommand<ToolsSettingsView> {

        NavigateBackCommand() {
            // One-execution: a back navigation is delivered a single time and is not replayed to a
            // view that attaches after it ran.
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.navigateBack();
        }
    }

    public class SendNeededToolsCommand extends ViewCommand<ToolsSettingsView> {

        public final IntroductoryOfferSurvey.NeededTools neededTools;

        SendNeededToolsCommand(IntroductoryOfferSurvey.NeededTools checkedNeededToolsInfo) {
            // One-execution, so the survey result is sent once rather than again to every view
            // that attaches later.
            super("sendCheckedNeededToolsInfo", OneExecutionStateStrategy.class);
            this.neededTools = checkedNeededToolsInfo;
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.sendCheckedNeededToolsInfo(neededTools);
        }
    }

    public class JumpHostsButtonCommand extends ViewCommand<ToolsSettingsView> {

        public final boolean enabled;

        JumpHostsButtonCommand(boolean enabled) {
            super("updateJumpHostsButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.setJumpHostsButtonState(enabled);
        }
    }

    public class HttpSocksButtonCommand extends ViewCommand<ToolsSettingsView> {

        public final boolean enabled;

        HttpSocksButtonCommand(boolean enabled) {
            // Every button-state command, this one included, uses one-execution, so a view
            // attaching after the call has run does not receive that state unless the setter is
            // called again.
            super("updateHttpSocksButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.setHttpSocksButtonState(enabled);
        }
    }

    public class SerialCableButtonCommand extends ViewCommand<ToolsSettingsView> {

        public final boolean enabled;

        SerialCableButtonCommand(boolean enabled) {
            super("updateSerialCableButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.setSerialCableButtonState(enabled);
        }
    }

    public class SshCertificatesButtonCommand extends ViewCommand<ToolsSettingsView> {

        public final boolean enabled;

        SshCertificatesButtonCommand(boolean enabled) {
            super("updateSshCertificatesButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSettingsView toolsSettingsView) {
            toolsSettingsView.setSshCertificatesButtonState(enabled);
        }
    }
}
