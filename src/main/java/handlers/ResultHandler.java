package handlers;

/** Finds the backend that sends events. */
public interface ResultHandler {
}
