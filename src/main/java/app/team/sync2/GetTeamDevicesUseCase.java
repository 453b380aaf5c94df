package app.team.sync2;

import kotlin.coroutines.Continuation;

import storage.TeamDevicesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetTeamDevicesUseCase {
    private final TeamDevicesRepository teamDevicesDaoRepository;

    public GetTeamDevicesUseCase(TeamDevicesRepository teamDevicesDaoRepository) {
        Intrinsics.checkNotNullParameter(teamDevicesDaoRepository, "teamDevicesDaoRepository");
        this.teamDevicesDaoRepository = teamDevicesDaoRepository;
    }

    /**
     * Delegates to the repository's removeTeamDevice with the team id. The result is the suspend
     * call's value or a suspension marker.
     */
    public final Object getTeamDevices(long teamId, Continuation continuation) {
        return teamDevicesDaoRepository.removeTeamDevice(teamId, continuation);
    }
}
