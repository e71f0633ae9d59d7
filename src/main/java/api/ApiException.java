/*
 * Checked exception whose message is the numeric status code of a Play services Status.
 */
package api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public ApiException(Status status) {
        super(String.valueOf(status.getStatusCode()));
    }
}
