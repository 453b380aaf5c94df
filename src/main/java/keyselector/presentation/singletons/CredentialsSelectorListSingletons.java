/*
 * Builds five shared composable lambdas for a credentials selector list, once each in the static
 * initializer, by wrapping a stateless singleton content class with composableLambdaInstance. Two
 * lambdas take a LazyItemScope and are exposed through getters: one draws the no-results empty
 * screen and the other draws a 15 dp spacer. The other three take no scope and render the whole
 * screen through CredentialsSelectorListScreenKt.screenContent with fixed preview data: keys from
 * previewSshKeys, an empty key list, or keys from previewSshKeys with the toggle shown and the
 * "Company" category. Every body first checks the change mask against composer skipping, and wraps
 * its work in trace start and end calls when tracing is on. The untyped invoke methods cast their
 * raw arguments and forward them to the typed methods.
 */
package keyselector.presentation.singletons;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import ui.compose.components.NoResultsDefaultEmptyScreenKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.DpKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;

/**
 * Every field here is static and is set in the static initializer, so this class is only a holder
 * of shared lambdas. Callers reach the item lambdas through Instance and its getters. The screen
 * lambdas are stored but are not exposed by any getter in this class.
 */
public final class CredentialsSelectorListSingletons {
    /**
     * Only instance of the holder. It carries no state of its own, because the lambdas live in
     * static fields shared across the process.
     */
    public static final CredentialsSelectorListSingletons Instance = new CredentialsSelectorListSingletons();
    /**
     * Set exactly once, in the static block below. It wraps ItemDividerContent, which draws the
     * no-results empty screen, so it holds no divider logic of its own.
     */
    private static Function3 itemDividerContent;
    private static Function3 itemSpacerContent;
    /**
     * The three Function2 fields wrap the screen-content classes. The Default variant uses keys
     * from previewSshKeys, the Empty variant uses an empty list, and the Company variant shows the
     * toggle with the "Company" category.
     */
    private static Function2 defaultObleZaContent;
    private static Function2 emptyObleZaContent;
    private static Function2 companyObleZaContent;

    /**
     * Returns the same wrapped lambda on every call. The static block has already run by the time
     * Instance can be used, so the field is never null here.
     */
    public final Function3 getItemDividerContent() {
        return itemDividerContent;
    }

    public final Function3 getItemSpacerContent() {
        return itemSpacerContent;
    }

    static {
        // Each wrapper gets a fixed integer key that matches the key its body passes to
        // traceEventStart. The wrapped object is the nested singleton Instance. If a key is
        // changed here, it should be changed in the matching body as well so the two stay paired.
        itemDividerContent = ComposableLambdaKt.composableLambdaInstance(-1840057415, false, ItemDividerContent.Instance);
        itemSpacerContent = ComposableLambdaKt.composableLambdaInstance(1409825890, false, ItemSpacerContent.Instance);
        defaultObleZaContent = ComposableLambdaKt.composableLambdaInstance(-1844418891, false, ObleZaDefaultContent.Instance);
        emptyObleZaContent = ComposableLambdaKt.composableLambdaInstance(-1681468555, false, ObleZaEmptyContent.Instance);
        companyObleZaContent = ComposableLambdaKt.composableLambdaInstance(-1198908442, false, ObleZaCompanyContent.Instance);
    }

    /**
     * Stateless item content. Its typed invoke draws only NoResultsDefaultEmptyScreen, with no
     * divider drawn, whatever the class name suggests.
     */
    static final class ItemDividerContent implements Function3 {
        public static final ItemDividerContent Instance;

        static {
            ItemDividerContent instance = new ItemDividerContent();
            Instance = instance;
        }

