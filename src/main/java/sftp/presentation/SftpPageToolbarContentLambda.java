package sftp.presentation;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import du.m0_2;

import ru.a_2;
import ru.l_2;
import ru.p_2;

import su.t_2;

import theme.AppTheme;

import v1.m_2;

/**
 * Preview-like toolbar content on a full-width box with the background color, using fixed state
 * and no-op callbacks.
 */
final class SftpPageToolbarContentLambda implements p_2 {
    public static final SftpPageToolbarContentLambda INSTANCE = new SftpPageToolbarContentLambda();

    /**
     * No-op callback for the first flag; it ignores the value it receives.
     */
    private static final m0_2 noopFirstFlagAction(boolean value) {
        return m0_2.a;
    }

    private static final m0_2 noopSecondFlagAction(boolean value) {
        return m0_2.a;
    }

    private static final m0_2 noopStringAction(String it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    private static final m0_2 noopToolbarAction(ra.a_2 it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    /**
     * Skip the whole body when nothing changed and skipping is allowed.
     */
    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-552018916, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarKt.lambda$-552018916.<anonymous> (SftpPageToolbar.kt:216)");
        }
        m_2 backgroundModifier = b_2.d(e0_2.f(m_2.a_5, 0.0f, 1, null), AppTheme.INSTANCE.getColors(composer, 6).getBackgroundColor(), null, 2, null);
        s2.e0_2 measurePolicy = h_2.i(v1.e_2.a.o(), false);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 localMap = composer.s();
        m_2 materializedModifier = v1.k_2.e(composer, backgroundModifier);
        c_2.a_2 nodeCompanion = c_2.i;
        a_2 nodeFactory = nodeCompanion.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(nodeFactory);
        } else {
            composer.t();
        }
        Composer updater = q5_2.b(composer);
        q5_2.e(updater, measurePolicy, nodeCompanion.c());
        q5_2.e(updater, localMap, nodeCompanion.e());
        p_2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(compositeKeyHash))) {
            updater.v(compositeKeyHash);
            updater.u(compositeKeyHash, setCompositeKeyHash);
        }
        q5_2.e(updater, materializedModifier, nodeCompanion.d());
        androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
        FilterState.NoFilter filter = FilterState.NoFilter.INSTANCE;
        SftpSortType sortType = SftpSortType.ByNameAscending;
        SelectionModeState.None selectionMode = SelectionModeState.None.INSTANCE;
        // Every callback is remembered so its identity stays stable between recompositions;
        // otherwise the toolbar would recompose each time.
        composer.W(1849434622);
        Object firstFlagCallback = composer.E();
        Composer.Companion composerCompanion = Composer.a;
        if (firstFlagCallback == composerCompanion.a()) {
            firstFlagCallback = (l_2) value -> noopFirstFlagAction((Boolean) value);
            composer.v(firstFlagCallback);
        }
        l_2 onFirstFlagChange = (l_2) firstFlagCallback;
        composer.Q();
        composer.W(1849434622);
        Object secondFlagCallback = composer.E();
        if (secondFlagCallback == composerCompanion.a()) {
            secondFlagCallback = (l_2) value -> noopSecondFlagAction((Boolean) value);
            composer.v(secondFlagCallback);
        }
        l_2 onSecondFlagChange = (l_2) secondFlagCallback;
        composer.Q();
        composer.W(1849434622);
        Object stringCallback = composer.E();
        if (stringCallback == composerCompanion.a()) {
            stringCallback = (l_2) value -> noopStringAction((String) value);
            composer.v(stringCallback);
        }
        l_2 onStringAction = (l_2) stringCallback;
        composer.Q();
        composer.W(1849434622);
        Object toolbarActionCallback = composer.E();
        if (toolbarActionCallback == composerCompanion.a()) {
            toolbarActionCallback = (l_2) value -> noopToolbarAction((ra.a_2) value);
            composer.v(toolbarActionCallback);
        }
        l_2 onToolbarAction = (l_2) toolbarActionCallback;
        composer.Q();
        // The fixed path string is display data only. The last three ints encode stability and
        // default bits for the toolbar's many parameters, and must stay in line with its
        // signature.
        SftpPageToolbarKt.SftpPageToolbar("/home/user", filter, selectionMode, false, sortType, false, false, false, false, null, onFirstFlagChange, onSecondFlagChange, onStringAction, null, onToolbarAction, composer, 115043766, 25014, 8704);
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
