/*
 * Pairs a RequestChain with a request object, passing the request to the superclass constructor
 * and keeping both in final fields.
 */
package net.renvatec;

import s2.j_2;

public final class ChainedRequest extends x5.c_2 {
    public final RequestChain inner;
    public final j_2 request;

    public ChainedRequest(final RequestChain inner, final j_2 request) {
        super(request);
        this.inner = inner;
        this.request = request;
    }
}
