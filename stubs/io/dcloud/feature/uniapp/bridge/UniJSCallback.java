package io.dcloud.feature.uniapp.bridge;

/**
 * Stand-in for the uni-app host's UniJSCallback, written from this module's calls: the JavaScript
 * callback of one call. The module answers only through invokeAndKeepAlive, which leaves the
 * callback usable for further answers; the host supplies the implementation.
 */
public interface UniJSCallback {
    /**
     * The host's interface also declares invoke, for a single answer.
     */
    void invokeAndKeepAlive(Object data);
}
