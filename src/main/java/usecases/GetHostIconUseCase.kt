/*
 * Maps the operating system detected on a host to one shared HostIcon instance, all in getIcon.
 * getHostIcon, execute and the invoke operator only forward to it, so each alias always gives the
 * same answer. The when has no else branch, so a new OsModelType constant fails to compile until
 * it gets a branch here.
 */
package usecases

import app.ui.hosticon.HostIcon
import com.server.auditor.ssh.client.hostinfo.HostIconUtil

/**
 * The list icon of a host, picked by the operating system detected on it: one of HostIcon's
 * shared instances, the default host icon when nothing was detected. The callers name the call
 * getIcon, getHostIcon or execute; all three answer the same.
 */
class GetHostIconUseCase {

    /**
     * Each enum constant has its own branch returning a shared INSTANCE rather than a new object;
     * for example, osx gives HostIcon.MacOsIcon.INSTANCE.
     */
    fun getIcon(osModelType: HostIconUtil.OsModelType?): HostIcon = when (osModelType) {
        HostIconUtil.OsModelType.android -> HostIcon.AndroidIcon.INSTANCE
        HostIconUtil.OsModelType.ubuntu -> HostIcon.UbuntuIcon.INSTANCE
        HostIconUtil.OsModelType.osx -> HostIcon.MacOsIcon.INSTANCE
        HostIconUtil.OsModelType.redhat -> HostIcon.RedHatIcon.INSTANCE
        HostIconUtil.OsModelType.centos -> HostIcon.CentOsIcon.INSTANCE
        HostIconUtil.OsModelType.fedora -> HostIcon.FedoraIcon.INSTANCE
        HostIconUtil.OsModelType.debian -> HostIcon.DebianIcon.INSTANCE
        HostIconUtil.OsModelType.gentoo -> HostIcon.GentooIcon.INSTANCE
        HostIconUtil.OsModelType.mageia -> HostIcon.MageiaIcon.INSTANCE
        HostIconUtil.OsModelType.arch -> HostIcon.ArchLinuxIcon.INSTANCE
        HostIconUtil.OsModelType.freebsd -> HostIcon.FreeBsdIcon.INSTANCE
        HostIconUtil.OsModelType.netbsd -> HostIcon.NetBsdIcon.INSTANCE
        HostIconUtil.OsModelType.openbsd -> HostIcon.OpenBsdIcon.INSTANCE
        HostIconUtil.OsModelType.suse -> HostIcon.SuseIcon.INSTANCE
        HostIconUtil.OsModelType.raspbian -> HostIcon.RaspbianIcon.INSTANCE
        HostIconUtil.OsModelType.linux -> HostIcon.LinuxIcon.INSTANCE
        HostIconUtil.OsModelType.kde -> HostIcon.KdeIcon.INSTANCE
        HostIconUtil.OsModelType.gloria_ops_agent -> HostIcon.GloriaIcon.INSTANCE
        HostIconUtil.OsModelType.windows -> HostIcon.WindowsIcon.INSTANCE
        HostIconUtil.OsModelType.routeros -> HostIcon.RouterOsIcon.INSTANCE
        HostIconUtil.OsModelType.group -> HostIcon.GroupIcon.INSTANCE
        // A host whose OS was never detected (null) gets the same default icon as one marked none.
        HostIconUtil.OsModelType.none, null -> HostIcon.DefaultIcon.INSTANCE
    }

    fun getHostIcon(osModelType: HostIconUtil.OsModelType?): HostIcon = getIcon(osModelType)

    fun execute(osModelType: HostIconUtil.OsModelType?): HostIcon = getIcon(osModelType)

    /**
     * Lets a caller write useCase(type) in place of useCase.getIcon(type), with the same result.
     */
    operator fun invoke(osModelType: HostIconUtil.OsModelType?): HostIcon = getIcon(osModelType)
}
