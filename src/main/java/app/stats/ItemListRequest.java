/*
 * A BaseRequest subclass that adds no fields or behavior of its own.
 */
package app.stats;

import app.net.BaseRequest;

public class ItemListRequest extends BaseRequest {
}
