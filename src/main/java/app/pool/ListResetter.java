package app.pool;

import java.util.List;

/**
 * A {@link FactoryPools.Resetter} that clears pooled lists.
 */
public class ListResetter implements FactoryPools.Resetter<List<?>> {
    @Override
    public void reset(List<?> list) {
        // Runs on release, so lists go back empty. The list must be mutable, otherwise clear
        // throws UnsupportedOperationException.
        list.clear();
    }
}
