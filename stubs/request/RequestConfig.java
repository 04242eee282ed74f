/*
 * Stand-in for the ads library's ad request and its builder.
 */
package request;

public class RequestConfig {
    public RequestConfig(RequestConfigBuilder builder) {
    }

    public static class RequestConfigBuilder {
    }
}
