package api;

import com.google.android.gms.common.api.Status;

/**
 * A failed call, with the status it returned.
 */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(String.valueOf(status.getStatusCode()));
        this.status = status;
    }
}
