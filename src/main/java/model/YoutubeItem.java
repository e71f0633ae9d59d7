package model;

import com.google.gson.annotations.SerializedName;

/**
 * A video of the "Join us" list, from the config: its banner image and the link it opens.
 */
public class YoutubeItem {
    @SerializedName("image")
    public String image;
    @SerializedName("url")
    public String url;
}
