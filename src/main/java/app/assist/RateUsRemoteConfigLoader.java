/*
 * Reads rate-us prompt thresholds from a remote feature flag and turns them into a typed value
 * object. loadConfig asks the Split client for the "Rate_US_Remote_User" treatment and keeps it
 * only when the treatment is "on" and its config is non-blank. It then decodes that JSON into a
 * string-to-string map and parses four numeric fields from it. A missing client, any other
 * treatment, a missing or non-numeric field, or undecodable JSON all give null, so callers must
 * treat null as no remote config. RateUsRemoteConfig is an immutable holder compared by value.
 */
package app.assist;

import android.text.TextUtils;

import app.di.SplitSdkInitializer;

import java.util.Map;

import kotlin.text.StringsKt;
import logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import io.split.android.client.SplitClient;
import io.split.android.client.SplitResult;

public final class RateUsRemoteConfigLoader {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;
    private final Logger exceptionLogger;
    private final Json json;
    /**
     * May hand back a null client, in which case loadConfig returns null without reading any flag.
     */
    private final SplitSdkInitializer splitClientManager;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public RateUsRemoteConfigLoader(SplitSdkInitializer splitClientManager, Json json, Logger exceptionLogger) {
        Intrinsics.checkNotNullParameter(splitClientManager, "splitClientManager");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(exceptionLogger, "exceptionLogger");
        this.splitClientManager = splitClientManager;
        this.json = json;
        this.exceptionLogger = exceptionLogger;
    }

