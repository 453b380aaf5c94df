package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import g2.b_2;

import ru.a_2;
import ru.p_2;

import su.t_2;

import z.e_2;

import app.ui.graphics.d_2;

final class HostsAddPopupMenuContent implements p_2 {
    final a_2 $onDismiss;
    final a_2 $onNewHost;
    final boolean $showNewLocal;
    final a_2 $onNewLocal;
    final a_2 $onNewGroup;
    final a_2 $onQuickImport;

    HostsAddPopupMenuContent(a_2 onDismiss, a_2 onNewHost, boolean showNewLocal, a_2 onNewLocal, a_2 onNewGroup,
            a_2 onQuickImport) {
        $onDismiss = onDismiss;
        $onNewHost = onNewHost;
        $showNewLocal = showNewLocal;
        $onNewLocal = onNewLocal;
        $onNewGroup = onNewGroup;
        $onQuickImport = onQuickImport;
    }

    // Each menu item closes the popup before running its action
    private static final m0_2 dismissAndAddHost(a_2 onDismiss, a_2 onNewHost) {
        onDismiss.a();
        onNewHost.a();
        return m0_2.a;
    }

    private static final m0_2 dismissAndAddLocal(a_2 onDismiss, a_2 onNewLocal) {
        onDismiss.a();
        onNewLocal.a();
        return m0_2.a;
    }

    private static final m0_2 dismissAndAddGroup(a_2 onDismiss, a_2 onNewGroup) {
        onDismiss.a();
        onNewGroup.a();
        return m0_2.a;
    }

    private static final m0_2 dismissAndQuickImport(a_2 onDismiss, a_2 onQuickImport) {
        onDismiss.a();
        onQuickImport.a();
        return m0_2.a;
    }

