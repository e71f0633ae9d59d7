package model;

/**
 * A video of the "Join us" list, from the config.
 */
public class YoutubeItem {
}
