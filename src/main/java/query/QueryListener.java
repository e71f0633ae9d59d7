package query;

import program.QueryWrapper;

/** Sees each query before its cursor is built. */
public interface QueryListener {
    void onQuery(QueryWrapper query);
}
