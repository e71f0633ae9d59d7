package app.stats;

import app.net.BaseRequest;

/** Asks the server for its cash-out items. */
public class ItemListRequest extends BaseRequest {
}
