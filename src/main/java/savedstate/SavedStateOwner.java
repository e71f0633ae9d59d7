package savedstate;

/**
 * Something that owns a saved-state registry, set on a view tree.
 */
public interface SavedStateOwner {
}
