package service;

/** Settings shared by the clients of one Play services connection. */
public class ClientSettings {
}
