/*
 * Holds one shared composable lambda that renders the serial connection title. It is created once
 * at class load and handed out by its getter, so every caller gets the same instance.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

public final class SerialConnectComposableSingletons {
    public static final SerialConnectComposableSingletons INSTANCE = new SerialConnectComposableSingletons();
    private static kotlin.jvm.functions.Function2 serialConnectTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1403053600, false, SerialConnectTitleLambda.INSTANCE);

    public final kotlin.jvm.functions.Function2 getSerialConnectTitle() {
        return serialConnectTitle;
    }
}
