/*
 * Checks that HttpRequest.buildUrl gives back the base URL unchanged when the parameter map is
 * empty.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class HttpRequestTest {
    @Test
    public void noParametersLeaveTheBaseUrl() throws Exception {
        HttpRequest request = new HttpRequest("https://example.com/settings", new HashMap<>());
        assertEquals("https://example.com/settings", request.buildUrl(request.baseUrl, request.params));
    }
}
