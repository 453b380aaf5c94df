/*
 * Models the icon shown for a host as a set of singleton subclasses plus CustomIcon for an
 * arbitrary drawable. Each object carries a drawable resource ID, a tint and a background color
 * stored as longs, and getIcon turns the resource ID into an ImageVector during composition.
 * Subclasses reach the private three-argument constructor through two public synthetic
 * constructors. Every subclass passes mask 2, so the tint argument is always replaced by
 * UiGraphicsBridges.getUnspecified(). The singletons compare equal by type alone, while CustomIcon
 * compares by its resource ID.
 */
package app.ui.hosticon;

import bridges.UiGraphicsBridges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;
import theme.HostIconColors;

public abstract class HostIcon {

    /**
     * Drawable resource ID that getIcon loads; for CustomIcon it holds the same value as
     * customIconResId.
     */
    private final int iconResId;

    /**
     * In every shown subclass this ends up as the value from UiGraphicsBridges.getUnspecified(),
     * never the 0L passed to super, because of the mask handling in the synthetic constructor.
     */
    private final long tint;

    /**
     * Background color as a long, taken from whichever HostIconColors function the subclass calls.
     */
    private final long background;

    /**
     * Private, so it is reached only through the synthetic constructors at the end of the class;
     * it just stores the three values.
     */
    private HostIcon(int iconResId, long tint, long background) {
        this.iconResId = iconResId;
        this.tint = tint;
        this.background = background;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final long getTint() {
        return tint;
    }

    public final long getBackground() {
        return background;
    }

    /**
     * Follows the Compose calling convention by taking the caller's Composer and change bitmask.
     * It returns the ImageVector for iconResId, and this class keeps no cached vector of its own.
     */
    public final ImageVector getIcon(Composer composer, int changed) {
        // Opens a replace group that must stay balanced with the endReplaceGroup call below on
        // every normal return path.
        composer.startReplaceGroup(-1050386010);
        // Tracing runs only while a Compose trace is active, and the matching traceEventEnd sits
        // under the same check after the lookup.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1050386010, changed, -1, "com.server.auditor.ssh.client.ui.data.HostIcon.getIcon (HostIcon.kt:158)");
        }
        // Loads the vector drawable named by iconResId through the composer, so it must be called
        // during composition.
        ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, iconResId, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group before returning so the composer's group stack is balanced again for
        // the caller.
        composer.endReplaceGroup();
        return icon;
    }

    /**
     * Singleton using the ic_routeros drawable on the default background; the private constructor
     * leaves INSTANCE as the only object of this type.
     */
    public static final class RouterOsIcon extends HostIcon {

        /**
         * Created once when the class initializes; callers share this object instead of
         * constructing their own.
         */
        public static final RouterOsIcon INSTANCE = new RouterOsIcon();

