package beans;

import com.google.gson.annotations.SerializedName;

/** The server's answer: code 0 means success, data holds the payload. */
public class ResponseBase<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;
}