    /**
     * Vertical column of menu items spaced 10 apart, with 10 of top and bottom padding. The "new
     * local" item shows only when showNewLocal is true.
     */
    public final void composeMenuItems(androidx.compose.runtime.m_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-2116443868, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddPopup.<anonymous>.<anonymous> (HostsAddPopup.kt:55)");
        }
        e_2 arrangement = e_2.a;
        float spacing = 10;
        e_2.f_2 verticalArrangement = arrangement.o(q3.h_2.k(spacing));
        v1.m_2 fillWidth = e0_2.y(v1.m_2.a_5, null, false, 3, null);
        float bottomPadding = q3.h_2.k(spacing);
        v1.m_2 modifier = z_2.r(fillWidth, 0.0F, q3.h_2.k(spacing), 0.0F, bottomPadding, 5, null);
        a_2 onDismiss = $onDismiss;
        a_2 onNewHost = $onNewHost;
        boolean showNewLocal = $showNewLocal;
        a_2 onNewLocal = $onNewLocal;
        a_2 onNewGroup = $onNewGroup;
        a_2 onQuickImport = $onQuickImport;
        s2.e0_2 measurePolicy = z.m_2.a(verticalArrangement, v1.e_2.a.k(), composer, 6);
        // This part inlines the layout node setup: it creates the node on first composition and
        // reuses it otherwise, then updates the measure policy, locals, key hash and modifier.
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 localMap = composer.s();
        v1.m_2 materialized = v1.k_2.e(composer, modifier);
        c_2.a_2 nodeCompanion = c_2.i;
        a_2 constructor = nodeCompanion.a();
        // A missing applier is reported through this call before the node is emitted.
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        androidx.compose.runtime.m_2 updater = q5_2.b(composer);
        q5_2.e(updater, measurePolicy, nodeCompanion.c());
        q5_2.e(updater, localMap, nodeCompanion.e());
        p_2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only on a fresh node or when it differs from the stored one, to
        // avoid redundant updates.
        if (updater.e() || !t_2.b(updater.E(), compositeKeyHash)) {
            updater.v(compositeKeyHash);
            updater.u(compositeKeyHash, setCompositeKeyHash);
        }
        q5_2.e(updater, materialized, nodeCompanion.d());
        z.q_2 columnScope = z.q_2.a;
        b_2 newHostIcon = d_2.c(R.drawable.ic_hosts_new_host, composer, 6);
        String newHostLabel = z2.h_2.b(R.string.new_host_menu_item, composer, 6);
        composer.W(-1633490746);
        // A click handler is rebuilt only when onDismiss or its action instance changed, or when
        // none is stored yet.
        boolean newHostChanged = composer.V(onDismiss) | composer.V(onNewHost);
        Object newHostRemembered = composer.E();
        if (newHostChanged || newHostRemembered == androidx.compose.runtime.m_2.a.a()) {
            newHostRemembered = (a_2) () -> dismissAndAddHost(onDismiss, onNewHost);
            composer.v(newHostRemembered);
        }
        a_2 newHostClick = (a_2) newHostRemembered;
        composer.Q();
        cl.k_2.e(newHostIcon, null, newHostLabel, newHostClick, composer, 0, 2);
        // The optional item is wrapped in its own group so slot positions stay stable whether it
        // is shown or not.
        composer.W(972477725);
        if (showNewLocal) {
            b_2 newLocalIcon = d_2.c(R.drawable.ic_hosts_new_local, composer, 6);
            String newLocalLabel = z2.h_2.b(R.string.new_local_menu_item, composer, 6);
            composer.W(-1633490746);
            boolean newLocalChanged = composer.V(onDismiss) | composer.V(onNewLocal);
            Object newLocalRemembered = composer.E();
            if (newLocalChanged || newLocalRemembered == androidx.compose.runtime.m_2.a.a()) {
                newLocalRemembered = (a_2) () -> dismissAndAddLocal(onDismiss, onNewLocal);
                composer.v(newLocalRemembered);
            }
            a_2 newLocalClick = (a_2) newLocalRemembered;
            composer.Q();
            cl.k_2.e(newLocalIcon, null, newLocalLabel, newLocalClick, composer, 0, 2);
        }
        composer.Q();
        b_2 newGroupIcon = d_2.c(R.drawable.ic_hosts_new_group, composer, 6);
        String newGroupLabel = z2.h_2.b(R.string.new_group_menu_item, composer, 6);
        composer.W(-1633490746);
        boolean newGroupChanged = composer.V(onDismiss) | composer.V(onNewGroup);
        Object newGroupRemembered = composer.E();
        if (newGroupChanged || newGroupRemembered == androidx.compose.runtime.m_2.a.a()) {
            newGroupRemembered = (a_2) () -> dismissAndAddGroup(onDismiss, onNewGroup);
            composer.v(newGroupRemembered);
        }
        a_2 newGroupClick = (a_2) newGroupRemembered;
        composer.Q();
        cl.k_2.e(newGroupIcon, null, newGroupLabel, newGroupClick, composer, 0, 2);
        // Draws a divider that separates quick import from the create items.
        cl.k_2.c(composer, 0);
        b_2 importIcon = d_2.c(R.drawable.ic_import, composer, 6);
        String importLabel = z2.h_2.b(R.string.fab_quick_import_label, composer, 6);
        composer.W(-1633490746);
        boolean importChanged = composer.V(onDismiss) | composer.V(onQuickImport);
        Object importRemembered = composer.E();
        if (importChanged || importRemembered == androidx.compose.runtime.m_2.a.a()) {
            importRemembered = (a_2) () -> dismissAndQuickImport(onDismiss, onQuickImport);
            composer.v(importRemembered);
        }
        a_2 importClick = (a_2) importRemembered;
        composer.Q();
        cl.k_2.e(importIcon, null, importLabel, importClick, composer, 0, 2);
        // Closes the node opened by the layout node setup; it must pair with it or the slot table
        // goes out of sync.
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        composeMenuItems((androidx.compose.runtime.m_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
