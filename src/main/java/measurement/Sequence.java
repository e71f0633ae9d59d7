/*
 * A Value that holds an ordered list of Values read by index.
 */
package measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Sequence extends Value {
    public final List<Value> elements = new ArrayList<>();

    /**
     * Copies the indexes at call time, e.g. three elements give 0, 1, 2, and elements added later
     * are left out.
     */
    public Iterator<Integer> indexIterator() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public Value elementAt(int index) {
        return elements.get(index);
    }
}
