package sftp.presentation;

import a1.ud_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.platform.u1_2;
import androidx.compose.ui.window.c_2;

import com.server.auditor.ssh.client.R;

import ui.compose.components.SftpPopupOptionItemKt;

import du.m0_2;

import g0.g_2;

import q3.h_2;
import q3.n_2;

import ru.a_2;
import ru.l_2;
import ru.p_2;

import su.t_2;

import theme.AppTheme;

import v1.m_2;

import z.q_2;

import app.ui.graphics.i_2;

/**
 * Popup menu offering "upload file" and "upload folder" actions for the SFTP screen; each choice
 * reports its key string and then dismisses the popup.
 */
public abstract class SftpUploadActionsKt {

    public static final void SftpUploadActions(
            l_2 onActionClick,
            a_2 onDismissRequest,
            Composer composer,
            int changed
    ) {
        int dirty;
        t_2.f(onActionClick, "onActionClick");
        t_2.f(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.h(-683920965);
        // Bits 1-2 of changed describe onActionClick; when the caller gave no stability info,
        // compare it to the slot value and record 4 (changed) or 2 (same).
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onActionClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-5 describe onDismissRequest in the same way, shifted by 3: 32 means changed, 16
        // means same.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.G(onDismissRequest) ? 32 : 16;
        }
        // 19 masks the two parameter "changed" bits plus the force bit; 18 means both parameters
        // are unchanged, so the whole body can be skipped if the composer allows it.
        if ((dirty & 19) == 18 && restartComposer.i()) {
            restartComposer.M();
        } else {
            if (w_2.R()) {
                w_2.b0(-683920965, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions (SftpUploadActions.kt:34)");
            }
            // The offset is built in pixels, so the current density is needed to convert the dp
            // values.
            q3.d_2 density = (q3.d_2) restartComposer.n(u1_2.g());
            // Popup offset in pixels: x = -30dp, y = 45dp
            long offset = n_2.f((((long) -((int) density.H1(h_2.k(30)))) << 32) | (((long) ((int) density.H1(h_2.k(45)))) & 4294967295L));
            // The popup is placed relative to its anchor and closes through onDismissRequest.
            // Shifting dirty left by 3 moves the onDismissRequest bits into the slot the popup
            // expects for its third argument, and masking with 896 keeps only that slot.
            c_2.c(v1.e_2.a.n(), offset, onDismissRequest, new androidx.compose.ui.window.u_2(true, true, true, false, 8, null), q1.h_2.d(2022781598, true, new p_2() {
                public final void render(Composer popupComposer, int popupChanged) {
                    // Skip the popup body when nothing changed and skipping is allowed; 2 is the
                    // "unchanged" value in the low two bits.
                    if ((popupChanged & 3) == 2 && popupComposer.i()) {
                        popupComposer.M();
                        return;
                    }
                    if (w_2.R()) {
                        w_2.b0(2022781598, popupChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions.<anonymous> (SftpUploadActions.kt:50)");
                    }
                    // A surface 220dp wide with 20dp rounded corners and 3dp elevation wraps the
                    // option column.
                    ud_2.c(e0_2.u(m_2.a_5, h_2.k(220)), g_2.c(h_2.k(20)), AppTheme.INSTANCE.getColors(popupComposer, 6).getSurfaceColor(), 0L, 0.0F, h_2.k(3), null, q1.h_2.d(-1076922439, true, new UploadContentLambda(onActionClick, onDismissRequest), popupComposer, 54), popupComposer, 12779526, 88);
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54), restartComposer, 6 | (dirty << 3 & 896) | 27648, 0);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Register a restart lambda so this function can be recomposed alone with the same
        // arguments.
        z3_2 scope = restartComposer.k();
        if (scope != null) {
            scope.a((composer2, num) -> SftpUploadActionsRecomposer(onActionClick, onDismissRequest, changed, (Composer) composer2, (Integer) num));
        }
    }

    /**
     * Re-entry point for recomposition; OR-ing 1 into changed sets the force bit so the call is
     * not skipped.
     */
    private static final m0_2 SftpUploadActionsRecomposer(l_2 onActionClick, a_2 onDismissRequest, int changed, Composer composer, int ignored) {
        SftpUploadActions(onActionClick, onDismissRequest, composer, e3_2.a(changed | 1));
        return m0_2.a;
    }

    /**
     * Column of the two upload options. In defaults, bit 1 marks modifier as omitted, bit 2
     * onActionClick and bit 4 onDismissRequest; an omitted argument counts as stable.
     */
    public static final void SftpUploadActionsContent(
            m_2 modifier,
            l_2 onActionClick,
            a_2 onDismissRequest,
            Composer composer,
            int changed,
            int defaults
    ) {
        l_2 actionClick;
        a_2 dismissRequest;
        int dirty;
        Composer restartComposer = composer.h(1517036697);
        // modifier uses bits 1-2 of dirty, onActionClick bits 4-5 (16/32) and onDismissRequest
        // bits 7-8 (128/256).
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            actionClick = onActionClick;
        } else if ((changed & 48) == 0) {
            actionClick = onActionClick;
            dirty |= restartComposer.G(actionClick) ? 32 : 16;
        } else {
            actionClick = onActionClick;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            dismissRequest = onDismissRequest;
        } else if ((changed & 384) == 0) {
            dismissRequest = onDismissRequest;
            dirty |= restartComposer.G(dismissRequest) ? 256 : 128;
        } else {
            dismissRequest = onDismissRequest;
        }
        // 147 masks the three parameter "changed" bits plus the force bit; 146 means all three are
        // unchanged.
        if ((dirty & 147) == 146 && restartComposer.i()) {
            restartComposer.M();
        } else {
            if (modifierDefault != 0) {
                modifier = m_2.a_5;
            }
            // Defaults are remembered no-op callbacks
            if ((defaults & 2) != 0) {
                restartComposer.W(1849434622);
                Object defaultActionClick = restartComposer.E();
                if (defaultActionClick == Composer.a.a()) {
                    defaultActionClick = (l_2) obj -> noopStringAction((String) obj);
                    restartComposer.v(defaultActionClick);
                }
                actionClick = (l_2) defaultActionClick;
                restartComposer.Q();
            }
            if ((defaults & 4) != 0) {
                restartComposer.W(1849434622);
                Object defaultDismissRequest = restartComposer.E();
                if (defaultDismissRequest == Composer.a.a()) {
                    defaultDismissRequest = (a_2) () -> noopAction();
                    restartComposer.v(defaultDismissRequest);
                }
                dismissRequest = (a_2) defaultDismissRequest;
                restartComposer.Q();
            }
            if (w_2.R()) {
                w_2.b0(1517036697, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActionsContent (SftpUploadActions.kt:72)");
            }
            // The column places its children 10dp apart.
            s2.e0_2 measurePolicy = z.m_2.a(z.e_2.a.o(h_2.k(10)), v1.e_2.a.k(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
            i0_2 localMap = restartComposer.s();
            m_2 materializedModifier = v1.k_2.e(restartComposer, modifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
            a_2 nodeFactory = nodeCompanion.a();
            // Layout nodes need an applier; if there is none, this call fails right away.
            if (restartComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            // The node is created on first composition and reused afterwards; the updater then
            // pushes the measure policy, locals, key hash and modifier into it.
            restartComposer.J();
            if (restartComposer.e()) {
                restartComposer.q(nodeFactory);
            } else {
                restartComposer.t();
            }
            Composer updater = q5_2.b(restartComposer);
            q5_2.e(updater, measurePolicy, nodeCompanion.c());
            q5_2.e(updater, localMap, nodeCompanion.e());
            p_2 setCompositeKeyHash = nodeCompanion.b();
            // Write the key hash only when inserting or when it differs from the stored value.
            if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(compositeKeyHash))) {
                updater.v(compositeKeyHash);
                updater.u(compositeKeyHash, setCompositeKeyHash);
            }
            q5_2.e(updater, materializedModifier, nodeCompanion.d());
            q_2 columnScope = q_2.a;
            String uploadFileTitle = z2.h_2.b(R.string.sftp_option_title_upload_file, restartComposer, 6);
            h2.d_2.b_2 imageVectorCompanion = h2.d_2.k;
            h2.d_2 uploadFileIcon = i_2.b(imageVectorCompanion, R.drawable.ic_sftp_upload_file, restartComposer, 54);
            restartComposer.W(-1633490746);
            // The click lambda is rebuilt only when a callback changed (dirty value 32 or 256) or
            // nothing has been cached yet; otherwise the cached lambda is reused.
            boolean actionClickChanged = (dirty & 112) == 32;
            boolean dismissRequestChanged = (dirty & 896) == 256;
            Object uploadFileClick = restartComposer.E();
            if ((actionClickChanged | dismissRequestChanged) || uploadFileClick == Composer.a.a()) {
                l_2 fileActionClick = actionClick;
                a_2 fileDismissRequest = dismissRequest;
                uploadFileClick = (a_2) () -> onUploadFileClick(fileActionClick, fileDismissRequest);
                restartComposer.v(uploadFileClick);
            }
            restartComposer.Q();
            SftpPopupOptionItemKt.SftpPopupOptionItem(uploadFileTitle, uploadFileIcon, (a_2) uploadFileClick, restartComposer, 0);
            String uploadFolderTitle = z2.h_2.b(R.string.sftp_option_title_upload_folder, restartComposer, 6);
            h2.d_2 uploadFolderIcon = i_2.b(imageVectorCompanion, R.drawable.ic_sftp_upload_folder, restartComposer, 54);
            restartComposer.W(-1633490746);
            boolean folderActionClickChanged = (dirty & 112) == 32;
            boolean folderDismissRequestChanged = (dirty & 896) == 256;
            Object uploadFolderClick = restartComposer.E();
            if ((folderActionClickChanged | folderDismissRequestChanged) || uploadFolderClick == Composer.a.a()) {
                l_2 folderActionClick = actionClick;
                a_2 folderDismissRequest = dismissRequest;
                uploadFolderClick = (a_2) () -> onUploadFolderClick(folderActionClick, folderDismissRequest);
                restartComposer.v(uploadFolderClick);
            }
            restartComposer.Q();
            SftpPopupOptionItemKt.SftpPopupOptionItem(uploadFolderTitle, uploadFolderIcon, (a_2) uploadFolderClick, restartComposer, 0);
            restartComposer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // The restart lambda captures the values actually used, including the remembered defaults,
        // so a restart passes them back unchanged.
        l_2 restartActionClick = actionClick;
        a_2 restartDismissRequest = dismissRequest;
        z3_2 scope = restartComposer.k();
        if (scope != null) {
            m_2 restartModifier = modifier;
            scope.a((composer2, num) -> SftpUploadActionsContentRecomposer(restartModifier, restartActionClick, restartDismissRequest, changed, defaults, (Composer) composer2, (Integer) num));
        }
    }

    /**
     * The action is reported before dismissal, so the handler runs while the popup is still
     * composed.
     */
    private static final m0_2 onUploadFileClick(l_2 onActionClick, a_2 onDismissRequest) {
        onActionClick.invoke("sftp_option_title_upload_file");
        onDismissRequest.a();
        return m0_2.a;
    }

    private static final m0_2 onUploadFolderClick(l_2 onActionClick, a_2 onDismissRequest) {
        onActionClick.invoke("sftp_option_title_upload_folder");
        onDismissRequest.a();
        return m0_2.a;
    }

    private static final m0_2 SftpUploadActionsContentRecomposer(m_2 modifier, l_2 onActionClick, a_2 onDismissRequest, int changed, int defaults, Composer composer, int ignored) {
        SftpUploadActionsContent(modifier, onActionClick, onDismissRequest, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * The parameter check still runs, so a null argument fails here.
     */
    private static final m0_2 noopStringAction(String it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    private static final m0_2 noopAction() {
        return m0_2.a;
    }
}
