/*
 * Holds the composable lambdas of the SFTP announcement screen in static fields. Each field is
 * built once, at class initialization, by wrapping a singleton body class in
 * ComposableLambdaKt.composableLambdaInstance. Each wrapper's integer key is the same key its body
 * passes to traceEventStart, which pairs trace events with their registration. Callers reach the
 * wrappers through getters on the shared instance. The shown code never reassigns the fields, so
 * each getter returns the same object on every call, and the lambda's identity stays stable across
 * recompositions.
 */
package sftp.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Composable lambda singletons used by the SFTP announcement screen.
public final class SftpAnnouncementLambdas {

    /**
     * The getters are instance methods but read only static state, so this instance is just an
     * access point.
     */
    public static final SftpAnnouncementLambdas instance = new SftpAnnouncementLambdas();

    /**
     * Every wrapper is created with the tracked flag set to false and with the key of its body.
     */
    private static Function2 topBarLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    2089635978,
                    false,
                    TopBarLambda.instance
            );

    /**
     * This wrapper takes four arguments: the pager receiver, a page index, the composer and the
     * change bits. It forwards them to PagerContent to draw phone pages.
     */
    private static Function4 pagerContent =
            ComposableLambdaKt.composableLambdaInstance(
                    999758887,
                    false,
                    PagerContent.instance
            );

    /**
     * This wraps BottomBarLambda, which draws the same tinted Close icon as topBarLambda.
     */
    private static Function2 bottomBarLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -397071594,
                    false,
                    BottomBarLambda.instance
            );

    /**
     * This is the tablet counterpart of pagerContent, with the same four arguments, and it
     * forwards to PagerItemLambda.
     */
    private static Function4 pagerItemLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    121960409,
                    false,
                    PagerItemLambda.instance
            );

    /**
     * dialogLambdaA and dialogLambdaB wrap bodies that draw the navigation suite as a bar.
     * sheetLambdaA and sheetLambdaB wrap bodies that draw it as a rail.
     */
    private static Function2 dialogLambdaA =
            ComposableLambdaKt.composableLambdaInstance(
                    2033559238,
                    false,
                    DialogLambdaA.instance
            );

    private static Function2 dialogLambdaB =
            ComposableLambdaKt.composableLambdaInstance(
                    -181820214,
                    false,
                    DialogLambdaB.instance
            );

    private static Function2 sheetLambdaA =
            ComposableLambdaKt.composableLambdaInstance(
                    -1202886338,
                    false,
                    SheetLambdaA.instance
            );

    private static Function2 sheetLambdaB =
            ComposableLambdaKt.composableLambdaInstance(
                    29336898,
                    false,
                    SheetLambdaB.instance
            );

    /**
     * sheetLambdaC through sheetLambdaF show the first to fourth tablet pages, and sheetLambdaG
     * through sheetLambdaJ show the first to fourth phone pages, one page per wrapper.
     */
    private static Function2 sheetLambdaC =
            ComposableLambdaKt.composableLambdaInstance(
                    -1406296965,
                    false,
                    SheetLambdaC.instance
            );

    private static Function2 sheetLambdaD =
            ComposableLambdaKt.composableLambdaInstance(
                    -2108892804,
                    false,
                    SheetLambdaD.instance
            );

    private static Function2 sheetLambdaE =
            ComposableLambdaKt.composableLambdaInstance(
                    1483478653,
                    false,
                    SheetLambdaE.instance
            );

    private static Function2 sheetLambdaF =
            ComposableLambdaKt.composableLambdaInstance(
                    780882814,
                    false,
                    SheetLambdaF.instance
            );

    private static Function2 sheetLambdaG =
            ComposableLambdaKt.composableLambdaInstance(
                    2039275521,
                    false,
                    SheetLambdaG.instance
            );

    private static Function2 sheetLambdaH =
            ComposableLambdaKt.composableLambdaInstance(
                    -1308524832,
                    false,
                    SheetLambdaH.instance
            );

    private static Function2 sheetLambdaI =
            ComposableLambdaKt.composableLambdaInstance(
                    -361357889,
                    false,
                    SheetLambdaI.instance
            );

    private static Function2 sheetLambdaJ =
            ComposableLambdaKt.composableLambdaInstance(
                    585809054,
                    false,
                    SheetLambdaJ.instance
            );

    /**
     * Each getter returns its static wrapper field itself, the object built when the class was
     * loaded.
     */
    public final Function2 getSheetLambdaH() {
        return sheetLambdaH;
    }

    public final Function2 getSheetLambdaC() {
        return sheetLambdaC;
    }

    public final Function2 getSheetLambdaD() {
        return sheetLambdaD;
    }

    public final Function2 getSheetLambdaI() {
        return sheetLambdaI;
    }

    /**
     * This and getTopBarLambda return separate wrappers with different keys, even though the icons
     * they draw are the same.
     */
    public final Function2 getBottomBarLambda() {
        return bottomBarLambda;
    }

    /**
     * This returns the four-argument tablet pager wrapper, so callers must invoke it with a pager
     * receiver, an index, a composer and change bits.
     */
    public final Function4 getPagerItemLambda() {
        return pagerItemLambda;
    }

    public final Function2 getSheetLambdaE() {
        return sheetLambdaE;
    }

    public final Function2 getSheetLambdaG() {
        return sheetLambdaG;
    }

    public final Function2 getTopBarLambda() {
        return topBarLambda;
    }

    public final Function2 getSheetLambdaJ() {
        return sheetLambdaJ;
    }

    public final Function2 getSheetLambdaF() {
        return sheetLambdaF;
    }

    /**
     * This returns the four-argument phone pager wrapper, which is used the same way as
     * getPagerItemLambda.
     */
    public final Function4 getPagerContent() {
        return pagerContent;
    }
}
