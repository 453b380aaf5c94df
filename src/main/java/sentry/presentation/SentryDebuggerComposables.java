/*
 * Collects fourteen composable lambda instances, one per stateless content singleton in this
 * package, and exposes each through a getter. Every field is created once, when the class
 * initializes, by wrapping a content INSTANCE with composableLambdaInstance under the same key
 * that the content passes to traceEventStart. Callers obtain the lambdas from the getters and hand
 * them to Compose layouts; the arity of each type, Function2, Function3 or Function4, follows the
 * shape of the content class it wraps.
 */
package sentry.presentation;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SentryDebuggerComposables {

    /**
     * A single instance serves as the receiver for the getters; every field it exposes is static.
     */
    public static final SentryDebuggerComposables INSTANCE = new SentryDebuggerComposables();

    /**
     * Wraps the title column content, which takes a lazy item scope, composer and flags, hence
     * Function3; false is passed as the tracked flag because the wrapped block never changes.
     */
    private static Function3 sentryDebuggerItem = ComposableLambdaKt.composableLambdaInstance(
            -2045389070,
            false,
            SentryDebuggerItemContent.INSTANCE
    );

    /**
     * Sticky-header lambdas take four arguments (scope, index, composer, change flags), hence
     * Function4.
     */
    private static Function4 breadcrumbsHeader = ComposableLambdaKt.composableLambdaInstance(
            622305022,
            false,
            BreadcrumbsHeaderContent.INSTANCE
    );

    /**
     * The Function2 fields from here on wrap content that takes only a composer and change flags.
     */
    private static Function2 addBreadcrumbButton = ComposableLambdaKt.composableLambdaInstance(
            16568583,
            false,
            AddBreadcrumbButtonContent.INSTANCE
    );

    private static Function2 breadcrumbsNote = ComposableLambdaKt.composableLambdaInstance(
            -330554742,
            false,
            BreadcrumbsNoteContent.INSTANCE
    );

    private static Function2 clearBreadcrumbsButton = ComposableLambdaKt.composableLambdaInstance(
            -2048511480,
            false,
            ClearBreadcrumbsButtonContent.INSTANCE
    );

    private static Function2 clearBreadcrumbsDescription = ComposableLambdaKt.composableLambdaInstance(
            1899332491,
            false,
            ClearBreadcrumbsDescriptionContent.INSTANCE
    );

    /**
     * Built like breadcrumbsHeader, with its own key 608517685 matching the tag header's trace
     * key.
     */
    private static Function4 tagsHeader = ComposableLambdaKt.composableLambdaInstance(
            608517685,
            false,
            TagsHeaderContent.INSTANCE
    );

    private static Function2 addTagButton = ComposableLambdaKt.composableLambdaInstance(
            181375753,
            false,
            AddTagButtonContent.INSTANCE
    );

    private static Function2 tagsNote = ComposableLambdaKt.composableLambdaInstance(
            -165747572,
            false,
            TagsNoteContent.INSTANCE
    );

    private static Function2 removeTagButton = ComposableLambdaKt.composableLambdaInstance(
            -1883704310,
            false,
            RemoveTagButtonContent.INSTANCE
    );

    private static Function2 removeTagDescription = ComposableLambdaKt.composableLambdaInstance(
            2064139661,
            false,
            RemoveTagDescriptionContent.INSTANCE
    );

    private static Function2 clearTagsButton = ComposableLambdaKt.composableLambdaInstance(
            346182923,
            false,
            ClearTagsButtonContent.INSTANCE
    );

    private static Function2 removeAllTagsButton = ComposableLambdaKt.composableLambdaInstance(
            -940402,
            false,
            RemoveAllTagsButtonContent.INSTANCE
    );

    /**
     * The only other Function3 besides sentryDebuggerItem, because its content takes a RowScope
     * receiver in addition to composer and flags.
     */
    private static Function3 sendTestEventButton = ComposableLambdaKt.composableLambdaInstance(
            -1289300579,
            false,
            SendTestEventButtonContent.INSTANCE
    );

    /**
     * Each getter returns the same shared lambda on every call, because the static fields are
     * assigned only during class initialization.
     */
    public final Function3 getSendTestEventButton() {
        return sendTestEventButton;
    }

    public final Function2 getTagsNote() {
        return tagsNote;
    }

    public final Function2 getRemoveTagButton() {
        return removeTagButton;
    }

    public final Function3 getSentryDebuggerItem() {
        return sentryDebuggerItem;
    }

    public final Function2 getClearBreadcrumbsButton() {
        return clearBreadcrumbsButton;
    }

    public final Function2 getBreadcrumbsNote() {
        return breadcrumbsNote;
    }

    public final Function2 getRemoveAllTagsButton() {
        return removeAllTagsButton;
    }

    public final Function2 getAddBreadcrumbButton() {
        return addBreadcrumbButton;
    }

    public final Function2 getAddTagButton() {
        return addTagButton;
    }

    public final Function2 getClearBreadcrumbsDescription() {
        return clearBreadcrumbsDescription;
    }

    public final Function2 getRemoveTagDescription() {
        return removeTagDescription;
    }

    public final Function2 getClearTagsButton() {
        return clearTagsButton;
    }

    public final Function4 getTagsHeader() {
        return tagsHeader;
    }

    public final Function4 getBreadcrumbsHeader() {
        return breadcrumbsHeader;
    }
}
