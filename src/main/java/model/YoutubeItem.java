/*
 * Carries one video URL as a plain string field.
 */
package model;

public class YoutubeItem {
    public String url;
}
