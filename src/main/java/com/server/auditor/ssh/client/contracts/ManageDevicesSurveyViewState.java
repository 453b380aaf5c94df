/*
 * Records each call made to ManageDevicesSurveyView as a Moxy ViewCommand and forwards it to every
 * attached view, so a view that attaches later can have the recorded commands replayed. Each
 * interface method builds its command, passes it to viewCommands.beforeApply, returns early when
 * no view is attached, otherwise calls the same method on each view, then calls
 * viewCommands.afterApply. What stays queued depends on the strategy each command gives its super
 * constructor: AddToEndSingleStrategy for initView and the continue button,
 * OneExecutionStateStrategy for the rest.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ManageDevicesSurveyViewState extends MvpViewState<ManageDevicesSurveyView>
        implements ManageDevicesSurveyView {
    @Override
    public void sendCheckedManageDevicesInfo(IntroductoryOfferSurvey.ManageDevices devices) {
        SendCheckedManageDevicesInfoCommand command =
                new SendCheckedManageDevicesInfoCommand(devices);
        // beforeApply runs before the view check so the command is recorded even when no view is
        // attached yet; under OneExecutionStateStrategy it waits in the queue and is delivered
        // once when a view attaches.
        viewCommands.beforeApply(command);
        // With no attached view the method ends here and afterApply is skipped, leaving the
        // command queued for the next view that attaches.
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.sendCheckedManageDevicesInfo(devices);
        }

        // afterApply lets the strategy update the queue after delivery; for this one-shot command
        // that means dropping it so a re-attached view does not receive the same devices again.
        viewCommands.afterApply(command);
    }

    @Override
    public void updateHardwareButtonState(boolean loading) {
        // The boolean is stored unchanged in the command's enabled field, so current views and any
        // later replay get the same value.
        UpdateHardwareButtonStateCommand command =
                new UpdateHardwareButtonStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.updateHardwareButtonState(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        InitViewCommand command =
                new InitViewCommand();
        // Ordering matches every other method here: the command enters the queue first, so
        // initView is not lost if it is called before any view attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command =
                new NavigateBackCommand();
        // Navigation is one-shot: if no view is attached it runs once when one attaches, and is
        // not replayed to views that attach after that.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToNextSurveyStage() {
        NavigateToNextSurveyStageCommand command =
                new NavigateToNextSurveyStageCommand();
        // Like navigateBack, this stage change is queued with OneExecutionStateStrategy, so it
        // fires once and is not repeated when the screen reattaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.navigateToNextSurveyStage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateCloudInfrastructureButtonState(boolean loading) {
        UpdateCloudInfrastructureButtonStateCommand command =
                new UpdateCloudInfrastructureButtonStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.updateCloudInfrastructureButtonState(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateOnPremiseServersButtonState(boolean loading) {
        UpdateOnPremiseServersButtonStateCommand command =
                new UpdateOnPremiseServersButtonStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.updateOnPremiseServersButtonState(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateIoTDevicesButtonState(boolean loading) {
        UpdateIoTDevicesButtonStateCommand command =
                new UpdateIoTDevicesButtonStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.updateIoTDevicesButtonState(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateOtherButtonState(boolean loading) {
        UpdateOtherButtonStateCommand command =
                new UpdateOtherButtonStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.updateOtherButtonState(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateNetworkDevicesButtonState(boolean loading) {
        UpdateNetworkDevicesButtonStateCommand command =
                new UpdateNetworkDevicesButtonStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.updateNetworkDevicesButtonState(loading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateContinueButtonState(boolean loading) {
        // Unlike the per-category button updates, this one uses AddToEndSingleStrategy, so the
        // latest value stays queued and is reapplied to every view that attaches.
        UpdateContinueButtonStateCommand command =
                new UpdateContinueButtonStateCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ManageDevicesSurveyView view : views) {
            view.updateContinueButtonState(loading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the argument of sendCheckedManageDevicesInfo for delayed delivery; the tag passed to
     * super equals the method name, which is what tag-based strategies compare.
     */
    public class SendCheckedManageDevicesInfoCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final IntroductoryOfferSurvey.ManageDevices devices;

        SendCheckedManageDevicesInfoCommand(IntroductoryOfferSurvey.ManageDevices devices) {
            super("sendCheckedManageDevicesInfo", OneExecutionStateStrategy.class);
            this.devices = devices;
        }

        /**
         * Called when the queue is replayed to a newly attached view, repeating the original call
         * with the stored argument.
         */
        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.sendCheckedManageDevicesInfo(devices);
        }
    }

    public class UpdateHardwareButtonStateCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final boolean enabled;

        /**
         * Each call creates its own command, so calls with true then false leave two queued
         * commands that are delivered once each, in call order.
         */
        UpdateHardwareButtonStateCommand(boolean enabled) {
            super("updateHardwareButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.updateHardwareButtonState(enabled);
        }
    }

    public class InitViewCommand extends ViewCommand<ManageDevicesSurveyView> {

        InitViewCommand() {
            // A repeated initView replaces the queued one, because AddToEndSingleStrategy removes
            // any earlier command with the same tag before appending.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.initView();
        }
    }

    public class NavigateBackCommand extends ViewCommand<ManageDevicesSurveyView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class NavigateToNextSurveyStageCommand extends ViewCommand<ManageDevicesSurveyView> {

        NavigateToNextSurveyStageCommand() {
            super("navigateToNextSurveyStage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.navigateToNextSurveyStage();
        }
    }

    /**
     * Same shape as the other button commands: the boolean is kept in enabled and passed back to
     * the view method of the same name when applied.
     */
    public class UpdateCloudInfrastructureButtonStateCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final boolean enabled;

        UpdateCloudInfrastructureButtonStateCommand(boolean enabled) {
            super("updateCloudInfrastructureButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.updateCloudInfrastructureButtonState(enabled);
        }
    }

    public class UpdateOnPremiseServersButtonStateCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final boolean enabled;

        UpdateOnPremiseServersButtonStateCommand(boolean enabled) {
            super("updateOnPremiseServersButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.updateOnPremiseServersButtonState(enabled);
        }
    }

    public class UpdateIoTDevicesButtonStateCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final boolean enabled;

        UpdateIoTDevicesButtonStateCommand(boolean enabled) {
            super("updateIoTDevicesButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.updateIoTDevicesButtonState(enabled);
        }
    }

    public class UpdateOtherButtonStateCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final boolean enabled;

        UpdateOtherButtonStateCommand(boolean enabled) {
            super("updateOtherButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.updateOtherButtonState(enabled);
        }
    }

    public class UpdateNetworkDevicesButtonStateCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final boolean enabled;

        UpdateNetworkDevicesButtonStateCommand(boolean enabled) {
            super("updateNetworkDevicesButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.updateNetworkDevicesButtonState(enabled);
        }
    }

    public class UpdateContinueButtonStateCommand extends ViewCommand<ManageDevicesSurveyView> {

        public final boolean enabled;

        UpdateContinueButtonStateCommand(boolean enabled) {
            // For example, calls with true then false leave only the false command queued, so a
            // view attaching afterwards sees false and never true.
            super("updateContinueButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageDevicesSurveyView mvpView) {
            mvpView.updateContinueButtonState(enabled);
        }
    }


}
