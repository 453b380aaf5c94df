package app.sorting;

import com.server.auditor.ssh.client.models.Host;

import java.util.Comparator;
import java.util.Locale;

/**
 * The orders hosts are listed in: by name (the alias, else the address; case-insensitive), by the
 * date of the last interaction, by the last connection. Hosts without a date come last in both
 * date orders.
 */
public abstract class HostComparators {

    public static final ComparatorSet comparators = new ComparatorSet();

    private HostComparators() {
    }

    public static final class ComparatorSet {
        private final Comparator<Host> nameAscending = Comparator.comparing(ComparatorSet::nameOf);
        private final Comparator<Host> nameDescending = nameAscending.reversed();
        private final Comparator<Host> dateAscending = byDate(false);
        private final Comparator<Host> dateDescending = byDate(true);
        private final Comparator<Host> lastUsed = Comparator.comparing(Host::getRecentConnection,
                Comparator.nullsFirst(Comparator.<String>naturalOrder()));

        private ComparatorSet() {
        }

        private static String nameOf(Host host) {
            String name = host.getHeaderText();
            return name != null ? name.toLowerCase(Locale.ROOT) : "";
        }

        private static Comparator<Host> byDate(boolean newestFirst) {
            Comparator<String> order = Comparator.naturalOrder();
            return Comparator.comparing(Host::getSortingByDateField,
                    Comparator.nullsLast(newestFirst ? order.reversed() : order));
        }

        public Comparator<Host> getNameComparator() {
            return nameAscending;
        }

        public Comparator<Host> getNameAscending() {
            return nameAscending;
        }

        public Comparator<Host> getNameDescending() {
            return nameDescending;
        }

        public Comparator<Host> getDateAscending() {
            return dateAscending;
        }

        public Comparator<Host> getDateDescending() {
            return dateDescending;
        }

        /** Older last connections first (a host never connected to first of all). */
        public Comparator<Host> getLastUsedComparator() {
            return lastUsed;
        }
    }
}
