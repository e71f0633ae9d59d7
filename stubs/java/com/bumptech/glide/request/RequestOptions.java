// Stand-in for Glide (com.github.bumptech.glide:glide): RequestOptions.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