        /**
         * The receiver scope must be non-null, because checkNotNullParameter throws before any
         * drawing happens. The scope is not used otherwise.
         */
        public void invoke(LazyItemScope $this$item, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            // The body runs unless the masked bits equal 16 while the composer is skipping. For
            // example, changed = 16 with skipping true gives 16 & 17 = 16, so control jumps to
            // skipToGroupEnd. With changed = 17, 17 & 17 = 17, which is not 16, so the body runs
            // even when the composer is skipping.
            if (((changed & 17) != 16) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    // The trace event is only started when a trace is in progress. The matching
                    // traceEventEnd below checks the same flag, so a start is never left without
                    // its end.
                    ComposerKt.traceEventStart(-1840057415, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1840057415.<anonymous> (CredentialsSelectorListScreen.kt:501)");
                }

                // Draws the shared empty-results screen, passing 0 as its change flags.
                NoResultsDefaultEmptyScreenKt.NoResultsDefaultEmptyScreen(composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                // This branch is taken when nothing changed and the composer can skip. It moves
                // past this group's stored content instead of emitting it again.
                composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Bridges the untyped Function3 call. A non-LazyItemScope or non-Composer argument
            // throws ClassCastException, and a null third argument throws NullPointerException at
            // intValue. The method always returns Unit.INSTANCE.
            this.invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless item content that draws one fixed-height vertical gap inside a lazy list item.
     */
    static final class ItemSpacerContent implements Function3 {
        public static final ItemSpacerContent Instance;

        static {
            ItemSpacerContent instance = new ItemSpacerContent();
            Instance = instance;
        }

        public void invoke(LazyItemScope $this$item, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            // Uses the same skip rule as the other item lambda: the masked value 16 together with
            // skipping true skips the body, and any other masked value runs it.
            if (((changed & 17) != 16) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1409825890, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$1409825890.<anonymous> (CredentialsSelectorListScreen.kt:505)");
                }

                // Builds the gap from an empty Modifier given a height of 15 dp and passes it to
                // Spacer. To change the gap size, change the 15 passed to getDp.
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, DpKt.getDp(15)), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            this.invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Preview of the full screen with populated keys. It holds no state: the nine argument values
     * are rebuilt on each composition, and only the callbacks are cached in the composer.
     */
    static final class ObleZaDefaultContent implements Function2 {
        public static final ObleZaDefaultContent Instance;

        // Preview callbacks that ignore their input.
        private static final Unit noOpAction() {
            return Unit.INSTANCE;
        }

        /**
         * Ignores the id. The calling lambda casts its argument to Long and unboxes it, so a null
         * value throws NullPointerException before this method is reached.
         */
        private static final Unit noOpIdChange(long it) {
            return Unit.INSTANCE;
        }

        /**
         * The argument must be non-null, because checkNotNullParameter throws otherwise. Beyond
         * that check the argument is discarded.
         */
        private static final Unit noOpUiClick(CredentialsSelectorViewModel.UIClicksActions it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpSortChange(TermiusSortType it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        /**
         * Ignores the flag. The calling lambda unboxes a Boolean, so a null value throws
         * NullPointerException.
         */
        private static final Unit noOpToggle(boolean it) {
            return Unit.INSTANCE;
        }

        private static final Unit noOpSearchChange(CredentialsSelectorViewModel.SearchState it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpSecondAction() {
            return Unit.INSTANCE;
        }

        private static final Unit noOpThirdAction() {
            return Unit.INSTANCE;
        }

        static {
            ObleZaDefaultContent instance = new ObleZaDefaultContent();
            Instance = instance;
        }

        /**
         * Renders the Default preview. It runs only when the mask check allows it, and it ends
         * with a single call to screenContent.
         */
        public void renderObleZa(Composer composer, int changed) {
            // This two-argument lambda checks the low two bits. For example, changed = 2 with
            // skipping true skips the body. changed = 3 or changed = 0 runs it, because 3 & 3 = 3
            // and 0 & 3 = 0, neither of which is 2.
            if (((changed & 3) != 2) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1844418891, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1844418891.<anonymous> (CredentialsSelectorListScreen.kt:739)");
                }

                // The Default UI state singleton is cast to the base state type that screenContent
                // accepts.
                CredentialsSelectorViewModel.ObleZaUiState uiState = (CredentialsSelectorViewModel.ObleZaUiState) CredentialsSelectorViewModel.ObleZaUiState.Default.INSTANCE;
                boolean isSearchBarVisible = true;
                // The key list comes from previewSshKeys. The Empty variant passes an empty list
                // at this position instead, and that is the only value in which those two variants
                // differ.
                List sshKeys = CredentialsSelectorListScreenKt.previewSshKeys();
                boolean shouldShowToggle = false;
                String keyCategory = null;
                // Uses the empty VaultKeyId from the companion as the default key id. All three
                // screen variants pass this same value.
                VaultKeyId defaultKeyId = VaultKeyId.Companion.empty();
                TermiusSortType sortType = TermiusSortType.ByNameAscending;
                CredentialsSelectorViewModel.SearchState searchState = CredentialsSelectorViewModel.SearchState.Empty.INSTANCE;
                // Each callback is remembered once per composition.
                composer.startReplaceGroup(1849434622);
                // Reads the value stored at the composer's current slot. On first composition this
                // returns the composer's empty marker, and on recomposition it returns the
                // function stored earlier.
                Object rememberedAction = composer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                // The function is created and stored only when the slot still holds the empty
                // marker. Later recompositions reuse the same instance, so screenContent receives
                // an identical callback object each time.
                if (rememberedAction == composerCompanion.getEmpty()) {
                    rememberedAction = (Function0) () -> noOpAction();
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 onAction = (Function0) rememberedAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedIdChange = composer.rememberedValue();
                if (rememberedIdChange == composerCompanion.getEmpty()) {
                    // Casts the boxed value to Long, so any other type passed to this callback
                    // throws ClassCastException.
                    rememberedIdChange = (Function1) value -> noOpIdChange((Long) value);
                    composer.updateRememberedValue(rememberedIdChange);
                }
                Function1 onIdChange = (Function1) rememberedIdChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedUiClick = composer.rememberedValue();
                if (rememberedUiClick == composerCompanion.getEmpty()) {
                    // Forwards to noOpUiClick, which rejects null and otherwise does nothing.
                    rememberedUiClick = (Function1) value -> noOpUiClick((CredentialsSelectorViewModel.UIClicksActions) value);
                    composer.updateRememberedValue(rememberedUiClick);
                }
                Function1 onUiClick = (Function1) rememberedUiClick;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSortChange = composer.rememberedValue();
                if (rememberedSortChange == composerCompanion.getEmpty()) {
                    rememberedSortChange = (Function1) value -> noOpSortChange((TermiusSortType) value);
                    composer.updateRememberedValue(rememberedSortChange);
                }
                Function1 onSortChange = (Function1) rememberedSortChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedToggle = composer.rememberedValue();
                if (rememberedToggle == composerCompanion.getEmpty()) {
                    // Same caching pattern as above. The Boolean is unboxed on the way into
                    // noOpToggle.
                    rememberedToggle = (Function1) value -> noOpToggle((Boolean) value);
                    composer.updateRememberedValue(rememberedToggle);
                }
                Function1 onToggle = (Function1) rememberedToggle;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSearchChange = composer.rememberedValue();
                if (rememberedSearchChange == composerCompanion.getEmpty()) {
                    rememberedSearchChange = (Function1) value -> noOpSearchChange((CredentialsSelectorViewModel.SearchState) value);
                    composer.updateRememberedValue(rememberedSearchChange);
                }
                Function1 onSearchChange = (Function1) rememberedSearchChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSecondAction = composer.rememberedValue();
                if (rememberedSecondAction == composerCompanion.getEmpty()) {
                    rememberedSecondAction = (Function0) () -> noOpSecondAction();
                    composer.updateRememberedValue(rememberedSecondAction);
                }
                Function0 onSecondAction = (Function0) rememberedSecondAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedThirdAction = composer.rememberedValue();
                if (rememberedThirdAction == composerCompanion.getEmpty()) {
                    rememberedThirdAction = (Function0) () -> noOpThirdAction();
                    composer.updateRememberedValue(rememberedThirdAction);
                }
                Function0 onThirdAction = (Function0) rememberedThirdAction;
                composer.endReplaceGroup();
                // Passes the fixed values, the eight cached callbacks and the composer, followed
                // by two trailing int flags. The Company variant passes the same two flags. The
                // Empty variant passes a different first flag together with the same second one.
                CredentialsSelectorListScreenKt.screenContent(uiState, isSearchBarVisible, sortType, false, onAction, onIdChange, sshKeys, true, shouldShowToggle, keyCategory, false, defaultKeyId, searchState, onUiClick, onSortChange, onToggle, onSearchChange, onSecondAction, onThirdAction, composer, 918777270, 115043718);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                // Taken when the low bits equal 2 and the composer is skipping. The screen is then
                // not rebuilt.
                composer.skipToGroupEnd();
            }
        }

        /**
         * Bridges the untyped Function2 call. A non-Composer first argument throws
         * ClassCastException, and a null second argument throws NullPointerException at intValue.
         */
        @Override
        public Object invoke(Object p1, Object p2) {
            this.renderObleZa((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Preview of the screen when there are no keys. Its setup and callbacks match the Default
     * variant, except that the key list is empty.
     */
    static final class ObleZaEmptyContent implements Function2 {
        public static final ObleZaEmptyContent Instance;

        // Preview callbacks that ignore their input.
        private static final Unit noOpAction() {
            return Unit.INSTANCE;
        }

        private static final Unit noOpIdChange(long it) {
            return Unit.INSTANCE;
        }

        private static final Unit noOpUiClick(CredentialsSelectorViewModel.UIClicksActions it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpSortChange(TermiusSortType it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpToggle(boolean it) {
            return Unit.INSTANCE;
        }

        private static final Unit noOpSearchChange(CredentialsSelectorViewModel.SearchState it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpSecondAction() {
            return Unit.INSTANCE;
        }

        private static final Unit noOpThirdAction() {
            return Unit.INSTANCE;
        }

        static {
            ObleZaEmptyContent instance = new ObleZaEmptyContent();
            Instance = instance;
        }

        /**
         * Uses the same skip rule as the Default variant: the low two bits equal to 2 with
         * skipping true jump to skipToGroupEnd.
         */
        public void renderObleZa(Composer composer, int changed) {
            if (((changed & 3) != 2) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1681468555, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1681468555.<anonymous> (CredentialsSelectorListScreen.kt:770)");
                }

                CredentialsSelectorViewModel.ObleZaUiState uiState = (CredentialsSelectorViewModel.ObleZaUiState) CredentialsSelectorViewModel.ObleZaUiState.Default.INSTANCE;
                boolean isSearchBarVisible = true;
                // An empty list makes screenContent receive zero keys. Every other argument value
                // matches the Default variant.
                List sshKeys = CollectionsKt.emptyList();
                boolean shouldShowToggle = false;
                String keyCategory = null;
                VaultKeyId defaultKeyId = VaultKeyId.Companion.empty();
                TermiusSortType sortType = TermiusSortType.ByNameAscending;
                CredentialsSelectorViewModel.SearchState searchState = CredentialsSelectorViewModel.SearchState.Empty.INSTANCE;
                // Each callback is remembered once per composition.
                composer.startReplaceGroup(1849434622);
                Object rememberedAction = composer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                if (rememberedAction == composerCompanion.getEmpty()) {
                    rememberedAction = (Function0) () -> noOpAction();
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 onAction = (Function0) rememberedAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedIdChange = composer.rememberedValue();
                if (rememberedIdChange == composerCompanion.getEmpty()) {
                    // Same Long cast and unboxing as in the Default variant, so a null value or a
                    // non-Long argument throws.
                    rememberedIdChange = (Function1) value -> noOpIdChange((Long) value);
                    composer.updateRememberedValue(rememberedIdChange);
                }
                Function1 onIdChange = (Function1) rememberedIdChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedUiClick = composer.rememberedValue();
                if (rememberedUiClick == composerCompanion.getEmpty()) {
                    rememberedUiClick = (Function1) value -> noOpUiClick((CredentialsSelectorViewModel.UIClicksActions) value);
                    composer.updateRememberedValue(rememberedUiClick);
                }
                Function1 onUiClick = (Function1) rememberedUiClick;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSortChange = composer.rememberedValue();
                if (rememberedSortChange == composerCompanion.getEmpty()) {
                    rememberedSortChange = (Function1) value -> noOpSortChange((TermiusSortType) value);
                    composer.updateRememberedValue(rememberedSortChange);
                }
                Function1 onSortChange = (Function1) rememberedSortChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedToggle = composer.rememberedValue();
                if (rememberedToggle == composerCompanion.getEmpty()) {
                    rememberedToggle = (Function1) value -> noOpToggle((Boolean) value);
                    composer.updateRememberedValue(rememberedToggle);
                }
                Function1 onToggle = (Function1) rememberedToggle;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSearchChange = composer.rememberedValue();
                if (rememberedSearchChange == composerCompanion.getEmpty()) {
                    rememberedSearchChange = (Function1) value -> noOpSearchChange((CredentialsSelectorViewModel.SearchState) value);
                    composer.updateRememberedValue(rememberedSearchChange);
                }
                Function1 onSearchChange = (Function1) rememberedSearchChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSecondAction = composer.rememberedValue();
                if (rememberedSecondAction == composerCompanion.getEmpty()) {
                    rememberedSecondAction = (Function0) () -> noOpSecondAction();
                    composer.updateRememberedValue(rememberedSecondAction);
                }
                Function0 onSecondAction = (Function0) rememberedSecondAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedThirdAction = composer.rememberedValue();
                if (rememberedThirdAction == composerCompanion.getEmpty()) {
                    rememberedThirdAction = (Function0) () -> noOpThirdAction();
                    composer.updateRememberedValue(rememberedThirdAction);
                }
                Function0 onThirdAction = (Function0) rememberedThirdAction;
                composer.endReplaceGroup();
                // Only the key list and the first trailing flag differ from the Default variant's
                // call.
                CredentialsSelectorListScreenKt.screenContent(uiState, isSearchBarVisible, sortType, false, onAction, onIdChange, sshKeys, true, shouldShowToggle, keyCategory, false, defaultKeyId, searchState, onUiClick, onSortChange, onToggle, onSearchChange, onSecondAction, onThirdAction, composer, 920350134, 115043718);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            this.renderObleZa((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Preview of the screen with keys from previewSshKeys, the toggle enabled and a category label
     * set.
     */
    static final class ObleZaCompanyContent implements Function2 {
        public static final ObleZaCompanyContent Instance;

        // Preview callbacks that ignore their input.
        private static final Unit noOpAction() {
            return Unit.INSTANCE;
        }

        private static final Unit noOpIdChange(long it) {
            return Unit.INSTANCE;
        }

        /**
         * Rejects null the same way as the other variants. The action itself is ignored.
         */
        private static final Unit noOpUiClick(CredentialsSelectorViewModel.UIClicksActions it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpSortChange(TermiusSortType it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpToggle(boolean it) {
            return Unit.INSTANCE;
        }

        private static final Unit noOpSearchChange(CredentialsSelectorViewModel.SearchState it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        private static final Unit noOpSecondAction() {
            return Unit.INSTANCE;
        }

        private static final Unit noOpThirdAction() {
            return Unit.INSTANCE;
        }

        static {
            ObleZaCompanyContent instance = new ObleZaCompanyContent();
            Instance = instance;
        }

        /**
         * Uses the same skip rule and the same callback caching as the other two screen variants.
         */
        public void renderObleZa(Composer composer, int changed) {
            if (((changed & 3) != 2) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1198908442, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1198908442.<anonymous> (CredentialsSelectorListScreen.kt:801)");
                }

                CredentialsSelectorViewModel.ObleZaUiState uiState = (CredentialsSelectorViewModel.ObleZaUiState) CredentialsSelectorViewModel.ObleZaUiState.Default.INSTANCE;
                boolean isSearchBarVisible = true;
                List sshKeys = CredentialsSelectorListScreenKt.previewSshKeys();
                // This is the only screen variant that passes true for shouldShowToggle.
                boolean shouldShowToggle = true;
                // A fixed category string. The other two screen variants pass null at this
                // position.
                String keyCategory = "Company";
                VaultKeyId defaultKeyId = VaultKeyId.Companion.empty();
                TermiusSortType sortType = TermiusSortType.ByNameAscending;
                CredentialsSelectorViewModel.SearchState searchState = CredentialsSelectorViewModel.SearchState.Empty.INSTANCE;
                // Each callback is remembered once per composition.
                composer.startReplaceGroup(1849434622);
                Object rememberedAction = composer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                if (rememberedAction == composerCompanion.getEmpty()) {
                    rememberedAction = (Function0) () -> noOpAction();
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 onAction = (Function0) rememberedAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedIdChange = composer.rememberedValue();
                if (rememberedIdChange == composerCompanion.getEmpty()) {
                    rememberedIdChange = (Function1) value -> noOpIdChange((Long) value);
                    composer.updateRememberedValue(rememberedIdChange);
                }
                Function1 onIdChange = (Function1) rememberedIdChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedUiClick = composer.rememberedValue();
                if (rememberedUiClick == composerCompanion.getEmpty()) {
                    rememberedUiClick = (Function1) value -> noOpUiClick((CredentialsSelectorViewModel.UIClicksActions) value);
                    composer.updateRememberedValue(rememberedUiClick);
                }
                Function1 onUiClick = (Function1) rememberedUiClick;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSortChange = composer.rememberedValue();
                if (rememberedSortChange == composerCompanion.getEmpty()) {
                    rememberedSortChange = (Function1) value -> noOpSortChange((TermiusSortType) value);
                    composer.updateRememberedValue(rememberedSortChange);
                }
                Function1 onSortChange = (Function1) rememberedSortChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedToggle = composer.rememberedValue();
                if (rememberedToggle == composerCompanion.getEmpty()) {
                    rememberedToggle = (Function1) value -> noOpToggle((Boolean) value);
                    composer.updateRememberedValue(rememberedToggle);
                }
                Function1 onToggle = (Function1) rememberedToggle;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSearchChange = composer.rememberedValue();
                if (rememberedSearchChange == composerCompanion.getEmpty()) {
                    rememberedSearchChange = (Function1) value -> noOpSearchChange((CredentialsSelectorViewModel.SearchState) value);
                    composer.updateRememberedValue(rememberedSearchChange);
                }
                Function1 onSearchChange = (Function1) rememberedSearchChange;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedSecondAction = composer.rememberedValue();
                if (rememberedSecondAction == composerCompanion.getEmpty()) {
                    rememberedSecondAction = (Function0) () -> noOpSecondAction();
                    composer.updateRememberedValue(rememberedSecondAction);
                }
                Function0 onSecondAction = (Function0) rememberedSecondAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1849434622);
                Object rememberedThirdAction = composer.rememberedValue();
                if (rememberedThirdAction == composerCompanion.getEmpty()) {
                    rememberedThirdAction = (Function0) () -> noOpThirdAction();
                    composer.updateRememberedValue(rememberedThirdAction);
                }
                Function0 onThirdAction = (Function0) rememberedThirdAction;
                composer.endReplaceGroup();
                // The trailing flags match the Default variant's call. Apart from the toggle and
                // the category, every argument is the same as in the Default call.
                CredentialsSelectorListScreenKt.screenContent(uiState, isSearchBarVisible, sortType, false, onAction, onIdChange, sshKeys, true, shouldShowToggle, keyCategory, false, defaultKeyId, searchState, onUiClick, onSortChange, onToggle, onSearchChange, onSecondAction, onThirdAction, composer, 918777270, 115043718);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

            } else {
                composer.skipToGroupEnd();
            }
        }

        /**
         * Casts and forwards exactly like the other screen bridges, then returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object p1, Object p2) {
            this.renderObleZa((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
