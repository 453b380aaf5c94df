/*
 * Creates four composable lambda wrappers once, when the class is loaded, around BackIconLambda,
 * SearchIconLambda, TagListLambda and TestTagLambda. Each wrapper uses the same key its lambda
 * uses for tracing. The back and search icon wrappers are returned by getters; the tag list and
 * test tag wrappers are kept in static fields.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class TagSelectScreenComposables {
    public static final TagSelectScreenComposables INSTANCE = new TagSelectScreenComposables();
    private static Function2 backIconContent;
    private static Function2 searchIconContent;
    private static Function2 tagListContent;
    private static Function2 testTagContent;

    static {
        // The static block runs before INSTANCE can be used by callers, so the getters never
        // return null.
        backIconContent = ComposableLambdaKt.composableLambdaInstance(-2110387941, false, BackIconLambda.INSTANCE);
        searchIconContent = ComposableLambdaKt.composableLambdaInstance(-960736919, false, SearchIconLambda.INSTANCE);
        tagListContent = ComposableLambdaKt.composableLambdaInstance(-315285522, false, TagListLambda.INSTANCE);
        testTagContent = ComposableLambdaKt.composableLambdaInstance(-728366759, false, TestTagLambda.INSTANCE);
    }

    private TagSelectScreenComposables() {
    }

    public final Function2 getBackIconContent() {
        return backIconContent;
    }

    public final Function2 getSearchIconContent() {
        return searchIconContent;
    }
}
