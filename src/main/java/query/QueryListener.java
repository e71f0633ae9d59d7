/*
 * Called with a wrapped query.
 */
package query;

import program.QueryWrapper;

public interface QueryListener {
    void onQuery(QueryWrapper query);
}
