package api;

import com.google.android.gms.common.api.Status;

/**
 * A failed call; its message is the status code.
 */
public class ApiException extends Exception {
    public ApiException(Status status) {
        super(String.valueOf(status.getStatusCode()));
    }
}
