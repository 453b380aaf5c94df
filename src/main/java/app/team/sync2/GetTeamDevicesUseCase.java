package app.team.sync2;

import kotlin.coroutines.Continuation;

import db.models.TeamDeviceDbModel;
import storage.TeamDevicesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetTeamDevicesUseCase {
    private final TeamDevicesRepository teamDevicesDaoRepository;

    public GetTeamDevicesUseCase(TeamDevicesRepository teamDevicesDaoRepository) {
        Intrinsics.checkNotNullParameter(teamDevicesDaoRepository, "teamDevicesDaoRepository");
        this.teamDevicesDaoRepository = teamDevicesDaoRepository;
    }

    /**
     * Delegates to the repository's findTeamDevice with the device id. The result is the suspend
     * call's value or a suspension marker.
     */
    public final Object invoke(long teamId, Continuation<? super TeamDeviceDbModel> continuation) {
        return teamDevicesDaoRepository.findTeamDevice(teamId, continuation);
    }
}
