/*
 * Maps an OS to an icon in two steps. First, toOsModelType turns a session's OsType into the
 * stored OsModelType. Then getIcon wraps that in an Icon, which asks HostIconProvider for its
 * resource id and drawable on every call. Null and none share the single DefaultIcon, while each
 * other model gets a new Icon, so two Icons for the same OS are different objects. The class is
 * abstract with a private constructor, so it is used only through its static members.
 */
package com.server.auditor.ssh.client.hostinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import os.OsType;

/**
 * The operating systems a host can be shown with (the names are the values stored for a host),
 * and their icons.
 */
public abstract class HostIconUtil {

    /** The icon of hosts whose OS is not known. */
    public static final Icon DefaultIcon = new Icon(OsModelType.none);

    private HostIconUtil() {
    }

    public static Icon getIcon(OsModelType osModelType) {
        // E.g. getIcon(null) and getIcon(none) both return DefaultIcon, while getIcon(ubuntu)
        // returns a new Icon on each call.
        return osModelType == null || osModelType == OsModelType.none ? DefaultIcon : new Icon(osModelType);
    }

    /**
     * Returns exactly what getIcon returns.
     */
    public static Icon getOsIcon(OsModelType osModelType) {
        return getIcon(osModelType);
    }

    /** The OS a session found, as a host stores it; Unknown is none. */
    public static OsModelType toOsModelType(OsType osType) {
        // Without this check, the switch below would throw NullPointerException on a null enum.
        if (osType == null) {
            return OsModelType.none;
        }
        switch (osType) {
            case Linux:
                return OsModelType.linux;
            case Ubuntu:
                return OsModelType.ubuntu;
            case Debian:
                return OsModelType.debian;
            case Raspbian:
                return OsModelType.raspbian;
            case CentOS:
                return OsModelType.centos;
            case RedHat:
                return OsModelType.redhat;
            case Fedora:
                return OsModelType.fedora;
            case Gentoo:
                return OsModelType.gentoo;
            case Mageia:
                return OsModelType.mageia;
            case Arch:
                return OsModelType.arch;
            case Suse:
                return OsModelType.suse;
            // KdeNeon is stored under the shorter name kde, and MacOS below under osx.
            case KdeNeon:
                return OsModelType.kde;
            case FreeBSD:
                return OsModelType.freebsd;
            case NetBSD:
                return OsModelType.netbsd;
            case OpenBSD:
                return OsModelType.openbsd;
            case MacOS:
                return OsModelType.osx;
            case Windows:
                return OsModelType.windows;
            case RouterOS:
                return OsModelType.routeros;
            // Any OsType not listed above gets none, which shows the default icon.
            default:
                return OsModelType.none;
        }
    }

    /** The icon of one OS. */
    public static final class Icon {
        private final OsModelType osModelType;

        /**
         * Package-private, so callers outside the package get Icons only from getIcon or
         * DefaultIcon.
         */
        Icon(OsModelType osModelType) {
            this.osModelType = osModelType;
        }

        /**
         * Looked up on each call rather than stored, so HostIconProvider decides the id for the
         * held model.
         */
        public int getResId() {
            return HostIconProvider.companion.getIconResId(osModelType);
        }

        public Drawable getDrawable(Context context) {
            return HostIconProvider.companion.getIconDrawable(osModelType, context);
        }
    }

    /**
     * No OsType maps to android, gloria_ops_agent or group in toOsModelType.
     */
    public enum OsModelType {
        none,
        android,
        ubuntu,
        osx,
        redhat,
        centos,
        fedora,
        debian,
        gentoo,
        mageia,
        arch,
        freebsd,
        netbsd,
        openbsd,
        suse,
        raspbian,
        linux,
        kde,
        gloria_ops_agent,
        windows,
        routeros,
        group
    }
}
