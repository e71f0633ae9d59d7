package app.request;

import app.net.BaseRequest;

/** A request to the app's server, as ApiClient builds its URL. */
public class ApiRequest extends BaseRequest {
}
