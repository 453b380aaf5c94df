/*
 * Fills in a missing connection status on a decrypted history command JSON object, working it out
 * from the error message field. The object is changed in place. Commands that already carry a
 * status, or that carry neither field, are left untouched. Problems reading the error message are
 * reported through the shared logger instead of being thrown.
 */
package app.sessionlogs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;
import kotlin.text.StringsKt;
import logging.Logger;
import kotlin.jvm.internal.Reflection;

public final class HistoryConnectionStatusResolver {

    /**
     * Builds a multi-line report with the Kotlin simple class name of the offending element and
     * its JSON text, and sends it to the logger with no attached exception.
     */
    private void logStatusError(String fallbackMessage, JsonElement sourceElement) {
        String typeDescription = Reflection.getOrCreateKotlinClass(sourceElement.getClass()).getSimpleName();
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("Cannot determine history connection status: ");
        messageBuilder.append(fallbackMessage);
        messageBuilder.append("\n");
        messageBuilder.append("`value: " + typeDescription + " = " + sourceElement + "`");
        Logger.INSTANCE.reportMessage(messageBuilder.toString(), null);
    }

    public final void resolveConnectionStatus(JsonObject decryptedHistoryCommand) {
        String errorMessageValue;
        boolean hasConnectionStatus = decryptedHistoryCommand.has("connection_status");
        boolean hasErrorMessage = decryptedHistoryCommand.has("error_message");
        if (!hasConnectionStatus) {
            // A status is only worked out when the error message key exists, so a command with
            // neither key still has no status afterwards.
            if (hasErrorMessage) {
                JsonElement errorMessageElement = decryptedHistoryCommand.get("error_message");
                // Non-primitive values such as JSON null, arrays or objects count as having no
                // message, which later reads as blank and so as success.
                JsonElement errorMessagePrimitive = errorMessageElement.isJsonPrimitive() ? errorMessageElement : null;
                String defaultMessage = "";
                if (errorMessagePrimitive != null) {
                    try {
                        errorMessageValue = errorMessagePrimitive.getAsString();
                    } catch (IllegalStateException illegalStateException) {
                        String fallbackMessage = illegalStateException.getMessage();
                        errorMessageValue = fallbackMessage == null ? defaultMessage : fallbackMessage;
                        logStatusError(errorMessageValue, errorMessageElement);
                        return;
                    } catch (UnsupportedOperationException unsupportedOperationException) {
                        String fallbackMessage = unsupportedOperationException.getMessage();
                        errorMessageValue = fallbackMessage == null ? defaultMessage : fallbackMessage;
                        logStatusError(errorMessageValue, errorMessageElement);
                        return;
                    }
                } else {
                    errorMessageValue = null;
                }
                String resolvedErrorMessage = errorMessageValue;
                if (resolvedErrorMessage == null) {
                    resolvedErrorMessage = "";
                }
                // A blank or absent message means success and any other text means failed. The
                // enum ordinal, not its name, is stored, so reordering the ConnectionStatus
                // constants changes the stored number.
                ConnectionStatus resolvedStatus = StringsKt.isBlank(resolvedErrorMessage) ? ConnectionStatus.success : ConnectionStatus.failed;
                decryptedHistoryCommand.addProperty("connection_status", resolvedStatus.ordinal());
            }
        }
    }
}