    public final RateUsRemoteConfig loadConfig() {
        SplitClient client = this.splitClientManager.getSplitClient();
        if (client != null) {
            // The flag is evaluated with no attributes map; only the treatment name and its
            // attached config string are read afterwards.
            SplitResult config = client.getTreatmentWithConfig("Rate_US_Remote_User", null);
            // Only an enabled treatment with a non-blank config is used
            if (config != null && Intrinsics.areEqual(config.treatment(), "on")) {
                String configJson = config.config();
                if (configJson == null || StringsKt.isBlank(configJson)) {
                    config = null;
                }
            } else {
                config = null;
            }
            // config doubles as the go-ahead marker: it was set to null above for any treatment
            // other than "on" or for a blank payload, so reaching the try means the JSON text is
            // non-blank.
            if (config != null) {
                try {
                    Json jsonConverter = this.json;
                    String configText = config.config();
                    Intrinsics.checkNotNullExpressionValue(configText, "config(...)");
                    jsonConverter.getSerializersModule();
                    // The string-to-string map serializer means every JSON value must be a string,
                    // e.g. {"daysSinceLastReview":"30"}; a bare number such as 30 or a nested
                    // object makes decoding throw, and that exception is an
                    // IllegalArgumentException subclass handled by the catch below.
                    Map configMap = (Map) jsonConverter.decodeFromString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), configText);
                    String daysSinceLastReviewString = (String) configMap.get("daysSinceLastReview");
                    Integer daysSinceLastReview = null;
                    if (daysSinceLastReviewString != null) {
                        // isDigitsOnly rejects any non-digit character, so "-5", "3.0" or " 7"
                        // leave the value null instead of throwing.
                        if (!TextUtils.isDigitsOnly(daysSinceLastReviewString)) {
                            daysSinceLastReviewString = null;
                        }
                        if (daysSinceLastReviewString != null) {
                            // For "14" this yields 14; a digit string too large for int, such as
                            // "3000000000", makes parseInt throw NumberFormatException, which the
                            // catch below logs before returning null.
                            daysSinceLastReview = Integer.valueOf(Integer.parseInt(daysSinceLastReviewString));
                        }
                    }
                    // Same digits-only parse as above, for the key event threshold.
                    String numberOfKeyEventsString = (String) configMap.get("numberOfKeyEvents");
                    Integer numberOfKeyEvents = null;
                    if (numberOfKeyEventsString != null) {
                        if (!TextUtils.isDigitsOnly(numberOfKeyEventsString)) {
                            numberOfKeyEventsString = null;
                        }
                        if (numberOfKeyEventsString != null) {
                            numberOfKeyEvents = Integer.valueOf(Integer.parseInt(numberOfKeyEventsString));
                        }
                    }
                    // Same digits-only parse, for the days since the last request.
                    String daysSinceLastRequestString = (String) configMap.get("daysSinceLastRequest");
                    Integer daysSinceLastRequest = null;
                    if (daysSinceLastRequestString != null) {
                        if (!TextUtils.isDigitsOnly(daysSinceLastRequestString)) {
                            daysSinceLastRequestString = null;
                        }
                        if (daysSinceLastRequestString != null) {
                            daysSinceLastRequest = Integer.valueOf(Integer.parseInt(daysSinceLastRequestString));
                        }
                    }
                    // The JSON key is "numberOfReminders" and the parsed value ends up in the
                    // holder's numberOfReminders field.
                    String remindersLimitString = (String) configMap.get("numberOfReminders");
                    Integer remindersLimit = null;
                    if (remindersLimitString != null) {
                        if (!TextUtils.isDigitsOnly(remindersLimitString)) {
                            remindersLimitString = null;
                        }
                        if (remindersLimitString != null) {
                            remindersLimit = Integer.valueOf(Integer.parseInt(remindersLimitString));
                        }
                    }
                    // All four values are required: one absent or non-numeric field, e.g. a
                    // payload without numberOfReminders, discards the whole config instead of
                    // falling back to defaults.
                    if (daysSinceLastReview == null || numberOfKeyEvents == null || daysSinceLastRequest == null || remindersLimit == null) {
                        return null;
                    }
                    // Constructor arguments go in the order review, key events, request,
                    // reminders, which differs from the field declaration order, so keep positions
                    // aligned when editing.
                    return new RateUsRemoteConfig(daysSinceLastReview.intValue(), numberOfKeyEvents.intValue(), daysSinceLastRequest.intValue(), remindersLimit.intValue());
                } catch (IllegalArgumentException exception) {
                    this.exceptionLogger.logException(exception);
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Immutable holder for the four thresholds; equals, hashCode and toString all cover the same
     * four ints.
     */
    public static final class RateUsRemoteConfig {
        private final int daysSinceLastReview;
        private final int daysSinceLastRequest;
        private final int numberOfKeyEvents;
        private final int numberOfReminders;

        public RateUsRemoteConfig(int daysSinceLastReview, int numberOfKeyEvents, int daysSinceLastRequest, int numberOfReminders) {
            this.daysSinceLastReview = daysSinceLastReview;
            this.numberOfKeyEvents = numberOfKeyEvents;
            this.daysSinceLastRequest = daysSinceLastRequest;
            this.numberOfReminders = numberOfReminders;
        }

        public final int getDaysSinceLastRequest() {
            return this.daysSinceLastRequest;
        }

        public final int getDaysSinceLastReview() {
            return this.daysSinceLastReview;
        }

        public final int getNumberOfKeyEvents() {
            return this.numberOfKeyEvents;
        }

        public final int getNumberOfReminders() {
            return this.numberOfReminders;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RateUsRemoteConfig)) {
                return false;
            }
            RateUsRemoteConfig rateUsRemoteConfig = (RateUsRemoteConfig) other;
            if (this.daysSinceLastReview != rateUsRemoteConfig.daysSinceLastReview) {
                return false;
            }
            if (this.numberOfKeyEvents != rateUsRemoteConfig.numberOfKeyEvents) {
                return false;
            }
            if (this.daysSinceLastRequest != rateUsRemoteConfig.daysSinceLastRequest) {
                return false;
            }
            if (this.numberOfReminders != rateUsRemoteConfig.numberOfReminders) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = Integer.hashCode(this.daysSinceLastReview);
            // Folds the four fields with multiplier 31 in the order review, key events, request,
            // reminders, matching the fields equals compares.
            return (((((i * 31) + Integer.hashCode(this.numberOfKeyEvents)) * 31) + Integer.hashCode(this.daysSinceLastRequest)) * 31) + Integer.hashCode(this.numberOfReminders);
        }

        @Override
        public String toString() {
            return "RateUsRemoteConfig(daysSinceLastReview=" + this.daysSinceLastReview + ", numberOfKeyEvents=" + this.numberOfKeyEvents + ", daysSinceLastRequest=" + this.daysSinceLastRequest + ", numberOfReminders=" + this.numberOfReminders + ")";
        }
    }
}
