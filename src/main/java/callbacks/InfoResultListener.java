package callbacks;

import android.os.Bundle;

/**
 * Receives the result of a connection flow step that answers with data (a signed WebAuthn
 * challenge); a null bundle means the step was declined or failed.
 */
public interface InfoResultListener {
    void onResult(Bundle bundle);
}
