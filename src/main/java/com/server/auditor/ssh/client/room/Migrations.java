/*
 * Holds one shared instance of each of the eight migration steps, created once when the class
 * loads. Each step has a static getter and a matching Companion method that delegates to it, so
 * both ways return the same object. The Companion also builds a DatabaseHelper from a Context.
 */
package com.server.auditor.ssh.client.room;

import android.content.Context;

import migrations.DatabaseHelper;
import migrations.MigrationStep1;
import migrations.MigrationStep2;
import migrations.MigrationStep3;
import migrations.MigrationStep4;
import migrations.MigrationStep5;
import migrations.MigrationStep6;
import migrations.MigrationStep7;
import migrations.MigrationStep8;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Migrations {
    /**
     * The only Companion instance; the public constructor with the marker argument simply calls
     * the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static final, so every caller receives this one instance rather than a new step each time;
     * the other seven steps follow the same pattern.
     */
    private static final MigrationStep1 migrationStep1 = new MigrationStep1();

    public static final MigrationStep1 getMigrationStep1() {
        return migrationStep1;
    }

    private static final MigrationStep2 migrationStep2 = new MigrationStep2();

    public static final MigrationStep2 getMigrationStep2() {
        return migrationStep2;
    }

    private static final MigrationStep3 migrationStep3 = new MigrationStep3();

    public static final MigrationStep3 getMigrationStep3() {
        return migrationStep3;
    }

    private static final MigrationStep4 migrationStep4 = new MigrationStep4();

    public static final MigrationStep4 getMigrationStep4() {
        return migrationStep4;
    }

    private static final MigrationStep5 migrationStep5 = new MigrationStep5();

    public static final MigrationStep5 getMigrationStep5() {
        return migrationStep5;
    }

    private static final MigrationStep6 migrationStep6 = new MigrationStep6();

    public static final MigrationStep6 getMigrationStep6() {
        return migrationStep6;
    }

    private static final MigrationStep7 migrationStep7 = new MigrationStep7();

    public static final MigrationStep7 getMigrationStep7() {
        return migrationStep7;
    }

    private static final MigrationStep8 migrationStep8 = new MigrationStep8();

    public static final MigrationStep8 getMigrationStep8() {
        return migrationStep8;
    }

    /**
     * Gives callers instance-style access to the static steps through Migrations.Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Delegates instead of keeping its own copy, so Companion and static access share one
         * object; each Companion getter below works the same way.
         */
        public final MigrationStep1 getMigrationStep1() {
            return Migrations.getMigrationStep1();
        }

        public final MigrationStep2 getMigrationStep2() {
            return Migrations.getMigrationStep2();
        }

        public final MigrationStep3 getMigrationStep3() {
            return Migrations.getMigrationStep3();
        }

        public final MigrationStep4 getMigrationStep4() {
            return Migrations.getMigrationStep4();
        }

        public final MigrationStep5 getMigrationStep5() {
            return Migrations.getMigrationStep5();
        }

        public final MigrationStep6 getMigrationStep6() {
            return Migrations.getMigrationStep6();
        }

        public final MigrationStep7 getMigrationStep7() {
            return Migrations.getMigrationStep7();
        }

        public final MigrationStep8 getMigrationStep8() {
            return Migrations.getMigrationStep8();
        }

        /**
         * Unlike the steps, a new helper is built on every call and is not cached.
         */
        public final DatabaseHelper createDatabaseHelper(Context context) {
            return new DatabaseHelper(context);
        }
    }
}
