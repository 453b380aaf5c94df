/*
 * Maps each host OS model constant to the app's icon, either as a drawable resource id or as a
 * Drawable loaded through a Context. Both lookups sit on one static Companion instance and hold
 * the same constant-to-resource table written out twice. A new constant or a changed icon must
 * therefore be added to both switches in the same way, or the id and the Drawable will disagree.
 */
package com.server.auditor.ssh.client.hostinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.server.auditor.ssh.client.R;

import kotlin.NoWhenBranchMatchedException;

public abstract class HostIconProvider {

    /**
     * The only Companion there is, since its constructor is private; callers reach both lookups
     * through this field.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns a resource id without loading anything, so it suits code that binds the icon
         * later. A constant missing from the cases below falls to default and throws
         * NoWhenBranchMatchedException. A null argument throws NullPointerException, as Java does
         * when switching on a null enum.
         */
        public final int getIconResId(HostIconUtil.OsModelType os) {
            switch (os) {
                case android:
                    return R.drawable.ic_hosts_new_local;
                case ubuntu:
                    return R.drawable.ic_ubuntu;
                case osx:
                    return R.drawable.ic_macosx;
                case redhat:
                    return R.drawable.ic_redhat;
                case centos:
                    return R.drawable.ic_centos;
                case fedora:
                    return R.drawable.os_fedora;
                case debian:
                    return R.drawable.ic_debian;
                case gentoo:
                    return R.drawable.ic_gentoo;
                case mageia:
                    return R.drawable.ic_mageia;
                case arch:
                    return R.drawable.ic_arch;
                case freebsd:
                    return R.drawable.ic_freebsd;
                case netbsd:
                    return R.drawable.ic_netbsd;
                case openbsd:
                    return R.drawable.ic_openbsd;
                case suse:
                    return R.drawable.ic_suse;
                case raspbian:
                    return R.drawable.ic_pi;
                case linux:
                    return R.drawable.ic_linux;
                case kde:
                    return R.drawable.ic_kde_neon;
                case gloria_ops_agent:
                    return R.drawable.ic_gloria_ops_agent;
                case windows:
                    return R.drawable.ic_windows_os;
                case routeros:
                    return R.drawable.ic_routeros;
                // none and group are not operating systems, but they still get their own icons
                // rather than falling to default.
                case none:
                    return R.drawable.ic_os_none;
                case group:
                    return R.drawable.ic_group;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Uses the same table as getIconResId, but each case calls Context.getDrawable, so the
         * image is resolved against that context's resources and theme; the Context must not be
         * null. Unlisted constants throw NoWhenBranchMatchedException here as well.
         */
        public final Drawable getIconDrawable(HostIconUtil.OsModelType os, Context context) {
            switch (os) {
                case android:
                    return context.getDrawable(R.drawable.ic_hosts_new_local);
                case ubuntu:
                    return context.getDrawable(R.drawable.ic_ubuntu);
                case osx:
                    return context.getDrawable(R.drawable.ic_macosx);
                case redhat:
                    return context.getDrawable(R.drawable.ic_redhat);
                case centos:
                    return context.getDrawable(R.drawable.ic_centos);
                case fedora:
                    return context.getDrawable(R.drawable.os_fedora);
                case debian:
                    return context.getDrawable(R.drawable.ic_debian);
                case gentoo:
                    return context.getDrawable(R.drawable.ic_gentoo);
                case mageia:
                    return context.getDrawable(R.drawable.ic_mageia);
                case arch:
                    return context.getDrawable(R.drawable.ic_arch);
                case freebsd:
                    return context.getDrawable(R.drawable.ic_freebsd);
                case netbsd:
                    return context.getDrawable(R.drawable.ic_netbsd);
                case openbsd:
                    return context.getDrawable(R.drawable.ic_openbsd);
                case suse:
                    return context.getDrawable(R.drawable.ic_suse);
                case raspbian:
                    return context.getDrawable(R.drawable.ic_pi);
                case linux:
                    return context.getDrawable(R.drawable.ic_linux);
                case kde:
                    return context.getDrawable(R.drawable.ic_kde_neon);
                case gloria_ops_agent:
                    return context.getDrawable(R.drawable.ic_gloria_ops_agent);
                case windows:
                    return context.getDrawable(R.drawable.ic_windows_os);
                case routeros:
                    return context.getDrawable(R.drawable.ic_routeros);
                case none:
                    return context.getDrawable(R.drawable.ic_os_none);
                case group:
                    return context.getDrawable(R.drawable.ic_group);
                // Reached only by a constant added to the enum without a matching case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