        private RouterOsIcon() {
            // Passes 0L for tint with mask 2, so the synthetic constructor swaps in the
            // unspecified value; null fills the DefaultConstructorMarker slot.
            super(R.drawable.ic_routeros, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            // Identity shortcut; any other RouterOsIcon is still equal through the type check
            // below, since the class has no per-instance state.
            if (this == other) return true;
            if (!(other instanceof RouterOsIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Fixed constant: all RouterOsIcon objects are equal, so they must share one hash
            // code, and a constant meets that rule.
            return 11701274;
        }

        @Override
        public String toString() {
            return "RouterOsIcon";
        }
    }

    /**
     * Singleton on os_fedora with the default background; equals, hashCode and toString follow the
     * same type-only pattern as RouterOsIcon.
     */
    public static final class FedoraIcon extends HostIcon {

        public static final FedoraIcon INSTANCE = new FedoraIcon();

        private FedoraIcon() {
            super(R.drawable.os_fedora, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FedoraIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -422672058;
        }

        @Override
        public String toString() {
            return "FedoraIcon";
        }
    }

    /**
     * Singleton on ic_centos with the default background, the same one used by RouterOsIcon,
     * FedoraIcon and DefaultIcon.
     */
    public static final class CentOsIcon extends HostIcon {

        public static final CentOsIcon INSTANCE = new CentOsIcon();

        private CentOsIcon() {
            super(R.drawable.ic_centos, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CentOsIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -427743175;
        }

        @Override
        public String toString() {
            return "CentOsIcon";
        }
    }

    /**
     * Singleton using ic_connect_action on the default background.
     */
    public static final class QuickConnectIcon extends HostIcon {

        public static final QuickConnectIcon INSTANCE = new QuickConnectIcon();

        private QuickConnectIcon() {
            super(R.drawable.ic_connect_action, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof QuickConnectIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1345405622;
        }

        @Override
        public String toString() {
            return "QuickConnectIcon";
        }
    }

    /**
     * Singleton on ic_mageia with the default background and the fixed-hash, type-only equality
     * shared by the other singletons.
     */
    public static final class MageiaIcon extends HostIcon {

        public static final MageiaIcon INSTANCE = new MageiaIcon();

        private MageiaIcon() {
            super(R.drawable.ic_mageia, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MageiaIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 1527283095;
        }

        @Override
        public String toString() {
            return "MageiaIcon";
        }
    }

    /**
     * Singleton using ic_hosts_new_group on the default background; as with the others, equality
     * depends only on the runtime type.
     */
    public static final class GroupIcon extends HostIcon {

        public static final GroupIcon INSTANCE = new GroupIcon();

        private GroupIcon() {
            super(R.drawable.ic_hosts_new_group, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GroupIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1375757020;
        }

        @Override
        public String toString() {
            return "GroupIcon";
        }
    }

    /**
     * Singleton on ic_suse; its background comes from androidIconBackground, the same function
     * AndroidIcon uses.
     */
    public static final class SuseIcon extends HostIcon {

        public static final SuseIcon INSTANCE = new SuseIcon();

        private SuseIcon() {
            super(R.drawable.ic_suse, 0L, HostIconColors.androidIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SuseIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1862249535;
        }

        @Override
        public String toString() {
            return "SuseIcon";
        }
    }

    /**
     * Singleton on ic_gentoo whose background comes from linuxIconBackground, shared with
     * MacOsIcon, OpenBsdIcon and LinuxIcon.
     */
    public static final class GentooIcon extends HostIcon {

        public static final GentooIcon INSTANCE = new GentooIcon();

        private GentooIcon() {
            super(R.drawable.ic_gentoo, 0L, HostIconColors.linuxIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GentooIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -301358447;
        }

        @Override
        public String toString() {
            return "GentooIcon";
        }
    }

    /**
     * Singleton on ic_arch; unlike LinuxIcon it takes the default background.
     */
    public static final class ArchLinuxIcon extends HostIcon {

        public static final ArchLinuxIcon INSTANCE = new ArchLinuxIcon();

        private ArchLinuxIcon() {
            super(R.drawable.ic_arch, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ArchLinuxIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1229562013;
        }

        @Override
        public String toString() {
            return "ArchLinuxIcon";
        }
    }

    /**
     * Singleton using ic_hosts_new_local with androidIconBackground.
     */
    public static final class AndroidIcon extends HostIcon {

        public static final AndroidIcon INSTANCE = new AndroidIcon();

        private AndroidIcon() {
            super(R.drawable.ic_hosts_new_local, 0L, HostIconColors.androidIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AndroidIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 1227371028;
        }

        @Override
        public String toString() {
            return "AndroidIcon";
        }
    }

    /**
     * Singleton on ic_macosx with linuxIconBackground.
     */
    public static final class MacOsIcon extends HostIcon {

        public static final MacOsIcon INSTANCE = new MacOsIcon();

        private MacOsIcon() {
            super(R.drawable.ic_macosx, 0L, HostIconColors.linuxIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MacOsIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -2043833288;
        }

        @Override
        public String toString() {
            return "MacOsIcon";
        }
    }

    /**
     * Singleton on ic_gradient_host with the default background; CustomIcon uses the same
     * background but supplies its own drawable.
     */
    public static final class DefaultIcon extends HostIcon {

        public static final DefaultIcon INSTANCE = new DefaultIcon();

        private DefaultIcon() {
            super(R.drawable.ic_gradient_host, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DefaultIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -147089178;
        }

        @Override
        public String toString() {
            return "DefaultIcon";
        }
    }

    /**
     * Singleton on ic_redhat with debianIconBackground, which DebianIcon, UbuntuIcon, RaspbianIcon
     * and FreeBsdIcon also use.
     */
    public static final class RedHatIcon extends HostIcon {

        public static final RedHatIcon INSTANCE = new RedHatIcon();

        private RedHatIcon() {
            super(R.drawable.ic_redhat, 0L, HostIconColors.debianIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RedHatIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 792079319;
        }

        @Override
        public String toString() {
            return "RedHatIcon";
        }
    }

    /**
     * Singleton on ic_netbsd with the default background, while OpenBsdIcon and FreeBsdIcon each
     * call a different background function.
     */
    public static final class NetBsdIcon extends HostIcon {

        public static final NetBsdIcon INSTANCE = new NetBsdIcon();

        private NetBsdIcon() {
            super(R.drawable.ic_netbsd, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NetBsdIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1131178781;
        }

        @Override
        public String toString() {
            return "NetBsdIcon";
        }
    }

    /**
     * Singleton on ic_debian with debianIconBackground.
     */
    public static final class DebianIcon extends HostIcon {

        public static final DebianIcon INSTANCE = new DebianIcon();

        private DebianIcon() {
            super(R.drawable.ic_debian, 0L, HostIconColors.debianIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DebianIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -725043006;
        }

        @Override
        public String toString() {
            return "DebianIcon";
        }
    }

    /**
     * Singleton on ic_kde_neon and the only shown subclass that calls kdeIconBackground.
     */
    public static final class KdeIcon extends HostIcon {

        public static final KdeIcon INSTANCE = new KdeIcon();

        private KdeIcon() {
            super(R.drawable.ic_kde_neon, 0L, HostIconColors.kdeIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof KdeIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1010263727;
        }

        @Override
        public String toString() {
            return "KdeIcon";
        }
    }

    /**
     * Singleton on ic_serial_connection_logo with the default background.
     */
    public static final class SerialConnectionIcon extends HostIcon {

        public static final SerialConnectionIcon INSTANCE = new SerialConnectionIcon();

        private SerialConnectionIcon() {
            super(R.drawable.ic_serial_connection_logo, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SerialConnectionIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -214506881;
        }

        @Override
        public String toString() {
            return "SerialConnectionIcon";
        }
    }

    /**
     * Singleton on ic_gloria_ops_agent and the only shown subclass that calls
     * gloriaIconBackground.
     */
    public static final class GloriaIcon extends HostIcon {

        public static final GloriaIcon INSTANCE = new GloriaIcon();

        private GloriaIcon() {
            super(R.drawable.ic_gloria_ops_agent, 0L, HostIconColors.gloriaIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GloriaIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -285539027;
        }

        @Override
        public String toString() {
            return "GloriaIcon";
        }
    }

    /**
     * Singleton on ic_openbsd with linuxIconBackground.
     */
    public static final class OpenBsdIcon extends HostIcon {

        public static final OpenBsdIcon INSTANCE = new OpenBsdIcon();

        private OpenBsdIcon() {
            super(R.drawable.ic_openbsd, 0L, HostIconColors.linuxIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OpenBsdIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 261399086;
        }

        @Override
        public String toString() {
            return "OpenBsdIcon";
        }
    }

    /**
     * Singleton on ic_linux with linuxIconBackground.
     */
    public static final class LinuxIcon extends HostIcon {

        public static final LinuxIcon INSTANCE = new LinuxIcon();

        private LinuxIcon() {
            super(R.drawable.ic_linux, 0L, HostIconColors.linuxIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LinuxIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1208634087;
        }

        @Override
        public String toString() {
            return "LinuxIcon";
        }
    }

    /**
     * Singleton on ic_windows_os and the only shown subclass that calls windowsIconBackground.
     */
    public static final class WindowsIcon extends HostIcon {

        public static final WindowsIcon INSTANCE = new WindowsIcon();

        private WindowsIcon() {
            super(R.drawable.ic_windows_os, 0L, HostIconColors.windowsIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof WindowsIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -2072808408;
        }

        @Override
        public String toString() {
            return "WindowsIcon";
        }
    }

    /**
     * Singleton on ic_ubuntu with debianIconBackground.
     */
    public static final class UbuntuIcon extends HostIcon {

        public static final UbuntuIcon INSTANCE = new UbuntuIcon();

        private UbuntuIcon() {
            super(R.drawable.ic_ubuntu, 0L, HostIconColors.debianIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UbuntuIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 803218420;
        }

        @Override
        public String toString() {
            return "UbuntuIcon";
        }
    }

    /**
     * Singleton on ic_pi with debianIconBackground.
     */
    public static final class RaspbianIcon extends HostIcon {

        public static final RaspbianIcon INSTANCE = new RaspbianIcon();

        private RaspbianIcon() {
            super(R.drawable.ic_pi, 0L, HostIconColors.debianIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RaspbianIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1388228339;
        }

        @Override
        public String toString() {
            return "RaspbianIcon";
        }
    }

    /**
     * Singleton on ic_local_connection with the default background; AndroidIcon uses
     * ic_hosts_new_local instead.
     */
    public static final class LocalConnectionIcon extends HostIcon {

        public static final LocalConnectionIcon INSTANCE = new LocalConnectionIcon();

        private LocalConnectionIcon() {
            super(R.drawable.ic_local_connection, 0L, HostIconColors.defaultIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LocalConnectionIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1348521138;
        }

        @Override
        public String toString() {
            return "LocalConnectionIcon";
        }
    }

    /**
     * Singleton on ic_freebsd with debianIconBackground.
     */
    public static final class FreeBsdIcon extends HostIcon {

        public static final FreeBsdIcon INSTANCE = new FreeBsdIcon();

        private FreeBsdIcon() {
            super(R.drawable.ic_freebsd, 0L, HostIconColors.debianIconBackground(), 2, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FreeBsdIcon)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 355641292;
        }

        @Override
        public String toString() {
            return "FreeBsdIcon";
        }
    }

    /**
     * The one subclass that is not a singleton. Each instance wraps a caller-supplied drawable ID
     * on the default background, and two instances are equal when their IDs match. For example,
     * new CustomIcon(5) equals another new CustomIcon(5) but not new CustomIcon(6).
     */
    public static final class CustomIcon extends HostIcon {

        /**
         * Holds the same ID that is stored in iconResId; equals, hashCode and toString read this
         * field rather than iconResId.
         */
        private final int customIconResId;

        public CustomIcon(int customIconResId) {
            // No check is made here: any int, including 0, is stored as the drawable ID and is
            // only resolved when getIcon runs.
            super(customIconResId, 0L, HostIconColors.defaultIconBackground(), 2, null);

            this.customIconResId = customIconResId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CustomIcon)) return false;

            CustomIcon customIcon = (CustomIcon) other;
            // Only the ID is compared; tint and background are the same for every CustomIcon, so
            // they cannot tell instances apart.
            return customIconResId == customIcon.customIconResId;
        }

        @Override
        public int hashCode() {
            // Built from the same field that equals compares, so equal instances always hash
            // alike.
            return Integer.hashCode(customIconResId);
        }

        @Override
        public String toString() {
            return "CustomIcon(customIconResId=" + customIconResId + ")";
        }
    }

    /**
     * Public entry point used by every subclass. When the value-2 bit of mask is set, the tint
     * argument is dropped in favour of UiGraphicsBridges.getUnspecified(). For example, mask 2
     * with tint 0L stores the unspecified value, while mask 0 would keep 0L.
     */
    public /* synthetic */ HostIcon(int iconResId, long tint, long background, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(iconResId, (mask & 2) != 0 ? UiGraphicsBridges.getUnspecified() : tint, background, null);
    }

    /**
     * Forwards to the private constructor unchanged; the marker argument only gives this overload
     * a distinct signature and is ignored.
     */
    public /* synthetic */ HostIcon(int iconResId, long tint, long background, DefaultConstructorMarker defaultConstructorMarker) {
        this(iconResId, tint, background);
    }
}
